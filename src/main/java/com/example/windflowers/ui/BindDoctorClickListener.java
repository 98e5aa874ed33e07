package com.example.windflowers.ui;

import android.view.View;
import android.view.View.OnClickListener;

class BindDoctorClickListener implements OnClickListener {
    final DoctorListAdapter owner;

    BindDoctorClickListener(DoctorListAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(View v) {
        // Starts the QR scan through BindDoctorActivity's static helper, with "UTF-8" as the
        // character set.
        BindDoctorActivity.startScan(owner.activity, "UTF-8");
    }
}
