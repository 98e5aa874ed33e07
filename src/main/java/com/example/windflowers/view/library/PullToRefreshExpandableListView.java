/*
 * Supplies an AnimatedExpandableListView, created in the base constructor, as the refreshable
 * view. It counts as ready to pull from the start or the end when ListViewEdges finds its first or
 * last item fully in view, and also when it has no adapter or no items.
 */
package com.example.windflowers.view.library;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull to refresh around an AnimatedExpandableListView.
 */
public class PullToRefreshExpandableListView extends PullToRefreshBase<AnimatedExpandableListView> {

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected AnimatedExpandableListView createRefreshableView(Context context) {
        return new AnimatedExpandableListView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return ListViewEdges.isFirstItemVisible(refreshableView);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return ListViewEdges.isLastItemVisible(refreshableView);
    }
}
