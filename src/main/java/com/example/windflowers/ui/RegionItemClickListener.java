package com.example.windflowers.ui;

import android.view.View;
import android.widget.AdapterView;

import com.example.windflowers.Model.CityAddress;

/**
 * Filters by the tapped region and restarts from page 1. The region's name, not an id, is stored
 * as areaCode.
 */
class RegionItemClickListener implements AdapterView.OnItemClickListener {
	final SearchListActivity	activity;

	RegionItemClickListener(SearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.areaAdapter.setSelectedIndex(position);
		activity.dropDownMenu.setTabText(((CityAddress) activity.areaList.get(position)).name);
		activity.areaCode = ((CityAddress) activity.areaList.get(position)).name;
		activity.dropDownMenu.closeMenu();
		activity.currentPage = 1;
		activity.searchDoctors();
	}
}
