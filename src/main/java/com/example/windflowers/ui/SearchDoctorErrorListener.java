package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.aj;
import volley.a.am;

/**
 * Resets canLoadMore so a failed request does not block later searches.
 */
class SearchDoctorErrorListener extends aj {
	final SearchDoctorActivity	activity;

	SearchDoctorErrorListener(SearchDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(VolleyError volleyError) {
		super.a(volleyError);
		activity.dismissLoadingDialog();
		activity.canLoadMore = true;
		Toast.makeText(activity.activityContext, am.a(volleyError, activity.activityContext), Toast.LENGTH_SHORT).show();
	}
}
