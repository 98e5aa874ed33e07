package com.example.windflowers.adapter;

import android.widget.Toast;

import com.example.windflowers.Model.Msg;

/**
 * Handles the delete reply: on success the stored row goes, otherwise the server message is shown.
 */
class DeleteSuccessListener extends volley.a.k {
	final MessageAdapter adapter;
	DeleteSuccessListener(MessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void a(Object arg0) {
		super.a(arg0);
		Msg responseMessage = (Msg) arg0;
		if (responseMessage.success) {
			adapter.removeDeletedMessage();
		}else {
			Toast.makeText(adapter.context, responseMessage.message, Toast.LENGTH_SHORT).show();
		}
	}
}
