/*
 * Failure handler for a regard page load: it dismisses the dialog, ends the pull-to-refresh
 * animation for either direction, and toasts the Volley error as text from VolleyErrorHelper. Rows
 * and cursor are left as they were.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

class UserRegardErrorListener implements Response.ErrorListener {
    final UserAppreciatesActivity activity;
    UserRegardErrorListener(UserAppreciatesActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoadingDialog();
        activity.listContainer.onRefreshComplete();
        Toast.makeText(activity.activityContext, VolleyErrorHelper.getMessage(error, activity.activityContext),
                Toast.LENGTH_SHORT).show();
    }
}
