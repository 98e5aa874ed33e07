/*
 * Handles the password-change reply, which must be a Msg: success toasts the
 * update_password_success string and closes the screen, failure toasts the server's message and
 * keeps it open.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.R;

class UpdatePasswordSuccessListener implements Response.Listener {

    final UpdatePasswordActivity activity;

    @Override
    public void onResponse(Object response) {
        this.activity.dismissLoadingDialog();
        Msg msg = (Msg) response;
        if (msg.success) {
            Toast.makeText(this.activity.activityContext, this.activity.activityContext.getResources().getString(R.string.update_password_success), Toast.LENGTH_SHORT).show();
            this.activity.finish();
            // Returning here keeps the failure toast below from also showing.
            return;
        }
        Toast.makeText(this.activity.activityContext, msg.message, Toast.LENGTH_SHORT).show();
    }

    UpdatePasswordSuccessListener(UpdatePasswordActivity activity) {
        this.activity = activity;
    }
}
