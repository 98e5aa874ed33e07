package com.example.windflowers.ui;

import android.support.v4.view.ViewPager;

import com.example.windflowers.view.library.OnRefreshListener2;
import com.example.windflowers.view.library.PullToRefreshBase;

/**
 * Pull handler for the doctor pager: start-side pull reloads (type 1), end-side pull loads more
 * (type 2).
 */
class DoctorListRefreshListener implements OnRefreshListener2<ViewPager> {
    final ConsultDoctorActivity activity;

    DoctorListRefreshListener(ConsultDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase<ViewPager> refreshView) {
        activity.loadType = 1;

        // A reload switches the pager back to BOTH modes so loading more works again.
        activity.doctorPager.setMode(PullToRefreshBase.Mode.BOTH);

        activity.loadData();
    }

    @Override
    public void b(PullToRefreshBase<ViewPager> refreshView) {

        // 加载更多

        activity.loadType = 2;
        activity.loadData();
    }
}
