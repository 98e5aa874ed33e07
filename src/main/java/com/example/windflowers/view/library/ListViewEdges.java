package com.example.windflowers.view.library;

import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * Whether a list is scrolled fully to its first or last item.
 */
final class ListViewEdges {

    private ListViewEdges() {
    }

    static boolean isFirstItemVisible(ListView list) {
        Adapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        // header views have no height, so the first real row at the top counts too
        return list.getFirstVisiblePosition() <= list.getHeaderViewsCount()
                && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    static boolean isLastItemVisible(ListView list) {
        Adapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        if (list.getLastVisiblePosition() < list.getCount() - 1) {
            return false;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        return last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
