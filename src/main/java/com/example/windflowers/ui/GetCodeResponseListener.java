package com.example.windflowers.ui;

import android.widget.Toast;

import com.example.windflowers.Model.Msg;
import com.example.windflowers.R;

import volley.a.k;

/**
 * Success handler for the code request; it always dismisses the loading dialog before showing a
 * toast.
 */
class GetCodeResponseListener extends k {

    final ForgotPasswordActivity activity;

    @Override
    public void a(Object response) {
        super.a(response);
        this.activity.dismissLoadingDialog();
        Msg msg = (Msg) response;
        // On failure the server's own message is shown as it is.
        if (msg.success) {
            Toast.makeText(this.activity.activityContext, this.activity.activityContext.getResources().getString(R.string.get_code_success), 0).show();
        } else {
            Toast.makeText(this.activity.activityContext, msg.message, 0).show();
        }
    }

    GetCodeResponseListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }
}
