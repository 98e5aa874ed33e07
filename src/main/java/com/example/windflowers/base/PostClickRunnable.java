/*
 * Runs a delayed popup click: dismisses the window when dismissBeforeClick is set, then passes the
 * view to handleClick.
 */
package com.example.windflowers.base;

import android.view.View;

class PostClickRunnable implements Runnable {

	final View view;
	final BasePopup popup;
	
	PostClickRunnable(BasePopup popup, View view) {
		this.popup = popup;
		this.view = view;
	}
	
	@Override
	public void run() {
		if (popup.dismissBeforeClick)
			popup.popupWindow.dismiss();
		popup.handleClick(view, popup.popupWindow);
	}

}
