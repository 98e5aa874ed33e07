/*
 * Sends a new consult question. getFormParams assembles the POST fields from the signed-in
 * account, the question text, any uploaded image URLs and the activity's sendQuestionBeen. It
 * picks the payment fields by consult type and the patient fields by whether the question is about
 * a baby.
 */
package com.example.windflowers.ui;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.storage.PrefsManager;

import java.util.HashMap;
import java.util.Map;

import volley.toolbox.FastJsonRequest;

/**
 * Builds the POST parameters for a new consult question from the activity's sendQuestionBeen.
 */
class AskQuestionRequest extends FastJsonRequest {
    final AskQuestionActivity activity;

    AskQuestionRequest(AskQuestionActivity activity, int method, String
            url, Class
                               clazz, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
        this.activity = activity;

    }

    @Override
    protected Map<String, Object> getFormParams() {
        Map<String, Object> map = new HashMap();
        map.put("appsecret", "YOUR_APP_SECRET");
        map.put("userId", PrefsManager.getInstance(activity.activityContext).
                getAccount().id);
        // Trimmed the same way as in the submit listener's length check, so the text sent is the
        // text that passed that check.
        map.put("text", activity.questionEdit.getText().toString().trim());

        map.put("doctorName", activity.sendQuestionBeen.doctorName);
        map.put("fromType", "100");

        // images is sent only when at least one photo was uploaded, as a JSON array string of the
        // collected URLs, e.g. ["u1","u2"].
        if (activity.uploadedUrls != null && activity.uploadedUrls.size() > 0) {
            map.put("images", JSON.toJSONString(activity.uploadedUrls));
        }

        // Payment fields depend on consultType. Types "0" and "2" send payWay "2" with cost "0".
        // Type "1" with timesPrice "0" sends payWay "2" and no cost, and any other type "1" sends
        // the price with payWay "1". Type "3" sends cost "0", payWay "1" and the serial number.
        // Any other type adds none of these fields.
        if (activity.sendQuestionBeen.consultType.equals("0")
                || activity.sendQuestionBeen.consultType.equals("2")) {
            map.put("payWay", "2");
            map.put("cost", "0");
        } else if (activity.sendQuestionBeen.consultType.equals("1")
                && "0".equals(activity.sendQuestionBeen.timesPrice)) {

            map.put("payWay", "2");
        } else if (activity.sendQuestionBeen.consultType.equals("1")) {
            map.put("cost", activity.sendQuestionBeen.timesPrice);

            map.put("payWay", "1");
        } else if (activity.sendQuestionBeen.consultType.equals("3")) {
            map.put("cost", "0");
            map.put("payWay", "1");
            map.put("serialNum", activity.sendQuestionBeen.serialNum);
        }

        // Baby questions send only gender and birthday. Otherwise the mother's details go out, and
        // tradeType is added only in this branch.
        if (activity.sendQuestionBeen.isBaby) {
            map.put("babyGender", activity.sendQuestionBeen.babyGender);
            map.put("babyBirthday", activity.sendQuestionBeen.babyBirthday);
        } else {
            map.put("birthday", activity.sendQuestionBeen.birthday);
            map.put("mensesDay", activity.sendQuestionBeen.mensesDay);
            map.put("pregnantNum", activity.sendQuestionBeen.pregnantNum);

            // gnantNum is sent only when pregnantNum is not "0", and the hospital pair only when
            // isPregnanting is "2".
            if (!activity.sendQuestionBeen.pregnantNum.equals("0")) {
                map.put("gnantNum", activity.sendQuestionBeen.gnantNum);
            }

            if (activity.sendQuestionBeen.isPregnanting.equals("2")) {
                map.put("hospital", activity.sendQuestionBeen.hospital);
                map.put("hospitalId", activity.sendQuestionBeen.hospitalId);
            }

            map.put("isPregnanting", activity.sendQuestionBeen.isPregnanting);
            map.put("tradeType", "APP");
        }

        // doctorId is left out only for consultType "2".
        if (!activity.sendQuestionBeen.consultType.equals("2")) {
            map.put("doctorId", activity.sendQuestionBeen.doctorId);
        }
        map.put("consultType", activity.sendQuestionBeen.consultType);
        map.put("isUpdate", activity.sendQuestionBeen.isUpdate);
        map.put("classificationId", activity.sendQuestionBeen.classificationId);
        // the app secret stays out of the log
        Map<String, Object> logged = new HashMap<>(map);
        logged.remove("appsecret");
        Logger.logError("====map====" + logged.toString());
        return map;
    }
}
