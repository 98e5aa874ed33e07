package com.example.windflowers.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The doctor detail page's ScrollView; the page watches it through a touch listener.
 */
public class ScrollViewCustom extends ScrollView {

    public ScrollViewCustom(Context context) {
        super(context);
    }

    public ScrollViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
