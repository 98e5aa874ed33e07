/*
 * Builds the registration form from RegisterActivity at call time. It sends the trimmed phone,
 * code and password from the edit fields, the TelephonyManager device id as eq_no, a fixed
 * register_type, and the selected country and showCode.
 */
package com.example.windflowers.ui;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;

import volley.toolbox.FastJsonRequest;

class RegisterRequest extends FastJsonRequest {
	final RegisterActivity	activity;

	RegisterRequest(RegisterActivity activity, int method, String url, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {
		super(method, url, clazz, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getFormParams() {
		Map<String, String> params = new HashMap<>();
		params.put("appsecret", "YOUR_APP_SECRET");
		params.put("telephone", activity.telephoneEdit.getText().toString().trim());
		// getDeviceId requires the READ_PHONE_STATE permission.
		params.put("eq_no", ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
		params.put("code", activity.codeEdit.getText().toString().trim());
		params.put("register_type", "1");
		// This uses the same index as RegisterCodeRequest, so the code and the account refer to
		// the same country.
		params.put("country", activity.countries.data.list.get(activity.selectedCountryIndex).country);
		params.put("showCode", activity.countries.data.list.get(activity.selectedCountryIndex).showCode);
		params.put("password", activity.passwordEdit.getText().toString().trim());
		return params;
	}
}
