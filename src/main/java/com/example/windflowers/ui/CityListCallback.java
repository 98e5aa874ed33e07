/*
 * Handles the city-list response for SearchListActivity. It closes the loading dialog, then on
 * success stores the region and department lists and builds the drop-down menu from them; on
 * failure nothing more happens.
 */
package com.example.windflowers.ui;

import com.android.volley.Response;
import com.example.windflowers.Model.CityAddress;

class CityListCallback implements Response.Listener {
	final SearchListActivity	activity;

	CityListCallback(SearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object o) {
		activity.dismissLoadingDialog();
		CityAddress cityAddress = (CityAddress) o;
		if (cityAddress.success) {
			activity.areaList = cityAddress.data.regions;
			activity.departmentList = cityAddress.data.departments;
			activity.initDropDownMenu();
		}
	}
}
