package com.example.windflowers.ui;

import android.widget.Toast;

import com.example.windflowers.Model.PayBeen;

import volley.a.k;

class TimesPayResponseListener extends k
{
    final PayTimesAskActivity     activity;

    TimesPayResponseListener(PayTimesAskActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void a(Object response)
    {
        super.a(response);
        activity.payBeen = (PayBeen) response;
        if(activity.payBeen.success)
        {
            activity.wxPay(activity.payBeen.data);
        }
        else
        {
            Toast.makeText(activity.activityContext, activity.payBeen.message,
                    Toast.LENGTH_SHORT).show();
        }
    }

}
