/*
 * Posted by BasePopup.show so that dispatchShown, and with it onShown, runs after display.
 */
package com.example.windflowers.base;

class PopupShownRunnable implements Runnable {

	final BasePopup popup;
	
	PopupShownRunnable(BasePopup popup) {
		this.popup = popup;
	}
	
	@Override
	public void run() {
		popup.dispatchShown();
	}

}
