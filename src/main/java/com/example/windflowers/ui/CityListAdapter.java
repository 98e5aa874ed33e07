/*
 * List adapter that keeps its own copy of CityAddress rows. setCities replaces the whole copy and
 * refreshes the list, and each row shows the entry's city field with the select mark hidden.
 */
package com.example.windflowers.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.windflowers.Model.CityAddress;
import com.example.windflowers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one level of the province, city and county list, or of a county's hospitals.
 */
class CityListAdapter extends BaseAdapter {
	final SelectCityActivity	activity;
	/**
	 * Never null; setCities copies into this list, so later changes to the caller's list do not
	 * show until the next setCities.
	 */
	private List<CityAddress> cities = new ArrayList<CityAddress>();

	CityListAdapter(SelectCityActivity activity) {
		this.activity = activity;
	}

	void setCities(List<CityAddress> cities) {
		this.cities.clear();
		// A null argument leaves the list empty.
		if (cities != null) {
			this.cities.addAll(cities);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the parent without attaching, so the row's layout params apply
			// inside the list.
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_city_select_layout, parent, false);
		}
		((TextView) convertView.findViewById(R.id.text)).setText(cities.get(position).city);
		// The checkmark shows only on the row just tapped.
		convertView.findViewById(R.id.select).setVisibility(View.GONE);
		return convertView;
	}
}
