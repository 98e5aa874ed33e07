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
        // Opens the bind-doctor screen through its static start helper, passing "UTF-8" as the
        // second argument.
        BindDoctorActivity.start(owner.activity, "UTF-8");
    }
}
