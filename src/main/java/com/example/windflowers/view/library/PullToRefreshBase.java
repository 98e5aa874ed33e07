/*
 * Lays out the header, the refreshable view (taking the remaining space) and the footer along one
 * axis, with both edges at size 0. onInterceptTouchEvent watches for movement past the touch slop
 * at an edge that isReadyForPullStart or isReadyForPullEnd reports, and then takes the gesture
 * from the child. onTouchEvent grows the chosen edge through pullEvent. On release it either calls
 * startRefreshing or collapses the edges through onRefreshComplete. Drag state (motion positions,
 * isBeingDragged, pullingFromStart, readyToRefresh) is shared between these handlers, and
 * refreshing blocks new pulls until onRefreshComplete is called.
 */
package com.example.windflowers.view.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Wraps a scrolling view (the refreshable view). When that view is scrolled to its start and the
 * user keeps pulling, a header grows before it; let go far enough and the header shows
 * "refreshing" and the listener's onPullDownToRefresh runs. With Mode.BOTH the same works at the
 * end with a footer and onPullUpToRefresh. onRefreshComplete() ends the refresh and hides them again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public static enum Mode {
        /**
         * Only pulling from the start refreshes.
         */
        PULL_FROM_START,
        /**
         * Pulling from the start or from the end refreshes.
         */
        BOTH
    }

    /**
     * The edge size is the pull distance divided by this, so a 150 px pull opens the edge 75 px.
     */
    private static final float FRICTION = 2.0f;

    /**
     * Package-visible so the subclasses' readiness checks can reach it; it is set once in the
     * constructor.
     */
    T refreshableView;

    /**
     * The default allows pulls at both ends; PULL_FROM_START disables the footer through
     * canPullFromEnd.
     */
    private Mode mode = Mode.BOTH;

    private OnRefreshListener2<T> onRefreshListener;

    private LoadingLayout headerLayout;

    private LoadingLayout footerLayout;

    private boolean vertical;

    private int touchSlop;

    private float initialMotion;

    private float lastMotion;

    private float lastOtherMotion;

    private boolean isBeingDragged;

    /**
     * True picks the header and onPullDownToRefresh; false picks the footer and onPullUpToRefresh.
     */
    private boolean pullingFromStart;

    private boolean readyToRefresh;

    /**
     * True from a release past the threshold until onRefreshComplete; no new pull starts in the
     * meantime.
     */
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called during construction, as createRefreshableView is, so overrides run before the
        // subclass's own fields are set.
        vertical = pullsVertically();
        setOrientation(vertical ? VERTICAL : HORIZONTAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        refreshableView = createRefreshableView(context);
        headerLayout = new LoadingLayout(context, vertical, false);
        footerLayout = new LoadingLayout(context, vertical, true);
        // The child order fixes the geometry: header first, then the refreshable view with weight
        // 1 taking the rest, then the footer.
        addView(headerLayout, edgeParams());
        if (vertical) {
            addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        } else {
            addView(refreshableView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        addView(footerLayout, edgeParams());
    }

    protected abstract T createRefreshableView(Context context);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /**
     * Lists pull up and down; a pager pulls sideways.
     */
    protected boolean pullsVertically() {
        return true;
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    /**
     * Refresh complete: hides the header and footer and allows the next pull.
     */
    public void onRefreshComplete() {
        refreshing = false;
        isBeingDragged = false;
        headerLayout.reset();
        footerLayout.reset();
        // Collapsing both edges to 0 also covers a pull that was released short of the threshold.
        setEdgeSize(headerLayout, 0);
        setEdgeSize(footerLayout, 0);
    }

    private LayoutParams edgeParams() {
        return vertical ? new LayoutParams(LayoutParams.MATCH_PARENT, 0)
                : new LayoutParams(0, LayoutParams.MATCH_PARENT);
    }

    private void setEdgeSize(View edge, int size) {
        ViewGroup.LayoutParams lp = edge.getLayoutParams();
        if (vertical) {
            lp.height = size;
        } else {
            lp.width = size;
        }
        edge.setLayoutParams(lp);
    }

    private float along(MotionEvent event) {
        return vertical ? event.getY() : event.getX();
    }

    private float across(MotionEvent event) {
        return vertical ? event.getX() : event.getY();
    }

    private boolean canPullFromEnd() {
        return mode == Mode.BOTH && isReadyForPullEnd();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isBeingDragged = false;
            return false;
        }
        // Once dragging, every later event of the gesture is taken from the child.
        if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                initialMotion = lastMotion = along(event);
                lastOtherMotion = across(event);
                isBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing) {
                    float diff = along(event) - lastMotion;
                    float otherDiff = across(event) - lastOtherMotion;
                    // lastMotion stays at the down point until a drag starts, so diff is the total
                    // move: with a slop of 16, moving 20 along and 5 across starts a drag.
                    if (Math.abs(diff) > touchSlop && Math.abs(diff) > Math.abs(otherDiff)) {
                        // A positive diff means moving down or right, which pulls from the start.
                        if (diff >= 1f && isReadyForPullStart()) {
                            startDrag(event, true);
                        } else if (diff <= -1f && canPullFromEnd()) {
                            startDrag(event, false);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return isBeingDragged;
    }

    private void startDrag(MotionEvent event, boolean fromStart) {
        // Resetting the origin here keeps the slop distance out of the edge size.
        initialMotion = lastMotion = along(event);
        lastOtherMotion = across(event);
        isBeingDragged = true;
        pullingFromStart = fromStart;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture only at an edge; returning true keeps the rest of the gesture
                // coming here.
                if (isReadyForPullStart() || canPullFromEnd()) {
                    initialMotion = lastMotion = along(event);
                    lastOtherMotion = across(event);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // Covers gestures that reach here without being intercepted. Here the origin stays
                // at the down point, so the slop distance counts toward the pull.
                if (!isBeingDragged) {
                    float diff = along(event) - lastMotion;
                    if (Math.abs(diff) > touchSlop) {
                        if (diff > 0 && isReadyForPullStart()) {
                            isBeingDragged = true;
                            pullingFromStart = true;
                        } else if (diff < 0 && canPullFromEnd()) {
                            isBeingDragged = true;
                            pullingFromStart = false;
                        }
                    }
                }
                if (isBeingDragged) {
                    lastMotion = along(event);
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    isBeingDragged = false;
                    // A release past the threshold starts a refresh; otherwise the edge collapses.
                    if (readyToRefresh) {
                        startRefreshing();
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pullEvent() {
        // The distance toward the pulled edge: from the start, initial 100 and last 260 give 160,
        // which makes size 80. Moving back past the origin clamps to 0.
        float pulled = pullingFromStart ? lastMotion - initialMotion : initialMotion - lastMotion;
        int size = Math.round(Math.max(pulled, 0) / FRICTION);
        LoadingLayout edge = pullingFromStart ? headerLayout : footerLayout;
        setEdgeSize(edge, size);
        // Ready once the edge can show its whole content, for example size 80 against 80 px of
        // content.
        readyToRefresh = size >= edge.getContentSize();
        if (readyToRefresh) {
            edge.releaseToRefresh();
        } else {
            edge.pullToRefresh();
        }
    }

    private void startRefreshing() {
        refreshing = true;
        readyToRefresh = false;
        LoadingLayout edge = pullingFromStart ? headerLayout : footerLayout;
        edge.refreshing();
        // The edge stays at exactly its content size until onRefreshComplete.
        setEdgeSize(edge, edge.getContentSize());
        if (onRefreshListener != null) {
            if (pullingFromStart) {
                onRefreshListener.onPullDownToRefresh(this);
            } else {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
    }
}
