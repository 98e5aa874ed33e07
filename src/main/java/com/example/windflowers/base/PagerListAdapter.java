/*
 * Adapts a list to a ViewPager. It builds each page's view with createView when the pager asks for
 * one and removes it from the container when the pager drops it. The object handed back to the
 * pager is the view itself, which is why isViewFromObject compares by identity.
 */
package com.example.windflowers.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 每页一个条目的 ViewPager 适配器
 */
public abstract class PagerListAdapter<T> extends PagerAdapter {

	protected List<T> items;

	public PagerListAdapter(List<T> items) {
		this.items = items;
	}

	/** 页数 */
	public abstract int getItemCount();

	/** 第 position 页的 view */
	public abstract View createView(int position);

	@Override
	public int getCount() {
		// The page count comes from the subclass, not from items.size().
		return getItemCount();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = createView(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
