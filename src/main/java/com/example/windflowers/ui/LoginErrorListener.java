package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.aj;
import volley.a.am;

/**
 * Login error handler; unlike its siblings it does not call the base handler.
 */
class LoginErrorListener extends aj {

    final LoginActivity activity;

    @Override
    public void a(VolleyError volleyError) {
        this.activity.dismissLoadingDialog();
        Toast.makeText(this.activity.activityContext, am.a(volleyError, this.activity.activityContext), 0).show();
    }

    LoginErrorListener(LoginActivity paramLoginActivity) {
        this.activity = paramLoginActivity;
    }
}
