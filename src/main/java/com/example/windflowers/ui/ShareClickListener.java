/*
 * Records a share event, then opens the login helper's share dialog for one doctor. The dialog
 * gets the title given at construction, the share_content string as its body, and a doctor page
 * link built from the doctor's id.
 */
package com.example.windflowers.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.R;
import com.example.windflowers.helper.AnalyticsHelper;
import com.example.windflowers.helper.LoginHelper;

/**
 * 分享点击事件
 */
class ShareClickListener implements OnClickListener {
    final DoctorListAdapter owner;
    final String shareTitle;
    final DoctorBeen doctor;

    ShareClickListener(DoctorListAdapter adapter, String title, DoctorBeen doctorItem) {
        owner = adapter;
        shareTitle = title;
        doctor = doctorItem;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.trackEvent(owner.activity, "share");
        String shareContent =owner.context.getResources().getString(R.string.share_content);
        // The doctor's id is appended at the end of the link as its account_id query value.
        LoginHelper.showShareDialog(owner.activity, null, shareTitle, shareContent, "http://m.clinic.example/wx-docinfo?account_id=" + doctor.doctorId );
    }
}
