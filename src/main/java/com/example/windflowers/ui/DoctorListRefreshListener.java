/*
 * Pull handlers for the doctor pager. Pulling down sets pageType 1 and allows pulling in both
 * directions, while pulling up sets pageType 2. Each handler then calls the activity's
 * onRefreshComplete.
 */
package com.example.windflowers.ui;

import android.support.v4.view.ViewPager;

import com.example.windflowers.view.library.OnRefreshListener2;
import com.example.windflowers.view.library.PullToRefreshBase;

class DoctorListRefreshListener implements OnRefreshListener2<ViewPager> {
    final ConsultDoctorActivity activity;

    DoctorListRefreshListener(ConsultDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ViewPager> refreshView) {
        activity.pageType = 1;

        // Mode BOTH allows pulling up for more after a pull-down reload.
        activity.refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);

        activity.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ViewPager> refreshView) {

        // 加载更多

        activity.pageType = 2;
        activity.onRefreshComplete();
    }
}
