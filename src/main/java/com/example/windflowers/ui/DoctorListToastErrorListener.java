package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.am;

/**
 * Error handler that leaves any loading dialog open and only shows the message.
 */
class DoctorListToastErrorListener extends volley.a.aj {

    final ConsultDoctorActivity activity;

    DoctorListToastErrorListener(ConsultDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(VolleyError error) {
        super.a(error);
        Toast
                .makeText(activity.activityContext,
                        am.a(error,
                                activity.activityContext), Toast.LENGTH_SHORT)
                .show();
    }
}
