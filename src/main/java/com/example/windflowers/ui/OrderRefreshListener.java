/*
 * Turns pull gestures on the order list into loadOrders calls, steered through the activity's
 * shared orderType and orderId.
 */
package com.example.windflowers.ui;

import android.widget.ListView;

import com.example.windflowers.view.library.OnRefreshListener2;
import com.example.windflowers.view.library.PullToRefreshBase;
import com.example.windflowers.view.library.PullToRefreshBase.Mode;

class OrderRefreshListener implements OnRefreshListener2<ListView>
{
    final MyOrderActivity activity;

    OrderRefreshListener(MyOrderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Type 1 with a null cursor starts again from the first page. Mode.BOTH re-enables
        // pull-up, which an empty page may have turned off.
        activity.orderType = 1;
        activity.orderId = null;
        activity.refreshListView.setMode(Mode.BOTH);
        activity.loadOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Type 0 keeps the cursor the last page left, so the next page is fetched.
        activity.orderType = 0;
        activity.loadOrders();
    }

}
