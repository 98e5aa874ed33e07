/*
 * Volley error handler for the login screen. It dismisses the loading dialog and toasts the
 * message VolleyErrorHelper derives from the error, leaving the typed credentials in place.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

class LoginErrorListener implements Response.ErrorListener {

    final LoginActivity activity;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.dismissLoadingDialog();
        Toast.makeText(this.activity.activityContext, VolleyErrorHelper.getMessage(volleyError, this.activity.activityContext), Toast.LENGTH_SHORT).show();
    }

    LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }
}
