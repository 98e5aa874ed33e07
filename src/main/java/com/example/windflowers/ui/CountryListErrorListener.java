/*
 * Error listener for the country request that does nothing, so a failed fetch leaves the cache and
 * the screen unchanged.
 */
package com.example.windflowers.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CountryListErrorListener implements Response.ErrorListener {
	final RegisterActivity	activity;

	CountryListErrorListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
	}
}
