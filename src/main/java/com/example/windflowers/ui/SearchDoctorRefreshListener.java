package com.example.windflowers.ui;

import android.widget.ListView;

import com.example.windflowers.view.library.PullToRefreshBase;
import com.example.windflowers.view.library.aj;

/**
 * Pull-to-refresh handler for the doctor search list.
 */
class SearchDoctorRefreshListener implements aj<ListView> {
	final SearchDoctorActivity	activity;

	SearchDoctorRefreshListener(SearchDoctorActivity activity) {
		this.activity = activity;
	}

	// pull down: reload from the first page
	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		activity.pageIndex = 1;
		activity.searchDoctors();
	}

	// pull up: load the next page
	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		// Relies on pageIndex having already been advanced by the previous successful response.
		activity.searchDoctors();
	}
}
