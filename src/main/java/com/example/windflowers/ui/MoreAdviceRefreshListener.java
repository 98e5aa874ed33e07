/*
 * Pull-to-refresh listener for the advice templates that calls loadTemplates for both pull
 * directions.
 */
package com.example.windflowers.ui;

import android.widget.ListView;

import com.example.windflowers.view.library.OnRefreshListener2;
import com.example.windflowers.view.library.PullToRefreshBase;

class MoreAdviceRefreshListener implements OnRefreshListener2<ListView> {

    final MoreAdviceActivity activity;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Page 0 marks a refresh, which makes the response handler drop the old rows.
        this.activity.page = 0;
        this.activity.loadTemplates();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull up keeps the page the response handler already advanced.
        this.activity.loadTemplates();
    }

    MoreAdviceRefreshListener(MoreAdviceActivity activity) {
        this.activity = activity;
    }
}
