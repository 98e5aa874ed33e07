/*
 * Form-encoded fastjson request for the forgot-password screen. It reads its parameters from the
 * activity's fields each time getFormParams runs: the app secret, the trimmed phone number, and
 * the selected country's name and showCode.
 */
package com.example.windflowers.ui;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;

import volley.toolbox.FastJsonRequest;

class GetCodeRequest extends FastJsonRequest {

    final ForgotPasswordActivity activity;

    @Override
    protected Map<String, String> getFormParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("appsecret", "YOUR_APP_SECRET");
        map.put("telephone", this.activity.phoneEdit.getText().toString().trim());
        // countryBeen must be loaded and selectedIndex in range before the parameters are built,
        // or this lookup throws.
        map.put("country", this.activity.countryBeen.data.list.get(this.activity.selectedIndex).country);
        map.put("showCode", this.activity.countryBeen.data.list.get(this.activity.selectedIndex).showCode);
        return map;
    }

    GetCodeRequest(ForgotPasswordActivity activity, int method, String url, Class clazz, Response.Listener listener,
                   Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
        this.activity = activity;
    }
}
