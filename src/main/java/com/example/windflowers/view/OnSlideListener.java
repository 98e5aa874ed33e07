package com.example.windflowers.view;

import android.view.View;

/**
 * Told by a SlideView when it slides; action 1 means it opened.
 */
public interface OnSlideListener {

    void onSlide(View view, int action);
}
