/*
 * Stores the pay reply on the activity before acting on it, so TimesConfirmRequest can later read
 * its serial number. Success hands the data to wxPay; failure toasts the server message.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.PayBeen;

class TimesPayResponseListener implements Response.Listener
{
    final PayTimesAskActivity     activity;

    TimesPayResponseListener(PayTimesAskActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response)
    {
        // The reply is saved even when it reports failure, replacing any earlier one.
        activity.payBeen = (PayBeen) response;
        if(activity.payBeen.success)
        {
            activity.wxPay(activity.payBeen.data);
        }
        else
        {
            Toast.makeText(activity.activityContext, activity.payBeen.message,
                    Toast.LENGTH_SHORT).show();
        }
    }

}
