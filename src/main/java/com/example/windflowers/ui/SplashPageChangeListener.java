/*
 * Shows or hides the splash start button as guide pages are selected; the two scroll callbacks do
 * nothing.
 */
package com.example.windflowers.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The start button shows on the last guide page only.
 */
class SplashPageChangeListener implements ViewPager.OnPageChangeListener {
	final SplashActivity activity;

	SplashPageChangeListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The last index is size minus one: with three guide views only position 2 shows the
		// button, and GONE also frees its layout space. With no views the index is -1 and never
		// matches.
		if (position == activity.guideViews.size() - 1) {
			activity.startButton.setVisibility(View.VISIBLE);
		} else {
			activity.startButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
