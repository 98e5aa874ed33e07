package com.example.windflowers.ui;

import com.example.windflowers.view.library.ExpandableListView2;
import com.example.windflowers.view.library.OnRefreshListener2;
import com.example.windflowers.view.library.PullToRefreshBase;

class AdviceRefreshListener implements OnRefreshListener2<ExpandableListView2>
{
    final MyDoctorsAdviceActivity activity;

    AdviceRefreshListener(MyDoctorsAdviceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView2> refreshView)
    {
        activity.page = 0;
        activity.loadAdvices();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView2> refreshView)
    {
        activity.loadAdvices();
    }

}
