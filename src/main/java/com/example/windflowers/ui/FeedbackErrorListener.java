/*
 * Handles a failed feedback request. It closes the loading dialog and shows VolleyErrorHelper's
 * message for the error in a short toast.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

class FeedbackErrorListener implements Response.ErrorListener {
    final FeedbackActivity activity;

    FeedbackErrorListener(FeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoadingDialog();
        Toast.makeText(activity.activityContext, VolleyErrorHelper.getMessage(error, activity.activityContext),
                Toast.LENGTH_SHORT).show();
    }

}
