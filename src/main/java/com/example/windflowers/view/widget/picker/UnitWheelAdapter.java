/*
 * String-array wheel adapter for the single-list and month wheels of ItemPickerBase, with text
 * size 24. It records the last index asked for and holds a unit string and an initial value next
 * to the inherited label.
 */
package com.example.windflowers.view.widget.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.windflowers.view.widget.adapter.ArrayWheelAdapter;

public class UnitWheelAdapter extends ArrayWheelAdapter<String> {

    /**
     * Only held for setUnit and getUnit; row text comes from ArrayWheelAdapter and uses the label,
     * not this value.
     */
    private String unit;

    /**
     * Position passed in by the pickers (for example, the current month index); the adapter only
     * stores it.
     */
    int initialValue = 0;

    /**
     * Holds the index of the most recent getItem call.
     */
    int currentPosition = 0;

    public UnitWheelAdapter(Context context, String[] items, int initialValue) {
        super(context, items);
        this.initialValue = initialValue;
        setTextSize(24);
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        currentPosition = index;
        return super.getItem(index, cachedView, parent);
    }

    @Override
    protected void configureTextView(TextView view) {
        super.configureTextView(view);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

}
