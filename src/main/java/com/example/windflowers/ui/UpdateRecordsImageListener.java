package com.example.windflowers.ui;

import com.example.windflowers.base.PathCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Gets the uploaded avatar address, shows it and keeps it for submit.
 */
class UpdateRecordsImageListener implements PathCallback {

    final UpdateRecordsActivity activity;

    @Override
    public void onPathSelected(String path) {
        this.activity.imgUrl = path;
        ImageLoader.getInstance().displayImage(path, this.activity.avatarImage, this.activity.displayOptions);
    }

    UpdateRecordsImageListener(UpdateRecordsActivity activity) {
        this.activity = activity;
    }
}
