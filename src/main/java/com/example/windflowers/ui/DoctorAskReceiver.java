/*
 * Broadcast receiver that, on any intent it receives, calls MainActivity.onClick with the
 * consult-doctor tab as if that tab were tapped.
 */
package com.example.windflowers.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * ASK_ACTION switches to the consult doctor tab.
 */
class DoctorAskReceiver extends BroadcastReceiver {
    final MainActivity activity;

    DoctorAskReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onClick(activity.consultDoctorTab);
    }
}
