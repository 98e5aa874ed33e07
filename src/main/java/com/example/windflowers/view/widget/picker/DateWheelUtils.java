package com.example.windflowers.view.widget.picker;

import android.app.Activity;

import com.example.windflowers.view.widget.WheelView;

import java.util.Calendar;

/**
 * Stand-alone version of the day-wheel update for screens with their own year, month and day
 * wheels.
 */
public class DateWheelUtils {
    /**
     * Updates day wheel. Sets max days according to selected month and year
     */
    public static void updateDayWheel(Activity activity, WheelView curYear,
                                      WheelView curMonth, WheelView curDay) {
        Calendar calendar = Calendar.getInstance();
        // The 1st, so that a short month does not roll into the next one.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Here, index 0 is the current year. There is no offset, unlike ItemPickerBase.
        calendar.set(Calendar.YEAR,
                calendar.get(Calendar.YEAR) + curYear.getCurrentItem());
        calendar.set(Calendar.MONTH, curMonth.getCurrentItem());

        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Days run 1..maxDays, so day index 0 is the 1st.
        LabelNumericAdapter dayAdapter = new LabelNumericAdapter(activity, 1,
                maxDays, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        curDay.setViewAdapter(dayAdapter);

        // Clamps into the new month. For example, index 30 in a 28-day month becomes 27, the 28th.
        curDay.setCurrentItem(Math.min(maxDays, curDay.getCurrentItem() + 1) - 1, true);
    }

}
