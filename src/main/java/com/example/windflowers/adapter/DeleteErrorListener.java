/*
 * Reports a failed delete request as a short toast, using the text VolleyErrorHelper derives from
 * the error. The message list is left unchanged.
 */
package com.example.windflowers.adapter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

class DeleteErrorListener implements Response.ErrorListener {

	final MessageAdapter adapter;
	DeleteErrorListener(MessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(adapter.context,
				VolleyErrorHelper.getMessage(error, adapter.context),
				Toast.LENGTH_SHORT).show();
	}
	
}
