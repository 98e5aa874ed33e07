package com.example.windflowers.view.library;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull to refresh around an ExpandableListView2.
 */
public class PullToRefreshExpandableListView extends PullToRefreshBase<ExpandableListView2> {

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExpandableListView2 createRefreshableView(Context context) {
        return new ExpandableListView2(context);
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
