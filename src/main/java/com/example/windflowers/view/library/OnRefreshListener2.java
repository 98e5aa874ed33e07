package com.example.windflowers.view.library;

import android.view.View;

/**
 * Told when the user pulls a PullToRefreshBase far enough and lets go: from the start (top or
 * left) or from the end (bottom or right).
 */
public interface OnRefreshListener2<V extends View> {

    void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

    void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
}
