/*
 * Wheel adapter for a consecutive integer range from minValue to maxValue, where index 0 maps to
 * minValue. Row text is optionally formatted, padded to two characters and followed by an optional
 * label. TimePicker and LabelNumericAdapter build their number wheels on it.
 */
package com.example.windflowers.view.widget.adapter;

import android.content.Context;
import android.text.TextUtils;

public class NumericWheelAdapter extends AbstractWheelAdapter {

    public static final int DEFAULT_MAX_VALUE = 9;

    private static final int DEFAULT_MIN_VALUE = 0;

    private int minValue;

    private int maxValue;

    /**
     * A String.format pattern applied to the value, or null to use plain Integer.toString.
     */
    private String format;

    /**
     * Starts null, which TextUtils.isEmpty treats as empty, so no label is appended until setLabel
     * is called.
     */
    private String label;

    public NumericWheelAdapter(Context context) {
        this(context, DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);

        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public CharSequence getItemText(int index) {
        CharSequence text = null;
        if (index >= 0 && index < getItemsCount()) {
            // Example: minValue 1 gives value 1 for index 0 and value 31 for index 30.
            int value = minValue + index;
            text = format != null ? String.format(format, value) : Integer.toString(value);
            // Single-character results get a leading zero, so 5 becomes "05"; "-5" already has two
            // characters and is left alone.
            if (text.length() == 1) {
                text = "0" + text;
            }
            if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(getLabel())) {
                text = text + getLabel();
            }
        }
        return text;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int getItemsCount() {
        // Inclusive range, so 1..31 gives 31 items and the default 0..9 gives 10.
        return maxValue - minValue + 1;
    }
}
