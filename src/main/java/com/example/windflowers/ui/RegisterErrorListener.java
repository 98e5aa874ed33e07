package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.aj;
import volley.a.am;

/**
 * Closes the loading dialog, then shows the error text from am.a.
 */
class RegisterErrorListener extends aj {
	final RegisterActivity	activity;

	RegisterErrorListener(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void a(VolleyError volleyError) {
		super.a(volleyError);
		activity.dismissLoadingDialog();
		Toast.makeText(activity.activityContext, am.a(volleyError, activity.activityContext), Toast.LENGTH_SHORT).show();
	}
}
