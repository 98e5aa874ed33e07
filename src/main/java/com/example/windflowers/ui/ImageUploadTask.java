/*
 * Uploads one feedback photo in the background and moves the chain forward. onPreExecute appends a
 * 0 entry to uploadProgress. UploadProgressListener feeds percentages into that last entry. On a
 * non-null result the result is added to imagePaths and the head of PhotoConfig.selectedPhotoPaths
 * is removed. FeedbackHandler then gets 1 for the next photo or 2 to submit.
 */
package com.example.windflowers.ui;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.example.windflowers.helper.BitmapUtil;
import com.example.windflowers.photo.PhotoConfig;

class ImageUploadTask extends AsyncTask<Object, Integer, String> {
    final FeedbackActivity activity;

    ImageUploadTask(FeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    protected String uploadImage(Object... params) {
        // Only the first execute argument is used, and it must be a path string.
        String imagePath = (String) params[0];
        return BitmapUtil.uploadFile("http://img.uploads.example/upload", imagePath, activity.activityContext,
                null, new UploadProgressListener(this));
    }

    protected void handleUploadResult(String result) {
        // A null result stops the chain: the path stays queued, and no handler message is sent.
        if (result == null) {
            Toast.makeText(activity.getApplicationContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
        } else {
            activity.imagePaths.add(result);
            PhotoConfig.selectedPhotoPaths.remove(0);
            Message message = new Message();
            // For example, with two selected photos the first success leaves one path and sends 1.
            // The second success leaves none and sends 2.
            if (PhotoConfig.selectedPhotoPaths.size() > 0) {
                message.what = 1;
            } else {
                message.what = 2;
            }

            activity.handler.sendMessage(message);
        }

        super.onPostExecute(result);
    }

    protected void updateUploadProgress(Integer... values) {
        // values[0] is the percent. It overwrites the entry this task appended in onPreExecute,
        // and the adapter is then redrawn.
        activity.uploadProgress.set(activity.uploadProgress.size() - 1, values[0]);
        activity.adapter.notifyDataSetChanged();
    }

    // lets the upload callback publish progress from outside the task
    void postProgress(Integer... values) {
        publishProgress(values);
    }

    @Override
    protected void onPreExecute() {
        // Appends a 0 progress entry for this upload on the UI thread, which also reads the list;
        // progress updates always write to the last entry.
        int index = activity.uploadProgress.size();
        activity.uploadProgress.add(index, 0);
    }

    @Override
    protected String doInBackground(Object... params) {
        return uploadImage(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleUploadResult(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        updateUploadProgress(values);
    }
}
