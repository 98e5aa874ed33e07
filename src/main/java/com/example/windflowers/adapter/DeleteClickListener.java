/*
 * When a tagged view is clicked, shows a short toast with the tag and has the adapter close its
 * open slide row through handleAction. Untagged views are ignored.
 */
package com.example.windflowers.adapter;

import android.view.View;
import android.widget.Toast;

class DeleteClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	DeleteClickListener(MessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() != null) {
			Toast.makeText(adapter.context, "delete item " + v.getTag().toString(),
					Toast.LENGTH_SHORT).show();
			adapter.handleAction(adapter.pendingAction, adapter.openItem);
		}
	}
}
