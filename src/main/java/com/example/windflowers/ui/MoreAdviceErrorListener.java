package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.aj;
import volley.a.am;

/**
 * Error handler for templates; it stops the refresh animation and the dialog before toasting.
 */
class MoreAdviceErrorListener extends aj {

    final MoreAdviceActivity activity;

    @Override
    public void a(VolleyError volleyError) {
        this.activity.refreshListView.f();
        this.activity.dismissLoadingDialog();
        Toast.makeText(this.activity.activityContext, am.a(volleyError, this.activity.activityContext), 0).show();
    }

    MoreAdviceErrorListener(MoreAdviceActivity paramMoreAdviceActivity) {
        this.activity = paramMoreAdviceActivity;
    }
}
