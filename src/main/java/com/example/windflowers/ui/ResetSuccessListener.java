/*
 * Reacts to the reset-success dialog through the parent callback's activity. Confirming opens
 * LoginActivity and finishes the reset screen; declining or cancelling does nothing.
 */
package com.example.windflowers.ui;

import android.content.Intent;

import com.example.windflowers.callback.ActionCallback;

class ResetSuccessListener implements ActionCallback {
	final ResetPasswordCallback	parent;

	ResetSuccessListener(ResetPasswordCallback callback) {
		this.parent = callback;
	}

	@Override
	public void onResult(boolean confirmed) {
		if (confirmed) {
			Intent intent = new Intent(parent.activity.activityContext, LoginActivity.class);
			parent.activity.startActivity(intent);
			parent.activity.finish();
		}
	}

	@Override
	public void onCancel() {

	}
}
