/*
 * Volley error callback that only ends the pull-to-refresh animation and toasts the
 * VolleyErrorHelper message. Unlike AdviceListErrorListener, it leaves the loading dialog as it
 * is.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

class AdviceRefreshErrorListener implements Response.ErrorListener
{
    final MyDoctorsAdviceActivity activity;

    AdviceRefreshErrorListener(MyDoctorsAdviceActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.refreshExpandableList.onRefreshComplete();
        Toast.makeText(activity.activityContext, VolleyErrorHelper.getMessage(error, activity.activityContext), Toast.LENGTH_SHORT).show();
    }

}
