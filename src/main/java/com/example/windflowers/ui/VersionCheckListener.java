package com.example.windflowers.ui;

import com.example.windflowers.Model.VersionBeen;
import com.example.windflowers.R;

import volley.a.k;

/**
 * A newer version on the server makes the version row offer its download.
 */
class VersionCheckListener extends k {

    final SettingActivity activity;
    final int localVersion;

    @Override
    public void a(Object response) {
        super.a(response);
        VersionBeen versionBeen = (VersionBeen) response;
        if (versionBeen.success && versionBeen.data.version > this.localVersion) {
            this.activity.updateFilePath = versionBeen.data.downloadUrl;
            this.activity.versionView.setText(this.activity.getResources().getString(R.string.new_version));
        }
    }

    VersionCheckListener(SettingActivity activity, int localVersion) {
        this.activity = activity;
        this.localVersion = localVersion;
    }
}
