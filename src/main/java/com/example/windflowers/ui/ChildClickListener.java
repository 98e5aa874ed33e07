/*
 * Handles taps on an advice row in the expandable list. It marks that advice as over in the
 * adapter's data, redraws the list, and passes the whole advice group with the tapped index to the
 * activity's submitAdvice.
 */
package com.example.windflowers.ui;

import android.view.View;
import android.widget.ExpandableListView;

import com.example.windflowers.adapter.ViewHolder;
import com.example.windflowers.helper.Logger;

class ChildClickListener implements ExpandableListView.OnChildClickListener
{
    final MyDoctorsAdviceActivity     activity;

    ChildClickListener(MyDoctorsAdviceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView listview, View view, final int groupPosition, final int childPosition, final long id)
    {
        Logger.logError("======groupPosition=======" + groupPosition
                + "======childPosition=======" + childPosition);
        ViewHolder holder = (ViewHolder) view.getTag();
        // The flag is set on the adapter's own list before notifyDataSetChanged, so the row
        // redraws as over before submitAdvice is called.
        activity.adapter.getDoctors().get(groupPosition).advices.adviceList.get(childPosition).isOver = "1";
        activity.adapter.notifyDataSetChanged();
        activity.submitAdvice(activity.adapter.getDoctors().get(groupPosition).advices, childPosition);
        // Returning true consumes the click.
        return true;
    }

}
