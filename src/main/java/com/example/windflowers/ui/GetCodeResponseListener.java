/*
 * Response handler for the forgot-password code request. It dismisses the loading dialog, then
 * toasts the get_code_success string when the Msg reports success and the server's message
 * otherwise.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.R;

class GetCodeResponseListener implements Response.Listener {

    final ForgotPasswordActivity activity;

    @Override
    public void onResponse(Object response) {
        this.activity.dismissLoadingDialog();
        // The cast assumes the request was built with Msg as its response class.
        Msg msg = (Msg) response;
        if (msg.success) {
            Toast.makeText(this.activity.activityContext, this.activity.activityContext.getResources().getString(R.string.get_code_success), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.activity.activityContext, msg.message, Toast.LENGTH_SHORT).show();
        }
    }

    GetCodeResponseListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }
}
