/*
 * Change listener on both TimePicker wheels that copies the wheel positions into the picker's hour
 * and minute strings, except while a scroll is in progress.
 */
package com.example.windflowers.view.widget.picker;

import com.example.windflowers.view.widget.OnWheelChangedListener;
import com.example.windflowers.view.widget.WheelView;

class TimeChangeListener implements OnWheelChangedListener {
    final TimePicker picker;

    TimeChangeListener(TimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // During a scroll, changes are skipped and ScrollStateListener records the final positions
        // once scrolling finishes.
        if (!picker.scrolling) {
            picker.syncing = true;
            picker.hour = "" + picker.hourWheel.getCurrentItem();
            picker.minute = "" + picker.minuteWheel.getCurrentItem();
            picker.syncing = false;
        }
    }
}
