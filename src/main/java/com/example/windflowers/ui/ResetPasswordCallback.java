/*
 * Handles the password-reset response. It closes the loading dialog first. On success it shows a
 * MessageDialog that is created once and kept on the activity, with a ResetSuccessListener
 * attached. On failure it shows the server message.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.R;
import com.example.windflowers.dialog.MessageDialog;

class ResetPasswordCallback implements Response.Listener {
	final ResetPasswordActivity	activity;

	ResetPasswordCallback(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object o) {
		Msg msg = (Msg) o;
		activity.dismissLoadingDialog();
		if (msg.success) {
			if (activity.successDialog == null) {
				activity.successDialog = new MessageDialog(activity,
						0, activity.activityContext.getResources().getString(R.string.reset_pass_success));
			}
			// The callback is set again on every success, including when the existing dialog is
			// reused.
			activity.successDialog.setActionCallback(
					new ResetSuccessListener(this));
			activity.successDialog.showDialog();
		}
		else {
			Toast.makeText(activity.activityContext, msg.message, Toast.LENGTH_SHORT).show();
		}
	}
}
