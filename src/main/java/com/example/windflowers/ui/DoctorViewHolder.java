package com.example.windflowers.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.windflowers.view.RoundImageView;

/**
 * viewHolder
 */
public class DoctorViewHolder {
    RoundImageView avatar;//头像
    TextView nameView;//姓名
    TextView titleView;//职位
    TextView ratingView;//评分
    TextView consultCountView;//咨询人数
    TextView askCountView;//回答人数
    TextView levelView;//医生等级
    TextView priceView;//月费，单次价格
    ImageView phoneIcon;//电话图标
    LinearLayout onceLayout;//单次支付布局
    LinearLayout monthlyLayout;//包月支付布局
    TextView onceTextView;//单次支付文字
    TextView monthlyTextView;//包月支付文字
    LinearLayout packageLayout;
    ImageView chargeIcon;//收费图标
    /**
     * ConsultClickListener and PayMonthClickListener only act when these icons are selected.
     */
    ImageView onceIcon;//单次支付图标
    ImageView monthlyIcon;//包月图标
}
