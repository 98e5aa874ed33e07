/*
 * Handles the country-list response for RegisterActivity. On success it serializes the list to
 * JSON and compares it with the cached JSON. Only when they differ does it cache the new list,
 * update the address label and replace the activity's countries. On failure it shows the server
 * message.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.example.windflowers.Model.CountryBeen;
import com.example.windflowers.R;
import com.example.windflowers.storage.PrefsManager;

class CountryListCallback implements Response.Listener {
	final RegisterActivity	activity;

	CountryListCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object o) {
		final CountryBeen countryBeen = (CountryBeen) o;
		if (countryBeen.success) {
			String countryBeenJson = JSON.toJSONString(countryBeen);
			// only refresh when the country list differs from the cached one
			if (!countryBeenJson.equals(PrefsManager.getInstance(activity.activityContext).getCountryJson())) {
				PrefsManager.getInstance(activity.activityContext).setCountrys(countryBeen);
				// The label is the country name, then the Vertical_line string, then showCode.
				// selectedCountryIndex must be within the new list.
				activity.addressText.setText(countryBeen.data.list.get(activity.selectedCountryIndex).country + activity.activityContext.getResources().getString(R.string.Vertical_line) + countryBeen.data.list.get(activity.selectedCountryIndex).showCode);
				activity.countries = countryBeen;
			}
		}
		else {
			Toast.makeText(activity.activityContext, countryBeen.message, Toast.LENGTH_SHORT).show();
		}
	}
}
