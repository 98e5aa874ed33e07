package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.aj;
import volley.a.am;

/**
 * Error handler for health records; it stops the loading dialog and the refresh animation, then
 * toasts.
 */
class HealthRecordsErrorListener extends aj {

    final HealthRecordsActivity activity;

    @Override
    public void a(VolleyError volleyError) {
        super.a(volleyError);
        this.activity.dismissLoadingDialog();
        this.activity.refreshListView.f();
        Toast.makeText(this.activity.activityContext, am.a(volleyError, this.activity.activityContext), 0).show();
    }

    HealthRecordsErrorListener(HealthRecordsActivity paramHealthRecordsActivity) {
        this.activity = paramHealthRecordsActivity;
    }
}
