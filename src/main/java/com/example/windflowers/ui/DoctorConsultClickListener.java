/*
 * Opens the question screen for a doctor from the list, passing the DoctorBeen to
 * FirstAskActivity. Nothing happens for a doctor whose service is stopped, and a doctor with an
 * unanswered question only gets a toast.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.R;
import com.example.windflowers.helper.AnalyticsHelper;

class DoctorConsultClickListener implements View.OnClickListener {
    final DoctorListAdapter adapter;
    final DoctorBeen doctor;

    DoctorConsultClickListener(DoctorListAdapter adapter, DoctorBeen doctor) {
        this.adapter = adapter;
        this.doctor = doctor;
    }

    @Override
    public void onClick(View view) {
        if (!doctor.stopService) {
            // 停诊的话，不能继续往下走
            if (doctor.hasUnanswered) {
                // 如果医生有未回复的问题的话，那么就不能再问
                Toast.makeText(adapter.activity, adapter.activity.getString(R.string.undeal_consult), Toast.LENGTH_SHORT).show();
                // Returning here also skips the analytics event, so go_to_advices is tracked only
                // when the question screen is actually opened.
                return;
            }
            // 跳转到问问题界面
            AnalyticsHelper.trackEvent(adapter.activity, "go_to_advices");
            Intent intent = new Intent(adapter.activity, FirstAskActivity.class);
            intent.putExtra("DoctorBeen", doctor);
            adapter.activity.startActivity(intent);
        }
    }
}
