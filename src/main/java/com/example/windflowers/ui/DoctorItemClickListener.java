/*
 * Opens DoctorDetailActivity for the tapped card. It passes the doctorId of the doctor at this
 * position in the activity's pagerAdapter and logs a detail event first.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.view.View;

import com.example.windflowers.helper.AnalyticsHelper;

class DoctorItemClickListener implements View.OnClickListener {
    final DoctorListAdapter adapter;
    /**
     * Fixed when the card is built, so it must still match the order of pagerAdapter's list when
     * the card is tapped.
     */
    final int position;

    DoctorItemClickListener(DoctorListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.trackEvent(adapter.activity, "detail");
        Intent intent = new Intent(
                adapter.context, DoctorDetailActivity.class);
        intent.putExtra("doctorId", adapter.activity.pagerAdapter
                .getItem(position).doctorId);
        adapter.activity.startActivity(intent);
    }
}
