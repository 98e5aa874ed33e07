package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.CityAddress;

/**
 * Shows the hospitals of the chosen county; each carries its name in city and its mongoId.
 */
class CityAddressListener implements Response.Listener {
	final SelectCityActivity	activity;

	CityAddressListener(SelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object o) {
		activity.dismissLoadingDialog();
		CityAddress cityAddress = (CityAddress) o;
		if (cityAddress.success) {
			activity.cityAdapter.setCities(cityAddress.data.results);
		}
		else {
			Toast.makeText(activity.activityContext, cityAddress.message, Toast.LENGTH_SHORT).show();
		}
	}
}
