/*
 * Wheel adapter over a fixed array whose row text is each element's string form, with an optional
 * label appended to CharSequence elements. Rows are code-built TextViews from the parent's default
 * resources.
 */
package com.example.windflowers.view.widget.adapter;

import android.content.Context;
import android.text.TextUtils;

public class ArrayWheelAdapter<T> extends AbstractWheelAdapter {

    private T items[];

    private String label = "";

    public ArrayWheelAdapter(Context context, T items[]) {
        super(context);
        this.items = items;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Example: items {"1","2"} with label "月" give "1月" for index 0; an empty item or empty label
     * adds nothing, and non-CharSequence items use toString with no label. Out-of-range indexes
     * return null.
     */
    @Override
    public CharSequence getItemText(int index) {
        CharSequence text = null;
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                text = (CharSequence) item;
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(getLabel())) {
                    text = text + getLabel();
                }
            } else {
                text = item.toString();
            }
        }
        return text;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

}
