/*
 * Form request whose body pairs the signed-in user's stored account id with the activity's
 * templateId; the reply and any error go to the listeners passed in.
 */
package com.example.windflowers.ui;

import com.android.volley.Response;
import com.example.windflowers.storage.PrefsManager;

import java.util.HashMap;
import java.util.Map;

import volley.toolbox.FastJsonRequest;

/**
 * Adds the shown template to the user's advice.
 */
class TaskDetailRequest extends FastJsonRequest {

    final TaskDetailActivity activity;

    @Override
    protected Map<String, String> getFormParams() {
        // Both values are read when getFormParams runs, not when the request is constructed, so a
        // templateId changed in between is the one sent.
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", PrefsManager.getInstance(this.activity.activityContext).getAccount().id);
        params.put("template_id", this.activity.templateId);
        return params;
    }

    TaskDetailRequest(TaskDetailActivity activity, int method, String url, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
        this.activity = activity;
    }
}
