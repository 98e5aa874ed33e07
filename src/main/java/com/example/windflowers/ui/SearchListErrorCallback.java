package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.aj;
import volley.a.am;

/**
 * Closes the loading dialog, then shows the error text from am.a.
 */
class SearchListErrorCallback extends aj {
	final SearchListActivity	activity;

	SearchListErrorCallback(SearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(VolleyError volleyError) {
		activity.dismissLoadingDialog();
		super.a(volleyError);
		Toast.makeText(activity.activityContext, am.a(volleyError, activity.activityContext), Toast.LENGTH_SHORT).show();
	}
}
