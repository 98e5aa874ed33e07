/*
 * Each run advances the given WheelView by one scrollStep call.
 */
package com.example.windflowers.view.widget;

class WheelScrollRunnable implements Runnable {
    final WheelView wheel;

    WheelScrollRunnable(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void run() {
        wheel.scrollStep();
    }
}
