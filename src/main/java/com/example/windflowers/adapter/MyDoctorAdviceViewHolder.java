package com.example.windflowers.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

import com.example.windflowers.view.RoundImageView;

/**
 * Caches the views of one type 3 group row, which DoctorsAdviceAdapter stores as a tag keyed by
 * its layout id.
 */
public class MyDoctorAdviceViewHolder {
	@SuppressWarnings("unused")
	final DoctorsAdviceAdapter adapter;
	RoundImageView avatar;
	TextView userName;
	TextView theme;
	ImageButton toggleButton;
	public MyDoctorAdviceViewHolder(DoctorsAdviceAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
