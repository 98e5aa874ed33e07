package com.example.windflowers.ui;

import android.widget.ListView;

import com.example.windflowers.view.library.PullToRefreshBase;
import com.example.windflowers.view.library.aj;

/**
 * Refresh listener for templates; a pull down resets page to 0 so the response handler clears the
 * list.
 */
class MoreAdviceRefreshListener implements aj<ListView> {

    final MoreAdviceActivity activity;

    @Override
    public void a(PullToRefreshBase<ListView> paramPullToRefreshBase) {
        this.activity.page = 0;
        this.activity.loadTemplates();
    }

    @Override
    public void b(PullToRefreshBase<ListView> paramPullToRefreshBase) {
        // A pull up uses the page that the last response moved forward.
        this.activity.loadTemplates();
    }

    MoreAdviceRefreshListener(MoreAdviceActivity paramMoreAdviceActivity) {
        this.activity = paramMoreAdviceActivity;
    }
}
