package com.example.windflowers.adapter;

import java.util.HashMap;
import java.util.Map;

import volley.a.l;
import volley.s;
import volley.t;

 /**
  * Holds serialNum for the parameter map. The adapter reference is stored but never read here.
  */
 class CancelOrderRequest extends l {
	final ButtonRowAdapter adapter;
	final String serialNum;

	CancelOrderRequest(
			ButtonRowAdapter adapter, int method,
			String url, Class c, t listener,
			s errorListener, String serialNum) {
		super(method, url, c, listener,
				errorListener);
		this.adapter = adapter;
		this.serialNum = serialNum;
	}

	/**
	 * Builds a new map on each call, holding the app secret and the serialNum of the order to
	 * cancel.
	 */
	@Override
	protected Map<String, String> a() {

		Map<String, String> params = new HashMap<String, String>();
		params.put("appsecret", "YOUR_APP_SECRET");
		params.put("serialNum", serialNum);
		return params;
	}
}
