/*
 * Two-button form of MessageDialog: the first button id confirms and the second cancels, so
 * onResult gets true or false.
 */
package com.example.windflowers.dialog;

import android.app.Activity;

import com.example.windflowers.R;

/**
 * 确定 / 取消对话框
 */
public class ConfirmDialog extends MessageDialog {

	public ConfirmDialog(Activity activity, int type, String message) {
		super(activity, R.layout.pop_sure_cancel, message, R.id.queding_text, R.id.quxiao_text);
	}
}
