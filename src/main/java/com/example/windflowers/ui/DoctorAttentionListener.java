/*
 * Handles the server's reply to a follow or unfollow of a doctor. On success it posts an
 * AttentDoctorEvent, flips doctorBeen.isBinded and refreshes the focus view. On failure it toasts
 * the server's message.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.EvetntModel.AttentDoctorEvent;
import com.example.windflowers.Model.Msg;

class DoctorAttentionListener implements Response.Listener {
    final DoctorDetailActivity activity;

    DoctorAttentionListener(DoctorDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.dismissLoadingDialog();
        Msg msg = (Msg) response;
        if (msg.success) {
            de.greenrobot.event.EventBus.getDefault().post(new AttentDoctorEvent());
            // The flip mirrors the accepted change locally, so the next DoctorAttentionRequest
            // derives the opposite type.
            activity.doctorBeen.isBinded = !activity.doctorBeen.isBinded;
            activity.updateFocusState();
        } else {
            Toast.makeText(activity.activityContext, msg.message, Toast.LENGTH_SHORT).show();
        }
    }
}
