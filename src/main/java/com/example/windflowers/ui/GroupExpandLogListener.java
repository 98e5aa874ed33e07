/*
 * Group expand callback that only writes the expanded group's position to the error log. The
 * activity reference is stored but not read.
 */
package com.example.windflowers.ui;

import android.widget.ExpandableListView;

import com.example.windflowers.helper.Logger;

class GroupExpandLogListener implements ExpandableListView.OnGroupExpandListener
{
    final MyDoctorsAdviceActivity      activity;

    GroupExpandLogListener(MyDoctorsAdviceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int position)
    {
        Logger.logError("======onGroupExpand=======" + position);
    }
}
