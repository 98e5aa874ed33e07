/*
 * Volley error callback for the order list. It hides the loading dialog, ends the pull-to-refresh
 * animation so the user can pull again, and toasts the VolleyErrorHelper message.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

class OrderErrorListener implements Response.ErrorListener
{
    final MyOrderActivity     activity;

    OrderErrorListener(MyOrderActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.dismissLoadingDialog();
        activity.refreshListView.onRefreshComplete();
        Toast.makeText(activity.activityContext, VolleyErrorHelper.getMessage(error, activity.activityContext), Toast.LENGTH_SHORT).show();
    }

}
