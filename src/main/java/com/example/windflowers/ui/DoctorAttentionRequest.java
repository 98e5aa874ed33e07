/*
 * Builds the form for the follow or unfollow call from DoctorDetailActivity state.
 * DoctorAttentionListener flips isBinded once the server accepts, which reverses the type sent
 * next time.
 */
package com.example.windflowers.ui;

import com.android.volley.Response;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.storage.PrefsManager;

import java.util.HashMap;
import java.util.Map;

import volley.toolbox.FastJsonRequest;

class DoctorAttentionRequest extends FastJsonRequest {
    final DoctorDetailActivity activity;

    DoctorAttentionRequest(DoctorDetailActivity activity, int method, String url, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getFormParams() {
        Map<String, String> params = new HashMap<>();

        params.put("appsecret", "APP_SECRET_PLACEHOLDER");
        // The user id is read from the stored account each time the form is built.
        params.put("userId", PrefsManager.getInstance(activity.activityContext).getAccount().id);
        params.put("doctorId", activity.doctorId);
        // The type comes from the current state: a bound doctor sends "0" and an unbound one sends
        // "1".
        params.put("type", activity.doctorBeen.isBinded ? "0" : "1");
        Logger.logError("====DOCTORID====" + activity.doctorId);

        return params;
    }
}
