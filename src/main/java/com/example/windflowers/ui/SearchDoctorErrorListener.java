/*
 * Handles a failed doctor search. It closes the dialog, sets canLoadMore back to true so keyword
 * taps can search again, and shows the VolleyErrorHelper message.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

class SearchDoctorErrorListener implements Response.ErrorListener {
	final SearchDoctorActivity	activity;

	SearchDoctorErrorListener(SearchDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		activity.dismissLoadingDialog();
		activity.canLoadMore = true;
		Toast.makeText(activity.activityContext, VolleyErrorHelper.getMessage(volleyError, activity.activityContext), Toast.LENGTH_SHORT).show();
	}
}
