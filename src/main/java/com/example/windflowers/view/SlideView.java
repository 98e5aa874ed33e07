/*
 * Slides a horizontal row, inflated with a content area and a holder, left under the finger by up
 * to the holder's width so the holder comes into view. Touches arrive through handleTouch from an
 * outside listener. lastX, lastY and sliding carry state between calls, so every event of a
 * gesture must go through it. On release the row snaps open or shut through a Scroller that
 * computeScroll advances each frame, and opening first tells the OnSlideListener. close animates
 * back to 0 and reset jumps there.
 */
package com.example.windflowers.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.example.windflowers.R;

/**
 * A list row that slides left under the finger to reveal the delete area (holder) at its right.
 * Touches come in through handleTouch from the list's touch listener.
 */
public class SlideView extends LinearLayout {

    /**
     * The action code passed to onSlide when the row opens.
     */
    private static final int STATE_OPEN = 1;

    private LinearLayout mViewContent;

    private View holder;

    private Scroller scroller;

    private OnSlideListener onSlideListener;

    private int lastX;

    private int lastY;

    /**
     * True once a move in the current gesture counted as horizontal; it stays true until the next
     * ACTION_DOWN.
     */
    private boolean sliding;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        scroller = new Scroller(context);
        View.inflate(context, R.layout.layout_slideview, this);
        mViewContent = (LinearLayout) findViewById(R.id.view_content);
        holder = findViewById(R.id.holder);
    }

    public void setContentView(View view) {
        mViewContent.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }

    public LinearLayout getmViewContent() {
        return mViewContent;
    }

    /**
     * Slides back shut.
     */
    public void close() {
        if (getScrollX() != 0) {
            smoothScrollTo(0);
        }
    }

    /**
     * Shuts at once, without animation.
     */
    public void reset() {
        scroller.abortAnimation();
        scrollTo(0, 0);
    }

    /**
     * Returns whether the gesture is a slide, so the caller can consume it.
     */
    public boolean handleTouch(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int holderWidth = holder.getWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                sliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - lastX;
                int deltaY = y - lastY;
                // A move counts as a slide when its horizontal step is more than twice the
                // vertical one: dx 10 and dy 4 pass, since 10 > 8.
                if (sliding || Math.abs(deltaX) > Math.abs(deltaY) * 2) {
                    sliding = true;
                    // A finger moving left gives a negative delta and raises scrollX, and the
                    // result is clamped to 0 through the holder's width.
                    int newScrollX = getScrollX() - deltaX;
                    if (newScrollX < 0) {
                        newScrollX = 0;
                    } else if (newScrollX > holderWidth) {
                        newScrollX = holderWidth;
                    }
                    scrollTo(newScrollX, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    // The row snaps open past half the holder: with a 120 px holder, scrollX 70
                    // opens and 50 closes.
                    if (getScrollX() > holderWidth / 2) {
                        // the listener may shut the row open before; this one opens after it
                        if (onSlideListener != null) {
                            onSlideListener.onSlide(this, STATE_OPEN);
                        }
                        smoothScrollTo(holderWidth);
                    } else {
                        smoothScrollTo(0);
                    }
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return sliding;
    }

    private void smoothScrollTo(int destX) {
        scroller.abortAnimation();
        int scrollX = getScrollX();
        // The duration is 3 ms per pixel left to travel, so 120 px takes 360 ms.
        scroller.startScroll(scrollX, 0, destX - scrollX, 0, Math.abs(destX - scrollX) * 3);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }
}
