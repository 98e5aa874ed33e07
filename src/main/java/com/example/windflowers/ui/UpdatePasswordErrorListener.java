package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.aj;
import volley.a.am;

class UpdatePasswordErrorListener extends aj {

    final UpdatePasswordActivity activity;

    @Override
    public void a(VolleyError volleyError) {
        super.a(volleyError);
        this.activity.dismissLoadingDialog();
        Toast.makeText(this.activity.activityContext, am.a(volleyError, this.activity.activityContext), 0).show();
    }

    UpdatePasswordErrorListener(UpdatePasswordActivity activity) {
        this.activity = activity;
    }
}
