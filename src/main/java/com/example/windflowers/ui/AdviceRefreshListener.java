/*
 * Maps pull gestures on the advice list to loadAdvices calls, steered through the activity's
 * shared page field.
 */
package com.example.windflowers.ui;

import com.example.windflowers.view.library.AnimatedExpandableListView;
import com.example.windflowers.view.library.OnRefreshListener2;
import com.example.windflowers.view.library.PullToRefreshBase;

class AdviceRefreshListener implements OnRefreshListener2<AnimatedExpandableListView>
{
    final MyDoctorsAdviceActivity activity;

    AdviceRefreshListener(MyDoctorsAdviceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<AnimatedExpandableListView> refreshView)
    {
        // Resetting page to 0 is what makes AdviceListLoadListener clear the adapter before adding
        // the first page.
        activity.page = 0;
        activity.loadAdvices();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<AnimatedExpandableListView> refreshView)
    {
        // Pull-up reuses the page the last response left, which is already advanced past the page
        // shown.
        activity.loadAdvices();
    }

}
