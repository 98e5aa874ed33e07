/*
 * Pager adapter that shows a list of views. The count is cached from the list size, and setViews
 * swaps the list and recounts it.
 */
package com.example.windflowers.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class PictureAdapter extends PagerAdapter {
	final PictureViewPagerActivity activity;
	private ArrayList<View> views;
	private int count;

	public PictureAdapter(PictureViewPagerActivity activity, ArrayList views) {
		this.activity = activity;
		this.views = views;
		// A null list gives a count of 0, so the pager shows no pages.
		count = views == null ? 0 : views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {

		// The view is inserted at index 0 of the pager. Any exception from addView is ignored, and
		// the view is still returned as the page key.
		try {
			((ViewPager) container).addView((views.get(position
							% count)), 0);
		} catch (Exception e) {
		}
		return views.get(position % count);
	}


	@Override
	public int getItemPosition(Object object)   {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so after
        // setViews the pages come from the new list.
        return POSITION_NONE;
    }

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position
				% count));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		// Each page key is the view itself, so an identity comparison is enough.
		return view == object;
	}

	@Override
	public int getCount() {
		return count;
	}

	public void setViews(ArrayList<View> views) {
		this.views = views;
		count = views == null ? 0 : views.size();
	}

	@Override
	public void finishUpdate(View container) {
	}
}
