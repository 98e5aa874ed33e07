/*
 * Error path for loading a doctor's info in DoctorDetailActivity. It hides the loading dialog and
 * toasts the message that VolleyErrorHelper derives from the failure, using the activity's
 * context.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

/**
 * 医生信息错误处理
 */
class DoctorInfoErrorListener implements Response.ErrorListener {
    final DoctorDetailActivity activity;

    DoctorInfoErrorListener(DoctorDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoadingDialog();

        Toast.makeText(activity.activityContext, VolleyErrorHelper.getMessage(error, activity.activityContext),
                Toast.LENGTH_SHORT).show();
    }

}
