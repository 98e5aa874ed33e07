/*
 * Click handler that returns SelectCityActivity through its goBack method.
 */
package com.example.windflowers.ui;

import android.view.View;

class CitySelectClickListener implements View.OnClickListener {
	final SelectCityActivity	activity;

	CitySelectClickListener(SelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
