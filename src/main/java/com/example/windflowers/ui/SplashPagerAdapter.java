/*
 * Serves the splash activity's guideViews list as ViewPager pages, adding a page's view when the
 * pager asks for it and removing that same list entry when the page is dropped.
 */
package com.example.windflowers.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class SplashPagerAdapter extends PagerAdapter {
	final SplashActivity activity;

	SplashPagerAdapter(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The page count follows the list size at each call.
		return activity.guideViews.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(activity.guideViews.get(position), 0);
		// The view itself is the page key, which is why isViewFromObject can compare by identity.
		return activity.guideViews.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(activity.guideViews.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
