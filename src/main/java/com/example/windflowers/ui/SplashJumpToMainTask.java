/*
 * Runnable that opens the main screen and finishes the splash screen, so pressing back does not
 * return to it.
 */
package com.example.windflowers.ui;

import android.content.Intent;

class SplashJumpToMainTask implements Runnable {
	final SplashActivity activity;

	SplashJumpToMainTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
}
