/*
 * A form-posting FastJsonRequest that deletes one message. The method, address, reply class and
 * listeners pass straight to the superclass, and getFormParams supplies the request body.
 */
package com.example.windflowers.adapter;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;

import volley.toolbox.FastJsonRequest;

class DeleteRequest extends FastJsonRequest {
	final MessageAdapter adapter;
	final String messageId;
	DeleteRequest(MessageAdapter adapter, int method, String url, Class clazz,
			Response.Listener listener, Response.ErrorListener errorListener, String messageId) {
		super(method, url, clazz, listener, errorListener);
		this.adapter = adapter;
		this.messageId = messageId;
	}

	@Override
	protected Map<String, String> getFormParams() {
		// The form has two fields: id, which names the message to delete, and appsecret, taken
		// from a constant.
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", messageId);
		map.put("appsecret", "YOUR_APP_SECRET");
		return map;
	}
		
}
