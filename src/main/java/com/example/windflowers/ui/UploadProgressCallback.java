/*
 * Forwards upload progress from BitmapUtil.uploadFile to its task, passing on only the percentage
 * and dropping the total and current counts.
 */
package com.example.windflowers.ui;

import com.example.windflowers.helper.UploadCallback;

class UploadProgressCallback implements UploadCallback {
    final QuestionImageUploadTask task;

    UploadProgressCallback(QuestionImageUploadTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(int total, int current, int precent) {
        task.publishUploadProgress(precent);
    }
}
