/*
 * Same one-button prompt as MessageDialog, built through its public constructor.
 */
package com.example.windflowers.dialog;

import android.app.Activity;

/**
 * 提醒：一个确定按钮
 */
public class ReminderDialog extends MessageDialog {

	public ReminderDialog(Activity activity, int type, String message) {
		super(activity, type, message);
	}
}
