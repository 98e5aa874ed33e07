/*
 * Starts the delete of the message at the row position captured when the row was bound. Before
 * that it copies the clicked view's Integer tag into the adapter's deletePosition and logs it.
 */
package com.example.windflowers.adapter;

import android.view.View;

import com.example.windflowers.helper.Logger;

class DeleteItemClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	
	final int position;
	DeleteItemClickListener(MessageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.deletePosition = (Integer)v.getTag();
		Logger.logError("====index====" + adapter.deletePosition);
		adapter.deleteMessage(adapter.messages.get(position)._id);
	}
}
