package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.aj;
import volley.a.am;

/**
 * Delete error handler; it dismisses the loading dialog and toasts.
 */
class MessageDeleteErrorListener extends aj {

    final MessageActivity activity;

    @Override
    public void a(VolleyError volleyError) {
        super.a(volleyError);
        this.activity.dismissLoadingDialog();
        Toast.makeText(this.activity.activityContext, am.a(volleyError, this.activity.activityContext), 0).show();
    }

    MessageDeleteErrorListener(MessageActivity activity) {
        this.activity = activity;
    }
}
