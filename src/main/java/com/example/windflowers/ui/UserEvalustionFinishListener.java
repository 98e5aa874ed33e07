/*
 * Click listener that closes the evaluation screen by finishing the activity it was given.
 */
package com.example.windflowers.ui;

import android.view.View;

class UserEvalustionFinishListener implements View.OnClickListener {

    final UserEvalustionActivity activity;

    UserEvalustionFinishListener(UserEvalustionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
