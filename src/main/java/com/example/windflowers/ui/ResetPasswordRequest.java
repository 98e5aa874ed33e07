/*
 * Builds the reset-password form. It sends the telephone and verifyCode values already stored on
 * ResetPasswordActivity, plus the trimmed new password read from its edit field when the form is
 * requested.
 */
package com.example.windflowers.ui;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;

import volley.toolbox.FastJsonRequest;

class ResetPasswordRequest extends FastJsonRequest {
	final ResetPasswordActivity	activity;

	ResetPasswordRequest(ResetPasswordActivity activity, int method, String url, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {
		super(method, url, clazz, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getFormParams() {
		Map<String, String> params = new HashMap<>();
		params.put("appsecret", "YOUR_APP_SECRET");
		params.put("telephone", activity.telephone);
		params.put("code", activity.verifyCode);
		params.put("newpwd", activity.newPasswordEdit.getText().toString().trim());
		return params;
	}
}
