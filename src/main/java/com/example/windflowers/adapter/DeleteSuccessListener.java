package com.example.windflowers.adapter;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.Msg;

/**
 * Handles the delete reply: on success the message with the sent id goes, otherwise the server
 * message is shown.
 */
class DeleteSuccessListener implements Response.Listener {
	final MessageAdapter adapter;
	final String messageId;
	DeleteSuccessListener(MessageAdapter adapter, String messageId) {
		this.adapter = adapter;
		this.messageId = messageId;
	}

	@Override
	public void onResponse(Object response) {
		Msg responseMessage = (Msg) response;
		if (responseMessage.success) {
			adapter.removeDeletedMessage(messageId);
		}else {
			Toast.makeText(adapter.context, responseMessage.message, Toast.LENGTH_SHORT).show();
		}
	}
}
