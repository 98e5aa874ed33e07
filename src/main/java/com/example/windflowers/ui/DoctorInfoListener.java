/*
 * Handles the doctor-info reply. It always closes the loading dialog first. When the payload
 * reports success, its data becomes doctorBeen and bindData fills the screen. Otherwise the server
 * message is toasted.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.DoctorBeen;

class DoctorInfoListener implements Response.Listener {
    final DoctorDetailActivity activity;

    DoctorInfoListener(DoctorDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.dismissLoadingDialog();

        DoctorBeen data = (DoctorBeen) response;
        if (data.success) {
            activity.doctorBeen = data.data;
            activity.bindData();
        } else {
            Toast.makeText(activity.activityContext, data.message,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
