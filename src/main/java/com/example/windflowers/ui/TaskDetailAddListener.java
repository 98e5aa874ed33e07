/*
 * Handles the reply to adding the shown template: the loading dialog is dismissed first in every
 * case, and a failed reply leaves the screen open with the server's message toasted.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.EvetntModel.AddDocAdvices;
import com.example.windflowers.Model.Msg;

import de.greenrobot.event.EventBus;

/**
 * Add-template handler; on success the advice and template lists are told through AddDocAdvices
 * and the screen closes.
 */
class TaskDetailAddListener implements Response.Listener {

    final TaskDetailActivity activity;

    @Override
    public void onResponse(Object response) {
        this.activity.dismissLoadingDialog();
        // The request must be built with Msg as its response class, or this cast throws.
        Msg msg = (Msg) response;
        if (msg.success) {
            EventBus.getDefault().post(new AddDocAdvices(this.activity.templateId));
            this.activity.finish();
        } else {
            Toast.makeText(this.activity.activityContext, msg.message, Toast.LENGTH_SHORT).show();
        }
    }

    TaskDetailAddListener(TaskDetailActivity activity) {
        this.activity = activity;
    }
}
