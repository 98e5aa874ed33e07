/*
 * Wheel-change listener whose callback takes no action; TimePicker attaches one to each of its
 * wheels alongside its working listener.
 */
package com.example.windflowers.view.widget.picker;

import com.example.windflowers.view.widget.OnWheelChangedListener;
import com.example.windflowers.view.widget.WheelView;

class IgnoringChangeListener implements OnWheelChangedListener {
    final TimePicker picker;

    IgnoringChangeListener(TimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }
}
