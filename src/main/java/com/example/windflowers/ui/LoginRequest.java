/*
 * Form-encoded fastjson login request that reads the account and password fields from
 * LoginActivity when getFormParams runs.
 */
package com.example.windflowers.ui;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;

import volley.toolbox.FastJsonRequest;

class LoginRequest extends FastJsonRequest {

    final LoginActivity activity;

    @Override
    protected Map<String, String> getFormParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("appsecret", "YOUR_APP_SECRET");
        // The trimmed account text goes under email when StringUtils.isEmail accepts it and under
        // telephone otherwise, so exactly one of the two keys is sent.
        if (com.example.windflowers.helper.StringUtils.isEmail(this.activity.accountEdit.getText().toString().trim())) {
            map.put("email", this.activity.accountEdit.getText().toString().trim());
        } else {
            map.put("telephone", this.activity.accountEdit.getText().toString().trim());
        }
        // The password is trimmed too, so leading or trailing spaces in it are never sent.
        map.put("password", this.activity.passwordEdit.getText().toString().trim());
        return map;
    }

    LoginRequest(LoginActivity activity, int method, String url, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
        this.activity = activity;
    }
}
