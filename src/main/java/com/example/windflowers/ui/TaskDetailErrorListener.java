/*
 * Network-error handler for loading a template's details: the Volley error is turned into readable
 * text by VolleyErrorHelper and toasted on the activity's context, and the screen stays open.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

/**
 * Error handler for the template detail; it stops the dialog before toasting.
 */
class TaskDetailErrorListener implements Response.ErrorListener {

    final TaskDetailActivity activity;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.dismissLoadingDialog();
        Toast.makeText(this.activity.activityContext, VolleyErrorHelper.getMessage(volleyError, this.activity.activityContext), Toast.LENGTH_SHORT).show();
    }

    TaskDetailErrorListener(TaskDetailActivity activity) {
        this.activity = activity;
    }
}
