/*
 * Volley request for a monthly consultation order. It builds its form body from
 * PayMonthDetailActivity's state when Volley asks for the params.
 */
package com.example.windflowers.ui;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.example.windflowers.storage.PrefsManager;

import volley.toolbox.FastJsonRequest;

class MonthPayRequest extends FastJsonRequest
{
    final PayMonthDetailActivity     activity;

    MonthPayRequest(PayMonthDetailActivity activity, int method, String url, Class clazz, Response.Listener listener, Response.ErrorListener errorListener)
    {
        super(method, url, clazz, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Params are read when the request is sent, so count and the payment choice reflect the
     * activity at that moment; count is the value TotalCostWatcher keeps within the month range.
     */
    @Override
    protected Map<String, Object> getFormParams()
    {
        Map<String, Object> params = new HashMap<>();
        params.put("appsecret", "APP_SECRET_PLACEHOLDER");
        // The user id comes from the account stored in PrefsManager.
        params.put("userId", PrefsManager.getInstance(activity.activityContext).getAccount().id);
        params.put("doctorId", activity.doctorBeen.doctorId);
        params.put("num", activity.count);
        params.put("doctorName", activity.doctorBeen.doctorName);
        params.put("fromType", "100");
        params.put("unitPrice", activity.doctorBeen.monthPrice);// 单价
        // 1 is sent when Alipay is chosen, 2 otherwise.
        params.put("payWay", activity.payByAlipay ? "1" : "2");
        params.put("tradeType", "APP");
        return params;
    }
}
