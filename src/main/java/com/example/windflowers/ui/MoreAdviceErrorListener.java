/*
 * Volley error handler for the advice template list. It ends the pull-to-refresh state and the
 * loading dialog, then toasts the VolleyErrorHelper message, leaving the loaded rows and page
 * unchanged.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

class MoreAdviceErrorListener implements Response.ErrorListener {

    final MoreAdviceActivity activity;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.refreshListView.onRefreshComplete();
        this.activity.dismissLoadingDialog();
        Toast.makeText(this.activity.activityContext, VolleyErrorHelper.getMessage(volleyError, this.activity.activityContext), Toast.LENGTH_SHORT).show();
    }

    MoreAdviceErrorListener(MoreAdviceActivity activity) {
        this.activity = activity;
    }
}
