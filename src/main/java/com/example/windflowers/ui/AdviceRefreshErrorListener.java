package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.aj;
import volley.a.am;

class AdviceRefreshErrorListener extends aj
{
    final MyDoctorsAdviceActivity activity;

    AdviceRefreshErrorListener(MyDoctorsAdviceActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void a(VolleyError error)
    {
        activity.refreshExpandableList.f();
        Toast.makeText(activity.activityContext, am.a(error, activity.activityContext), Toast.LENGTH_SHORT).show();
    }

}
