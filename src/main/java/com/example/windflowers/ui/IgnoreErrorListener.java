/*
 * Error listener that ignores every Volley error, so the screen stays as it is and no message is
 * shown.
 */
package com.example.windflowers.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IgnoreErrorListener implements Response.ErrorListener {

    final ForgotPasswordActivity activity;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }

    IgnoreErrorListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }
}
