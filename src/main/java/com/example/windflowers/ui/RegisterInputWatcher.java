/*
 * Watches an input on RegisterActivity. After each change, blank or whitespace-only text clears
 * the get-code button's selection and sets phoneValid to false; any other text does the opposite.
 * checkSubmitEnabled then re-checks the submit state.
 */
package com.example.windflowers.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.windflowers.helper.StringUtils;

class RegisterInputWatcher implements TextWatcher {
	final RegisterActivity	activity;

	RegisterInputWatcher(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		if (StringUtils.isEmpty(s.toString().trim())) {
			activity.getCodeButton.setSelected(false);
			activity.phoneValid = false;
		}
		else {
			activity.getCodeButton.setSelected(true);
			activity.phoneValid = true;
		}
		activity.checkSubmitEnabled();
	}
}
