/*
 * Connects a country picker to RegisterActivity. Both cancel and select clear the arrow's selected
 * state. A selection also sets selectedCountryIndex, which the registration requests read later,
 * and rewrites the address label.
 */
package com.example.windflowers.ui;

import android.content.Context;

import com.example.windflowers.R;
import com.example.windflowers.view.widget.picker.ItemPickerBase;

import java.util.List;

/**
 * Country picker. Items are index strings, so onSelected parses them back into a list
 * position.
 */
class CountryPickerCallback extends ItemPickerBase {
	final RegisterActivity	activity;

	public CountryPickerCallback(RegisterActivity registerActivity, Context context, List lists) {
		super(context, lists);
		this.activity = registerActivity;
	}

	@Override
	public void onCancel() {
		activity.countryArrowImage.setSelected(false);
	}

	@Override
	public void onSelected(String item) {
		activity.countryArrowImage.setSelected(false);
		// parseInt throws NumberFormatException on a non-numeric item, and the index must be valid
		// for countries.data.list.
		activity.selectedCountryIndex = Integer.parseInt(item);
		activity.addressText.setText(activity.countries.data.list.get(activity.selectedCountryIndex).country + activity.activityContext.getResources().getString(R.string.Vertical_line) + activity.countries.data.list.get(activity.selectedCountryIndex).showCode);
	}
}
