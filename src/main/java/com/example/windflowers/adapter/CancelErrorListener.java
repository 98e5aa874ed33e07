/*
 * Reports a failed cancel request by toasting the message VolleyErrorHelper builds from the Volley
 * error; the order and list stay unchanged.
 */
package com.example.windflowers.adapter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import volley.toolbox.VolleyErrorHelper;

class CancelErrorListener implements Response.ErrorListener {
	final ButtonRowAdapter adapter;

	CancelErrorListener(
			ButtonRowAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(adapter.context,
				VolleyErrorHelper.getMessage(error, adapter.context),
				Toast.LENGTH_SHORT).show();
	}
}
