/*
 * Handles the message list response. Every response ends the refresh and loading states, clears
 * other notices and posts a RedDocEvent on the default EventBus. A success then rebuilds or
 * extends the rows and moves the cursor; a failure toasts the server message.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.EvetntModel.RedDocEvent;
import com.example.windflowers.Model.MessageBeen;
import com.example.windflowers.helper.LoginHelper;
import com.example.windflowers.helper.StringUtils;

import de.greenrobot.event.EventBus;

/**
 * Message list handler; lastMessageId acts as the paging cursor.
 */
class MessageResponseListener implements Response.Listener {

    final MessageActivity activity;

    @Override
    public void onResponse(Object response) {
        this.activity.refreshListView.onRefreshComplete();
        this.activity.dismissLoadingDialog();
        MessageBeen messageBeen = (MessageBeen) response;
        LoginHelper.clearOtherNotices(this.activity);
        EventBus.getDefault().post(new RedDocEvent());
        if (messageBeen.success) {
            // An empty cursor with rows present means a pull down, so the old rows are cleared
            // before new ones are added.
            if (StringUtils.isEmpty(this.activity.lastMessageId) && this.activity.adapter.getCount() > 0) {
                this.activity.adapter.clearMessages();
            }
            if (messageBeen.data.results.size() > 0) {
                this.activity.adapter.addMessages(messageBeen.data.results);
                // The cursor becomes the _id of the last row received. An empty batch leaves it
                // unchanged.
                this.activity.lastMessageId = messageBeen.data.results.get(messageBeen.data.results.size() - 1)._id;
            }
        } else {
            Toast.makeText(this.activity.activityContext, messageBeen.message, Toast.LENGTH_SHORT).show();
        }
    }

    MessageResponseListener(MessageActivity activity) {
        this.activity = activity;
    }
}
