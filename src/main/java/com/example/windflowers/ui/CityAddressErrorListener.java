package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.aj;
import volley.a.am;

class CityAddressErrorListener extends aj {
	final SelectCityActivity	activity;

	CityAddressErrorListener(SelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(VolleyError volleyError) {
		super.a(volleyError);
		activity.dismissLoadingDialog();
		Toast.makeText(activity.activityContext, am.a(volleyError, activity.activityContext), Toast.LENGTH_SHORT).show();
	}
}
