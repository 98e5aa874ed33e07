/*
 * Error handler for SearchListActivity that only closes the loading dialog. It shows no message
 * and leaves the list state as it was.
 */
package com.example.windflowers.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchListErrorListener implements Response.ErrorListener {
	final SearchListActivity	activity;

	SearchListErrorListener(SearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		activity.dismissLoadingDialog();
	}
}
