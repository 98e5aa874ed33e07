package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;

class EvaluationSubmitErrorListener extends volley.a.aj {
    final EvalustionDoctorActivity activity;

    EvaluationSubmitErrorListener(EvalustionDoctorActivity activity) {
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
