/*
 * Runs a doctor search from the keyboard's search action, starting again at page 1, but only when
 * the search box holds non-blank text.
 */
package com.example.windflowers.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.example.windflowers.helper.StringUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SearchListActivity	activity;

	SearchEditorActionListener(SearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId,
								  KeyEvent event) {
		// The search action counts as handled even when the text is blank, so it is consumed; any
		// other action returns false.
		boolean handled = true;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			if (!StringUtils.isEmpty(activity.searchEdit.getText().toString().trim())) {
				activity.currentPage = 1;
				activity.searchDoctors();
			}
		}
		else {
			handled = false;
		}
		return handled;
	}
}
