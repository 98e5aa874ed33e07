/*
 * Decides what a tap on a doctor group header does. A text-with-picture entry that has a non-empty
 * link opens WebActivity with that link under "webUrl". Any other entry toggles its group with the
 * list's animated expand or collapse.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.example.windflowers.Model.DoctorsAdviceBeen;
import com.example.windflowers.helper.Logger;

class GroupClickListener implements ExpandableListView.OnGroupClickListener
{
    final MyDoctorsAdviceActivity           activity;

    GroupClickListener(MyDoctorsAdviceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView listView, View view, int position, long id)
    {
        boolean show;
        Logger.logError("======onGroupExpand=======" + position);
        // text-with-picture messages that carry a link open in a web page instead of expanding
        if(activity.adapter.getDoctors().get(position).messageType
                .equals(DoctorsAdviceBeen.MSG_TEXT_PIC)
                && !TextUtils.isEmpty(activity.adapter.getDoctors().get(position).messageUrl))
        {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("webUrl", activity.adapter.getDoctors().get(position).messageUrl);
            activity.startActivity(intent);
            show = true;
        }
        else
        {
            // The group's current expanded state picks the direction, so repeated taps alternate
            // between open and closed.
            if(activity.expandableListView.isGroupExpanded(position))
            {
                activity.expandableListView.collapseGroupWithAnimation(position);
            }
            else
            {
                activity.expandableListView.expandGroupWithAnimation(position);
            }
            show = true;
        }
        // Both branches return true, so the list's default group click handling never runs and the
        // animated toggle is the only expand or collapse.
        return show;
    }
}
