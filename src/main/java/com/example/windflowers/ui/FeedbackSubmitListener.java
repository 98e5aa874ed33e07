/*
 * Handles the feedback submit reply. It closes the loading dialog. On success it toasts
 * feedback_success and finishes FeedbackActivity. On failure it toasts the server message and
 * keeps the screen.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.R;

class FeedbackSubmitListener implements Response.Listener {
    final FeedbackActivity activity;

    FeedbackSubmitListener(FeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.dismissLoadingDialog();

        Msg msg = (Msg) response;
        if (msg.success) {
            Toast.makeText(activity.activityContext, activity.activityContext.getResources()
                    .getString(R.string.feedback_success), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity.activityContext, msg.message, Toast.LENGTH_SHORT).show();
        }
    }

}
