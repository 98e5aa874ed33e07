package com.example.windflowers.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.windflowers.view.RoundImageView;

/**
 * Caches the views of one graphic group row so DoctorsAdviceAdapter binds without repeated
 * lookups; the picture shows only for type 1.
 */
public class GraphicViewHolder {
	@SuppressWarnings("unused")
	final DoctorsAdviceAdapter adapter;
	RoundImageView avatar;
	TextView userName;
	TextView theme;
	TextView content;
	ImageView picture;
	public GraphicViewHolder(DoctorsAdviceAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
