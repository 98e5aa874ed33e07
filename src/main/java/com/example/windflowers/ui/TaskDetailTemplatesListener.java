package com.example.windflowers.ui;

import android.widget.Toast;

import com.example.windflowers.Model.TemplatesBeen;

import volley.a.k;

/**
 * Template detail handler; it lists the template's advice items.
 */
class TaskDetailTemplatesListener extends k {

    final TaskDetailActivity activity;

    @Override
    public void a(Object response) {
        super.a(response);
        this.activity.dismissLoadingDialog();
        TemplatesBeen templatesBeen = (TemplatesBeen) response;
        if (templatesBeen.success) {
            this.activity.adviceAdapter.addAdvices(templatesBeen.data.advices);
        } else {
            Toast.makeText(this.activity.activityContext, templatesBeen.message, 0).show();
        }
    }

    TaskDetailTemplatesListener(TaskDetailActivity paramTaskDetailActivity) {
        this.activity = paramTaskDetailActivity;
    }
}
