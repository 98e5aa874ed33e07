/*
 * Callback for the submitted-question dialog. A true result posts an AttentDoctorEvent on the
 * default EventBus, then opens MainActivity and finishes the question screen; false and cancel do
 * nothing.
 */
package com.example.windflowers.ui;

import android.content.Intent;

import com.example.windflowers.Model.EvetntModel.AttentDoctorEvent;
import com.example.windflowers.callback.ActionCallback;

class OrderPaymentCallback implements ActionCallback {
    /**
     * The question activity is reached through the success listener that created this callback.
     */
    final AskOrderSuccessListener parent;
    OrderPaymentCallback(AskOrderSuccessListener parent) {
        this.parent = parent;
    }
    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(boolean isTrue) {
        if (isTrue) {
            de.greenrobot.event.EventBus.getDefault().post(
                    new AttentDoctorEvent());
            parent.activity.startActivity(new Intent(parent.
                    activity.activityContext, MainActivity.class));
            parent.activity.finish();
        }

    }
}
