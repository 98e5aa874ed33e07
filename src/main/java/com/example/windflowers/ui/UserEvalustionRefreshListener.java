/*
 * Pull handlers for the evaluation list. Each sets the load type and cursor on the activity, then
 * calls loadData.
 */
package com.example.windflowers.ui;

import android.widget.ListView;

import com.example.windflowers.view.library.OnRefreshListener2;
import com.example.windflowers.view.library.PullToRefreshBase;

class UserEvalustionRefreshListener implements OnRefreshListener2<ListView> {
    final UserEvalustionActivity activity;

    UserEvalustionRefreshListener(UserEvalustionActivity className) {
        this.activity = className;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.type = 1;
        // A reload uses type 1 and a null cursor. Pulling up keeps the cursor and sets type 0, and
        // any type other than 1 makes the success listener append rows rather than replace them.
        activity.evaluationId = null;
        activity.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.type = 0;
        activity.loadData();
    }
}
