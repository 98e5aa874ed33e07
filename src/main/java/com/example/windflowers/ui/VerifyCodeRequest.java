package com.example.windflowers.ui;

import java.util.HashMap;
import java.util.Map;

import volley.a.l;
import volley.s;
import volley.t;

/**
 * Form request that sends the entered code and phone number for checking.
 */
class VerifyCodeRequest extends l {

    final ForgotPasswordActivity activity;

    @Override
    protected Map<String, String> a() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("appsecret", "YOUR_APP_SECRET");
        // Both fields are trimmed, so stray spaces never reach the server.
        map.put("code", this.activity.codeEdit.getText().toString().trim());
        map.put("telephone", this.activity.phoneEdit.getText().toString().trim());
        return map;
    }

    VerifyCodeRequest(ForgotPasswordActivity activity, int i, String url, Class cls, t listener,
                      s errorListener) {
        super(i, url, cls, listener, errorListener);
        this.activity = activity;
    }
}
