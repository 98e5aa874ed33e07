/*
 * Handles the server reply to a cancel. On success it sets the order's status to "0" with the
 * cancelled label and redraws, which hides that row's buttons. Otherwise it toasts the server's
 * message.
 */
package com.example.windflowers.adapter;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.Model.OrderBeen;

class CancelOrderListener implements Response.Listener {
	final ButtonRowAdapter adapter;
	final OrderBeen order;

	CancelOrderListener(
			ButtonRowAdapter adapter, OrderBeen order) {
		super();
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onResponse(Object response) {
		Msg msg = (Msg) response;
		if (msg.success) {
			order.orderStatus = "0";
			order.orderStatusText = "已取消";
			adapter.notifyDataSetChanged() ;
		} else {
			Toast.makeText(adapter.context, msg.message,
					Toast.LENGTH_SHORT).show();
		}
	}
}
