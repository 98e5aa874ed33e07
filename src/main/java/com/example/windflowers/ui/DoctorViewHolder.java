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
    TextView statusView;//状态
    TextView nameView;//姓名
    TextView onceInfoView;//单次问诊说明
    TextView serviceTimeView;//服务期限
    TextView adeptView;//擅长
    TextView hospitalView;//医院
    TextView positionView;//职位
    ImageView shareIcon;//分享图标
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
