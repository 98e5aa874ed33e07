/*
 * Volley error handler for a forgot-password request. It dismisses the loading dialog and toasts
 * the message VolleyErrorHelper builds from the error, keeping the typed phone and code.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

class VerifyCodeErrorListener implements Response.ErrorListener {

    final ForgotPasswordActivity activity;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.dismissLoadingDialog();
        Toast.makeText(this.activity.activityContext, VolleyErrorHelper.getMessage(volleyError, this.activity.activityContext), Toast.LENGTH_SHORT).show();
    }

    VerifyCodeErrorListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }
}
