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
			// One is subtracted for the list's header row; the header (-1) or a miss (-2) finds
			// no row, so this gesture slides none.
			int position = adapter.listView.pointToPosition(x, y) - 1;
			if (position != ListView.INVALID_POSITION) {
				activeItem = adapter.itemViews.get(position);
			} else {
				activeItem = null;
			}
			break;
		default:
			break;
		}

		// Moves and ups go to the row chosen at down, until the next down.
		if (activeItem != null) {
			return activeItem.handleTouch(event);
		}

		return false;
	}

}
