package com.example.windflowers.ui;

import android.widget.Toast;

import com.example.windflowers.Model.Msg;

import volley.a.k;

class TimesConfirmResponseListener extends k {
	final PayTimesAskActivity activity;

	TimesConfirmResponseListener(PayTimesAskActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void a(Object response) {
		super.a(response);
		Msg been = (Msg) response;
		activity.dismissLoadingDialog();
		if (been.success) {
			activity.finish();
		} else {
			Toast.makeText(activity.activityContext, been.message, Toast.LENGTH_SHORT).show();
		}
	}

}
