/*
 * Dialog callback for the question screen: a true result opens MainActivity and finishes the
 * activity, while false and cancel do nothing.
 */
package com.example.windflowers.ui;

import android.content.Intent;

import com.example.windflowers.callback.ActionCallback;

class AskQuestionReturnCallback implements ActionCallback {
    final AskQuestionActivity activity;

    AskQuestionReturnCallback(AskQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(boolean isTrue) {
        if (isTrue) {
            activity.startActivity(new Intent(activity.activityContext, MainActivity.class));
            activity.finish();
        }
    }
}
