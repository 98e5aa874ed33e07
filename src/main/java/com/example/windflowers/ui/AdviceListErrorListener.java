/*
 * Volley error callback for the advice list request. It ends the pull-to-refresh animation, hides
 * the loading dialog and shows a short toast with the error text that VolleyErrorHelper derives
 * from the failure and the activity context.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

class AdviceListErrorListener implements Response.ErrorListener
{
    final MyDoctorsAdviceActivity     activity;

    AdviceListErrorListener(MyDoctorsAdviceActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.refreshExpandableList.onRefreshComplete();
        activity.dismissLoadingDialog();
        Toast.makeText(activity.activityContext, VolleyErrorHelper.getMessage(error, activity.activityContext), Toast.LENGTH_SHORT).show();
    }

}
