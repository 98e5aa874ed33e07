/*
 * Handles the Msg reply on PayMonthDetailActivity. The loading dialog is dismissed first; then
 * success opens MyOrderActivity and failure toasts the server message.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.Msg;

class ConfirmResponseListener implements Response.Listener
{
    final PayMonthDetailActivity     activity;

    ConfirmResponseListener(PayMonthDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response)
    {
        Msg been = (Msg) response;
        activity.dismissLoadingDialog();
        if (been.success)
        {
            // The detail activity is not finished here, so it stays on the back stack beneath the
            // order list.
            Intent intent = new Intent(activity.activityContext, MyOrderActivity.class);
            activity.startActivity(intent);
        }
        else
        {
            Toast.makeText(activity.activityContext, been.message, Toast.LENGTH_SHORT).show();
        }
    }

}
