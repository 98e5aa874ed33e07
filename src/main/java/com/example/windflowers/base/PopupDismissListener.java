/*
 * Tells the popup's activity that a popup was dismissed when it implements PopupHost, pairing with
 * the beforePopupShow call in BasePopup.show.
 */
package com.example.windflowers.base;

import android.widget.PopupWindow.OnDismissListener;

import com.example.windflowers.view.PopupHost;

class PopupDismissListener implements OnDismissListener {

	final BasePopup popup;
	
	PopupDismissListener(BasePopup popup) {
		this.popup = popup;
	}
	
	@Override
	public void onDismiss() {
		if (popup.activity instanceof PopupHost)
			((PopupHost) popup.activity).afterPopupDismiss();
	}

}
