package com.example.windflowers.adapter;

import android.widget.Toast;

import volley.VolleyError;

/**
 * Shows a toast for a failed delete request; the list is unchanged.
 */
class DeleteErrorListener extends volley.a.aj {

	final MessageAdapter adapter;
	DeleteErrorListener(MessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void a(VolleyError error) {
		super.a(error);
		Toast.makeText(adapter.context,
				volley.a.am.a(error, adapter.context),
				Toast.LENGTH_SHORT).show();
	}
	
}
