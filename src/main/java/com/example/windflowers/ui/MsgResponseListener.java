package com.example.windflowers.ui;

import android.widget.Toast;

import com.example.windflowers.Model.Msg;

import volley.a.k;

class MsgResponseListener extends k
{
    final MyDoctorsAdviceActivity     activity;

    MsgResponseListener(MyDoctorsAdviceActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void a(Object response)
    {
        activity.dismissLoadingDialog();
        super.a(response);
        Msg been = (Msg) response;
        if (!been.success)
        {
            Toast.makeText(activity.activityContext, been.message, Toast.LENGTH_SHORT).show();
        }
    }

}
