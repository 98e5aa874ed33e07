package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.am;

class UserRegardErrorListener extends volley.a.aj {
    final UserAppreciatesActivity activity;
    UserRegardErrorListener(UserAppreciatesActivity className) {
        this.activity = className;
    }
    @Override
    public void a(VolleyError error) {
        super.a(error);
        activity.dismissLoadingDialog();
        activity.listContainer.f();
        Toast.makeText(activity.activityContext, am.a(error, activity.activityContext),
                Toast.LENGTH_SHORT).show();
    }
}
