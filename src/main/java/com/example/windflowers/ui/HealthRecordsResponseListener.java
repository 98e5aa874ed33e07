package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.view.library.PullToRefreshBase;

/**
 * Health records page handler; it also fills the summary counters.
 */
class HealthRecordsResponseListener implements Response.Listener {

    final HealthRecordsActivity activity;

    @Override
    public void onResponse(Object response) {
        // Ends the refresh animation before parsing, so the spinner stops even if later code
        // throws.
        this.activity.refreshListView.onRefreshComplete();
        this.activity.dismissLoadingDialog();
        QuestionBeen noticeBeen = (QuestionBeen) response;
        if (noticeBeen.success) {
            if (noticeBeen.data != null) {
                this.activity.privateDoctorsText.setText(noticeBeen.data.bindingNum);
                this.activity.totalOrderText.setText(noticeBeen.data.orderCount);
            }

            if (noticeBeen.data != null && noticeBeen.data.results.size() > 0) {
                this.activity.nullLayout.setVisibility(8);
                this.activity.refreshListView.setVisibility(0);
                // The first page replaces old rows instead of adding to them.
                if ((this.activity.pageNumber == 1) && (this.activity.questionAdapter.getCount() > 0)) {
                    this.activity.questionAdapter.clearQuestions();
                }
                this.activity.questionAdapter.addQuestions(noticeBeen.data.results);

                Logger.logError("====page_cur====" + noticeBeen.page_cur);
                // The next request asks for the page after the one the server says it returned.
                this.activity.pageNumber = (1 + noticeBeen.page_cur);
            } else if (this.activity.questionAdapter.getCount() == 0) {
                this.activity.nullLayout.setVisibility(0);
                this.activity.refreshListView.setVisibility(8);
            } else {
                // An empty page with rows already shown means no more pages, so only pull down
                // stays enabled.
                this.activity.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        } else {
            Toast.makeText(this.activity.activityContext, noticeBeen.message, Toast.LENGTH_SHORT).show();
        }
    }

    HealthRecordsResponseListener(HealthRecordsActivity paramHealthRecordsActivity) {
        this.activity = paramHealthRecordsActivity;
    }
}
