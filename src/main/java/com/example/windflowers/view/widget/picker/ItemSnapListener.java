/*
 * Reacts to an item selection by moving the same wheel to that index, passing true as the second
 * argument to setCurrentItem.
 */
package com.example.windflowers.view.widget.picker;

import com.example.windflowers.view.widget.OnWheelItemSelectedListener;
import com.example.windflowers.view.widget.WheelView;

class ItemSnapListener implements OnWheelItemSelectedListener {
    final TimePicker picker;

    ItemSnapListener(TimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(WheelView wheel, int index) {
        wheel.setCurrentItem(index, true);
    }
}
