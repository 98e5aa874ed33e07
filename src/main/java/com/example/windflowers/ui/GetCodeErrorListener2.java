package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.aj;
import volley.a.am;

/**
 * On a transport failure, closes the loading dialog and shows the message that am.a builds from
 * the error.
 */
class GetCodeErrorListener2 extends aj {
	final RegisterActivity	activity;

	GetCodeErrorListener2(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void a(VolleyError volleyError) {
		super.a(volleyError);
		activity.dismissLoadingDialog();
		Toast.makeText(activity.activityContext, am.a(volleyError, activity.activityContext), Toast.LENGTH_SHORT).show();
	}
}
