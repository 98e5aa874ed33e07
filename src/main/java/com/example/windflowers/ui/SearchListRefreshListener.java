/*
 * Connects SearchListActivity's pull gestures to searchDoctors. Pull-down resets currentPage to 1
 * first, while pull-up relies on the currentPage that SearchListCallback advanced after the last
 * page.
 */
package com.example.windflowers.ui;

import android.widget.ListView;

import com.example.windflowers.view.library.OnRefreshListener2;
import com.example.windflowers.view.library.PullToRefreshBase;

class SearchListRefreshListener implements OnRefreshListener2<ListView> {
	final SearchListActivity	activity;

	SearchListRefreshListener(SearchListActivity activity) {
		this.activity = activity;
	}

	// pull down: reload from the first page
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.currentPage = 1;
		activity.searchDoctors();
	}

	// pull up: load the next page
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.searchDoctors();
	}
}
