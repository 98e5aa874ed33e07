/*
 * Applies a page of doctor results to SearchListActivity. The dialog and refresh view finish
 * first. On success, a page-1 load clears old rows before the new ones are added, and an empty
 * adapter shows nullLayout instead of the list. On failure the server message is shown.
 */
package com.example.windflowers.ui;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.DoctorBeen;

class SearchListCallback implements Response.Listener {
	final SearchListActivity	activity;

	SearchListCallback(SearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object o) {
		activity.dismissLoadingDialog();
		activity.pullRefreshView.onRefreshComplete();
		DoctorBeen doctorBeen = (DoctorBeen) o;
		if (doctorBeen.success) {
			if (activity.currentPage == 1 && activity.searchAdapter.getCount() > 0) {
				activity.searchAdapter.clearDoctors();
			}
			activity.searchAdapter.addDoctors(doctorBeen.data.results);
			// Example: page_cur 1 gives currentPage 2 for the next pull-up.
			activity.currentPage = doctorBeen.data.page_cur + 1;
			if (activity.searchAdapter.getCount() < 1) {
				activity.nullLayout.setVisibility(View.VISIBLE);
				activity.pullRefreshView.setVisibility(View.GONE);
			}
			else {
				activity.nullLayout.setVisibility(View.GONE);
				activity.pullRefreshView.setVisibility(View.VISIBLE);
			}
		}
		else {
			Toast.makeText(activity.activityContext, doctorBeen.message, Toast.LENGTH_SHORT).show();
		}
	}
}
