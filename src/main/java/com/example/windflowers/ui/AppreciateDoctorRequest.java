/*
 * Builds the form body for an order request sent from AppreciatesDoctorActivity: the serial number
 * and doctor name come from that activity's order, and the remaining fields are fixed values sent
 * as they stand.
 */
package com.example.windflowers.ui;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;

import volley.toolbox.FastJsonRequest;

class AppreciateDoctorRequest extends FastJsonRequest {
    /**
     * Kept so getFormParams can read the activity's current order at the moment the request asks
     * for its parameters.
     */
    final AppreciatesDoctorActivity activity;

    AppreciateDoctorRequest(AppreciatesDoctorActivity appreciatesDoctorActivity, int method, String url, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
        this.activity = appreciatesDoctorActivity;
    }

    @Override
    protected Map<String, Object> getFormParams() {
        // Values are read when the request asks for them, so order must be set by then.
        Map<String, Object> map = new HashMap();
        map.put("appsecret", "YOUR_APP_SECRET");
        map.put("serialNum", activity.order.serialNum);
        map.put("consultType", "4");
        map.put("payWay", "2");
        map.put("doctorName", activity.order.doctorName);
        map.put("fromType", "100");
        map.put("tradeType", "APP");
        return map;
    }
}
