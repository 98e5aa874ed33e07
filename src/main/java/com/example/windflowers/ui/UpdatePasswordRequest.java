/*
 * Form request for changing the password, sending the stored account's user id together with the
 * old and new passwords as typed into the activity's two fields.
 */
package com.example.windflowers.ui;

import com.android.volley.Response;
import com.example.windflowers.storage.PrefsManager;

import java.util.HashMap;
import java.util.Map;

import volley.toolbox.FastJsonRequest;

class UpdatePasswordRequest extends FastJsonRequest {

    final UpdatePasswordActivity activity;

    @Override
    protected Map<String, String> getFormParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("appsecret", "YOUR_APP_SECRET");
        map.put("userId", PrefsManager.getInstance(this.activity.activityContext).getAccount().id);
        // Both passwords are trimmed and read from the fields only when the form is built, so
        // leading or trailing spaces are never sent.
        map.put("oldPassword", this.activity.oldPasswordEdit.getText().toString().trim());
        map.put("newPassword", this.activity.newPasswordEdit.getText().toString().trim());
        return map;
    }

    UpdatePasswordRequest(UpdatePasswordActivity activity, int method, String url, Class clazz, Response.Listener listener,
                          Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
        this.activity = activity;
    }
}
