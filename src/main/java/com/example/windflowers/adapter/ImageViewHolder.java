/*
 * Caches the one ImageView of a grid cell, kept as its tag.
 */
package com.example.windflowers.adapter;

import android.widget.ImageView;

class ImageViewHolder {
	ImageView image;
}
