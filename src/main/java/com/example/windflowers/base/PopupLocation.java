/*
 * Carries gravity, offsets and anchor for PopupWindow.showAtLocation; the constructors chain, so
 * gravity defaults to NO_GRAVITY and the anchor to null, which BasePopup.show replaces with the
 * decor view.
 */
package com.example.windflowers.base;

import android.view.Gravity;
import android.view.View;

/** 封装了popupwindow显示需要用到的参数 */
public class PopupLocation {
	public int gravity;
	public int xOffset;
	public int yOffset;
	public View anchorView;
	
	final BasePopup popup;
	
	public PopupLocation(BasePopup popup, int xOffset, int yOffset) {
		this.popup = popup;
		this.gravity = Gravity.NO_GRAVITY;
		this.xOffset = xOffset;
		this.yOffset = yOffset;
	}

	public PopupLocation(BasePopup popup, int gravity, int xOffset, int yOffset) {
		this(popup, xOffset, yOffset);
		this.gravity = gravity;
	}

	public PopupLocation(BasePopup popup, View anchorView, int gravity,
			int xOffset, int yOffset) {
		this(popup, gravity, xOffset, yOffset);
		this.anchorView = anchorView;
	}
}
