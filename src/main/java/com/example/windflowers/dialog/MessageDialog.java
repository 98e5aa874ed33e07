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

	public MessageDialog(Activity activity, int type, String message) {
		super(activity, R.style.Theme_dialog);
		setContentView(R.layout.pop_public);
		((TextView) findViewById(R.id.content)).setText(message);
		findViewById(R.id.sure).setOnClickListener(this);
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
			actionCallback.onResult(true);
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (actionCallback != null) {
			actionCallback.onCancel();
		}
	}
}
