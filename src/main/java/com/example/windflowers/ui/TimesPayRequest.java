package com.example.windflowers.ui;

import java.util.HashMap;
import java.util.Map;

import volley.a.l;
import volley.s;
import volley.t;

class TimesPayRequest extends l {
	final PayTimesAskActivity activity;

	TimesPayRequest(PayTimesAskActivity activity, int method, String url, Class clazz, t listener, s errorListener) {
		super(method, url, clazz, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, Object> a() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appsecret", "APP_SECRET_PLACEHOLDER");
		params.put("serialNum", activity.orderBeen.serialNum);
		params.put("consultType", activity.orderBeen.serviceType);
		params.put("payWay", "2");
		params.put("doctorName", activity.orderBeen.accountName);
		params.put("fromType", "100");
		params.put("tradeType", "APP");
		return params;
	}
}
