/*
 * Handles the advice template response. It ends the loading and refresh states, then on success
 * replaces or appends templates and moves the page cursor and pull mode. On failure it toasts the
 * server message.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.SystemTemplates;
import com.example.windflowers.view.library.PullToRefreshBase;

class MoreAdviceResponseListener implements Response.Listener {

    final MoreAdviceActivity activity;

    @Override
    public void onResponse(Object response) {
        this.activity.dismissLoadingDialog();
        this.activity.refreshListView.onRefreshComplete();
        SystemTemplates systemTemplates = (SystemTemplates) response;
        if (systemTemplates.success) {
            // A refresh (page 0) drops the old rows even when the new first page is empty.
            if ((this.activity.page == 0) && (this.activity.adapter != null) && (this.activity.adapter.getCount() > 0)) {
                this.activity.adapter.clearTemplates();
            }
            // An empty or null data field adds nothing, so the mode stays as it was.
            if ((systemTemplates.data != null) && (systemTemplates.data.size() > 0)) {
                this.activity.adapter.addTemplates(systemTemplates.data);
                // The cursor follows the server. With page_cur 2 of page_total 3 it becomes 3 and
                // both pulls stay on. With page_cur 3 of 3 it stays 3 and only pull-down remains.
                this.activity.page = systemTemplates.page_cur;
                if (this.activity.page < systemTemplates.page_total) {
                    this.activity.page = this.activity.page + 1;
                    this.activity.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    this.activity.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }
        } else {
            Toast.makeText(this.activity.activityContext, systemTemplates.message, Toast.LENGTH_SHORT).show();
        }
    }

    MoreAdviceResponseListener(MoreAdviceActivity activity) {
        this.activity = activity;
    }
}
