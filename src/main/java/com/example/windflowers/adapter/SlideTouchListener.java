package com.example.windflowers.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.example.windflowers.view.SlideView;

/**
 * Picks the row under the finger on touch-down and passes that gesture's events to it.
 */
class SlideTouchListener implements View.OnTouchListener {
	final MessageAdapter adapter;
	private SlideView activeItem;

	SlideTouchListener(MessageAdapter adapter) {
		this.adapter = adapter;
		activeItem = null;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			int x = (int) event.getX();
			int y = (int) event.getY();
			// One is subtracted from the point position, so the lookup uses the entry one above
			// the touched row; a miss returns -1 minus one and becomes null from the map.
			int position = adapter.listView.pointToPosition(x, y) - 1;
			if (position != ListView.INVALID_POSITION) {
				activeItem = adapter.itemViews.get(position);
			}
			break;
		default:
			break;
		}

		// Moves and ups go to the row chosen at down; it stays set until the next down finds a
		// row.
		if (activeItem != null) {
			return activeItem.handleTouch(event);
		}

		return false;
	}

}
