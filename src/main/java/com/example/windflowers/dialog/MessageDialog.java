/*
 * Shows one message with a confirm button and any number of cancel buttons, all reporting to an
 * optional ActionCallback. A button click dismisses first, then reports whether the clicked id
 * equals the confirm id. A back key or an outside touch reports onCancel instead.
 */
package com.example.windflowers.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.example.windflowers.R;
import com.example.windflowers.callback.ActionCallback;

/**
 * 只有一个确定按钮的提示
 */
public class MessageDialog extends Dialog implements View.OnClickListener, DialogInterface.OnCancelListener {

	private ActionCallback actionCallback;
	private final int confirmId;

	/**
	 * Single-button form: only R.id.sure has a listener, so onResult always gets true.
	 */
	public MessageDialog(Activity activity, int type, String message) {
		this(activity, R.layout.pop_public, message, R.id.sure);
	}

	/** 布局 layout 里 content 显示 message；第一个按钮是确定，其余是取消 */
	protected MessageDialog(Activity activity, int layout, String message, int confirmId, int... cancelIds) {
		super(activity, R.style.Theme_dialog);
		setContentView(layout);
		((TextView) findViewById(R.id.content)).setText(message);
		this.confirmId = confirmId;
		findViewById(confirmId).setOnClickListener(this);
		for (int id : cancelIds) {
			findViewById(id).setOnClickListener(this);
		}
		// Dismissing from a click does not fire this listener, so each close reports only once.
		setOnCancelListener(this);
	}

	public void setActionCallback(ActionCallback callback) {
		this.actionCallback = callback;
	}

	public void showDialog() {
		show();
	}

	public boolean isDialogShowing() {
		return isShowing();
	}

	public void dismissDialog() {
		dismiss();
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (actionCallback != null) {
			actionCallback.onResult(v.getId() == confirmId);
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (actionCallback != null) {
			actionCallback.onCancel();
		}
	}
}
