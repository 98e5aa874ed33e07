/*
 * Click handler that opens the login screen and finishes the splash screen, so pressing back from
 * login leaves the app instead of returning here.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.view.View;

class SplashLoginClickListener implements View.OnClickListener {
	final SplashActivity activity;

	SplashLoginClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, LoginActivity.class));
		activity.finish();
	}
}
