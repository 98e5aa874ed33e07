/*
 * Volley error handler for the health records list. It closes the loading dialog, ends the
 * pull-to-refresh state and toasts the message VolleyErrorHelper builds from the error.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

class HealthRecordsErrorListener implements Response.ErrorListener {

    final HealthRecordsActivity activity;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.dismissLoadingDialog();
        this.activity.refreshListView.onRefreshComplete();
        Toast.makeText(this.activity.activityContext, VolleyErrorHelper.getMessage(volleyError, this.activity.activityContext), Toast.LENGTH_SHORT).show();
    }

    HealthRecordsErrorListener(HealthRecordsActivity activity) {
        this.activity = activity;
    }
}
