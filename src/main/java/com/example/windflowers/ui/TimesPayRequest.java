/*
 * Volley request whose form body is built from the activity's orderBeen. Its reply, handled by
 * TimesPayResponseListener, is passed to wxPay.
 */
package com.example.windflowers.ui;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;

import volley.toolbox.FastJsonRequest;

class TimesPayRequest extends FastJsonRequest {
	final PayTimesAskActivity activity;

	TimesPayRequest(PayTimesAskActivity activity, int method, String url, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {
		super(method, url, clazz, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, Object> getFormParams() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appsecret", "APP_SECRET_PLACEHOLDER");
		params.put("serialNum", activity.orderBeen.serialNum);
		params.put("consultType", activity.orderBeen.serviceType);
		// payWay is fixed at 2, the same non-Alipay code MonthPayRequest sends.
		params.put("payWay", "2");
		params.put("doctorName", activity.orderBeen.accountName);
		params.put("fromType", "100");
		params.put("tradeType", "APP");
		return params;
	}
}
