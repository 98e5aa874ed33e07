/*
 * Numeric wheel adapter used for the date picker's year and day wheels, with text size 24. It
 * restyles recycled rows before the parent binds them and records the last index it was asked for.
 */
package com.example.windflowers.view.widget.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.windflowers.view.widget.adapter.NumericWheelAdapter;

public class LabelNumericAdapter extends NumericWheelAdapter {

    int selectedIndex;

    /**
     * Holds the index of the most recent getItem call.
     */
    int currentPosition = 0;

    public LabelNumericAdapter(Context context, int minValue, int maxValue, int selectedIndex) {
        super(context, minValue, maxValue);
        this.selectedIndex = selectedIndex;
        setTextSize(24);
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        currentPosition = index;
        // The cast assumes recycled views are TextViews, which holds for the default code-built
        // rows; it restyles them before the parent sets their text.
        if (cachedView != null) {
            configureTextView((TextView) cachedView);
        }
        return super.getItem(index, cachedView, parent);
    }

    @Override
    protected void configureTextView(TextView view) {
        super.configureTextView(view);
    }

}
