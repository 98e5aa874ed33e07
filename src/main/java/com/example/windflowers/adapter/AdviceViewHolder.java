/*
 * Caches the four child views of one advice row, kept as the row's tag.
 */
package com.example.windflowers.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class AdviceViewHolder {
	ImageButton chooseButton;
	TextView content;
	ImageView divider;
	LinearLayout detailLayout;
}
