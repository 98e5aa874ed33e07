/*
 * Attached by ItemPickerBase to its month and year wheels; any change rebuilds the day wheel from
 * the picker's year, month and day wheel fields so the day range fits the selected month.
 */
package com.example.windflowers.view.widget.picker;

import com.example.windflowers.view.widget.OnWheelChangedListener;
import com.example.windflowers.view.widget.WheelView;

class PickerScrollListener implements OnWheelChangedListener {
    final ItemPickerBase picker;

    PickerScrollListener(ItemPickerBase picker) {
        this.picker = picker;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        picker.updateDayWheel(picker.yearWheel, picker.monthWheel
                , picker.dayWheel);
    }
}
