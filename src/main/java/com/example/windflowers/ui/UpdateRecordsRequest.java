/*
 * Form request that sends the whole health-record profile in one body, reading every value from
 * the activity's views and fields when getFormParams runs rather than when the request is created.
 */
package com.example.windflowers.ui;

import com.android.volley.Response;
import com.example.windflowers.storage.PrefsManager;

import java.util.HashMap;
import java.util.Map;

import volley.toolbox.FastJsonRequest;

/**
 * Profile form request; each field goes under the name of its account field.
 */
class UpdateRecordsRequest extends FastJsonRequest {

    final UpdateRecordsActivity activity;

    @Override
    protected Map<String, String> getFormParams() {
        // Keys are sent exactly as spelled, mixing snake_case and camelCase, so renaming one
        // changes what the server receives.
        Map<String, String> params = new HashMap<String, String>();
        params.put("appsecret", "YOUR_APP_SECRET");
        params.put("userId", PrefsManager.getInstance(this.activity.activityContext).getAccount().id);
        // Edit fields are trimmed, while values from plain text views such as birthday, hospital
        // and the dates are sent exactly as shown.
        params.put("true_name", this.activity.nameEdit.getText().toString().trim());
        // imgUrl holds the address UpdateRecordsImageListener stores after an avatar is chosen.
        params.put("img_url", this.activity.imgUrl);
        params.put("birthday", this.activity.birthdayView.getText().toString());
        params.put("gnant_num", this.activity.reproductiveNum);
        params.put("pregnant_num", this.activity.pregnancyNum);
        // isPregnanting and isMarried are the codes set by YesNoPicker, not the 是/否 text shown in
        // their rows.
        params.put("isPregnanting", this.activity.isPregnanting);
        params.put("hospital", this.activity.hospitalView.getText().toString());
        // The hospital name comes from the visible row and its id from a separate activity field;
        // the two are sent side by side.
        params.put("hospitalId", this.activity.hospitalId);
        params.put("pre_period", this.activity.dueDateView.getText().toString());
        params.put("height", this.activity.heightEdit.getText().toString().trim());
        params.put("bodyWeight", this.activity.weightEdit.getText().toString().trim());
        params.put("isMarriage", this.activity.isMarried);
        params.put("menses_day", this.activity.lastPeriodView.getText().toString());
        params.put("menses_period", this.activity.menstrualCycleView.getText().toString());
        params.put("menses_num", this.activity.periodTimeView.getText().toString());
        params.put("disease_class_single", this.activity.personalHistoryEdit.getText().toString().trim());
        params.put("disease_class_fam", this.activity.familyHistoryEdit.getText().toString().trim());
        params.put("baby_date", this.activity.babyBirthdayView.getText().toString());
        params.put("bady_gender", this.activity.babyGender);
        return params;
    }

    UpdateRecordsRequest(UpdateRecordsActivity activity, int method, String url, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
        this.activity = activity;
    }
}
