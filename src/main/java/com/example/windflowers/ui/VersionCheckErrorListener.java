/*
 * Error handler for the version check that ignores failures, so the settings version row keeps its
 * current text.
 */
package com.example.windflowers.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VersionCheckErrorListener implements Response.ErrorListener {

    final SettingActivity activity;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }

    VersionCheckErrorListener(SettingActivity activity) {
        this.activity = activity;
    }
}
