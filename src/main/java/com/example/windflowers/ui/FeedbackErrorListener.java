package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;

class FeedbackErrorListener extends volley.a.aj {
    final FeedbackActivity activity;

    FeedbackErrorListener(FeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(VolleyError error) {
        // Error path for feedback submission; it dismisses the dialog and shows the helper's
        // message.
        super.a(error);
        activity.dismissLoadingDialog();
        Toast.makeText(activity.activityContext, volley.a.am.a(error, activity.activityContext),
                Toast.LENGTH_SHORT).show();
    }

}
