package com.example.windflowers.adapter;

import com.example.windflowers.callback.ActionCallback;

class CancelConfirmCallback implements ActionCallback {
	
	final CancelClickListener clickListener;

	CancelConfirmCallback(CancelClickListener clickListener) {
		super();
		this.clickListener = clickListener;
	}

	@Override
	public void onCancel() {
		
	}

	@Override
	public void onResult(boolean cancel) {
		// Cancels only when the dialog reports true. The order is looked up by position at that
		// moment, not at click time.
		if(cancel) {
			clickListener.adapter.cancelOrder(clickListener.adapter.orders.get(clickListener.position).serialNum, clickListener.position) ;
		}
		
	}
	
	
}
