/*
 * Keeps the month count field, activity.count and the total cost label in step as the user types.
 * A count outside monthMin to monthMax is reset to monthMin, and the month rule text is toasted.
 * An empty field sets count to 0.
 */
package com.example.windflowers.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.example.windflowers.R;

class TotalCostWatcher implements TextWatcher
{
    final PayMonthDetailActivity activity;

    TotalCostWatcher(PayMonthDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        if(s.length() > 0)
        {
            int count = Integer.parseInt(s.toString());
            if((count > activity.doctorBeen.monthMax)
                    || (count < activity.doctorBeen.monthMin))
            {
                // Editing s inside afterTextChanged runs this watcher again. The new text is
                // monthMin, which is in range, so the second pass takes the else branch and stops
                // there.
                s.clear();
                s.append("" + activity.doctorBeen.monthMin);
                activity.count = activity.doctorBeen.monthMin;
                // Example: a monthPrice of "30" and a monthMin of 3 give a total of 90.0,
                // formatted through total_cost.
                activity.totalCost.setText(String.format(
                        activity.activityContext.getResources().getString(R.string.total_cost),
                        Float.parseFloat(activity.doctorBeen.monthPrice)
                                * activity.doctorBeen.monthMin));
                Toast.makeText(activity.activityContext, activity.monthRule.getText().toString(), Toast.LENGTH_SHORT).show();
            }
            else
            {
                // Example: typing 5 with a monthPrice of "30" stores count 5 and shows 150.0.
                activity.count = count;
                activity.totalCost.setText(String.format(
                        activity.activityContext.getResources().getString(R.string.total_cost),
                        count * Float.parseFloat(activity.doctorBeen.monthPrice)));
            }
        }
        else
        {
            activity.count = 0;
            // An empty field counts as no months, so the total shows zero.
            activity.totalCost.setText(String.format(activity.activityContext.getResources().getString(R.string.total_cost), 0));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

}
