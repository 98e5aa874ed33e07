/*
 * Sets the regard screen's type and cursor and then calls loadData; UserRegardSuccessListener
 * copies both values when it is constructed.
 */
package com.example.windflowers.ui;

import android.widget.ListView;

import com.example.windflowers.view.library.OnRefreshListener2;
import com.example.windflowers.view.library.PullToRefreshBase;

/**
 * Pull-to-refresh handler for the regard list: pull down reloads, pull up appends the next page.
 */
class UserAppreciatesRefreshListener implements OnRefreshListener2<ListView> {
    final UserAppreciatesActivity activity;

    UserAppreciatesRefreshListener(UserAppreciatesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.type = 1;
        // Clearing regardId means a pending append reply whose cursor was non-null no longer
        // matches and is dropped by its success listener.
        activity.regardId = null;
        activity.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull up keeps regardId at the last row's id, as stored by the success listener after the
        // previous page.
        activity.type = 0;
        activity.loadData();
    }
}
