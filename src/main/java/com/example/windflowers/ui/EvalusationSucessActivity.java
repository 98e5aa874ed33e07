/*
 * Shown after an evaluation, this screen reads the doctor's id and name from the launching intent
 * and offers to like that doctor or skip. initFields looks up the views that initViews then wires,
 * so it must run first. Skip and back both close the screen.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.windflowers.Model.OrderBeen;
import com.example.windflowers.R;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.ApiConstants;

/**
 * 评价成功页面
 * 
 */

public class EvalusationSucessActivity extends BaseActivity implements
		View.OnClickListener, ApiConstants {
	/** 顶部赞按钮 */
	private TextView appreciatesButton;
	/** 跳过赞按钮 */
	private TextView ignoreButton;

	private TextView appreciatesText;
	/** 顶部返回按钮 */
	private ImageButton backButton;
	private String doctorId;
	private String doctorName;

	@Override
	protected void initData(Bundle savedInstanceState) {
		Intent it = getIntent();
		doctorId = it.getStringExtra("doctorId");
		doctorName = it.getStringExtra("doctorName");
	}

	@Override
	protected void bindEvents() {

	}

	@Override
	protected void initViews() {
		ignoreButton.setOnClickListener(this);
		appreciatesButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	protected void initFields() {
		ignoreButton = (TextView) findViewById(R.id.ignore_appreciate);
		appreciatesButton = (TextView) findViewById(R.id.appreciates);
		appreciatesText = (TextView) findViewById(R.id.appreciates_text);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		backButton.setVisibility(View.VISIBLE);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_evalusation_sucess;
	}

	@Override
	public void onClick(View v) {
		Intent it = null;
		switch (v.getId()) {
		case R.id.ignore_appreciate:
		case R.id.back_btn:
			finish();
			break;
			// Builds an order carrying only the doctor's id and name for the like screen. Calling
			// finish() before startActivity removes this page from the back stack, and the new
			// activity still starts.
			case R.id.appreciates://赞医生
				it = new Intent(activityContext, AppreciatesDoctorActivity.class);
				OrderBeen order = new OrderBeen();
				order.doctorId = doctorId;
				order.doctorName = doctorName;
				it.putExtra("OrderBeen", order);
				finish();
				startActivity(it);
				break;
		default:
			break;
		}
	}
}
