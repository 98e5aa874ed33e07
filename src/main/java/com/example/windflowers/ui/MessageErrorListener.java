/*
 * Volley error handler for the message list load. It dismisses the loading dialog and toasts the
 * VolleyErrorHelper message, leaving the rows and lastMessageId as they were.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

class MessageErrorListener implements Response.ErrorListener {

    final MessageActivity activity;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.dismissLoadingDialog();
        Toast.makeText(this.activity.activityContext, VolleyErrorHelper.getMessage(volleyError, this.activity.activityContext), Toast.LENGTH_SHORT).show();
    }

    MessageErrorListener(MessageActivity activity) {
        this.activity = activity;
    }
}
