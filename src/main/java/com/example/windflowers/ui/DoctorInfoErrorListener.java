package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;

/**
 * 医生信息错误处理
 */
class DoctorInfoErrorListener extends volley.a.aj {
    final DoctorDetailActivity activity;

    /**
     * Error path for loading doctor info; the loading dialog is dismissed on every failure.
     */
    DoctorInfoErrorListener(DoctorDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(VolleyError error) {
        super.a(error);

        activity.dismissLoadingDialog();

        // The toast text comes from the shared helper for the error.
        Toast.makeText(activity.activityContext, volley.a.am.a(error, activity.activityContext),
                Toast.LENGTH_SHORT).show();
    }

}
