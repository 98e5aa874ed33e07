package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

/**
 * Only hides the loading dialog and shows the error; the input and photos are kept for a
 * retry.
 */
class AskQuestionErrorListener implements Response.ErrorListener {
    final AskQuestionActivity activity;
    AskQuestionErrorListener(AskQuestionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoadingDialog();
        Toast.makeText(activity.activityContext, VolleyErrorHelper.getMessage(error, activity.activityContext),
                Toast.LENGTH_SHORT).show();
    }
}
