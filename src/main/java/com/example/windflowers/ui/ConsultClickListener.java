/*
 * Handles a tap on a doctor row's single-consultation option. It records an analytics event, then
 * acts only when that row's once icon is selected. In that case it either warns that a
 * consultation is still unanswered or opens FirstAskActivity with the doctor passed as an extra.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.R;
import com.example.windflowers.helper.AnalyticsHelper;

/**
 * 咨询点击事件
 */
class ConsultClickListener implements OnClickListener {
    /**
     * Provides the activity used for the analytics call, the toast and the navigation.
     */
    final DoctorListAdapter owner;
    final DoctorViewHolder viewHolder;
    final DoctorBeen doctor;

    ConsultClickListener(DoctorListAdapter adapter, DoctorViewHolder holder, DoctorBeen doctorItem) {
        owner = adapter;
        viewHolder = holder;
        doctor = doctorItem;
    }

    @Override
    public void onClick(View v) {
        // The event is recorded before the selection check, so taps on an unselected option are
        // counted too.
        AnalyticsHelper.trackEvent(owner.activity, "chargeForOnce");
        if (viewHolder.onceIcon.isSelected()) {//选择图标处于选中状态
            if (doctor.hasUnanswered) {//如果有未回答的内容，弹出吐丝
                Toast.makeText(owner.activity, owner.activity.getString(R.string.undeal_consult), Toast.LENGTH_SHORT).show();
            } else {//没有未回答的内容，跳转到首次提问界面
                Intent intent = new Intent(owner.activity, FirstAskActivity.class);
                intent.putExtra("DoctorBeen", doctor);
                owner.activity.startActivity(intent);
            }
        }
    }
}
