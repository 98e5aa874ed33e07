/*
 * Caches the four child views of one evaluation row, kept as its tag.
 */
package com.example.windflowers.adapter;

import android.widget.TextView;

import com.example.windflowers.view.FlowLayout;

class EvaluateViewHolder{
	TextView loginName;
	TextView satisfied;
	FlowLayout keywords;
	TextView content;
}
