/*
 * Applies a doctor list reply. With results, the pager is shown and filled through showDoctors.
 * With none, the plain list is shown instead and filled with recommended doctors when the reply
 * has any. A failed reply only shows its message.
 */
package com.example.windflowers.ui;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.DoctorBeen;

class DoctorListSuccessListener implements Response.Listener {

    final ConsultDoctorActivity activity;

    DoctorListSuccessListener(ConsultDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.dismissLoadingDialog();
        DoctorBeen been = (DoctorBeen) response;
        if (been.success) {
            // A null and an empty results list take the same path; for example, an empty array
            // shows the recommendation list.
            if (been.data.results != null && been.data.results.size() > 0) {
                activity.listView.setVisibility(View.GONE);
                activity.refreshLayout.setVisibility(View.VISIBLE);
                activity.showDoctors(been.data.results);
            } else {
                activity.listView.setVisibility(View.VISIBLE);
                activity.refreshLayout.setVisibility(View.GONE);

                // With no recommendations the list keeps what it showed before, since it is
                // cleared only when new ones arrive.
                if (been.data.resultsRecommend != null
                        && been.data.resultsRecommend.size() > 0) {
                    // 如果存在结果的话，那么放置出来
                    activity.listAdapter.clearDoctors();
                    activity.listAdapter.addDoctors(been.data.resultsRecommend);
                }

            }
        } else {
            Toast.makeText(activity.activityContext, been.message,
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }

}
