/*
 * Builds the feedback form from FeedbackActivity. It carries the user id, device model, SDK level,
 * the app's version name and the trimmed content. It adds the image URLs that ImageUploadTask
 * gathered in imagePaths.
 */
package com.example.windflowers.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.android.volley.Response;
import com.example.windflowers.storage.PrefsManager;

import java.util.HashMap;
import java.util.Map;

import volley.toolbox.FastJsonRequest;

/**
 * 意见反馈提交
 */
class FeedbackRequest extends FastJsonRequest {
    FeedbackRequest(FeedbackActivity activity, int method, String url, Class clazz,
                    Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
        this.activity = activity;
    }

    final FeedbackActivity activity;

    @Override
    protected Map<String, String> getFormParams() {

        PackageManager pm = activity.getPackageManager();
        PackageInfo pinfo = null;

        try {
            // The version name is read from this app's own PackageInfo, with no flags.
            pinfo = pm.getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String versionName = pinfo.versionName;
        Map<String, String> params = new HashMap<String, String>();

        params.put("appsecret", "APP_SECRET_PLACEHOLDER");
        params.put("userId",
                PrefsManager.getInstance(activity.activityContext).getAccount().id);
        params.put("deviceNumber", android.os.Build.MODEL);
        // The SDK level is turned into text by concatenation, so 23 becomes "23".
        params.put("systemVersion", Build.VERSION.SDK_INT + "");
        params.put("fxzUserVersion", versionName);
        params.put("content", activity.contentEdit.getText().toString().trim());

        // The images key is added only when at least one upload has returned a result.
        if (activity.imagePaths != null && activity.imagePaths.size() > 0) {
            String pic_urls = "";
            // The loop joins with commas and leaves no trailing comma. For example, [a, b, c]
            // gives "a,b,c", and a single path gives just that path.
            for (int i = 0; i < activity.imagePaths.size(); i++) {
                if (i == activity.imagePaths.size() - 1) {
                    pic_urls += activity.imagePaths.get(i);
                } else {
                    pic_urls += activity.imagePaths.get(i) + ",";
                }
            }
            params.put("images", pic_urls);
        }

        return params;
    }

}
