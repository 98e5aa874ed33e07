package com.example.windflowers.view.widget.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the DataSetObserver list every WheelAdapter must support and lets subclasses broadcast
 * change or invalidation to each registered observer in registration order. It also supplies a
 * getEmptyItem that returns no view, which AbstractWheelAdapter overrides.
 */
public abstract class ObservableAdapter implements WheelAdapter {

    /**
     * Created lazily on the first registration, so both notify methods and unregister must
     * tolerate null.
     */
    private List<DataSetObserver> observers;

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Calls onChanged on each observer in the order they were registered.
     */
    protected void notifyDataChanged() {
        if (observers != null) {
            Iterator<DataSetObserver> it = observers.iterator();
            while (it.hasNext()) {
                DataSetObserver observer = it.next();
                observer.onChanged();
            }
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // The list accepts duplicates, so an observer registered twice is notified twice per
        // broadcast.
        if (observers == null) {
            observers = new LinkedList<DataSetObserver>();
        }
        observers.add(observer);
    }

    /**
     * Calls onInvalidated on each observer in registration order.
     */
    protected void notifyInvalidated() {
        if (observers != null) {
            Iterator<DataSetObserver> it = observers.iterator();
            while (it.hasNext()) {
                DataSetObserver observer = it.next();
                observer.onInvalidated();
            }
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observers != null) {
            // List.remove drops only the first matching entry, so a twice-registered observer
            // needs two unregister calls.
            observers.remove(observer);
        }
    }
}
