/*
 * Volley error callback on PayTimesAskActivity that only toasts the VolleyErrorHelper message.
 * Unlike TimesConfirmErrorListener, it does not dismiss the loading dialog.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

class TimesPayErrorListener implements Response.ErrorListener
{
    final PayTimesAskActivity     activity;

    TimesPayErrorListener(PayTimesAskActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Toast.makeText(activity.activityContext, VolleyErrorHelper.getMessage(error, activity.activityContext), Toast.LENGTH_SHORT).show();
    }

}
