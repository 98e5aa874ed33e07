package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.am;

/**
 * Only hides the loading dialog and shows the error; the input and photos are kept for a
 * retry.
 */
class AskQuestionErrorListener extends volley.a.aj {
    final AskQuestionActivity activity;
    AskQuestionErrorListener(AskQuestionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(VolleyError error) {
        super.a(error);
        activity.dismissLoadingDialog();
        Toast.makeText(activity.activityContext, am.a(error, activity.activityContext),
                Toast.LENGTH_SHORT).show();
    }
}
