/*
 * Form request for submitting one doctor's advice. Its fields come from the saved account and from
 * the adviceList entry at adviceIndex, which the activity passes in along with the advice.
 */
package com.example.windflowers.ui;

import com.android.volley.Response;
import com.example.windflowers.Model.AdviceBeen;
import com.example.windflowers.storage.PrefsManager;

import java.util.HashMap;
import java.util.Map;

import volley.toolbox.FastJsonRequest;

class AdviceSubmitRequest extends FastJsonRequest
{
    final MyDoctorsAdviceActivity      activity;
    final AdviceBeen                   advice;
    final int                          adviceIndex;

    AdviceSubmitRequest(MyDoctorsAdviceActivity activity, int method, String url, Class clazz, Response.Listener listener, Response.ErrorListener errorListener, AdviceBeen advice, int adviceIndex)
    {
        super(method, url, clazz, listener, errorListener);
        this.activity = activity;
        this.advice = advice;
        this.adviceIndex = adviceIndex;
    }

    @Override
    protected Map<String, String> getFormParams()
    {
        Map<String, String> params = new HashMap<>();
        // Needs a saved account; getAccount must not return null here.
        params.put("user_id", PrefsManager.getInstance(activity.activityContext).getAccount().id);
        // adviceIndex must be a valid position in adviceList, or this throws.
        params.put("user_advice_list_id_assemble", advice.adviceList.get(adviceIndex).id);
        params.put("user_advice_id", advice.id);
        // The same adviceList entry supplies both this id and the list id above.
        params.put("advice_id_assemble", advice.adviceList.get(adviceIndex).adviceID);
        return params;
    }
}
