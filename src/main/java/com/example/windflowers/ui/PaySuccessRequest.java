package com.example.windflowers.ui;

import java.util.HashMap;
import java.util.Map;

import volley.a.l;
import volley.s;
import volley.t;

class PaySuccessRequest extends l
{
    final PayMonthDetailActivity     activity;

    PaySuccessRequest(PayMonthDetailActivity activity, int method, String url, Class clazz, t listener, s errorListener)
    {
        super(method, url, clazz, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String,Object> a()
    {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appsecret", "APP_SECRET_PLACEHOLDER");
        params.put("success", true);
        params.put("serialNum", activity.payBeen.data.serialNum);
        return params;
    }
}
