/*
 * Connects the doctor list's pull gestures to searchDoctors. Pull-up reuses the pageIndex that
 * SearchDoctorCallback advanced after the last page.
 */
package com.example.windflowers.ui;

import android.widget.ListView;

import com.example.windflowers.view.library.OnRefreshListener2;
import com.example.windflowers.view.library.PullToRefreshBase;

class SearchDoctorRefreshListener implements OnRefreshListener2<ListView> {
	final SearchDoctorActivity	activity;

	SearchDoctorRefreshListener(SearchDoctorActivity activity) {
		this.activity = activity;
	}

	// pull down: reload from the first page
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageIndex = 1;
		activity.searchDoctors();
	}

	// pull up: load the next page
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.searchDoctors();
	}
}
