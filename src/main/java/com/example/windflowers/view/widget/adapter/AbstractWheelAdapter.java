/*
 * Builds the row views a wheel shows for an item index. getItem reuses or creates a view from
 * itemResource, finds the TextView inside it through itemTextResource, and fills it with the text
 * a subclass supplies through getItemText. Two sentinel values steer this: TEXT_VIEW_RESOURCE
 * builds a plain TextView in code and styles it with the stored colour and size, while
 * EMPTY_RESOURCE yields no item view, or, as a text id, means the view itself. getEmptyItem
 * follows the same creation path for padding rows using emptyItemResource, and observer
 * bookkeeping comes from ObservableAdapter.
 */
package com.example.windflowers.view.widget.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelAdapter extends ObservableAdapter {

    /**
     * Sentinel item resource: createItemView builds a bare TextView in code instead of inflating a
     * layout, and getItem then styles it through configureTextView.
     */
    public static final int TEXT_VIEW_RESOURCE = -1;

    /**
     * Sentinel meaning "none": as an item resource createItemView returns null, and as a text
     * resource findTextView uses the item view itself when it is a TextView.
     */
    protected final static int EMPTY_RESOURCE = 0;

    public final static int DEFAULT_TEXT_COLOR = 0xFF101010;

    public final static int ALTERNATE_TEXT_COLOR = 0xFF700070;

    public final static int DEFAULT_TEXT_SIZE = 24;

    /**
     * Never assigned in a constructor, so it starts at 0, which is EMPTY_RESOURCE, and
     * getEmptyItem yields null until setEmptyItemResource picks a layout or TEXT_VIEW_RESOURCE.
     */
    protected int emptyItemResource;

    private int textColor = DEFAULT_TEXT_COLOR;

    private int textSize = DEFAULT_TEXT_SIZE;

    protected Context context;

    protected LayoutInflater inflater;

    protected int itemResource;

    protected int itemTextResource;

    protected AbstractWheelAdapter(Context context) {
        this(context, TEXT_VIEW_RESOURCE);
    }

    protected AbstractWheelAdapter(Context context, int itemResource) {
        this(context, itemResource, EMPTY_RESOURCE);
    }

    /**
     * The one-argument constructor ends here with itemResource TEXT_VIEW_RESOURCE and
     * itemTextResource EMPTY_RESOURCE, so each row is a code-built TextView that holds its own
     * text.
     */
    protected AbstractWheelAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Maps a resource value to a new view; any value other than the two sentinels is inflated as a
     * layout against parent without attaching it, since the wheel adds the view itself.
     */
    private View createItemView(int resource, ViewGroup parent) {
        View view;
        switch (resource) {
            case EMPTY_RESOURCE:
                view = null;
                break;
            case TEXT_VIEW_RESOURCE:
                view = new TextView(context);
                break;
            default:
                view = inflater.inflate(resource, parent, false);
                break;
        }
        return view;
    }

    /**
     * A wrong widget type found by id surfaces as an IllegalStateException that carries the
     * original cast failure.
     */
    private TextView findTextView(View view, int textResource) {
        try {
            if (textResource == EMPTY_RESOURCE && view instanceof TextView) {
                return (TextView) view;
            } else if (textResource != EMPTY_RESOURCE) {
                return (TextView) view.findViewById(textResource);
            } else {
                return null;
            }
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "AbstractWheelAdapter requires the resource ID to be a TextView",
                    e
            );
        }
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // Out-of-range indexes return null without touching cachedView; for example, with 12
        // items, index 12 or -1 gives null.
        if (index >= 0 && index < getItemsCount()) {
            if (cachedView == null) {
                cachedView = createItemView(itemResource, parent);
            }
            // Example with the default resources: a null cachedView becomes a new TextView, and
            // because itemTextResource is EMPTY_RESOURCE, findTextView returns that same view to
            // receive the text.
            TextView textView = findTextView(cachedView, itemTextResource);
            if (textView != null) {
                // Sets 15 pixels of padding above and below, and none at the sides, on every bind,
                // including recycled views.
                textView.setPadding(0, 15, 0, 15);
                CharSequence text = getItemText(index);
                // A subclass may return null for an index it cannot describe; an empty string
                // keeps the row blank rather than passing null to setText.
                if (text == null) {
                    text = "";
                }
                textView.setText(text);

                // Only code-built TextViews are styled here; inflated layouts keep the look their
                // XML gives them.
                if (itemResource == TEXT_VIEW_RESOURCE) {
                    configureTextView(textView);
                }
            }
            return cachedView;
        }
        return null;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createItemView(emptyItemResource, parent);
        }
        // The instanceof check keeps configureTextView from running on a view that createItemView
        // did not build as a TextView.
        if (emptyItemResource == TEXT_VIEW_RESOURCE && convertView instanceof TextView) {
            configureTextView((TextView) convertView);
        }
        return convertView;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Applies the current textColor and textSize on each call, so setters called later take effect
     * the next time a row is bound; subclasses override this to change row styling.
     */
    protected void configureTextView(TextView view) {
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(textSize);
        view.setLines(1);
        view.setTypeface(Typeface.SANS_SERIF);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    protected abstract CharSequence getItemText(int index);

    public int getTextColor() {
        return textColor;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public int getItemResource() {
        return itemResource;
    }

    public void setEmptyItemResource(int emptyItemResource) {
        this.emptyItemResource = emptyItemResource;
    }

    public int getItemTextResource() {
        return itemTextResource;
    }

    public int getEmptyItemResource() {
        return emptyItemResource;
    }
}
