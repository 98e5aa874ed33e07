package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.am;

/**
 * Error handler that also closes the loading dialog.
 */
class DoctorListErrorListener extends volley.a.aj {

    final ConsultDoctorActivity activity;

    DoctorListErrorListener(ConsultDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(VolleyError error) {
        super.a(error);
        activity.dismissLoadingDialog();
        Toast
                .makeText(activity.activityContext,
                        am.a(error,
                                activity.activityContext), Toast.LENGTH_SHORT)
                .show();
    }
}
