/*
 * Opens PayMonthDetailActivity for a doctor row's monthly package, but only while that row's
 * monthly icon is selected. Unlike the single-consultation listener, it records the analytics
 * event only when the icon is selected.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.helper.AnalyticsHelper;

/**
 * 包月点击事件
 */
class PayMonthClickListener implements OnClickListener {
    final DoctorListAdapter owner;
    final DoctorViewHolder viewHolder;
    final DoctorBeen doctor;

    PayMonthClickListener(DoctorListAdapter adapter, DoctorViewHolder holder, DoctorBeen doctorItem) {
        owner = adapter;
        viewHolder = holder;
        doctor = doctorItem;
    }

    @Override
    public void onClick(View v) {
        if (viewHolder.monthlyIcon.isSelected()) {//选择图标处于选中状态
            AnalyticsHelper.trackEvent(owner.activity, "monthly");
            // The intent is built from the adapter's context but started from the adapter's
            // activity, and the doctor is passed under the key "DoctorBeen".
            Intent intent = new Intent(owner.context, PayMonthDetailActivity.class);
            intent.putExtra("DoctorBeen", doctor);
            owner.activity.startActivity(intent);
        }
    }
}
