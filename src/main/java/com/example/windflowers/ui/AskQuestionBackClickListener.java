/*
 * Every click on the view it is attached to goes to AskQuestionActivity.handleExit.
 */
package com.example.windflowers.ui;

import android.view.View;

/**
 * Forwards the back button to the activity.
 */
class AskQuestionBackClickListener implements View.OnClickListener {
    final AskQuestionActivity activity;

    AskQuestionBackClickListener(AskQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleExit();
    }
}
