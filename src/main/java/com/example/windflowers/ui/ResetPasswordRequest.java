package com.example.windflowers.ui;

import java.util.HashMap;
import java.util.Map;

import volley.a.l;
import volley.s;
import volley.t;

/**
 * Builds the reset body. telephone and verifyCode come from activity fields, while only the new
 * password is read and trimmed here.
 */
class ResetPasswordRequest extends l {
	final ResetPasswordActivity	activity;

	ResetPasswordRequest(ResetPasswordActivity activity, int method, String url, Class clazz, t listener, s errorListener) {
		super(method, url, clazz, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> a() {
		Map<String, String> params = new HashMap<>();
		params.put("appsecret", "YOUR_APP_SECRET");
		params.put("telephone", activity.telephone);
		params.put("code", activity.verifyCode);
		params.put("newpwd", activity.newPasswordEdit.getText().toString().trim());
		return params;
	}
}
