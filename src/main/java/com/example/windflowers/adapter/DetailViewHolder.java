package com.example.windflowers.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.windflowers.view.RoundImageView;

/**
 * Holds views of a detail row with left and right layouts; it is not used by any adapter here.
 */
class DetailViewHolder {
	RoundImageView avatar;
	TextView phoneView;
	TextView tagView;
	TextView addressView;
	TextView priceView;
	TextView countView;
	TextView titleView;
	TextView timeView;
	TextView statusView;
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	
}
