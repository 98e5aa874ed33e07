package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;

/**
 * 医生信息错误处理
 */
class DoctorDetailErrorListener extends volley.a.aj {
    final DoctorDetailActivity activity;

    /**
     * Shared error path for the doctor detail screen; it always closes the loading dialog before
     * showing the message.
     */
    DoctorDetailErrorListener(DoctorDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(VolleyError error) {
        super.a(error);

        activity.dismissLoadingDialog();

        // The toast text is produced from the error and context by the shared helper.
        Toast.makeText(activity.activityContext, volley.a.am.a(error, activity.activityContext), Toast.LENGTH_SHORT).show();
    }

}
