/*
 * Closes the given DropDownMenu through closeMenu whenever the view it listens to is clicked.
 */
package com.example.windflowers.view;

import android.view.View;

class MaskClickListener implements View.OnClickListener {
    final DropDownMenu menu;

    MaskClickListener(DropDownMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.closeMenu();
    }
}
