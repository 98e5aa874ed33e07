/*
 * Upload callback that passes only the percent on to ImageUploadTask.postProgress. The task
 * publishes it to onProgressUpdate, which AsyncTask runs on the UI thread.
 */
package com.example.windflowers.ui;

import com.example.windflowers.helper.UploadCallback;

class UploadProgressListener implements UploadCallback {
    final ImageUploadTask task;

    UploadProgressListener(ImageUploadTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(int taskId, int howmanyUploaded, int percent) {
        task.postProgress(new Integer[]{percent});
    }
}
