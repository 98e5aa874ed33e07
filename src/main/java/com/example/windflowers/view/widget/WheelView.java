/*
 * Draws a vertical, optionally cyclic list of adapter-built item views around a current index and
 * turns it in response to drags, flings, taps and setCurrentItem calls. Every movement goes
 * through doScroll, which adds pixels to scrollingOffset and turns each whole item height of it
 * into a step of currentItem. Flings and animated moves run on the Scroller, one posted frame at a
 * time, through scrollStep. When the motion ends, justify starts a short snap scroll, and
 * finishScrolling clears the offset and tells the scroll listeners. itemHeight and cachedViews are
 * shared by measuring, drawing and scrolling, and are reset whenever the adapter or its data
 * changes.
 */
package com.example.windflowers.view.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.example.windflowers.view.widget.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A vertical wheel that draws its adapter's item views around the current item, which sits
 * between two lines in the middle. Dragging and flinging turn it; it always comes to rest on an
 * item. Tapping an item reports it to the item-selected listeners.
 */
public class WheelView extends View {

    /**
     * Rows the measured height holds; onDraw also draws one extra row above and one below, so that
     * partly scrolled-in items show.
     */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Length of animated scrolls and snaps, in milliseconds as Scroller takes it.
     */
    private static final int SCROLL_DURATION = 400;

    private WheelAdapter viewAdapter;

    /**
     * Index of the item drawn between the lines; it moves by one each time the offset passes about
     * half an item height.
     */
    private int currentItem = 0;

    /**
     * When true, indices wrap around modulo the item count in drawing, tapping, scrolling and
     * setCurrentItem.
     */
    private boolean isCyclic = false;

    /**
     * Zero means not yet measured; getItemHeight fills it from item 0.
     */
    private int itemHeight = 0;

    /**
     * Pixels the items are drawn away from their resting place; positive is downwards.
     */
    int scrollingOffset = 0;

    /**
     * Set while the scroll listeners have been told of a start and not yet of a finish, so each
     * start is reported once.
     */
    private boolean isScrollingPerformed = false;

    /**
     * True while the running scroll is the snap from justify, so scrollStep does not start another
     * snap when it ends.
     */
    private boolean justifying = false;

    private List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();

    private List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();

    private List<OnWheelItemSelectedListener> clickingListeners = new LinkedList<OnWheelItemSelectedListener>();

    private GestureDetector gestureDetector;

    Scroller scroller;

    /**
     * Scroller position already applied; each frame applies only the difference. It is reset to 0
     * before each new Scroller run, because every run starts at y = 0.
     */
    private int lastScrollY;

    /**
     * Posted with postOnAnimation for each next frame of a fling or animated scroll.
     */
    private Runnable scrollRunnable = new WheelScrollRunnable(this);

    private DataSetObserver dataObserver = new WheelDataObserver(this);

    /**
     * Parent handed to the adapter when it builds item views; the views are never added to it.
     */
    private LinearLayout itemsParent;

    /**
     * Views reused as convertView for the real items, indexed by the order in which onDraw draws
     * them.
     */
    private List<View> cachedViews = new ArrayList<View>();

    private Paint linePaint;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Long press is off, so holding a finger still produces no extra gesture callback.
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        itemsParent = new LinearLayout(context);
        itemsParent.setOrientation(LinearLayout.VERTICAL);
        linePaint = new Paint();
        linePaint.setColor(Color.LTGRAY);
        // The line width is one density-independent pixel.
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelAdapter adapter) {
        // The old adapter must stop reporting to this wheel before the new one starts.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // The height and cached views came from the old adapter, so they are dropped and rebuilt
        // on the next measure and draw.
        itemHeight = 0;
        cachedViews.clear();
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean animated) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // Out-of-range indices wrap when cyclic, e.g. -1 with 10 items becomes 9; otherwise the
        // call does nothing.
        if (index < 0 || index >= count) {
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else {
                return;
            }
        }
        if (index == currentItem) {
            return;
        }
        // The animated path does not set currentItem itself: the scroll moves through doScroll,
        // which changes the item step by step and fires onChanged at each step.
        if (animated && getHeight() > 0 && currentItem < count) {
            int itemsToScroll = index - currentItem;
            if (isCyclic) {
                // In a cyclic wheel, going the other way may be shorter. For example, with 10
                // items, current 1 and target 9: itemsToScroll is 8 and around is 10 + 1 - 9 = 2,
                // so itemsToScroll becomes -2 and the wheel moves 2 items downwards through 0.
                int around = count + Math.min(index, currentItem) - Math.max(index, currentItem);
                if (around < Math.abs(itemsToScroll)) {
                    itemsToScroll = itemsToScroll < 0 ? around : -around;
                }
            }
            // A negative distance moves the items up toward higher indices; subtracting
            // scrollingOffset also cancels any partial offset. For example, from 2 to 5 with h =
            // 40 and offset 0, the distance is -120.
            startScroll(-itemsToScroll * getItemHeight() - scrollingOffset, false);
        } else {
            // The offset is zeroed before currentItem changes, so the new item is drawn exactly
            // between the lines.
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void addChangedListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addItemSelectedListener(OnWheelItemSelectedListener listener) {
        clickingListeners.add(listener);
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int getItemHeight() {
        // The height is measured once from item 0 with no size limit. If that yields 0, the 40dp
        // fallback is returned but not stored, so measuring is tried again on the next call.
        if (itemHeight == 0 && itemsCount() > 0) {
            View item = viewAdapter.getItem(0, null, itemsParent);
            if (item != null) {
                item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = item.getMeasuredHeight();
            }
        }
        if (itemHeight == 0) {
            return (int) (40 * getResources().getDisplayMetrics().density);
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        if (itemsCount() > 0) {
            View item = viewAdapter.getItem(0, null, itemsParent);
            if (item != null) {
                item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                width = item.getMeasuredWidth();
            }
        }
        // The width is item 0's natural width plus horizontal padding, but never below the
        // suggested minimum.
        width = Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        // For example, h = 40 with no padding asks for 200 pixels; resolveSize then applies the
        // parent's constraint.
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        int h = getItemHeight();
        int width = getWidth();
        // Top of the middle slot, which is also where the upper line is drawn.
        int centerTop = (getHeight() - h) / 2;
        if (count > 0) {
            // 5 / 2 + 1 = 3, so slots -3 to 3 are drawn: seven rows, one more on each side than
            // VISIBLE_ITEMS.
            int half = VISIBLE_ITEMS / 2 + 1;
            int used = 0;
            for (int i = -half; i <= half; i++) {
                int index = currentItem + i;
                View view;
                if (isCyclic) {
                    index = ((index % count) + count) % count;
                }
                if (index >= 0 && index < count) {
                    // The view drawn in the same position last frame is offered for reuse. Any
                    // different view the adapter returns replaces it in the cache, and the cache
                    // grows as needed.
                    View cached = used < cachedViews.size() ? cachedViews.get(used) : null;
                    view = viewAdapter.getItem(index, cached, itemsParent);
                    if (view != null && view != cached) {
                        if (used < cachedViews.size()) {
                            cachedViews.set(used, view);
                        } else {
                            cachedViews.add(view);
                        }
                    }
                    used++;
                } else {
                    // Slots past the ends of a non-cyclic list get an empty item, which is not
                    // cached and does not advance used.
                    view = viewAdapter.getEmptyItem(null, itemsParent);
                }
                if (view == null) {
                    continue;
                }
                // Each view gets the wheel's full width and its natural height, and is laid out
                // before drawing.
                view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, width, view.getMeasuredHeight());
                canvas.save();
                // The view's top is placed in its slot, shifted by the scroll offset and centred
                // vertically when the view is shorter or taller than h.
                canvas.translate(0, centerTop + i * h + scrollingOffset + (h - view.getMeasuredHeight()) / 2);
                view.draw(canvas);
                canvas.restore();
            }
        }
        canvas.drawLine(0, centerTop, width, centerTop, linePaint);
        canvas.drawLine(0, centerTop + h, width, centerTop + h, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is consumed even when the wheel ignores it, so a disabled or empty wheel never
        // passes touches on.
        if (!isEnabled() || itemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // On touch down, parents are stopped from taking the gesture over, e.g. a scrolling
            // container stealing a vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        // A release that started no fling leaves the scroller finished, so the wheel snaps here. A
        // fling instead snaps when its last frame runs in scrollStep.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    /**
     * Cuts off any fling or animated scroll, including its pending frame, and clears justifying so
     * that the next scroll that ends can snap again.
     */
    void stopScrolling() {
        scroller.forceFinished(true);
        removeCallbacks(scrollRunnable);
        justifying = false;
    }

    /**
     * Notifies the scroll listeners once, then moves the items directly with no animation.
     */
    void onDrag(int delta) {
        startScrolling();
        doScroll(delta);
    }

    void onFling(int velocityY) {
        lastScrollY = 0;
        // The fling starts at y = 0 with only a vertical velocity and has effectively no bounds;
        // doScroll does any clamping at the ends.
        scroller.fling(0, 0, 0, velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
        startScrolling();
        postOnAnimation(scrollRunnable);
    }

    void onTap(float y) {
        int h = getItemHeight();
        // Turns the tap's distance from the centre into whole rows. For example, with height 200,
        // h = 40 and offset 0, a tap at y = 170 gives (170 - 100) / 40 = 1.75, which rounds to 2
        // rows below the current item.
        int items = Math.round((y - getHeight() / 2f - scrollingOffset) / h);
        int count = itemsCount();
        int index = currentItem + items;
        if (isCyclic) {
            index = ((index % count) + count) % count;
        }
        // In a non-cyclic wheel, taps on the empty rows beyond the ends report nothing.
        if (index >= 0 && index < count) {
            for (OnWheelItemSelectedListener listener : clickingListeners) {
                listener.onItemSelected(this, index);
            }
        }
    }

    private void startScroll(int distance, boolean justify) {
        // Any running scroll is abandoned, so the new distance counts from the items' current
        // position.
        scroller.forceFinished(true);
        removeCallbacks(scrollRunnable);
        lastScrollY = 0;
        // True only for the snap from justify, which keeps scrollStep from snapping again after
        // it.
        justifying = justify;
        scroller.startScroll(0, 0, 0, distance, SCROLL_DURATION);
        startScrolling();
        postOnAnimation(scrollRunnable);
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * One animation frame of a fling or an animated scroll.
     */
    void scrollStep() {
        boolean more = scroller.computeScrollOffset();
        int y = scroller.getCurrY();
        // The Scroller reports absolute positions, so only the change since the last frame is
        // applied.
        int delta = y - lastScrollY;
        lastScrollY = y;
        if (delta != 0) {
            doScroll(delta);
        }
        // doScroll may already have stopped the scroller at an end of a non-cyclic list; that case
        // falls through to the snap.
        if (more && !scroller.isFinished()) {
            postOnAnimation(scrollRunnable);
        } else if (scrollingOffset != 0 && !justifying) {
            justify();
        } else {
            finishScrolling();
        }
    }

    /**
     * Moves the items by delta pixels; the item nearest the middle becomes the current one.
     */
    private void doScroll(int delta) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        int h = getItemHeight();
        // The offset is accumulated first and then split into whole items and a remainder. For
        // example, with h = 40, currentItem 5 and delta +50, the offset is 50, steps is
        // round(1.25) = 1, pos is 4, and the remaining offset is 10.
        scrollingOffset += delta;
        int steps = Math.round((float) scrollingOffset / h);
        int pos = currentItem - steps;
        if (isCyclic) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            steps = currentItem;
            pos = 0;
        } else if (pos >= count) {
            steps = currentItem - count + 1;
            pos = count - 1;
        }
        int offset = scrollingOffset - steps * h;
        // For example, at item 0 with h = 40 and an offset of 100, steps is 0, so the offset would
        // be 100. It is cut to 40, and the fling is stopped.
        if (!isCyclic && (offset > h || offset < -h)) {
            // at an end: go no further than one item past it
            offset = offset > 0 ? h : -h;
            scroller.forceFinished(true);
        }
        if (pos != currentItem) {
            // This zeroes scrollingOffset, so the remainder must be written back after it.
            setCurrentItem(pos, false);
        }
        scrollingOffset = offset;
        invalidate();
    }

    /**
     * Scrolls the rest of the way onto the nearest item.
     */
    void justify() {
        int count = itemsCount();
        int h = getItemHeight();
        int offset = scrollingOffset;
        int delta;
        // Overscroll past the first or last item of a non-cyclic list always goes back to 0.
        if (!isCyclic && ((currentItem <= 0 && offset > 0) || (currentItem >= count - 1 && offset < 0))) {
            delta = -offset;
        } else if (offset > h / 2) {
            delta = h - offset;
        } else if (offset < -h / 2) {
            delta = -h - offset;
        } else {
            delta = -offset;
        }
        if (delta != 0) {
            // The snap is marked as justifying, so its own end leads to finishScrolling rather
            // than another snap.
            startScroll(delta, true);
        } else {
            finishScrolling();
        }
    }

    private void finishScrolling() {
        justifying = false;
        // Rounding in the last frames can leave a pixel or two, so the offset is zeroed here.
        if (scrollingOffset != 0) {
            scrollingOffset = 0;
            invalidate();
        }
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    /**
     * Forgets the measured height and reused views, so the next draw rebuilds them from the
     * adapter.
     */
    void invalidateWheel() {
        itemHeight = 0;
        cachedViews.clear();
        invalidate();
    }
}
