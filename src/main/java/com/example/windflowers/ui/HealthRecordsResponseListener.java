/*
 * Handles the health records response. It ends the refresh and loading states, then on success
 * shows the bound-doctor and order counts and replaces or appends question rows. It also advances
 * the page cursor. A failure only toasts the server message.
 */
package com.example.windflowers.ui;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.view.library.PullToRefreshBase;

class HealthRecordsResponseListener implements Response.Listener {

    final HealthRecordsActivity activity;

    @Override
    public void onResponse(Object response) {
        this.activity.refreshListView.onRefreshComplete();
        this.activity.dismissLoadingDialog();
        QuestionBeen questionBeen = (QuestionBeen) response;
        if (questionBeen.success) {
            if (questionBeen.data != null) {
                this.activity.privateDoctorsText.setText(questionBeen.data.bindingNum);
                this.activity.totalOrderText.setText(questionBeen.data.orderCount);
            }

            if (questionBeen.data != null && questionBeen.data.results.size() > 0) {
                this.activity.nullLayout.setVisibility(View.GONE);
                this.activity.refreshListView.setVisibility(View.VISIBLE);
                // Only a first-page response replaces rows. After a pull down sets pageNumber to
                // 1, the old rows are cleared before the new ones are added; later pages append.
                if ((this.activity.pageNumber == 1) && (this.activity.questionAdapter.getCount() > 0)) {
                    this.activity.questionAdapter.clearQuestions();
                }
                this.activity.questionAdapter.addQuestions(questionBeen.data.results);

                Logger.logError("====page_cur====" + questionBeen.page_cur);
                // The next request asks for the page after the one the server returned, so
                // page_cur 2 gives pageNumber 3.
                this.activity.pageNumber = questionBeen.page_cur + 1;
            } else if (this.activity.questionAdapter.getCount() == 0) {
                this.activity.nullLayout.setVisibility(View.VISIBLE);
                this.activity.refreshListView.setVisibility(View.GONE);
            } else {
                // An empty response after rows are loaded turns pulling up off until the next pull
                // down.
                this.activity.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        } else {
            Toast.makeText(this.activity.activityContext, questionBeen.message, Toast.LENGTH_SHORT).show();
        }
    }

    HealthRecordsResponseListener(HealthRecordsActivity activity) {
        this.activity = activity;
    }
}
