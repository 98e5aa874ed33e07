/*
 * Volley error listener for the city and hospital lookup. It closes the loading dialog and toasts
 * the message VolleyErrorHelper builds from the error.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

class CityAddressErrorListener implements Response.ErrorListener {
	final SelectCityActivity	activity;

	CityAddressErrorListener(SelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		// Closed first so the dialog does not stay up on failure.
		activity.dismissLoadingDialog();
		Toast.makeText(activity.activityContext, VolleyErrorHelper.getMessage(volleyError, activity.activityContext), Toast.LENGTH_SHORT).show();
	}
}
