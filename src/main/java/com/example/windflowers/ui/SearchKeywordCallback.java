/*
 * Loads hot keywords for SearchDoctorActivity. After the dialog closes, a successful non-empty
 * result replaces the keywords and rebuilds their views. A null or empty result keeps the current
 * keywords, and a failure shows the message.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.KeywordBeen;

class SearchKeywordCallback implements Response.Listener {
	final SearchDoctorActivity	activity;

	SearchKeywordCallback(SearchDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object o) {
		activity.dismissLoadingDialog();
		KeywordBeen keywordBeen = (KeywordBeen) o;
		if (keywordBeen.success) {
			if (keywordBeen.data.results != null && keywordBeen.data.results.size() > 0) {
				activity.keywords = keywordBeen.data.results;
				activity.addKeywordViews();
			}
		}
		else {
			Toast.makeText(activity.activityContext, keywordBeen.message, Toast.LENGTH_SHORT).show();
		}
	}
}
