/*
 * Form for submitting a doctor evaluation, read from EvalustionDoctorActivity at build time. The
 * fields are the account, doctor, satisfaction type, question, optional keywords and comment, and
 * the anonymity flag. The params map holds Objects, so the selectedKeywords collection is put in
 * as is rather than as a string.
 */
package com.example.windflowers.ui;

import com.android.volley.Response;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.storage.PrefsManager;

import java.util.HashMap;
import java.util.Map;

import volley.toolbox.FastJsonRequest;

class EvaluationRequest extends FastJsonRequest {
    final EvalustionDoctorActivity activity;

    EvaluationRequest(EvalustionDoctorActivity activity, int method, String url, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
        this.activity = activity;

    }

    @Override
    protected Map<String, Object> getFormParams() {

        Map<String, Object> params = new HashMap<>();

        params.put("appsecret", "APP_SECRET_PLACEHOLDER");
        params.put("userId", PrefsManager.getInstance(activity.activityContext).getAccount().id);
        params.put("doctorId", activity.accountId);

        params.put("satisfied", activity.evaluationType);
        params.put("questionId", activity.questionId);

        // Keywords are sent only when at least one is selected.
        if (activity.selectedKeywords.size() > 0) {
            params.put("keywords", activity.selectedKeywords);
        }

        // An empty box leaves the comment out. Whitespace-only text is still sent, and trims to an
        // empty string.
        if (activity.evaluationEdit.getText().length() > 0) {
            params.put("evaludatedContent", activity.evaluationEdit.getText().toString().trim());
        }
        // A selected anonymous icon sends "2"; otherwise "1" is sent.
        params.put("isAnonymous", activity.anonymousImg.isSelected() ? "2" : "1");

        // the app secret is left out of the log
        Map<String, Object> logged = new HashMap<>(params);
        // The key is removed from a copy, so the params that are sent still carry it.
        logged.remove("appsecret");
        Logger.logError("===map.toString()===" + logged.toString());
        return params;
    }

}
