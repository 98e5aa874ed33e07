package com.example.windflowers.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.example.windflowers.R;
import com.example.windflowers.callback.ActionCallback;

/**
 * 确定 / 取消对话框
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener, DialogInterface.OnCancelListener {

	private ActionCallback actionCallback;

	public ConfirmDialog(Activity activity, int type, String message) {
		super(activity, R.style.Theme_dialog);
		setContentView(R.layout.pop_sure_cancel);
		((TextView) findViewById(R.id.content)).setText(message);
		findViewById(R.id.queding_text).setOnClickListener(this);
		findViewById(R.id.quxiao_text).setOnClickListener(this);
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

	@Override
	public void onClick(View v) {
		dismiss();
		if (actionCallback != null) {
			actionCallback.onResult(v.getId() == R.id.queding_text);
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (actionCallback != null) {
			actionCallback.onCancel();
		}
	}
}
