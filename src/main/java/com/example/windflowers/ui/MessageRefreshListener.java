package com.example.windflowers.ui;

import android.widget.ListView;

import com.example.windflowers.view.library.PullToRefreshBase;
import com.example.windflowers.view.library.OnRefreshListener2;

/**
 * Message list refresh listener; a pull down resets the lastMessageId cursor so the list is
 * rebuilt.
 */
class MessageRefreshListener implements OnRefreshListener2<ListView> {

    final MessageActivity activity;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.page = 1;
        // A null lastMessageId tells the response handler to clear the existing rows.
        this.activity.lastMessageId = null;
        this.activity.loadMessages();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Page 0 together with a kept lastMessageId loads the next batch after the last message.
        this.activity.page = 0;
        this.activity.loadMessages();
    }

    MessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }
}
