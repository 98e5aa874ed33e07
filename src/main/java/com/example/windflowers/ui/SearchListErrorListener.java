package com.example.windflowers.ui;

import volley.VolleyError;
import volley.a.aj;

/**
 * Closes the loading dialog. No message is shown.
 */
class SearchListErrorListener extends aj {
	final SearchListActivity	activity;

	SearchListErrorListener(SearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(VolleyError volleyError) {
		activity.dismissLoadingDialog();
		super.a(volleyError);
	}
}
