/*
 * Holds one inflated content view (arrow, spinner, label). The owner sets this layout's own size
 * along the pull axis, while the content keeps its natural size. vertical picks the layout and the
 * measuring axis. atEnd marks the footer: it flips the arrow rotations, pins the content at the
 * top-left and, when vertical, takes its own labels. The state methods switch label, arrow and
 * spinner, and getContentSize gives the size the owner compares the edge against.
 */
package com.example.windflowers.view.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.windflowers.R;

/**
 * The header or footer of a PullToRefreshBase: an arrow, a spinner and a label. Its size is set
 * by the pull; its content keeps its natural size and sits against the refreshable view.
 */
class LoadingLayout extends FrameLayout {

    private View content;

    private ImageView image;

    private ProgressBar progress;

    private TextView text;

    private boolean vertical;

    private boolean atEnd;

    private String pullLabel;

    private String releaseLabel;

    private String refreshingLabel;

    LoadingLayout(Context context, boolean vertical, boolean atEnd) {
        super(context);
        this.vertical = vertical;
        this.atEnd = atEnd;
        LayoutInflater.from(context).inflate(vertical ? R.layout.pull_to_refresh_header_vertical
                : R.layout.pull_to_refresh_header_horizontal, this);
        content = findViewById(R.id.fl_inner);
        image = (ImageView) findViewById(R.id.pull_to_refresh_image);
        progress = (ProgressBar) findViewById(R.id.pull_to_refresh_progress);
        text = (TextView) findViewById(R.id.pull_to_refresh_text);
        if (vertical && atEnd) {
            pullLabel = context.getString(R.string.pull_to_refresh_from_bottom_pull_label);
            releaseLabel = context.getString(R.string.pull_to_refresh_from_bottom_release_label);
            refreshingLabel = context.getString(R.string.pull_to_refresh_from_bottom_refreshing_label);
        } else {
            pullLabel = context.getString(R.string.pull_to_refresh_pull_label);
            releaseLabel = context.getString(R.string.pull_to_refresh_release_label);
            refreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
        }
        // Starts idle, with the pull label, the arrow visible and the spinner gone.
        reset();
    }

    int getContentSize() {
        // Until it is measured the content reports 0, so it is measured here against the parent's
        // current size; this needs the layout to be already added to a parent.
        if (vertical ? content.getMeasuredHeight() == 0 : content.getMeasuredWidth() == 0) {
            View parent = (View) getParent();
            measureContent(MeasureSpec.makeMeasureSpec(parent.getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(parent.getHeight(), MeasureSpec.EXACTLY));
        }
        return vertical ? content.getMeasuredHeight() : content.getMeasuredWidth();
    }

    private void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
        // Unspecified along the pull axis gives the content its natural length; across that axis
        // the content matches the given size.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (vertical) {
            content.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec),
                    MeasureSpec.EXACTLY), unspecified);
        } else {
            content.measure(unspecified, MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureContent(widthMeasureSpec, heightMeasureSpec);
        // Takes the sizes it is given, which come from the height or width PullToRefreshBase sets,
        // not from the content.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int left = 0;
        int top = 0;
        if (!atEnd) {
            // the header's content sits at its edge next to the refreshable view
            if (vertical) {
                // For example, a header 40 px tall with 80 px of content gives top = 40 - 80 =
                // -40, so only the content's bottom 40 px lies inside the header.
                top = (b - t) - h;
            } else {
                left = (r - l) - w;
            }
        }
        content.layout(left, top, left + w, top + h);
    }

    void pullToRefresh() {
        text.setText(pullLabel);
        // The header arrow sits at 0 degrees while pulling and turns 180 once release will
        // refresh; the footer's arrow does the reverse.
        image.setRotation(atEnd ? 180 : 0);
    }

    void releaseToRefresh() {
        text.setText(releaseLabel);
        image.setRotation(atEnd ? 0 : 180);
    }

    void refreshing() {
        text.setText(refreshingLabel);
        image.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
    }

    void reset() {
        text.setText(pullLabel);
        image.setVisibility(View.VISIBLE);
        image.setRotation(atEnd ? 180 : 0);
        progress.setVisibility(View.GONE);
    }
}
