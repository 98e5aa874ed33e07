/*
 * Opens SearchDoctorActivity from the adapter's activity, with no extras, each time the bound view
 * is tapped.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SearchDoctorClickListener implements OnClickListener {
    final DoctorListAdapter owner;

    SearchDoctorClickListener(DoctorListAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(View v) {
        owner.activity.startActivity(new Intent(owner.context, SearchDoctorActivity.class));

    }
}
