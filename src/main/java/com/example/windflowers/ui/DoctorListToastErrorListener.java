/*
 * Shows the VolleyErrorHelper message for a failed doctor request as a short toast, using the
 * activity only as its context.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

class DoctorListToastErrorListener implements Response.ErrorListener {

    final ConsultDoctorActivity activity;

    DoctorListToastErrorListener(ConsultDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Unlike DoctorListErrorListener, this listener leaves any loading dialog as it is.
        Toast
                .makeText(activity.activityContext,
                        VolleyErrorHelper.getMessage(error,
                                activity.activityContext), Toast.LENGTH_SHORT)
                .show();
    }
}
