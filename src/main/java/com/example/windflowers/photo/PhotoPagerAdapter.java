/*
 * Pager adapter that shows one ImageView per path, decoded through
 * PhotoGridAdapter.decodeThumbnail at a larger bound than the grid uses.
 */
package com.example.windflowers.photo;

import android.view.View;
import android.widget.ImageView;

import com.example.windflowers.base.PagerListAdapter;

import java.util.List;

class PhotoPagerAdapter extends PagerListAdapter<String> {

	private static final int IMAGE_SIZE = 1024;

	final PhotoActivity activity;

	PhotoPagerAdapter(PhotoActivity activity, List<String> paths) {
		super(paths);
		this.activity = activity;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public View createView(int position) {
		ImageView imageView = new ImageView(activity);
		// For a 4000-pixel-wide photo the sample stops at 2, because 4000/4 = 1000 is under 1024,
		// so the page gets a 2000-pixel-wide bitmap.
		imageView.setImageBitmap(PhotoGridAdapter.decodeThumbnail(items.get(position), IMAGE_SIZE));
		return imageView;
	}

	// 删图后各页要重建
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
