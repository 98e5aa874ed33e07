package com.example.windflowers.view.widget;

/**
 * Told when a wheel starts scrolling and when it has come to rest on an item.
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
