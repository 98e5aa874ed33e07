package com.example.windflowers.adapter;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.aj;
import volley.a.am;

class CancelErrorListener extends aj {
	final ButtonRowAdapter adapter;

	CancelErrorListener(
			ButtonRowAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void a(VolleyError error) {
		super.a(error);
		Toast.makeText(adapter.context,
				am.a(error, adapter.context),
				Toast.LENGTH_SHORT).show();
	}
}
