/*
 * Stacks three layers in a FrameLayout below the tab row: the caller's content view, a tinted mask
 * and a white popup holder. currentTabPosition links a tab to the popup at the same index.
 * switchMenu opens or toggles a popup, and closeMenu hides everything and resets the colours.
 * maskView and popupMenuViews exist only after setDropDownMenu, which also creates the tabs, so it
 * has to run before the menu is used.
 */
package com.example.windflowers.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.windflowers.R;

import java.util.List;

/**
 * A row of tabs over a content view. Tapping a tab drops its popup view down over the content;
 * tapping it again, or the dimmed area, closes it.
 */
public class DropDownMenu extends LinearLayout {

    private LinearLayout tabMenuView;

    private FrameLayout containerView;

    private FrameLayout popupMenuViews;

    private View maskView;

    /**
     * -1 means no popup is open; otherwise it is the index of both the open tab and its popup.
     */
    private int currentTabPosition = -1;

    private int selectedColor;

    private int unselectedColor;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        selectedColor = context.getResources().getColor(R.color.drop_down_selected);
        unselectedColor = context.getResources().getColor(R.color.drop_down_unselected);

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View underLine = new View(context);
        underLine.setBackgroundColor(0xFFDDDDDD);
        // The divider is 1 px high, not dp, so it stays a hairline at every density.
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        // The container fills the height left under the tab row and divider.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i));
        }
        // Child order sets the drawing order: content at index 0, mask at 1 and popups at 2, so an
        // open popup sits above the mask, which dims the content.
        containerView.addView(contentView, 0);

        maskView = new View(getContext());
        // Half-transparent grey; the mask starts hidden and is shown only while a popup is open.
        maskView.setBackgroundColor(0x88888888);
        maskView.setOnClickListener(new MaskClickListener(this));
        maskView.setVisibility(GONE);
        containerView.addView(maskView, 1, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        popupMenuViews.setBackgroundColor(Color.WHITE);
        containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Popups are matched to tabs by index, so popupViews needs at least as many entries as
        // tabTexts; a missing one makes getChildAt return null in switchMenu.
        for (int i = 0; i < popupViews.size(); i++) {
            View popup = popupViews.get(i);
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, i);
        }
    }

    private void addTab(String text) {
        float density = getResources().getDisplayMetrics().density;
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(unselectedColor);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        int padding = (int) (12 * density);
        tab.setPadding(padding, padding, padding, padding);
        tab.setOnClickListener(new TabClickListener(this));
        // Zero width with weight 1 gives every tab an equal share of the row, for example a third
        // each with three tabs, and long text stays on one line.
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
    }

    public void setTabClickable(boolean clickable) {
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            // Applies to every tab at once and does not close an open popup.
            tabMenuView.getChildAt(i).setClickable(clickable);
        }
    }

    public void setTabText(String text) {
        // With no tab open the call does nothing, so it only relabels the tab whose popup is
        // showing.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public void closeMenu() {
        // Calling it with nothing open does nothing.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(unselectedColor);
            popupMenuViews.setVisibility(GONE);
            popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }

    /**
     * Walks all tabs and matches the target by identity. With tab 0 open, tapping tab 2 greys tab
     * 0, hides popups 0 and 1, shows popup 2 and sets currentTabPosition to 2, while the holder
     * and mask stay visible. Tapping tab 2 again hides the other popups and then calls closeMenu.
     * A view that is not a tab greys every tab and hides every popup but leaves
     * currentTabPosition, the holder and the mask unchanged.
     */
    void switchMenu(View target) {
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            TextView tab = (TextView) tabMenuView.getChildAt(i);
            if (tab == target) {
                if (currentTabPosition == i) {
                    closeMenu();
                } else {
                    popupMenuViews.setVisibility(VISIBLE);
                    popupMenuViews.getChildAt(i).setVisibility(VISIBLE);
                    maskView.setVisibility(VISIBLE);
                    tab.setTextColor(selectedColor);
                    currentTabPosition = i;
                }
            } else {
                tab.setTextColor(unselectedColor);
                popupMenuViews.getChildAt(i).setVisibility(GONE);
            }
        }
    }
}
