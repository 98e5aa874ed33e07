/*
 * Applies one page of doctor results to SearchDoctorActivity. The dialog, the pull-to-refresh view
 * and canLoadMore are reset before the success check, so they recover even on failure. On success,
 * a page-1 load clears old rows, the keyword panel hides, and an empty adapter swaps the list for
 * the empty view.
 */
package com.example.windflowers.ui;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.DoctorBeen;

class SearchDoctorCallback implements Response.Listener {
	final SearchDoctorActivity	activity;

	SearchDoctorCallback(SearchDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object o) {
		activity.dismissLoadingDialog();
		activity.canLoadMore = true;
		activity.doctorListView.onRefreshComplete();
		DoctorBeen doctorBeen = (DoctorBeen) o;
		if (doctorBeen.success) {
			if (activity.pageIndex == 1 && activity.doctorAdapter.getCount() > 0) {
				activity.doctorAdapter.clearDoctors();
			}
			// Example: page_cur 2 sets pageIndex to 3, which the next pull-up requests.
			activity.pageIndex = doctorBeen.data.page_cur + 1;
			activity.doctorAdapter.addDoctors(doctorBeen.data.results);
			activity.keywordsLayout.setVisibility(View.GONE);
			if (activity.doctorAdapter.getCount() < 1) {
				activity.nullLayout.setVisibility(View.VISIBLE);
				activity.doctorListView.setVisibility(View.GONE);
			}
			else {
				activity.nullLayout.setVisibility(View.GONE);
				activity.doctorListView.setVisibility(View.VISIBLE);
			}
		}
		else {
			Toast.makeText(activity.activityContext, doctorBeen.message, Toast.LENGTH_SHORT).show();
		}
	}
}
