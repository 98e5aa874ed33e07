package com.example.windflowers.ui;

import com.example.windflowers.storage.PrefsManager;

import java.util.HashMap;
import java.util.Map;

import volley.a.l;
import volley.s;
import volley.t;

/**
 * Adds the shown template to the user's advice.
 */
class TaskDetailRequest extends l {

    final TaskDetailActivity activity;

    @Override
    protected Map<String, String> a() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", PrefsManager.getInstance(this.activity.activityContext).getAccount().id);
        params.put("template_id", this.activity.templateId);
        return params;
    }

    TaskDetailRequest(TaskDetailActivity paramTaskDetailActivity, int paramInt, String paramString, Class paramClass, t paramt, s params) {
        super(paramInt, paramString, paramClass, paramt, params);
        this.activity = paramTaskDetailActivity;
    }
}
