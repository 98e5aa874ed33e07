/*
 * Contract between a wheel view and its data: the item count, views for items and padding rows
 * (with a reusable cached view), and observer registration for data changes.
 */
package com.example.windflowers.view.widget.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelAdapter {
    int getItemsCount();

    /**
     * Implementations in this package return null for indexes outside 0..getItemsCount()-1.
     */
    View getItem(int index, View cachedView, ViewGroup parent);

    View getEmptyItem(View cachedView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
