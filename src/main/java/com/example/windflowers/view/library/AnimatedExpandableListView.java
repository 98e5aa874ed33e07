package com.example.windflowers.view.library;

import android.content.Context;
import android.widget.ExpandableListView;

/**
 * ExpandableListView with short names for opening and closing a group.
 */
public class ExpandableListView2 extends ExpandableListView {

    public ExpandableListView2(Context context) {
        super(context);
    }

    /**
     * Expands the group.
     */
    public boolean a(int groupPos) {
        return expandGroup(groupPos);
    }

    /**
     * Collapses the group.
     */
    public boolean b(int groupPos) {
        return collapseGroup(groupPos);
    }
}
