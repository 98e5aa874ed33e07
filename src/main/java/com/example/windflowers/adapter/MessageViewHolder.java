/*
 * Caches a message row's title, time, clickable holder layout and delete text.
 */
package com.example.windflowers.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class MessageViewHolder {
	TextView titleView;
	TextView timeView;
	RelativeLayout holder;
	TextView deleteButton;
}
