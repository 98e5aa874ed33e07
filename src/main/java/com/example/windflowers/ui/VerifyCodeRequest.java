/*
 * Form-encoded fastjson request that sends the app secret with the trimmed code and phone number
 * from the forgot-password fields.
 */
package com.example.windflowers.ui;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;

import volley.toolbox.FastJsonRequest;

class VerifyCodeRequest extends FastJsonRequest {

    final ForgotPasswordActivity activity;

    @Override
    protected Map<String, String> getFormParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("appsecret", "YOUR_APP_SECRET");
        // Both fields are read when getFormParams runs, not when the request is constructed.
        map.put("code", this.activity.codeEdit.getText().toString().trim());
        map.put("telephone", this.activity.phoneEdit.getText().toString().trim());
        return map;
    }

    VerifyCodeRequest(ForgotPasswordActivity activity, int method, String url, Class clazz, Response.Listener listener,
                      Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
        this.activity = activity;
    }
}
