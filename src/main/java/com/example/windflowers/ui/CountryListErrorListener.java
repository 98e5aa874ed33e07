package com.example.windflowers.ui;

import volley.VolleyError;
import volley.a.aj;

/**
 * Adds nothing to the base handling, so a failed country fetch shows no message.
 */
class CountryListErrorListener extends aj {
	final RegisterActivity	activity;

	CountryListErrorListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(VolleyError volleyError) {
		super.a(volleyError);
	}
}
