/*
 * Text watcher for the registration code field. It records whether the trimmed code is non-empty
 * and asks RegisterActivity to recheck the submit button.
 */
package com.example.windflowers.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.windflowers.helper.StringUtils;

class RegisterCodeWatcher implements TextWatcher {
	final RegisterActivity activity;

	RegisterCodeWatcher(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only emptiness is checked, so any non-blank text, such as "1", counts as valid.
		activity.codeValid = !StringUtils.isEmpty(s.toString().trim());
		activity.checkSubmitEnabled();
	}
}
