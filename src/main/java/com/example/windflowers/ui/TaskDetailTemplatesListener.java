/*
 * Handles the template-detail reply, which must be a TemplatesBeen or the cast throws; the dialog
 * is dismissed first, and a failed reply toasts the server message without touching the adapter.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.TemplatesBeen;

/**
 * Template detail handler; it lists the template's advice items.
 */
class TaskDetailTemplatesListener implements Response.Listener {

    final TaskDetailActivity activity;

    @Override
    public void onResponse(Object response) {
        this.activity.dismissLoadingDialog();
        TemplatesBeen templatesBeen = (TemplatesBeen) response;
        if (templatesBeen.success) {
            this.activity.adviceAdapter.addAdvices(templatesBeen.data.advices);
        } else {
            Toast.makeText(this.activity.activityContext, templatesBeen.message, Toast.LENGTH_SHORT).show();
        }
    }

    TaskDetailTemplatesListener(TaskDetailActivity activity) {
        this.activity = activity;
    }
}
