/*
 * Applies one page of orders to MyOrderActivity. The list is paged by cursor: activity.orderId
 * holds the id of the last order shown. Each listener copies the type and cursor when it is
 * constructed, so it must be built just before the request it answers.
 */
package com.example.windflowers.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.OrderBeen;
import com.example.windflowers.view.library.PullToRefreshBase.Mode;

class OrderListLoadListener implements Response.Listener
{
    final MyOrderActivity     activity;
    // The type and cursor the request was sent with; a load-more whose cursor a reload has since
    // moved is dropped.
    final int                 orderType;
    final String              orderId;

    OrderListLoadListener(MyOrderActivity activity)
    {
        super();
        this.activity = activity;
        this.orderType = activity.orderType;
        this.orderId = activity.orderId;
    }

    @Override
    public void onResponse(Object response)
    {
        activity.refreshListView.onRefreshComplete();
        activity.dismissLoadingDialog();
        OrderBeen been = (OrderBeen) response;
        if (been.success)
        {
            // Type 1 is a reload, set by pull-down, so existing rows are replaced rather than
            // appended to.
            if (orderType == 1)
            {
                activity.adapter.clearOrders();
            }
            else if (!TextUtils.equals(orderId, activity.orderId))
            {
                return;
            }
            activity.adapter.addOrders(been.data.results);
            if (activity.adapter.getCount() > 0 && been.data.results.size() > 0)
            {
                // The last order id becomes the cursor for the next pull-up. An empty page leaves
                // the cursor unchanged.
                activity.orderId = been.data.results.get(been.data.results.size() - 1).orderId;
            }

            // An empty page means there are no more orders, so only pull-down stays enabled until
            // a reload sets Mode.BOTH again.
            if (been.data.results.size() == 0)
            {
                activity.refreshListView.setMode(Mode.PULL_FROM_START);
            }
        }
        else
        {
            Toast.makeText(activity.activityContext, been.message, Toast.LENGTH_SHORT).show();
        }
    }

}
