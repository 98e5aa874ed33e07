/*
 * Builds the form that asks for a verification code: the trimmed phone number plus the country and
 * showCode of the entry at selectedCountryIndex. These values are read at call time, so countries
 * must already be loaded and the index must be in range.
 */
package com.example.windflowers.ui;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;

import volley.toolbox.FastJsonRequest;

class RegisterCodeRequest extends FastJsonRequest {
	final RegisterActivity	activity;

	RegisterCodeRequest(RegisterActivity activity, int method, String url, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {
		super(method, url, clazz, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getFormParams() {
		Map<String, String> params = new HashMap<>();
		params.put("appsecret", "YOUR_APP_SECRET");
		params.put("telephone", activity.telephoneEdit.getText().toString().trim());
		params.put("country", activity.countries.data.list.get(activity.selectedCountryIndex).country);
		params.put("showCode", activity.countries.data.list.get(activity.selectedCountryIndex).showCode);
		return params;
	}
}
