/*
 * Handles a failed keyword fetch. It closes the loading dialog and shows the VolleyErrorHelper
 * text, leaving the existing keywords and their views as they are.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

class SearchKeywordErrorListener implements Response.ErrorListener {
	final SearchDoctorActivity	activity;

	SearchKeywordErrorListener(SearchDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		activity.dismissLoadingDialog();
		Toast.makeText(activity.activityContext, VolleyErrorHelper.getMessage(volleyError, activity.activityContext), Toast.LENGTH_SHORT).show();
	}
}
