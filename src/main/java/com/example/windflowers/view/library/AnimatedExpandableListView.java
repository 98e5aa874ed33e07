package com.example.windflowers.view.library;

import android.content.Context;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose groups open and close through expandGroupWithAnimation and
 * collapseGroupWithAnimation; no animation is drawn, the group opens or closes at once.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    /**
     * Expands the group.
     */
    public boolean expandGroupWithAnimation(int groupPos) {
        return expandGroup(groupPos);
    }

    /**
     * Collapses the group.
     */
    public boolean collapseGroupWithAnimation(int groupPos) {
        return collapseGroup(groupPos);
    }
}
