package com.example.windflowers.adapter;

import android.widget.Toast;

import com.example.windflowers.Model.Msg;

import volley.a.k;

class CancelOrderListener extends k {
	final ButtonRowAdapter adapter;
	final int position;

	CancelOrderListener(
			ButtonRowAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void a(Object response) {
		super.a(response);
		Msg msg = (Msg) response;
		if (msg.success) {
			adapter.orders.get(position).orderStatus = "0";
			adapter.orders.get(position).orderStatusText = "已取消";
			adapter.notifyDataSetChanged() ;
		} else {
			Toast.makeText(adapter.context, msg.message,
					Toast.LENGTH_SHORT).show();
		}
	}
}
