package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.aj;
import volley.a.am;

/**
 * Error handler for the template detail; it stops the dialog before toasting.
 */
class TaskDetailErrorListener extends aj {

    final TaskDetailActivity activity;

    @Override
    public void a(VolleyError volleyError) {
        this.activity.dismissLoadingDialog();
        Toast.makeText(this.activity.activityContext, am.a(volleyError, this.activity.activityContext), 0).show();
    }

    TaskDetailErrorListener(TaskDetailActivity paramTaskDetailActivity) {
        this.activity = paramTaskDetailActivity;
    }
}
