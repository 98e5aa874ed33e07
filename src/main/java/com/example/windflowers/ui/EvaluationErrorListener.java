package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;

/**
 * 评价医生返回错误
 */
class EvaluationErrorListener extends volley.a.aj {
    final EvalustionDoctorActivity activity;

    EvaluationErrorListener(EvalustionDoctorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(VolleyError error) {
        super.a(error);
        activity.dismissLoadingDialog();
        Toast.makeText(activity.activityContext, volley.a.am.a(error, activity.activityContext),
                Toast.LENGTH_SHORT).show();
    }

}
