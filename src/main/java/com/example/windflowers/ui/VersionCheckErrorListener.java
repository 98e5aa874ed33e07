package com.example.windflowers.ui;

import volley.VolleyError;
import volley.a.aj;

class VersionCheckErrorListener extends aj {

    final SettingActivity activity;

    @Override
    public void a(VolleyError volleyError) {
        super.a(volleyError);
    }

    VersionCheckErrorListener(SettingActivity activity) {
        this.activity = activity;
    }
}
