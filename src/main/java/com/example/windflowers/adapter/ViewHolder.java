package com.example.windflowers.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Caches the icon and text of one advice child row for DoctorsAdviceAdapter.
 */
public class ViewHolder {
	@SuppressWarnings("unused")
	final DoctorsAdviceAdapter adapter;
	public ImageButton icon;
	public TextView content;

	public ViewHolder(DoctorsAdviceAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
