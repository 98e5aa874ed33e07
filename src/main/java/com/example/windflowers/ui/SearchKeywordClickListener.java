/*
 * The tapped view's text becomes the search keyword, so the view must be a TextView. The search
 * runs only while canLoadMore is true, which the search callbacks set after each response.
 */
package com.example.windflowers.ui;

import android.view.View;
import android.widget.TextView;

import com.example.windflowers.helper.Logger;

class SearchKeywordClickListener implements View.OnClickListener {
	final SearchDoctorActivity	activity;

	SearchKeywordClickListener(SearchDoctorActivity searchDoctorActivity) {
		this.activity = searchDoctorActivity;
	}

	@Override
	public void onClick(View v) {
		Logger.logError("====keywordBeens.get(i).name=====" + ((TextView) v).getText());

		activity.keyword = ((TextView) v).getText().toString().trim();
		if(activity.canLoadMore) {
			activity.searchDoctors();
		}
	}
}
