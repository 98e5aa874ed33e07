/*
 * Fades in the DoctorDetailActivity header background as the page scrolls, checking on each touch
 * event. The alpha it applies is also stored in scrollOffset. onTouch always returns false, so the
 * event still reaches the scroll view.
 */
package com.example.windflowers.ui;

import android.view.MotionEvent;
import android.view.View;

class DoctorDetailScrollListener implements View.OnTouchListener {
    final DoctorDetailActivity activity;

    DoctorDetailScrollListener(DoctorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {

        int scrollY = view.getScrollY();
        int height = view.getHeight();
        int scrollViewMeasuredHeight = activity.scrollView.getChildAt(0)
                .getMeasuredHeight();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (scrollY <= 140) {
                    // Maps scrollY from 0 to 140 onto alpha 0 to 255. For example, 140 ×
                    // 1.8214285714285714 = 255, and 70 gives 127.
                    int initAlpha = (int) (scrollY * 1.8214285714285714);

                    activity.headerLayout.getBackground().mutate().setAlpha(initAlpha);
                    activity.scrollOffset = initAlpha;

                }
                break;
            // On release, positions below 10 snap fully transparent and positions past 140 snap
            // opaque. Anything from 10 to 140 keeps the alpha left by the last move.
            case MotionEvent.ACTION_UP:
                if (scrollY < 10) {
                    activity.headerLayout.getBackground().mutate().setAlpha(0);
                    activity.scrollOffset = 0;

                } else if (scrollY > 140) {
                    activity.headerLayout.getBackground().mutate()
                            .setAlpha(0xff);
                    activity.scrollOffset = 0xff;
                }
                break;
            default:
                break;
        }
        return false;
    }
}
