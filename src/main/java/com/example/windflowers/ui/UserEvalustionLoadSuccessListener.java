package com.example.windflowers.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.EvaluateBeen;

/**
 * Applies a loaded evaluation page to the list, depending on the type and cursor its request was
 * sent with.
 */
class UserEvalustionLoadSuccessListener implements Response.Listener {
    final UserEvalustionActivity activity;
    final int type;
    final String evaluationId;
    UserEvalustionLoadSuccessListener(UserEvalustionActivity activity) {
        this.activity = activity;
        this.type = activity.type;
        this.evaluationId = activity.evaluationId;
    }

    @Override
    public void onResponse(Object response) {
        activity.listContainer.onRefreshComplete();
        activity.dismissLoadingDialog();
        // The cast assumes the request was built with EvaluateBeen as its response class.
        EvaluateBeen evaluation = (EvaluateBeen) response;
        if (evaluation.success) {
            // Only a full reload (type 1) drops old rows; a load-more appends, unless a reload
            // since it was sent moved the cursor.
            if (type == 1) {
                activity.adapter.clearEvaluations();
            } else if (!TextUtils.equals(evaluationId, activity.evaluationId)) {
                return;
            }

            activity.adapter.addEvaluations(evaluation.data.evaluatedByUser);
            // An empty page leaves evaluationId unchanged, so the next load-more asks from the
            // same cursor.
            if (evaluation.data.evaluatedByUser.size() > 0) {
                activity.evaluationId = evaluation.data.evaluatedByUser
                        .get(evaluation.data.evaluatedByUser.size() - 1).id;
            }
        } else {
            // On a server-side failure the list keeps its current rows and only the message is
            // shown.
            Toast.makeText(activity.activityContext, evaluation.message,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
