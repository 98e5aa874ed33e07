/*
 * Drives the feedback photo upload chain. Code 1 starts an ImageUploadTask for the head of
 * PhotoConfig.selectedPhotoPaths. That task replies with 1 while paths remain, or 2 after the last
 * one. Code 2 then submits the feedback form.
 */
package com.example.windflowers.ui;

import android.os.Handler;
import android.os.Message;

import com.example.windflowers.helper.BitmapUtil;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.photo.PhotoConfig;

class FeedbackHandler extends Handler {
    final FeedbackActivity activity;

    FeedbackHandler(FeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // A previous task is cancelled before uploadTask is replaced.
                if (activity.uploadTask != null) {
                    activity.uploadTask.cancel(true);
                }

                activity.uploadTask = new ImageUploadTask(activity);
                activity.uploadTask.execute(PhotoConfig.selectedPhotoPaths.get(0));

                break;
            case 2:
                activity.submitFeedback();
                break;

            case 3:
                // Code 3 only compresses the file at msg.obj and logs the new path. Any exception
                // is printed and dropped.
                try {
                    Logger.logError("=========path=========="
                            + BitmapUtil.compressToFile((String) msg.obj).getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            default:
                break;
        }
        super.handleMessage(msg);
    }
}
