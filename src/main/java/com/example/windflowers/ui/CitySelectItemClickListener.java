/*
 * Drives level-by-level location picking in SelectCityActivity. Each tapped row is recorded, then
 * depth decides whether to load the next city level, load hospitals, or return a result.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.windflowers.Model.CityAddress;
import com.example.windflowers.R;
import com.example.windflowers.helper.StringUtils;

class CitySelectItemClickListener implements AdapterView.OnItemClickListener {
	final SelectCityActivity	activity;

	CitySelectItemClickListener(SelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// The position is stored under the depth before the increment, so each level keeps its own
		// choice.
		activity.positionMap.put(activity.depth, position);
		activity.depth++;
		((ImageView) view.findViewById(R.id.select)).setVisibility(View.VISIBLE);
		CityAddress city = (CityAddress) activity.cityAdapter.getItem(position);
		activity.parentCode = city.city_code;
		// Example: a tap at depth 2 raises depth to 3 and loads hospitals. A tap at depth 3 or
		// more returns a result only if the row has a mongoId.
		if (activity.depth > 2) {
			if (activity.depth == 3) {
				activity.cityCode = city.city_code;
				activity.loadHospitals();
			}
			else if (!StringUtils.isEmpty(city.mongoId)) {
				Toast.makeText(activity.activityContext, "选完了", Toast.LENGTH_SHORT).show();
				Intent intent = activity.getIntent();
				intent.putExtra("city", city.city);
				intent.putExtra("mongoId", city.mongoId);
				// Result code 3 goes back to the caller on the same intent that started this
				// activity, carrying the city and mongoId extras.
				activity.setResult(3, intent);
				activity.finish();
			}
			else {
				// Undoes the increment, so tapping a row without a mongoId keeps the picker at the
				// same level.
				activity.depth--;
			}
		}
		else {
			activity.loadCities();
		}
	}
}
