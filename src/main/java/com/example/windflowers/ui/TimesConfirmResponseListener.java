/*
 * Handles the Msg reply on PayTimesAskActivity. After the dialog is dismissed, success finishes
 * the activity and failure toasts the server message, leaving the activity open.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.Msg;

class TimesConfirmResponseListener implements Response.Listener {
	final PayTimesAskActivity activity;

	TimesConfirmResponseListener(PayTimesAskActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		Msg been = (Msg) response;
		activity.dismissLoadingDialog();
		if (been.success) {
			activity.finish();
		} else {
			Toast.makeText(activity.activityContext, been.message, Toast.LENGTH_SHORT).show();
		}
	}

}
