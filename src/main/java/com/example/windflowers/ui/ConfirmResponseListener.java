package com.example.windflowers.ui;

import android.content.Intent;
import android.widget.Toast;

import com.example.windflowers.Model.Msg;

import volley.a.k;

class ConfirmResponseListener extends k
{
    final PayMonthDetailActivity     activity;

    ConfirmResponseListener(PayMonthDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void a(Object response)
    {
        super.a(response);
        Msg been = (Msg) response;
        activity.dismissLoadingDialog();
        if (been.success)
        {
            Intent intent = new Intent(activity.activityContext, MyOrderActivity.class);
            activity.startActivity(intent);
        }
        else
        {
            Toast.makeText(activity.activityContext, been.message, Toast.LENGTH_SHORT).show();
        }
    }

}
