package com.example.windflowers.ui;

import android.widget.Toast;

import com.example.windflowers.Model.DoctorBeen;

class DoctorInfoListener extends volley.a.k {
    final DoctorDetailActivity activity;

    /**
     * Handles the doctor detail response; the response must be a DoctorBeen.
     */
    DoctorInfoListener(DoctorDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        super.a(response);

        activity.dismissLoadingDialog();

        DoctorBeen data = (DoctorBeen) response;
        if (data.success) {
            // The doctor model is replaced before bindData runs, so the view always binds the
            // fresh data.
            activity.doctorBeen = data.data;
            activity.bindData();
        } else {
            Toast.makeText(activity.activityContext, data.message,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
