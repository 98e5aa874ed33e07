package com.example.windflowers.adapter;

import com.example.windflowers.Model.OrderBeen;
import com.example.windflowers.callback.ActionCallback;

class CancelConfirmCallback implements ActionCallback {
	
	final CancelClickListener clickListener;
	final OrderBeen order;

	CancelConfirmCallback(CancelClickListener clickListener) {
		super();
		this.clickListener = clickListener;
		this.order = clickListener.adapter.orders.get(clickListener.position);
	}

	@Override
	public void onCancel() {
		
	}

	@Override
	public void onResult(boolean cancel) {
		// Cancels only when the dialog reports true: the order clicked, even if the list changed
		// since.
		if(cancel) {
			clickListener.adapter.cancelOrder(order) ;
		}
		
	}
	
	
}
