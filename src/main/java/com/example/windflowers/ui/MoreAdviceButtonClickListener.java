/*
 * Click handler on MyDoctorsAdviceActivity that records an orenge_btn analytics event and then
 * opens MoreAdviceActivity.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.view.View;

import com.example.windflowers.helper.AnalyticsHelper;

class MoreAdviceButtonClickListener implements View.OnClickListener {

    final MyDoctorsAdviceActivity activity;

    @Override
    public void onClick(View v) {
        // The event is tracked on every click, before the new screen starts.
        AnalyticsHelper.trackEvent(this.activity, "orenge_btn");
        this.activity.startActivity(new Intent(this.activity.activityContext, MoreAdviceActivity.class));
    }

    MoreAdviceButtonClickListener(MyDoctorsAdviceActivity activity) {
        this.activity = activity;
    }
}
