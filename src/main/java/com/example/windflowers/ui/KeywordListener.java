/*
 * Handles the keyword list reply. It closes the loading dialog. On success it stores data.data as
 * the activity's keywords and calls the activity's onClick with verySatisfiedLayout. On failure it
 * toasts the server message.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.KeywordBeen;

class KeywordListener implements Response.Listener {
    final EvalustionDoctorActivity activity;

    KeywordListener(EvalustionDoctorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.dismissLoadingDialog();

        KeywordBeen data = (KeywordBeen) response;
        if (data.success) {
            activity.keywords = data.data;
            // This is called after keywords is assigned, so that click handling already sees the
            // loaded list.
            activity.onClick(activity.verySatisfiedLayout);
        } else {
            Toast.makeText(activity.activityContext, data.message, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
