/*
 * Caches the single text label of a city drop-down row.
 */
package com.example.windflowers.adapter;

import android.widget.TextView;

class DropDownViewHolder {
	TextView label;
}
