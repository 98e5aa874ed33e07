package com.example.windflowers.ui;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.example.windflowers.helper.BitmapUtil;

/**
 * Uploads one image path and then tells the handler whether to upload the next image or to submit.
 */
class QuestionImageUploadTask extends AsyncTask {
    final AskQuestionActivity activity;
    QuestionImageUploadTask(AskQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        // Adds a progress slot at 0 for this upload on the UI thread, which also reads the list;
        // progress updates then write into the last slot.
        activity.uploadProgress.add(0);
    }

    @Override
    protected Object doInBackground(Object[] params) {

        return uploadImage(params);
    }

    @Override
    protected void onPostExecute(Object result) {

        handleUploadResult((String) result);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        handleUploadProgress((Integer[]) values);
    }

    /**
     * Bridges the upload callback to publishProgress so progress reaches the UI thread.
     */
    void publishUploadProgress(int percent) {
        publishProgress(new Integer[]{percent});
    }

    protected String uploadImage(Object... params) {
        String path = (String) params[0];
        // Runs on the background thread; a null return means the upload failed.
        return BitmapUtil.uploadFile("http://img.mobile.example/upload", path,
                activity.activityContext, null, new UploadProgressCallback(this));
    }

    protected void handleUploadResult(String image) {
        // On failure the path stays at the head of selectedPaths and no message is sent, so the flow
        // stops here.
        if (image == null) {
            Toast.makeText(activity.getApplicationContext(),
                    "网络请求失败", Toast.LENGTH_SHORT).show();
        } else {
            activity.uploadedUrls.add(image);

            // upload the next image, or submit once all are uploaded
            activity.selectedPaths.remove(0);

            Message msg = new Message();
            if (activity.selectedPaths.size() > 0) {
                msg.what = 1;
            } else {
                msg.what = 2;
            }
            activity.handler.sendMessage(msg);
        }
        super.onPostExecute(image);
    }

    protected void handleUploadProgress(Integer... values) {
        // Writes into the newest slot, assuming the one added in uploadImage is still the last.
        activity.uploadProgress.set(activity.uploadProgress.size() - 1, values[0]);
        activity.adapter.notifyDataSetChanged();
    }

}
