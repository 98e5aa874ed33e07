/*
 * Sizes a ListView to fit all its rows. It builds each adapter view, measures it unconstrained,
 * and sums the heights plus the dividers. Without an adapter the layout is left untouched.
 */
package com.example.windflowers.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {
    public static void fitListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both axes, so each row reports its natural
            // height.
            listItem.measure(0, 0);
            height += listItem.getMeasuredHeight();
        }
        // For example, three rows of 50 px with a 2 px divider give 150 + 2 × 2 = 154.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // There are count minus 1 dividers, and none for an empty list.
        params.height = height + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
