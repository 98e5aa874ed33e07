/*
 * Forwards a GestureDetector's callbacks to the WheelView: a down stops scrolling, drags and
 * flings pass their vertical amounts, and taps pass the y position.
 */
package com.example.windflowers.view.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns drags, flings and taps on a wheel into wheel scrolling and item selection.
 */
class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WheelView wheel;

    WheelGestureListener(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true from onDown lets the detector go on to report scrolls, flings and taps.
        wheel.stopScrolling();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceY is the previous y minus the current one, so negating it gives the finger's own
        // movement, positive downward.
        wheel.onDrag((int) -distanceY);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheel.onFling((int) velocityY);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        wheel.onTap(e.getY());
        return true;
    }
}
