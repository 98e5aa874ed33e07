/*
 * Runs the photo upload and submit sequence on the UI thread. Message 1 starts an upload of the
 * next selected photo, and message 2 submits the question once the uploads are done. Message 3
 * logs the image file path for the path carried in msg.obj.
 */
package com.example.windflowers.ui;

import android.os.Handler;
import android.os.Message;

import com.example.windflowers.helper.BitmapUtil;
import com.example.windflowers.helper.Logger;

class AskQuestionHandler extends Handler {
    final AskQuestionActivity activity;

    AskQuestionHandler(AskQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 1:
                // Cancels an earlier task still held in uploadTask before it is replaced by a new
                // one.
                if (activity.uploadTask != null) {
                    activity.uploadTask.cancel(true);
                }

                activity.uploadTask = new QuestionImageUploadTask(activity);
                // Always uploads the head of selectedPaths; the task removes it when that upload
                // succeeds.
                activity.uploadTask.execute(activity.selectedPaths.get(0));
                break;

            case 2:
                activity.submitQuestion();
                break;

            case 3:
                // Errors while resolving the image file are printed and swallowed, so a bad path
                // in msg.obj does not break the handler.
                try {
                    Logger.logError("=========path=========="
                            + BitmapUtil.getImageFile((String) msg.obj).getPath());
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
