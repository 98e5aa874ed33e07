/*
 * Volley request that cancels one order, built by ButtonRowAdapter.cancelOrder with that order's
 * serialNum.
 */
package com.example.windflowers.adapter;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;

import volley.toolbox.FastJsonRequest;

 class CancelOrderRequest extends FastJsonRequest {
	final ButtonRowAdapter adapter;
	final String serialNum;

	CancelOrderRequest(
			ButtonRowAdapter adapter, int method,
			String url, Class clazz, Response.Listener listener,
			Response.ErrorListener errorListener, String serialNum) {
		super(method, url, clazz, listener,
				errorListener);
		this.adapter = adapter;
		this.serialNum = serialNum;
	}

	/**
	 * The form body carries the app secret key and the order's serialNum, in a new map built on
	 * each call.
	 */
	@Override
	protected Map<String, String> getFormParams() {

		Map<String, String> params = new HashMap<String, String>();
		params.put("appsecret", "YOUR_APP_SECRET");
		params.put("serialNum", serialNum);
		return params;
	}
}
