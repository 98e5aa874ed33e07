/*
 * Back button listener that finishes the web activity.
 */
package com.example.windflowers.ui;

import android.view.View;

class WebActivityBackListener implements View.OnClickListener {
    final WebActivity activity;

    WebActivityBackListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
