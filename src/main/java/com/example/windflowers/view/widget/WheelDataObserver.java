/*
 * Calls invalidateWheel on the given WheelView whenever the data set reports a change or an
 * invalidation, so both notifications lead to the same refresh.
 */
package com.example.windflowers.view.widget;

import android.database.DataSetObserver;

/**
 * Redraws the wheel when its adapter's data changes.
 */
class WheelDataObserver extends DataSetObserver {
    final WheelView wheel;

    WheelDataObserver(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onChanged() {
        wheel.invalidateWheel();
    }

    @Override
    public void onInvalidated() {
        wheel.invalidateWheel();
    }
}
