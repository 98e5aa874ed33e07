/*
 * Shows a doctor's profile screen. initFields reads the doctorId extra, queues a GET request whose
 * response is parsed into a DoctorBeen, and looks up every view. bindData reads doctorBeen to fill
 * the header, prices, rating, tags and the evaluation and appreciation lists. onClick ignores
 * every button except back until doctorBeen is non-null, then routes to asking, monthly payment,
 * the full lists, sharing, liking or following. The follow action posts a bind request, and
 * updateFocusState redraws the follow button and status label from isBinded and isMonth.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.Model.OrderBeen;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.adapter.EvaluateAdapter;
import com.example.windflowers.adapter.RegardAdapter;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.AnalyticsHelper;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.LoginHelper;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.storage.PrefsManager;
import com.example.windflowers.view.DocLineView;
import com.example.windflowers.view.FlowLayout;
import com.example.windflowers.view.NoScrollListview;
import com.example.windflowers.view.RoundImageView;
import com.example.windflowers.view.ScrollViewCustom;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import volley.toolbox.FastJsonRequest;

/**
 * 医生详情
 *
 */
public class DoctorDetailActivity extends BaseActivity implements
		View.OnClickListener, ApiConstants {
	/**
	 * Stays null until the doctor info is set; onClick checks it so that no action except back
	 * runs against an empty profile.
	 */
	DoctorBeen doctorBeen;
	String doctorId;

	ScrollViewCustom scrollView;
	/** 标题栏布局 */
	RelativeLayout headerLayout;
	/** 姓名 */
	private TextView nameText;
	/** 部门职位 */
	private TextView deptPositionText;
	/** 医院 */
	private TextView hospitalText;
	/** 服务人数 */
	private TextView serviceNumText;
	/** 回答问题数 */
	private TextView answerNumText;
	/** 专家在线服务状态 */
	private TextView statusText;
	/** 个人简介 */
	private TextView descText;
	/** 图文问诊价格 */
	private TextView pictureAskPriceText;
	/** 电话问诊价格 */
	private TextView telephoneAskPriceText;
	/** 包月问诊价格 */
	private TextView monthlyAskPriceText;
	/** 实时视频价格 */
	private TextView videoAskPriceText;
	/** 暂无用户评价 */
	private TextView noMoreEvaluationText;
	/** 暂无用户赞医生 */
	private TextView noMoreAppreciatesText;
	/** 返回按钮 */
	private ImageButton backButton;
	/** 分享按钮 */
	private ImageButton shareButton;
	/** 医生头像 */
	private RoundImageView doctorIcon;
	/** 评分 */
	private RatingBar ratingBar;
	/** 关注状态 */
	private Button focusButton;
	/** 所有评价 */
	private Button evaluationMoreButton;
	/** 更多赞 */
	private Button appreciatesMoreButton;
	/** 标签 */
	private FlowLayout goodAtLayout;
	/** 标签List */
	private List<TextView> goodAtViews = new ArrayList<TextView>();
	/** 图文问诊按钮 */
	private ImageView pictureAskIcon;
	/** 电话问诊按钮 */
	private ImageView telephoneAskIcon;
	/** 包月问诊按钮 */
	private ImageView monthlyAskIcon;
	/** 实时视频按钮 */
	private ImageView videoAskIcon;
	/** 点赞按钮 */
	private ImageView appreciatesIcon;
	/** 评价ListView */
	private NoScrollListview evaluationListView;
	/** 点赞ListView */
	private NoScrollListview appreciatesListView;

	/** 点赞layout */
	private DocLineView appreciatesLine;
	/** 评价layout */
	private DocLineView evaluationLine;
	private RelativeLayout evaluationLayout;
	private RelativeLayout appreciateLayout;
	/** 顶部标题 */
	private TextView titleText;
	/** 评价Ardpter */
	private EvaluateAdapter evaluationAdapter;
	/** 点赞Adapter */
	private RegardAdapter appreciateAdapter;
	private DisplayImageOptions displayOptions;
	/**
	 * Built at the end of bindData from the doctor's name and used as the share dialog's text.
	 */
	private String shareText;//分享医生
	private String cachedText;

	/** 用户账号 */
	private AccountBeen account;
	int scrollOffset = 0;

	@Override
	protected void initData(Bundle savedInstanceState) {
		account = PrefsManager.getInstance(this).getAccount();
	}

	/**
	 * Builds the query from the stored account id and the doctor id, which is URI-encoded so
	 * characters such as & or spaces cannot break the query. It then shows a loading dialog and
	 * queues the request on the application-wide Volley queue.
	 */
	void requestDoctorInfo(String doctorId) {
		String url = "http://api2.ask.clinic.example/api/ask/user/getDoctorInfoById?userId="
				+ PrefsManager.getInstance(activityContext).getAccount().id
				+ "&doctorId=" + Uri.encode(doctorId);

		Logger.logError("===url====" + url);
		// 日志中不输出 appsecret
		url += "&appsecret=YOUR_APP_SECRET";
		// The request parses the response into a DoctorBeen and hands it to this listener;
		// failures go to the error listener. Both are built with this activity.
		DoctorInfoListener listener = new DoctorInfoListener(this);

		FastJsonRequest<DoctorBeen> request = new FastJsonRequest<>(
				Request.Method.GET, url, DoctorBeen.class, listener,
				new DoctorInfoErrorListener(this));
		showLoadingDialog(null);
		SystemApplication.getInstance().addToRequestQueue(request);
	}

	@Override
	protected void bindEvents() {

	}

	@Override
	protected void initViews() {
		// Every listener registered here targets a view assigned in initFields, so initFields must
		// run first or these calls throw NullPointerException.
		scrollView.setOnTouchListener(new DoctorDetailScrollListener(this));
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		focusButton.setOnClickListener(this);
		evaluationMoreButton.setOnClickListener(this);
		appreciatesMoreButton.setOnClickListener(this);
		pictureAskIcon.setOnClickListener(this);
		monthlyAskIcon.setOnClickListener(this);
		appreciatesIcon.setOnClickListener(this);
	}

	@Override
	protected void initFields() {
		doctorId = getIntent().getStringExtra("doctorId");
		// The request is queued before any view lookup. Volley delivers responses on the main
		// thread, so no response is handled until this method has returned and the views below are
		// assigned.
		requestDoctorInfo(doctorId);
		titleText = (TextView) findViewById(R.id.textView);// 顶部标题
		titleText.setText(getResources().getString(R.string.doctor_detail));
		statusText = (TextView) findViewById(R.id.doctor_status);/* 专家在线服务状态 */
		nameText = (TextView) findViewById(R.id.name);/* 姓名 */
		deptPositionText = (TextView) findViewById(R.id.dept_position);/* 部门职位 */
		hospitalText = (TextView) findViewById(R.id.hospital);/* 医院 */
		serviceNumText = (TextView) findViewById(R.id.service_num);/* 服务人数 */
		answerNumText = (TextView) findViewById(R.id.answer_num);/* 回答问题数 */
		descText = (TextView) findViewById(R.id.doctor_info_text);/* 个人简介 */
		pictureAskPriceText = (TextView) findViewById(R.id.picture_Ask_price);/* 图文问诊价格 */
		telephoneAskPriceText = (TextView) findViewById(R.id.telephone_Ask_price);/* 电话问诊价格 */
		monthlyAskPriceText = (TextView) findViewById(R.id.monthly_Ask_price);/* 包月问诊价格 */
		videoAskPriceText = (TextView) findViewById(R.id.video_Ask_price);/* 实时视频价格 */
		evaluationLine = (DocLineView) findViewById(R.id.user_evaluation);/* 用户评价 */
		appreciatesLine = (DocLineView) findViewById(R.id.user_appreciates);/* 用户赞 */
		noMoreEvaluationText = (TextView) findViewById(R.id.not_more_evalustion);/* 暂无评价 */
		noMoreAppreciatesText = (TextView) findViewById(R.id.not_more_appreciates);
		backButton = (ImageButton) findViewById(R.id.back_btn);/* 返回按钮 */
		shareButton = (ImageButton) findViewById(R.id.orenge_btn);/* 分享按钮 */
		shareButton.setImageResource(R.drawable.icon_consult_doctor_detail_share);
		doctorIcon = (RoundImageView) findViewById(R.id.user_icon);/* 医生头像 */
		ratingBar = (RatingBar) findViewById(R.id.roomRatingBar);/* 评分 */
		focusButton = (Button) findViewById(R.id.focus_status);/* 关注状态 */
		evaluationMoreButton = (Button) findViewById(R.id.evaluation_more);/* 更多评价按钮 */
		appreciatesMoreButton = (Button) findViewById(R.id.user_appreciates_more);/* 更多赞按钮 */
		goodAtLayout = (FlowLayout) findViewById(R.id.all_flow_layout);/* 标签 */
		pictureAskIcon = (ImageView) findViewById(R.id.picture_Ask);/* 图文问诊 */
		telephoneAskIcon = (ImageView) findViewById(R.id.telephone_Ask);/* 电话问诊 */
		monthlyAskIcon = (ImageView) findViewById(R.id.monthly_Ask);/* 包月问诊 */
		videoAskIcon = (ImageView) findViewById(R.id.video_Ask);/* 实时视频 */
		appreciatesIcon = (ImageView) findViewById(R.id.appreciates);/* 赞 */
		evaluationListView = (NoScrollListview) findViewById(R.id.evaluation_list);/* 评价ListView */
		// Disabling and unfocusing both lists keeps their rows from taking clicks or focus inside
		// the scroll view, so the lists act as static content.
		evaluationListView.setEnabled(false);
		evaluationListView.setFocusable(false);
		appreciatesListView = (NoScrollListview) findViewById(R.id.appreciates_list);/* 赞ListView */
		appreciatesListView.setEnabled(false);
		appreciatesListView.setFocusable(false);
		headerLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);/* 标题栏背景颜色 */
		// mutate() gives this header its own drawable state, so setting alpha 0 (fully
		// transparent) does not change other views that share the same background resource.
		headerLayout.getBackground().mutate().setAlpha(0);
		scrollView = (ScrollViewCustom) findViewById(R.id.scrollViewCustom);/* ScrollView */
		evaluationLayout = (RelativeLayout) findViewById(R.id.user_evaluation_rl);/* 用户评价所在Layout */
		appreciateLayout = (RelativeLayout) findViewById(R.id.user_appreciate_rl);/* 用户赞所在Layout */
		evaluationAdapter = new EvaluateAdapter(this);/* 评价Adapter */
		appreciateAdapter = new RegardAdapter(this);/* 赞Adapter */
		// The default doctor image is shown while loading, on failure and for an empty URI. Loaded
		// avatars are cached in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.doctor_default_img)
				.showImageOnFail(R.drawable.doctor_default_img)
				.showImageForEmptyUri(R.drawable.doctor_default_img)
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();
		scrollView.smoothScrollTo(0, 20);

	}

	/**
	 * Inflates one tag view per string. goodAtLayout is passed as the parent for layout params but
	 * not attached to, so each view is added explicitly and also kept in goodAtViews. Tags
	 * accumulate, and nothing here removes earlier ones.
	 */
	private void addGoodAtTags(String[] goodAts) {
		int len = goodAts.length;
		for (int i = 0; i < len; i++) {
			TextView tv = (TextView)LayoutInflater.from(activityContext).inflate(R.layout.item_goodat_layout, goodAtLayout, false);
			tv.setText(goodAts[i]);
			goodAtViews.add(tv);
			goodAtLayout.addView(tv);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_doctor_detail;
	}

	@Override
	public void onClick(View v) {
		// Before the profile loads only back is handled, because every other case dereferences
		// doctorBeen.
		if (doctorBeen == null  && v.getId() != R.id.back_btn) {
			return;
		}
		Intent it = null;
		switch (v.getId()) {
		case R.id.focus_status:
			requestBindDoctor();
			break;
		case R.id.picture_Ask:
			// bindData selects the picture icon only when the doctor is in service, has no monthly
			// plan, and has free or paid times left (freeNum > 0 or timesNum > 0). Otherwise a tap
			// does nothing.
			if (pictureAskIcon.isSelected()) {
				AnalyticsHelper.trackEvent(this, "picture_ask");
				if (doctorBeen.hasUnanswered){
					Toast.makeText(activityContext, "您还有未完成的问题", Toast.LENGTH_SHORT).show();
				}else {
					it = new Intent(activityContext, FirstAskActivity.class);
					// consultType picks the order type; for example, freeNum 2 gives "0" (free)
					// and freeNum 0 gives "1" (paid). It is written into the shared doctorBeen
					// before the bean is passed on.
					if (doctorBeen.freeNum > 0)
						doctorBeen.consultType = "0";// 免费
					else
						doctorBeen.consultType = "1";// 付费
					it.putExtra("DoctorBeen", doctorBeen);
					startActivity(it);
				}
			}
			break;
		case R.id.monthly_Ask:
			// An open question blocks both branches. Otherwise an active monthly plan goes
			// straight to asking with type "3", and without a plan the user is sent to the page
			// for buying one.
			if (doctorBeen.hasUnanswered) {
				Toast.makeText(activityContext, "您还有未完成的问题", Toast.LENGTH_SHORT).show();
			} else {
				if (doctorBeen.isMonth) {
					AnalyticsHelper.trackEvent(this, "monthly_Ask");
					it = new Intent(activityContext, FirstAskActivity.class);
					doctorBeen.consultType = "3";// 包月
					it.putExtra("DoctorBeen", doctorBeen);
				}else {
					AnalyticsHelper.trackEvent(this, "pay_monthly");
					it = new Intent(activityContext, PayMonthDetailActivity.class);
					it.putExtra("DoctorBeen", doctorBeen);
				}
				startActivity(it);
			}
			break;
		case R.id.back_btn:
			finish();
			break;
		case R.id.evaluation_more:
			AnalyticsHelper.trackEvent(this, "evaluation_more");
			it = new Intent(activityContext, UserEvalustionActivity.class);
			it.putExtra("doctorId", doctorBeen.doctorId);
			startActivity(it);
			break;
		case R.id.user_appreciates_more:
			AnalyticsHelper.trackEvent(this, "user_appreciates_more");
			it = new Intent(activityContext, UserAppreciatesActivity.class);
			it.putExtra("doctorId", doctorBeen.doctorId);
			startActivity(it);
			break;
		case R.id.orenge_btn:
			//分享
			AnalyticsHelper.trackEvent(this, "share");
			// The share dialog combines shareText, this resource string and a web link keyed by
			// the doctor's id.
			String shareContent = activityContext.getResources().getString(R.string.share_content);
			LoginHelper.showShareDialog(this,
					null, shareText, shareContent, "http://ask.m.clinic.example/wx-docinfo?account_id="+doctorBeen.doctorId);
			break;
		case R.id.appreciates:
			AnalyticsHelper.trackEvent(this, "appreciates");
			it = new Intent(activityContext, AppreciatesDoctorActivity.class);
			// Only the doctor's name and id are copied into the order for the like screen.
			OrderBeen orderBeen = new OrderBeen();
			orderBeen.doctorName = doctorBeen.doctorName;
			orderBeen.doctorId = doctorBeen.doctorId;
			it.putExtra("OrderBeen", orderBeen);
			startActivity(it);
			break;
		default:
			break;
		}
	}

	/**
	 * Call only after doctorBeen is set. updateFocusState runs first, and the selection states set
	 * further down then override its picture-icon state.
	 */
	final void bindData() {
		updateFocusState();
		//设置医生头像
		ImageLoader.getInstance().displayImage(doctorBeen.doctorImage,
				doctorIcon, displayOptions);

		if (!doctorBeen.stopService) {// 在线服务
			nameText.setText(doctorBeen.doctorName);
		} else {
			nameText.setText(doctorBeen.doctorName
					+ activityContext.getResources().getString(
							R.string.stop_server));
		}
		deptPositionText.setText(String.format(activityContext.getResources()
				.getString(R.string.dept_position), doctorBeen.doctorDept,
				doctorBeen.doctorPosition));// 部门职位
		hospitalText.setText(doctorBeen.doctorHospital);// 医院
		serviceNumText.setText(doctorBeen.servicePeopleNum);// 服务人数
		answerNumText.setText(doctorBeen.answerQuestionsNum);// 回答问题数
		// starLevel is a fraction scaled to five stars, so "0.8" becomes 4.0. A non-numeric value
		// makes parseFloat throw NumberFormatException.
		ratingBar.setRating(Float.parseFloat(doctorBeen.starLevel) * 5);// 评分
		descText.setText(doctorBeen.desc);// 个人简介
		if (!doctorBeen.stopService) {
			// With an active monthly plan, the monthly option is highlighted with the in-monthly
			// label, and picture asking is shown unselected with its price.
			if (doctorBeen.isMonth) {
				monthlyAskIcon.setSelected(true);
				pictureAskIcon.setSelected(false);
				pictureAskPriceText.setSelected(false);
				monthlyAskPriceText.setSelected(true);
				monthlyAskPriceText.setText(activityContext.getResources()
						.getString(R.string.in_monthly));// 包月问诊
				pictureAskPriceText.setText(String.format(activityContext
						.getResources().getString(R.string.cost_picture),
						doctorBeen.timesPrice));// 图文问诊价格
			} else {
				// 包月问诊
				if (doctorBeen.monthNum > 0) {// 包月问诊次数
					monthlyAskIcon.setSelected(true);
					monthlyAskPriceText.setSelected(true);
				} else {
					monthlyAskIcon.setSelected(false);
					monthlyAskPriceText.setSelected(false);
				}
				// 图文问诊
				if (doctorBeen.freeNum > 0) {// 免费次数
					// Free times switch the picture icon to the free drawable and label. Without
					// them, the icon reverts to the regular drawable, is selected only if paid
					// times remain, and shows the per-question price.
					pictureAskIcon.setImageDrawable(activityContext
							.getResources().getDrawable(R.drawable.free_ask));
					pictureAskPriceText.setSelected(true);
					pictureAskIcon.setSelected(true);
					pictureAskPriceText.setText(activityContext.getResources()
							.getString(R.string.free_ask));
				} else {
					pictureAskIcon.setImageDrawable(activityContext
							.getResources().getDrawable(
									R.drawable.icon_health_records_picture));
					if (doctorBeen.timesNum > 0) {// 问诊次数
						pictureAskIcon.setSelected(true);
						pictureAskPriceText.setSelected(true);
					} else {
						pictureAskIcon.setSelected(false);
						pictureAskPriceText.setSelected(false);
					}
					pictureAskPriceText.setText(String.format(activityContext
							.getResources().getString(R.string.cost_picture),
							doctorBeen.timesPrice));// 图文问诊价格
				}
				monthlyAskPriceText.setText(String.format(activityContext
						.getResources().getString(R.string.cost_monthly),
						doctorBeen.monthPrice));// 包月问诊价格
			}
		} else {
			// Out of service, both ask icons are deselected so their clicks do nothing, and their
			// price texts are left unchanged.
			monthlyAskIcon.setSelected(false);
			pictureAskIcon.setSelected(false);
		}
		evaluationLine.setText(String.format(activityContext.getResources()
				.getString(R.string.user_evaluation),
				doctorBeen.evaluatedByUserNum));// 全部评论xxx
		appreciatesLine.setText(String.format(activityContext.getResources()
				.getString(R.string.user_appreciates),
				doctorBeen.userRegardedNum));// 用户点赞：xxx
		// A count that is empty or "0" shows the placeholder and hides the list and its more
		// button; a count such as "12" shows the list and the button instead.
		if (TextUtils.isEmpty(doctorBeen.evaluatedByUserNum) || doctorBeen.evaluatedByUserNum.equals("0")) {
			noMoreEvaluationText.setVisibility(View.VISIBLE);
			evaluationMoreButton.setVisibility(View.GONE);
			evaluationListView.setVisibility(View.GONE);
		} else {
			noMoreEvaluationText.setVisibility(View.GONE);
			evaluationMoreButton.setVisibility(View.VISIBLE);
			evaluationListView.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(doctorBeen.userRegardedNum) || doctorBeen.userRegardedNum.equals("0")) {
			noMoreAppreciatesText.setVisibility(View.VISIBLE);
			appreciatesMoreButton.setVisibility(View.GONE);
			appreciatesListView.setVisibility(View.GONE);
		} else {
			noMoreAppreciatesText.setVisibility(View.GONE);
			appreciatesMoreButton.setVisibility(View.VISIBLE);
			appreciatesListView.setVisibility(View.VISIBLE);
		}

		// Adapters are filled before they are attached, and list heights are fitted only after
		// attaching, when the rows exist.
		evaluationAdapter.addEvaluations(doctorBeen.evaluatedByUser);// 评价list
		appreciateAdapter.addRegards(doctorBeen.userRegarded);// 赞list
		evaluationListView.setAdapter(evaluationAdapter);// 设置评价适配器
		appreciatesListView.setAdapter(appreciateAdapter);// 设置赞适配器
		ListViewUtils.fitListViewHeight(evaluationListView);
		ListViewUtils.fitListViewHeight(appreciatesListView);
		// A goodAt of "a,b" yields two tags.
		String[] goodats = doctorBeen.goodAt.split(",");
		if (goodats.length > 0) {
			addGoodAtTags(goodats);
		}
		shareText = getString(R.string.share_docinfo, doctorBeen.doctorName);
	}

	/**
	 * isMonth takes precedence over isBinded for the status label, so a monthly user sees the
	 * in-monthly text even while following. With neither flag the label is hidden.
	 */
	final void updateFocusState() {//关注按钮状态
		if (doctorBeen.isBinded) {
			focusButton.setSelected(true);
			focusButton.setText(activityContext.getResources().getString(
					R.string.focus_off));
		} else {
			focusButton.setSelected(false);
			focusButton.setText(activityContext.getResources().getString(
					R.string.focus_on));
		}
		if (doctorBeen.isMonth) {
			pictureAskIcon.setSelected(false);
			pictureAskPriceText.setSelected(false);
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(activityContext.getResources().getString(
					R.string.in_monthly));
		} else if (doctorBeen.isBinded) {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(activityContext.getResources().getString(
					R.string.in_focus));
		} else {
			statusText.setVisibility(View.GONE);
		}
	}

	/**
	 * Posts the follow request with a loading dialog shown meanwhile. Success and failure go to
	 * listeners that hold this activity.
	 */
	void requestBindDoctor() {
		DoctorAttentionRequest request = new DoctorAttentionRequest(this,
				Request.Method.POST, "http://api2.ask.clinic.example/api/ask/user/userBindedDoctor",
				Msg.class, new DoctorAttentionListener(this),
				new DoctorDetailErrorListener(this));
		showLoadingDialog(null);
		SystemApplication.getInstance().addToRequestQueue(request);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
