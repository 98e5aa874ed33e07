/*
 * Volley request that reports a successful per-consultation payment. It sends success true and a
 * serial number.
 */
package com.example.windflowers.ui;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;

import volley.toolbox.FastJsonRequest;

class TimesConfirmRequest extends FastJsonRequest
{
    final PayTimesAskActivity     activity;

    TimesConfirmRequest(PayTimesAskActivity activity, int method, String url, Class clazz, Response.Listener listener, Response.ErrorListener errorListener)
    {
        super(method, url, clazz, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String,Object> getFormParams()
    {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appsecret", "APP_SECRET_PLACEHOLDER");
        params.put("success", true);
        // The source of the serial number depends on the payment way. With Alipay it comes from
        // the order itself; otherwise it comes from the payBeen that TimesPayResponseListener
        // stored from the earlier pay reply.
        if(activity.payByAlipay)
        {
            params.put("serialNum", activity.orderBeen.serialNum);
        }
        else
        {
            params.put("serialNum", activity.payBeen.data.serialNum);
        }
        return params;
    }
}
