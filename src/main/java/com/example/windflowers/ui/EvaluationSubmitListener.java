/*
 * Handles the reply to an evaluation submit. On success it posts an EvalutionDoctor event. It then
 * either opens EvalusationSucessActivity with the doctor's name and id, or only toasts a success
 * string. In both cases it finishes the evaluation screen. On failure the screen stays open.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.EvetntModel.EvalutionDoctor;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.R;

/**
 * 评价提交
 */
class EvaluationSubmitListener implements Response.Listener {
    final EvalustionDoctorActivity activity;

    EvaluationSubmitListener(EvalustionDoctorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.dismissLoadingDialog();


        Msg msg = (Msg) response;
        if (msg.success) {
            de.greenrobot.event.EventBus.getDefault().post(new EvalutionDoctor());
            // evaluationType "0" skips the success screen and shows just the toast; any other
            // value opens the screen.
            if (!activity.evaluationType.equals("0")) {
                Intent intent = new Intent(activity, EvalusationSucessActivity.class);
                intent.putExtra("doctorName", activity.questionBeen.accountName);
                intent.putExtra("doctorId", activity.accountId);
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.evalusation_sucess), Toast.LENGTH_SHORT).show();
            }

            // This runs in both success branches, after the next activity has been started.
            activity.finish();

        } else {
            // A failed submit only shows the server message and leaves the form as it is.
            Toast.makeText(activity.activityContext, msg.message, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
