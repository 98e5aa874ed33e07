/*
 * Entry screen for consulting doctors. A list header offers free and bound-doctor consultation,
 * the title bar offers search and a quick consultation, and a pull-to-refresh ViewPager shows
 * doctors. initFields builds the views and adapters and calls loadDoctors right away;
 * onRefreshComplete and AttentDoctorEvent posts on EventBus load the list again. onResponse
 * handles the paged request from loadBoundDoctors: it appends results to the pager adapter, or on
 * an empty page lets the pager refresh only from the start. QR scan results arriving in
 * onActivityResult go through BindDoctorActivity.handleScanResult.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.AnimCommon;
import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.Model.EvetntModel.AttentDoctorEvent;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.adapter.DoctorAdapter;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.AnalyticsHelper;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.storage.PrefsManager;
import com.example.windflowers.view.library.PullToRefreshBase.Mode;
import com.example.windflowers.view.library.PullToRefreshViewPager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import volley.toolbox.FastJsonRequest;

public class ConsultDoctorActivity extends BaseActivity implements View.OnClickListener, 
	ApiConstants,Response.Listener {

	PullToRefreshViewPager refreshLayout;
	private ViewPager viewPager;//下面推荐的医生
	DoctorListAdapter pagerAdapter;
	DoctorAdapter listAdapter;
	DisplayImageOptions imageOptions;
	ListView listView;
	private RelativeLayout freeAskLayout,vipAskLayout;//快速咨询，已绑定的医生咨询
	private TextView titleView,fastAskView;
	private ImageButton backButton,searchButton;
	private ImageView scanView,orangeView;
	private AccountBeen accountBeen;
	/**
	 * onRefreshComplete reads this value: 1 reloads the recommended list and 2 loads the next page
	 * of bound doctors.
	 */
	int pageType = 1;
	
	@Override
	protected void initData(Bundle savedInstanceState) {
		// loadDoctors and loadBoundDoctors read the account from PrefsManager again rather than
		// from this field.
		accountBeen = PrefsManager.getInstance(this).getAccount();
	}
	
	void showDoctors(List<DoctorBeen> doctors){
		
		// Setting the adapter again after the list is replaced makes the pager rebuild its pages.
		pagerAdapter.setDoctors(doctors);
		viewPager.setAdapter(pagerAdapter);
	}
	
	@Override
	public void onResponse(Object response) {
		
		if(response != null){
			
			DoctorBeen doctor = (DoctorBeen) response;
			// A response with success false shows the server message and leaves the pager
			// unchanged.
			if(doctor.success){
				if(doctor.data.results != null && doctor.data.results.size() > 0){
					this.pagerAdapter.addDoctors(doctor.data.results);
				}else{
					// Example: an empty page switches the mode from BOTH to PULL_FROM_START, so
					// pulling from the end stops asking for more pages.
					this.refreshLayout.setMode(Mode.PULL_FROM_START);
				}
			}else{
				Toast.makeText(activityContext, doctor.message, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void bindEvents() {
		
	}

	@Override
	protected void initViews() {
		// Registered here and unregistered in onDestroy before super, so refreshData receives
		// events only while the activity is alive.
		EventBus.getDefault().register(this);
		backButton.setOnClickListener(this);
		freeAskLayout.setOnClickListener(this);
		vipAskLayout.setOnClickListener(this);
		fastAskView.setOnClickListener(this);
		
		refreshLayout.setOnRefreshListener(new DoctorListRefreshListener(this));
	}

	@Override
	protected void initFields() {
		titleView = (TextView) findViewById(R.id.textView);
		titleView.setText(getResources().getString(R.string.consult_doctor));
		backButton = (ImageButton) findViewById(R.id.back_btn);
		// The left title button shows a search icon, and its click opens SearchDoctorActivity
		// instead of going back.
		backButton.setImageResource(R.drawable.icon_doctor_consult_search);
		backButton.setVisibility(View.VISIBLE);
		
		fastAskView = (TextView) findViewById(R.id.tv_save);
		fastAskView.setVisibility(View.VISIBLE);
		
		
		listView = (ListView) findViewById(R.id.listView);
		
		View view = LayoutInflater.from(this).inflate(R.layout.header_layout, null);
		// The header is added before setAdapter further down, as older ListView versions require.
		listView.addHeaderView(view);
		freeAskLayout = (RelativeLayout) view.findViewById(R.id.free_ask_layout);
		vipAskLayout = (RelativeLayout) view.findViewById(R.id.vip_ask_layout);
		
		refreshLayout = (PullToRefreshViewPager) findViewById(R.id.pull_refresh_viewpager);
		// BOTH allows pulling from either end until an empty page narrows the mode.
		refreshLayout.setMode(Mode.BOTH);
		viewPager = refreshLayout.getRefreshableView();
		listView = (ListView) findViewById(R.id.listView);
		fastAskView.setText(getResources().getString(R.string.fasts_ask));
		
		// The default doctor image is shown while loading, on failure and for an empty URI, and
		// images are cached in memory and on disk.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.doctor_default_img)
				.showImageOnFail(R.drawable.doctor_default_img)
				.showImageForEmptyUri(R.drawable.doctor_default_img)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
		
		listAdapter = new DoctorAdapter(activityContext);
		pagerAdapter = new DoctorListAdapter(this,new ArrayList<DoctorBeen>(),activityContext);
		
		listView.setAdapter(listAdapter);
		// Runs inside initFields, so the first request starts as soon as the screen is built.
		loadDoctors();
		
		
		AnimCommon.set(R.anim.tran_start_act_in, R.anim.tran_start_act_out);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_consult_doctor;
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		BindDoctorActivity.handleScanResult(this, requestCode, resultCode, intent);
 	}
	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back_btn:
			AnalyticsHelper.trackEvent(this, "back_btn");
			intent = new Intent(this, SearchDoctorActivity.class);
			startActivity(intent);
			break;
		case R.id.free_ask_layout:// 免费咨询
			AnalyticsHelper.trackEvent(this, "free_ask_layout");
			intent = new Intent(activityContext, FirstAskActivity.class);
			startActivity(intent);
			break;
		case R.id.vip_ask_layout: // 已绑定的医生咨询
			AnalyticsHelper.trackEvent(this, "vip_ask_layout");
			intent = new Intent(activityContext, BindDoctorActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_save:// 快速问诊
			// Quick consultation opens the same FirstAskActivity as free consultation but passes a
			// DoctorBeen whose consultType is "2". The analytics event name stays "orenge_btn".
			AnalyticsHelper.trackEvent(this, "orenge_btn");
			intent = new Intent(activityContext, FirstAskActivity.class);
			DoctorBeen doctorBeen = new DoctorBeen();
			doctorBeen.consultType = "2";
			intent.putExtra("DoctorBeen", doctorBeen);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	/**
	 * 界面下拉刷新，重新加载数据
	 */
	void onRefreshComplete() {
		// The pull indicator is closed at once, and the reload reports through its own listeners.
		refreshLayout.onRefreshComplete();
		if (pageType == 1) {
			loadDoctors();
		} else if(pageType == 2){
			loadBoundDoctors();
		}
	}
	
	void loadDoctors(){
		String url = "http://api2.ask.service.example/api/ask/getUserBindedOrRecommend"
				+ "?appsecret=YOUR_APP_SECRET&"+"userId="+PrefsManager.getInstance(activityContext).getAccount().id;
		
		// Only the part before "?" is logged, so the query parameters never reach the log.
		Logger.logError("===url===="+url.substring(0, url.indexOf("?")));
		  
		FastJsonRequest doctorRequest = new FastJsonRequest<>(Request.Method.GET, url, DoctorBeen.class,
				new DoctorListSuccessListener(this), new DoctorListErrorListener(this));

		// Gets refreshLayout, unlike the null passed on the other screens.
		showLoadingDialog(refreshLayout);

		SystemApplication.getInstance().addToRequestQueue(doctorRequest);
	}
	
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void refreshData(AttentDoctorEvent attentDoctorModel){
		
		// Every AttentDoctorEvent reloads the whole list on the main thread, as the Subscribe
		// annotation requests.
		this.loadDoctors();
		
	}
	
	void loadBoundDoctors(){
		
		// The doctor at index count minus 2 is the paging cursor. Example: with 6 items, item 4's
		// doctorId is sent, so the adapter needs at least 2 items. type is sent as 0.
		String url = "http://api2.ask.service.example/api/ask/user/getUserBindedDoctors"
				+ "?appsecret=YOUR_APP_SECRET&"
				+"userId="+PrefsManager.getInstance(activityContext).getAccount().id
				+"&doctorId="+this.pagerAdapter.getItem(this.pagerAdapter.getCount() -2).doctorId
				+"&type="+0;
		// The activity itself is the success listener, so the result lands in onResponse; errors
		// go to DoctorListToastErrorListener.
		FastJsonRequest doctorsRequest = new FastJsonRequest<>(Request.Method.GET, url, DoctorBeen.class,
				this, new DoctorListToastErrorListener(this));

		// This request is queued without a loading dialog, unlike loadDoctors.
		SystemApplication.getInstance().addToRequestQueue(doctorsRequest);
	}
}
