/*
 * Decides what the app shows at launch from the stored login flag. A logged-in user sees the
 * splash image, and after a two-second delay SplashJumpToMainTask runs. Otherwise four full-screen
 * guide images are built into pages of a ViewPager. The pager's start button, adapter and
 * page-change listener are helper classes constructed with this activity.
 */
package com.example.windflowers.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.windflowers.R;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.storage.PrefsManager;

import java.util.ArrayList;

/**
 * 欢迎界面
 */
public class SplashActivity extends BaseActivity {

	/**
	 * Only set on the guide path; it stays null when the user is already logged in.
	 */
	private ViewPager guidePager; // 引导页面
	private ImageView splashImage; // 中央显示的图片
	private ViewGroup rootView;
	/**
	 * Pages for the guide pager, one per image, in display order.
	 */
	ArrayList<View> guideViews;
	Button startButton;
	private PrefsManager loginManager;

	@Override
	public int getLayoutId() {
		return R.layout.pager_layout;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	/**
	 * 显示导航页面或登录
	 */
	private void showGuideOrSplash() {
		// Reads the persisted login flag; initFields sets loginManager before calling this.
		if (loginManager.isLogin()) {
			splashImage.setVisibility(View.VISIBLE);
			Handler handler = new Handler();
			// The task runs 2000 ms after it is posted, on the thread that created this Handler.
			handler.postDelayed(new SplashJumpToMainTask(this), 2000);
		} else {
			// 导航要显示的四张图片
			int[] imgResId = { R.drawable.first, R.drawable.two,
					R.drawable.three, R.drawable.four };
			LayoutInflater inflater = getLayoutInflater();
			guideViews = new ArrayList<View>();
			// Each image is wrapped in its own LinearLayout filling the page; CENTER_CROP fills
			// the page by cropping edges rather than letterboxing.
			for (int i = 0; i < imgResId.length; i++) {
				LinearLayout linearLayout = new LinearLayout(this);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				ImageView image = new ImageView(this);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				image.setImageResource(imgResId[i]);
				linearLayout.addView(image, params);
				guideViews.add(linearLayout);
			}

			// Inflates pager_layout again and makes that the content view, so the pager and start
			// button come from this new tree, not the one set up by the base class.
			rootView = (ViewGroup) inflater.inflate(R.layout.pager_layout, null);
			guidePager = (ViewPager) rootView.findViewById(R.id.guidePages);
			setContentView(rootView);
			startButton = (Button) rootView.findViewById(R.id.button);
			startButton.setOnClickListener(new SplashLoginClickListener(this));
			guidePager.setAdapter(new SplashPagerAdapter(this));

			guidePager.setOnPageChangeListener(new SplashPageChangeListener(
					this));
		}
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void bindEvents() {

	}

	@Override
	protected void initFields() {
		splashImage = (ImageView) findViewById(R.id.splash_img);
		loginManager = PrefsManager.getInstance(this);
		showGuideOrSplash();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Calls finish after super.onDestroy.
		finish();
	}
}
