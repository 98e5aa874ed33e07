/*
 * Handles a failed doctor-detail request. It closes the loading dialog, then shows the text that
 * VolleyErrorHelper builds from the VolleyError as a short toast.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

/**
 * 医生信息错误处理
 */
class DoctorDetailErrorListener implements Response.ErrorListener {
    final DoctorDetailActivity activity;

    DoctorDetailErrorListener(DoctorDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is closed before the toast, so every failure clears the loading state.
        activity.dismissLoadingDialog();

        Toast.makeText(activity.activityContext, VolleyErrorHelper.getMessage(error, activity.activityContext), Toast.LENGTH_SHORT).show();
    }

}
