package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.am;

/**
 * Network-error counterpart of the evaluation load; the list keeps its current rows.
 */
class UserEvalustionLoadErrorListener extends volley.a.aj {
    final UserEvalustionActivity activity;
    UserEvalustionLoadErrorListener(UserEvalustionActivity className) {
        this.activity = className;
    }
    @Override
    public void a(VolleyError error) {
        super.a(error);
        activity.dismissLoadingDialog();
        activity.listContainer.f();
        // The toast text comes from am.a for this error and context.
        Toast.makeText(activity.activityContext, am.a(error, activity.activityContext),
                Toast.LENGTH_SHORT).show();
    }
}
