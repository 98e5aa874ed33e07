/*
 * Form-encoded fastjson request whose only parameters are the app secret and the saved account's
 * id, read from PrefsManager when the parameters are built.
 */
package com.example.windflowers.ui;

import com.android.volley.Response;
import com.example.windflowers.storage.PrefsManager;

import java.util.HashMap;
import java.util.Map;

import volley.toolbox.FastJsonRequest;

/**
 * Form request that clears the messages of the logged-in user.
 */
class MessageClearRequest extends FastJsonRequest {

    final MessageActivity activity;

    @Override
    protected Map<String, String> getFormParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("appsecret", "YOUR_APP_SECRET");
        // Needs an account saved in PrefsManager, as login stores one, to supply the id.
        map.put("userId", PrefsManager.getInstance(this.activity.activityContext).getAccount().id);
        return map;
    }

    MessageClearRequest(MessageActivity activity, int method, String url, Class clazz, Response.Listener listener,
                       Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
        this.activity = activity;
    }
}
