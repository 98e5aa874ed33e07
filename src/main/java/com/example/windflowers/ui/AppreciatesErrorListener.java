package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.aj;
import volley.a.am;

class AppreciatesErrorListener extends aj
{
    final AppreciatesDoctorActivity     activity;

    AppreciatesErrorListener(AppreciatesDoctorActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void a(VolleyError error)
    {
        super.a(error);
        activity.dismissLoadingDialog();
        Toast.makeText(activity.activityContext, am.a(error, activity.activityContext), Toast.LENGTH_SHORT).show();
    }

}
