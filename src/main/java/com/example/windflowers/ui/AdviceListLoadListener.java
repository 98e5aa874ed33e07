/*
 * Applies one successful page of doctor advice to MyDoctorsAdviceActivity. It first clears the
 * refresh and dialog state. It then merges the returned groups into the activity's adapter and
 * advances the activity's shared page field, which AdviceRefreshListener resets to 0 for a reload.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.DoctorsAdviceBeen;
import com.example.windflowers.view.library.PullToRefreshBase.Mode;

class AdviceListLoadListener implements Response.Listener
{
    final MyDoctorsAdviceActivity     activity;

    AdviceListLoadListener(MyDoctorsAdviceActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response)
    {
        activity.dismissLoadingDialog();
        activity.refreshExpandableList.onRefreshComplete();
        DoctorsAdviceBeen been = (DoctorsAdviceBeen) response;
        if(been.success)
        {
            // A page below 1 means a reload, because a pull-down sets page to 0, so old groups are
            // dropped before the new ones are added.
            if (activity.page < 1)
            {
                if (activity.adapter.getGroupCount() > 0)
                {
                    activity.adapter.clearDoctors();
                }
            }
            // An empty data list leaves the page field and the refresh mode unchanged.
            if (been.data.size() > 0)
            {
                activity.adapter.addDoctors(been.data);
                // Example: page_cur 2 of page_total 3 sets page to 3 and keeps pull-up enabled.
                // page_cur 3 of 3 leaves page at 3 and allows only pull-down.
                activity.page = been.page_cur;
                if (activity.page < been.page_total)
                {
                    activity.page++;
                    activity.refreshExpandableList.setMode(Mode.BOTH);
                }
                else
                {
                    activity.refreshExpandableList.setMode(Mode.PULL_FROM_START);
                }
            }
        }
        else
        {
            Toast.makeText(activity.activityContext, been.message, Toast.LENGTH_SHORT).show();
        }
    }
}
