package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

/**
 * On a transport failure, closes the loading dialog and shows the message that
 * VolleyErrorHelper.getMessage builds from the error.
 */
class RegisterCodeErrorListener implements Response.ErrorListener {
	final RegisterActivity	activity;

	RegisterCodeErrorListener(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		activity.dismissLoadingDialog();
		Toast.makeText(activity.activityContext, VolleyErrorHelper.getMessage(volleyError, activity.activityContext), Toast.LENGTH_SHORT).show();
	}
}
