/*
 * Handles a failed evaluation load. It hides the loading dialog, ends the pull-to-refresh state of
 * the list and shows the error as a toast.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

class UserEvalustionLoadErrorListener implements Response.ErrorListener {
    final UserEvalustionActivity activity;
    UserEvalustionLoadErrorListener(UserEvalustionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoadingDialog();
        // Without this call the list would stay in its refreshing state after the failure.
        activity.listContainer.onRefreshComplete();
        // The toast text comes from VolleyErrorHelper.getMessage for this error and context.
        Toast.makeText(activity.activityContext, VolleyErrorHelper.getMessage(error, activity.activityContext),
                Toast.LENGTH_SHORT).show();
    }
}
