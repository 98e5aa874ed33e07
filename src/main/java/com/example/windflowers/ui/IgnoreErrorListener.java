package com.example.windflowers.ui;

import volley.VolleyError;
import volley.a.aj;

/**
 * Error handler that only calls the base handler and shows nothing to the user.
 */
class IgnoreErrorListener extends aj {

    final ForgotPasswordActivity activity;

    @Override
    public void a(VolleyError volleyError) {
        super.a(volleyError);
    }

    IgnoreErrorListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }
}
