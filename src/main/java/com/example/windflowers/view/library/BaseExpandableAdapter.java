/*
 * Routes BaseExpandableListAdapter's child callbacks to the abstract getRealChildView and
 * getRealChildrenCount with every argument unchanged. Subclasses supply the child rows and counts,
 * and they still implement the group side themselves.
 */
package com.example.windflowers.view.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/**
 * Adapter for an AnimatedExpandableListView; subclasses give child rows through getRealChildView and
 * getRealChildrenCount.
 */
public abstract class BaseExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Receives exactly the arguments the list passed to getChildView, including convertView for
     * reuse.
     */
    public abstract View getRealChildView(int groupPosition, int childPosition,
                                          boolean isLastChild, View convertView, ViewGroup parent);

    public abstract int getRealChildrenCount(int groupPosition);

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getRealChildrenCount(groupPosition);
    }
}
