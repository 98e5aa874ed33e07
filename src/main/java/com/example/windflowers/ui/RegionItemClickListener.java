/*
 * Applies a region choice on SearchListActivity. It marks the row, shows its name on the tab,
 * closes the menu and restarts the doctor search at page 1.
 */
package com.example.windflowers.ui;

import android.view.View;
import android.widget.AdapterView;

class RegionItemClickListener implements AdapterView.OnItemClickListener {
	final SearchListActivity	activity;

	RegionItemClickListener(SearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.areaAdapter.setSelectedIndex(position);
		activity.dropDownMenu.setTabText(activity.areaList.get(position).name);
		// areaCode takes the region's name, whereas the department listener stores an id.
		activity.areaCode = activity.areaList.get(position).name;
		activity.dropDownMenu.closeMenu();
		activity.currentPage = 1;
		activity.searchDoctors();
	}
}
