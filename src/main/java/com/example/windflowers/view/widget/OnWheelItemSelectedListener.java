package com.example.windflowers.view.widget;

/**
 * Told when an item of a wheel is tapped.
 */
public interface OnWheelItemSelectedListener {

    void onItemSelected(WheelView wheel, int index);
}
