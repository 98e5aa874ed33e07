/*
 * Passes each clicked view straight to switchMenu of the DropDownMenu given at construction.
 */
package com.example.windflowers.view;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final DropDownMenu menu;

    TabClickListener(DropDownMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.switchMenu(v);
    }
}
