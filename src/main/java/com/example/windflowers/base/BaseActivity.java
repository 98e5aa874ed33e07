/*
 * Base for the app's activities. onCreate sets the layout from getLayoutId, registers the activity
 * in ActivityStack, then calls the subclass hooks initData, initFields, initViews and bindEvents
 * in that order. onDestroy closes the loading dialog and takes the activity off the stack. One
 * ProgressDialog is created on first use and shared by showLoadingDialog and dismissLoadingDialog.
 */
package com.example.windflowers.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.example.windflowers.Model.AnimCommon;
import com.example.windflowers.R;
import com.example.windflowers.helper.ActivityStack;
import com.example.windflowers.view.library.PullToRefreshBase;

/**
 * Activity 基类：布局、初始化顺序、加载框、Activity 栈、切换动画
 */
public abstract class BaseActivity extends FragmentActivity {

	public Context activityContext;

	private ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be in place before initFields looks up views in it.
		setContentView(getLayoutId());
		activityContext = this;
		ActivityStack.getInstance().addActivity(this);
		initData(savedInstanceState);
		initFields();
		initViews();
		bindEvents();
	}

	@Override
	protected void onPause() {
		// 切换动画；intent 带 "animition" = false 时不用
		if (getIntent().getBooleanExtra("animition", true) && AnimCommon.in != 0 && AnimCommon.out != 0) {
			// Applied only when both AnimCommon ids are non-zero; the pair affects the transition
			// that follows this pause.
			overridePendingTransition(AnimCommon.in, AnimCommon.out);
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Dismissed before the window is torn down so the dialog does not outlive the activity.
		dismissLoadingDialog();
		ActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}

	/** 布局 id */
	public abstract int getLayoutId();

	/** 取 intent / savedInstanceState 里的数据 */
	protected abstract void initData(Bundle savedInstanceState);

	/** 找到各个 view */
	protected abstract void initFields();

	/** 设置 view 的监听 */
	protected abstract void initViews();

	/** 其他事件 */
	protected abstract void bindEvents();

	/**
	 * 显示加载框
	 * @param refreshView 发起加载的下拉刷新控件，没有时为 null
	 */
	public void showLoadingDialog(PullToRefreshBase<?> refreshView) {
		// Built once and reused on later calls.
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage(getString(R.string.loading));
		}
		// A second call while showing does not stack another dialog.
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	public void dismissLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
}
