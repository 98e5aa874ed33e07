/*
 * Builds the form body for a Volley request that sends a gift to a doctor from
 * AppreciatesDoctorActivity. Each value is read from the activity when getFormParams is called, so
 * it reflects the screen's state at that moment.
 */
package com.example.windflowers.ui;

import com.android.volley.Response;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.storage.PrefsManager;

import java.util.HashMap;
import java.util.Map;

import volley.toolbox.FastJsonRequest;

class AppreciateRequest extends FastJsonRequest {
	final AppreciatesDoctorActivity	activity;

	AppreciateRequest(AppreciatesDoctorActivity activity, int method, String url, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {
		super(method, url, clazz, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getFormParams() {
		Map<String, String> map = new HashMap<>();
		map.put("appsecret", "YOUR_APP_SECRET");
		map.put("userId", PrefsManager.getInstance(activity.activityContext).getAccount().id);
		map.put("doctorId", activity.order.doctorId);
		map.put("regard", activity.amount);
		map.put("doctorName", activity.order.doctorName);
		map.put("fromType", "100");
		// When the box is unselected, isMysteriousGift is left out of the form entirely rather
		// than sent as "0".
		if (activity.mysteriousGiftBox.isSelected()) {
			map.put("isMysteriousGift", "1");
		}
		map.put("content", activity.thanksText);
		// "1" when alipaySelected is true, else "2".
		map.put("payWay", activity.alipaySelected ? "1" : "2");
		// A copy is logged so the secret can be removed from the log without changing the map that
		// is returned.
		Map<String, String> loggedMap = new HashMap<>(map);
		loggedMap.remove("appsecret");
		Logger.logError("====map.toString()====" + loggedMap.toString());
		return map;
	}
}
