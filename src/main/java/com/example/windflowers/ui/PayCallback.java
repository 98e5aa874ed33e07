/*
 * Handles the payment order response. The PayBeen is stored on AppreciatesDoctorActivity before
 * the dialog closes. On success its data goes to wxPay; otherwise the server message is shown.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.PayBeen;

class PayCallback implements Response.Listener {
	final AppreciatesDoctorActivity	activity;

	PayCallback(AppreciatesDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object o) {
		activity.payBeen = (PayBeen) o;
		activity.dismissLoadingDialog();
		if (activity.payBeen.success) {
			activity.wxPay(activity.payBeen.data);
		}
		else {
			Toast.makeText(activity.activityContext, activity.payBeen.message, Toast.LENGTH_SHORT).show();
		}
	}
}
