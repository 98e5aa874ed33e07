/*
 * Response callback for a Msg reply on MyDoctorsAdviceActivity. It hides the loading dialog and
 * toasts the server message only on failure. A success changes nothing further, so the list keeps
 * whatever state it already shows.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.Msg;

class MsgResponseListener implements Response.Listener
{
    final MyDoctorsAdviceActivity     activity;

    MsgResponseListener(MyDoctorsAdviceActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response)
    {
        activity.dismissLoadingDialog();
        Msg been = (Msg) response;
        if (!been.success)
        {
            Toast.makeText(activity.activityContext, been.message, Toast.LENGTH_SHORT).show();
        }
    }

}
