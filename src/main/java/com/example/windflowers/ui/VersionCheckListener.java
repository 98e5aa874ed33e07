/*
 * Handles the version-check reply by comparing the server's integer version with the localVersion
 * given at construction.
 */
package com.example.windflowers.ui;

import com.android.volley.Response;
import com.example.windflowers.Model.VersionBeen;
import com.example.windflowers.R;

/**
 * A newer version on the server makes the version row offer its download.
 */
class VersionCheckListener implements Response.Listener {

    final SettingActivity activity;
    final int localVersion;

    @Override
    public void onResponse(Object response) {
        VersionBeen versionBeen = (VersionBeen) response;
        // Only a strictly greater version acts: with local 4, server 5 stores the download address
        // in updateFilePath and relabels the row, while server 4 or a failed reply changes
        // nothing.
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
