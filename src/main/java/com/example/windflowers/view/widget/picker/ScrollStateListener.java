/*
 * Tracks whether a TimePicker wheel is being scrolled by setting the picker's scrolling flag,
 * which TimeChangeListener checks. When scrolling ends it copies both wheel positions into the
 * picker's hour and minute strings.
 */
package com.example.windflowers.view.widget.picker;

import com.example.windflowers.view.widget.OnWheelScrollListener;
import com.example.windflowers.view.widget.WheelView;

class ScrollStateListener implements OnWheelScrollListener {
    final TimePicker picker;

    ScrollStateListener(TimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        picker.scrolling = true;
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        picker.scrolling = false;
        picker.syncing = true;
        // Both TimePicker wheels start at 0, so each index is the hour or minute value itself; the
        // strings are padded only on confirm.
        picker.hour = "" + picker.hourWheel.getCurrentItem();
        picker.minute = "" + picker.minuteWheel.getCurrentItem();
        picker.syncing = false;
    }
}
