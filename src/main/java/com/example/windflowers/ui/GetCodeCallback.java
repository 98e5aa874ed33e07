/*
 * Handles the response to a request for a verification code on RegisterActivity. It closes the
 * loading dialog, then shows the get_code_success string on success or the server's own message on
 * failure.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.R;

class GetCodeCallback implements Response.Listener {
	final RegisterActivity	activity;

	GetCodeCallback(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void onResponse(Object o) {
		activity.dismissLoadingDialog();
		final Msg msg = (Msg) o;
		if (msg.success) {
			Toast.makeText(activity.activityContext, activity.activityContext.getResources().getString(R.string.get_code_success), Toast.LENGTH_SHORT).show();
		}
		else {
			Toast.makeText(activity.activityContext, msg.message, Toast.LENGTH_SHORT).show();
		}
	}
}
