/*
 * Handles the code check result. On success it opens ResetPasswordActivity with the trimmed phone
 * and code as extras and finishes this screen. On failure it toasts the server message and stays.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.Msg;

class VerifyCodeResponseListener implements Response.Listener {

    final ForgotPasswordActivity activity;

    @Override
    public void onResponse(Object response) {
        Msg msg = (Msg) response;
        this.activity.dismissLoadingDialog();
        if (msg.success) {
            Intent intent = new Intent(this.activity.activityContext, ResetPasswordActivity.class);
            // The extras repeat the trimmed phone and code, read again from the fields when the
            // response arrives.
            intent.putExtra("telephone", this.activity.phoneEdit.getText().toString().trim());
            intent.putExtra("code", this.activity.codeEdit.getText().toString().trim());
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
        }
        Toast.makeText(this.activity.activityContext, msg.message, Toast.LENGTH_SHORT).show();
    }

    VerifyCodeResponseListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }
}
