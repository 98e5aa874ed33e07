package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.aj;
import volley.a.am;

class AdviceListErrorListener extends aj
{
    final MyDoctorsAdviceActivity     activity;

    AdviceListErrorListener(MyDoctorsAdviceActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void a(VolleyError error)
    {
        activity.refreshExpandableList.f();
        activity.dismissLoadingDialog();
        Toast.makeText(activity.activityContext, am.a(error, activity.activityContext), Toast.LENGTH_SHORT).show();
    }

}
