package com.example.windflowers.ui;

import android.widget.Toast;

import com.example.windflowers.Model.Msg;

import volley.a.k;

/**
 * Delete handler; on success it empties the whole list on screen.
 */
class MessageDeleteResponseListener extends k {

    final MessageActivity activity;

    @Override
    public void a(Object response) {
        super.a(response);
        Msg msg = (Msg) response;
        this.activity.dismissLoadingDialog();
        if (msg.success) {
            this.activity.adapter.clearMessages();
        } else {
            Toast.makeText(this.activity.activityContext, msg.message, 0).show();
        }
    }

    MessageDeleteResponseListener(MessageActivity activity) {
        this.activity = activity;
    }
}
