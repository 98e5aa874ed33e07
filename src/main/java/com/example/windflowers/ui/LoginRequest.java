package com.example.windflowers.ui;

import java.util.HashMap;
import java.util.Map;

import volley.a.l;
import volley.s;
import volley.t;

/**
 * Login form request; the account field may be an email or a phone number.
 */
class LoginRequest extends l {

    final LoginActivity activity;

    @Override
    protected Map<String, String> a() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("appsecret", "YOUR_APP_SECRET");
        // Input that passes isEmail goes under "email"; anything else, including empty input, goes
        // under "telephone".
        if (com.example.windflowers.helper.StringUtils.isEmail(this.activity.accountEdit.getText().toString().trim())) {
            map.put("email", this.activity.accountEdit.getText().toString().trim());
        } else {
            map.put("telephone", this.activity.accountEdit.getText().toString().trim());
        }
        map.put("password", this.activity.passwordEdit.getText().toString().trim());
        return map;
    }

    LoginRequest(LoginActivity paramLoginActivity, int paramInt, String paramString, Class paramClass, t paramt, s params) {
        super(paramInt, paramString, paramClass, paramt, params);
        this.activity = paramLoginActivity;
    }
}
