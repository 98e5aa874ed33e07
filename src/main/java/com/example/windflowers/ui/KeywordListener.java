package com.example.windflowers.ui;

import android.widget.Toast;

import com.example.windflowers.Model.KeywordBeen;

class KeywordListener extends volley.a.k {
    final EvalustionDoctorActivity activity;

    KeywordListener(EvalustionDoctorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        super.a(response);
        activity.dismissLoadingDialog();

        KeywordBeen data = (KeywordBeen) response;
        if (data.success) {
            activity.keywords = data.data;
            // Simulates a tap on the very-satisfied option as the default.
            activity.onClick(activity.verySatisfiedLayout);
        } else {
            Toast.makeText(activity.activityContext, data.message, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
