package com.example.windflowers.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.windflowers.view.RoundImageView;

/**
 * Holds views of a detail row with picture and monthly layouts; it is not used by any adapter here.
 */
class DetailViewHolder {
	RoundImageView avatar;
	TextView adeptView;
	TextView monthlyCostView;
	TextView hospitalView;
	TextView positionView;
	TextView pictureCostView;
	TextView doctorStatusView;
	TextView nameView;
	TextView stopTimeView;
	LinearLayout pictureLayout;
	LinearLayout monthlyLayout;
	
}
