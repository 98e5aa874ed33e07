/*
 * Click handler that opens DoctorDetailActivity, passing the activity's accountId as the
 * "doctorId" extra. The id is read at click time, so later changes to accountId are picked up.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.view.View;

class DoctorDetailClickListener implements View.OnClickListener
{
    final QuestionOnlineActivity     activity;

    DoctorDetailClickListener(QuestionOnlineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity.activityContext, DoctorDetailActivity.class);
        intent.putExtra("doctorId", activity.accountId);
        activity.startActivity(intent);
    }

}
