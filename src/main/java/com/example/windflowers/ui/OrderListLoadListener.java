package com.example.windflowers.ui;

import android.widget.Toast;

import com.example.windflowers.Model.OrderBeen;
import com.example.windflowers.view.library.PullToRefreshBase.Mode;

import volley.a.k;

class OrderListLoadListener extends k
{
    final MyOrderActivity     activity;

    OrderListLoadListener(MyOrderActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void a(Object response)
    {
        super.a(response);
        activity.refreshListView.f();
        activity.dismissLoadingDialog();
        OrderBeen been = (OrderBeen) response;
        if (been.success)
        {
            if (activity.orderType == 1)
            {
                activity.adapter.clearOrders();
            }
            activity.adapter.addOrders(been.data.results);
            if (activity.adapter.getCount() > 0 && been.data.results.size() > 0)
            {
                activity.orderId = been.data.results.get(been.data.results.size() - 1).orderId;
            }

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
