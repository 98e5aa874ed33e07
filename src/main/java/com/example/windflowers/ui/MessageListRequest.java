package com.example.windflowers.ui;

import com.android.volley.Response;
import com.example.windflowers.storage.PrefsManager;

import java.util.HashMap;
import java.util.Map;

import volley.toolbox.FastJsonRequest;

/**
 * Form request for the message list of the logged-in user.
 */
class MessageListRequest extends FastJsonRequest {

    final MessageActivity activity;

    @Override
    protected Map<String, String> getFormParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("appsecret", "YOUR_APP_SECRET");
        // Needs a saved account; a null account throws here.
        map.put("userId", PrefsManager.getInstance(this.activity.activityContext).getAccount().id);
        return map;
    }

    MessageListRequest(MessageActivity activity, int i, String url, Class cls, Response.Listener listener,
                       Response.ErrorListener errorListener) {
        super(i, url, cls, listener, errorListener);
        this.activity = activity;
    }
}
