/*
 * Response handler for the message delete call on MessageActivity. It dismisses the loading
 * dialog, then empties the message adapter when the Msg reports success and toasts the server
 * message otherwise.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.Msg;

class MessageDeleteResponseListener implements Response.Listener {

    final MessageActivity activity;

    @Override
    public void onResponse(Object response) {
        Msg msg = (Msg) response;
        this.activity.dismissLoadingDialog();
        if (msg.success) {
            this.activity.adapter.clearMessages();
        } else {
            Toast.makeText(this.activity.activityContext, msg.message, Toast.LENGTH_SHORT).show();
        }
    }

    MessageDeleteResponseListener(MessageActivity activity) {
        this.activity = activity;
    }
}
