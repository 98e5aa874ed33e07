package com.example.windflowers.ui;

import android.view.View;

/**
 * Click handler that closes the regard list screen.
 */
class UserAppreciatesFinishListener implements View.OnClickListener {

    final UserAppreciatesActivity activity;

    UserAppreciatesFinishListener(UserAppreciatesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
