/*
 * Caches the three text views of a regard row, kept as its tag.
 */
package com.example.windflowers.adapter;

import android.widget.TextView;

class RegardViewHolder{
	TextView userNick;
	TextView regard;
	TextView regardContent;
}
