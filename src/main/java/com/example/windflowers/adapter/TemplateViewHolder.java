/*
 * Caches a template row's rounded picture, name and task count views.
 */
package com.example.windflowers.adapter;

import android.widget.TextView;

import com.example.windflowers.view.RoundedImageView;

class TemplateViewHolder {
	RoundedImageView image;
	TextView name;
	TextView adviceNum;
}
