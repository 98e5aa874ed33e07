package com.example.windflowers.ui;

import android.view.View;

/**
 * Forwards the send button to the activity.
 */
class AskQuestionSendClickListener implements View.OnClickListener {
    final AskQuestionActivity activity;

    AskQuestionSendClickListener(AskQuestionActivity showBigPhotoActivity) {
        this.activity = showBigPhotoActivity;
    }

    @Override
    public void onClick(View v) {
        activity.handleExit();
    }
}
