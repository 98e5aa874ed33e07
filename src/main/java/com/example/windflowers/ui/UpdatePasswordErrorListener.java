/*
 * Network-error handler for the password change: it dismisses the loading dialog, turns the Volley
 * error into text with VolleyErrorHelper and toasts it, leaving the screen open for another try.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

class UpdatePasswordErrorListener implements Response.ErrorListener {

    final UpdatePasswordActivity activity;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.dismissLoadingDialog();
        Toast.makeText(this.activity.activityContext, VolleyErrorHelper.getMessage(volleyError, this.activity.activityContext), Toast.LENGTH_SHORT).show();
    }

    UpdatePasswordErrorListener(UpdatePasswordActivity activity) {
        this.activity = activity;
    }
}
