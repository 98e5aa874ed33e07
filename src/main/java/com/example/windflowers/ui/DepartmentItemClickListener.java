/*
 * Applies a department choice on SearchListActivity. It marks the row, shows its name on the tab,
 * stores its id as a string in departmentCode, closes the menu and restarts the doctor search at
 * page 1.
 */
package com.example.windflowers.ui;

import android.view.View;
import android.widget.AdapterView;

class DepartmentItemClickListener implements AdapterView.OnItemClickListener {
	final SearchListActivity	activity;

	DepartmentItemClickListener(SearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.departmentAdapter.setSelectedIndex(position);
		activity.dropDownMenu.setTabText(activity.departmentList.get(position).name);
		activity.departmentCode = activity.departmentList.get(position).id + "";
		activity.dropDownMenu.closeMenu();
		activity.currentPage = 1;
		activity.searchDoctors();
	}
}
