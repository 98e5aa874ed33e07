/*
 * Builds the heading in code as a horizontal, vertically centred row holding a fixed bar view and
 * a TextView; setText changes only the TextView.
 */
package com.example.windflowers.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.windflowers.R;

/**
 * Section heading on the doctor page: a short coloured bar followed by a title.
 */
public class DocLineView extends LinearLayout {

    private TextView textView;

    public DocLineView(Context context) {
        this(context, null);
    }

    public DocLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;

        View line = new View(context);
        line.setBackgroundColor(context.getResources().getColor(R.color.drop_down_selected));
        // Sizes are dp multiplied by screen density and truncated: at density 2 the bar is 6 by 32
        // px with a 16 px gap, at 1.5 it is 4 by 24 px with 12 px.
        LayoutParams lineParams = new LayoutParams((int) (3 * density), (int) (16 * density));
        lineParams.rightMargin = (int) (8 * density);
        addView(line, lineParams);

        textView = new TextView(context);
        // The title size is in sp, so it also follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
