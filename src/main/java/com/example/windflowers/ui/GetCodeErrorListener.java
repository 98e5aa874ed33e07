package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.aj;
import volley.a.am;

/**
 * Error handler for the code request; it dismisses the loading dialog and toasts a readable error.
 */
class GetCodeErrorListener extends aj {

    final ForgotPasswordActivity activity;

    @Override
    public void a(VolleyError volleyError) {
        super.a(volleyError);
        this.activity.dismissLoadingDialog();
        Toast.makeText(this.activity.activityContext, am.a(volleyError, this.activity.activityContext), 0).show();
    }

    GetCodeErrorListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }
}
