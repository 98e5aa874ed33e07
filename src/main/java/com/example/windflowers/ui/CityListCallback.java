package com.example.windflowers.ui;

import com.example.windflowers.Model.CityAddress;

import volley.a.k;

/**
 * Fills the region and department lists and builds the menu. A failed reply leaves them unchanged
 * and shows nothing.
 */
class CityListCallback extends k {
	final SearchListActivity	activity;

	CityListCallback(SearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(Object o) {
		super.a(o);
		activity.dismissLoadingDialog();
		CityAddress cityAddress = (CityAddress) o;
		if (cityAddress.success) {
			activity.areaList = cityAddress.data.regions;
			activity.departmentList = cityAddress.data.departments;
			activity.initDropDownMenu();
		}
	}
}
