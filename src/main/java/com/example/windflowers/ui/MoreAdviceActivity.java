/*
 * Lists the user's system advice templates in a pull-to-refresh list and drops entries once an
 * advice-added event names them. initFields registers on the default EventBus, finds the views and
 * requests the templates, and initViews attaches the adapter and the back, refresh and item-click
 * listeners. The subscription stays active until onDestroy unregisters it, and refreshData runs on
 * the main thread for each AddDocAdvices event.
 */
package com.example.windflowers.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.windflowers.Model.EvetntModel.AddDocAdvices;
import com.example.windflowers.Model.SystemTemplates;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.adapter.SystemTemplatesAdapter;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.storage.PrefsManager;
import com.example.windflowers.view.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import volley.toolbox.FastJsonRequest;

public class MoreAdviceActivity extends BaseActivity implements ApiConstants {

	private ImageButton backButton;

	PullToRefreshListView refreshListView;

	private TextView titleView;

	SystemTemplatesAdapter adapter;

	/**
	 * Page number for curPage. It defaults to 0, which keeps curPage out of the URL.
	 */
	int page;

	private ListView listView;

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void bindEvents() {

	}

	@Override
	protected void initViews() {
		adapter = new SystemTemplatesAdapter(activityContext);
		listView.setAdapter(adapter);
		// Back, refresh and item taps are handled by separate listener objects that are given this
		// activity.
		backButton.setOnClickListener(new BackClickListener(this));
		refreshListView.setOnRefreshListener(new MoreAdviceRefreshListener(this));
		refreshListView.setOnItemClickListener(new MoreAdviceItemClickListener(this));
	}

	@Override
	protected void initFields() {
		// Registers before any request is sent, so events posted while the list loads are already
		// delivered to refreshData.
		EventBus.getDefault().register(this);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		backButton.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.textView);
		titleView.setText(getResources().getString(R.string.add_more_advice));
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh);
		listView = refreshListView.getRefreshableView();
		loadTemplates();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_more_advice;
	}

	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy stops the bus from calling refreshData on a
		// destroyed activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	// 获取系统建议列表
	void loadTemplates() {
		// The page value picks the query: with 0 the URL ends at user_id, and with 3 it gains
		// "&curPage=3".
		String url = "http://clinic.example/user/list/userSystemTemplates.json?user_id="
				+ PrefsManager.getInstance(activityContext).getAccount().id + (page < 1 ? "" : "&curPage=" + page);
		Logger.logError("===url===" + url);
		FastJsonRequest request = new FastJsonRequest<>(Request.Method.GET, url, SystemTemplates.class, new MoreAdviceResponseListener(this),
				new MoreAdviceErrorListener(this));
		// Shows the loading dialog over the list before the GET is queued.
		showLoadingDialog(refreshListView);
		SystemApplication.getInstance().addToRequestQueue(request);
	}

	// 添加建议成功后刷新列表
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void refreshData(AddDocAdvices advices) {
		// A null event changes nothing. Otherwise each row whose template id equals
		// advices.messageId is removed through the adapter.
		if (advices != null)
			for (int i = 0; i < adapter.getCount(); i++) {
				if (((SystemTemplates) adapter.getItem(i)).id.equals(advices.messageId)) {
					adapter.removeTemplate(i);
				}
			}
	}
}
