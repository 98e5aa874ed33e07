package com.example.windflowers.ui;

import com.alibaba.fastjson.JSON;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.storage.PrefsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the POST parameters for a new consult question from the activity's consultInfo.
 */
class AskQuestionRequest extends volley.a.l {
    final AskQuestionActivity activity;

    AskQuestionRequest(AskQuestionActivity activity, int method, String
            url, Class
                               clazz, volley.t listener, volley.s errorListener) {
        super(method, url, clazz, listener, errorListener);
        this.activity = activity;

    }

    @Override
    protected Map<String, Object> a() {
        Map<String, Object> map = new HashMap();
        map.put("appsecret", "YOUR_APP_SECRET");
        // This needs a logged-in account; getAccount() is dereferenced without a null check.
        map.put("userId", PrefsManager.getInstance(activity.activityContext).
                getAccount().id);
        map.put("text", activity.questionInput.getText().toString().trim());

        map.put("doctorName", activity.consultInfo.doctorName);
        map.put("fromType", "100");

        // images is sent as a JSON array string only when at least one upload succeeded.
        if (activity.uploadedImages != null && activity.uploadedImages.size() > 0) {
            map.put("images", JSON.toJSONString(activity.uploadedImages));
        }

        // Types "0" and "2" are free, with pay way 2 and cost 0.
        if (activity.consultInfo.consultType.equals("0")
                || activity.consultInfo.consultType.equals("2")) {
            map.put("payWay", "2");
            map.put("cost", "0");
        } else if (activity.consultInfo.consultType.equals("1")
                && "0".equals(activity.consultInfo.timesPrice)) {

            // Type "1" priced "0" sends pay way 2 and no cost.
            map.put("payWay", "2");
        } else if (activity.consultInfo.consultType.equals("1")) {
            // A priced type "1" sends timesPrice as the cost with pay way 1.
            map.put("cost", activity.consultInfo.timesPrice);

            map.put("payWay", "1");
        } else if (activity.consultInfo.consultType.equals("3")) {
            // Type "3" uses serialNum with a zero cost.
            map.put("cost", "0");
            map.put("payWay", "1");
            map.put("serialNum", activity.consultInfo.serialNum);
        }

        // Baby consults send only the baby's fields; all other cases send the mother's profile and
        // tradeType.
        if (activity.consultInfo.isBaby) {
            map.put("babyGender", activity.consultInfo.babyGender);
            map.put("babyBirthday", activity.consultInfo.babyBirthday);
        } else {
            map.put("birthday", activity.consultInfo.birthday);
            map.put("mensesDay", activity.consultInfo.mensesDay);
            map.put("pregnantNum", activity.consultInfo.pregnantNum);

            // gnantNum is sent only when pregnantNum is not "0".
            if (!activity.consultInfo.pregnantNum.equals("0")) {
                map.put("gnantNum", activity.consultInfo.gnantNum);
            }

            // Hospital fields are sent only when isPregnanting is "2".
            if (activity.consultInfo.isPregnanting.equals("2")) {
                map.put("hospital", activity.consultInfo.hospital);
                map.put("hospitalId", activity.consultInfo.hospitalId);
            }

            map.put("isPregnanting", activity.consultInfo.isPregnanting);
            map.put("tradeType", "APP");
        }

        // Type "2" sends no doctorId.
        if (!activity.consultInfo.consultType.equals("2")) {
            map.put("doctorId", activity.consultInfo.doctorId);
        }
        map.put("consultType", activity.consultInfo.consultType);
        map.put("isUpdate", activity.consultInfo.isUpdate);
        map.put("classificationId", activity.consultInfo.classificationId);
        // the app secret stays out of the log
        Map<String, Object> logged = new HashMap<>(map);
        logged.remove("appsecret");
        Logger.logError("====map====" + logged.toString());
        return map;
    }
}
