/*
 * Click handler that finishes MyOrderActivity, whichever view it is attached to.
 */
package com.example.windflowers.ui;

import android.view.View;

 class FinishOnClickListener implements View.OnClickListener
{
     final MyOrderActivity    activity;

     FinishOnClickListener(MyOrderActivity activity)
     {
        this.activity = activity;
     }

    @Override
    public void onClick(View v)
    {

        activity.finish();
    }
}
