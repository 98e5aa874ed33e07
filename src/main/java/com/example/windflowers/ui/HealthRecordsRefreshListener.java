/*
 * Pull-to-refresh listener for the health records list; it sets the activity's pageNumber before
 * each loadQuestions call.
 */
package com.example.windflowers.ui;

import android.widget.ListView;

import com.example.windflowers.helper.Logger;
import com.example.windflowers.view.library.OnRefreshListener2;
import com.example.windflowers.view.library.PullToRefreshBase;

class HealthRecordsRefreshListener implements OnRefreshListener2<ListView>{

    final HealthRecordsActivity activity;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        Logger.logError("====onPullDownToRefresh====");
        // A pull down turns both pull directions back on, which the response handler narrows once
        // an empty later page arrives, and restarts from page 1.
        this.activity.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        this.activity.pageNumber = 1;
        this.activity.loadQuestions();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        Logger.logError("====onPullUpToRefresh====");
        // A pull up keeps pageNumber, which the response handler already set past the last page
        // loaded.
        this.activity.loadQuestions();
    }

    HealthRecordsRefreshListener(HealthRecordsActivity activity) {
        this.activity = activity;
    }
}
