package com.example.windflowers.ui;

import android.widget.Toast;

import com.example.windflowers.Model.EvaluateBeen;

/**
 * Applies a loaded evaluation page to the list, depending on the activity's current type.
 */
class UserEvalustionLoadSuccessListener extends volley.a.k {
    final UserEvalustionActivity activity;
    UserEvalustionLoadSuccessListener(UserEvalustionActivity className) {
        this.activity = className;
    }

    @Override
    public void a(Object response) {
        super.a(response);
        activity.listContainer.f();
        activity.dismissLoadingDialog();
        // The cast assumes the request was built with EvaluateBeen as its response class.
        EvaluateBeen evaluation = (EvaluateBeen) response;
        if (evaluation.success) {
            // Only a full reload (type 1) drops old rows; a load-more appends.
            if (activity.type == 1) {
                activity.adapter.clearEvaluations();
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
