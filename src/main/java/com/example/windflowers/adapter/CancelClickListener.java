/*
 * Answers a row's cancel tap with a ConfirmDialog asking the user to confirm.
 * CancelConfirmCallback captures the order at this position and cancels it if the user confirms.
 */
package com.example.windflowers.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.example.windflowers.dialog.ConfirmDialog;

class CancelClickListener implements View.OnClickListener {
	
	final ButtonRowAdapter adapter;
	final int position;

	CancelClickListener(
			ButtonRowAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		ConfirmDialog dialog = new ConfirmDialog(
				(FragmentActivity) adapter.context, 0,
				"确认取消订单么");
		dialog.setActionCallback(new CancelConfirmCallback(this));
		dialog.showDialog();
	}
}
