/*
 * Click handler that closes the MoreAdviceActivity given at construction by calling its finish
 * method.
 */
package com.example.windflowers.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final MoreAdviceActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    BackClickListener(MoreAdviceActivity activity) {
        this.activity = activity;
    }
}
