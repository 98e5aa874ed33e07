/*
 * Feeds a grid of images, loading each entry's image address into a cell's ImageView with
 * Universal Image Loader. The list is given at construction and may be null, in which case the
 * grid is empty. Cells are reused through an ImageViewHolder tag.
 */
package com.example.windflowers.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.windflowers.Model.Image;
import com.example.windflowers.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
	private Context context;
	private List<Image> images;
	private DisplayImageOptions imageOptions;
	public ImageGridAdapter(Context context, List<Image> images) {
		super();
		this.context = context;
		this.images = images;
		// The same loading drawable is shown while loading, on failure and for an empty address.
		// Results are cached in memory and on disk as ARGB_8888 bitmaps.
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading_img)
				.showImageOnFail(R.drawable.loading_img)
				.showImageForEmptyUri(R.drawable.loading_img).cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();
	}

	@Override
	public int getCount() {
		return images == null ? 0 : images.size();
	}

	@Override
	public Object getItem(int i) {
		return images == null ? null : images.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ImageViewHolder holder = null;
		if (convertView == null) {
			holder = new ImageViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_gridview_adapter, null, false);
			
			holder.image = (ImageView) convertView.findViewById(R.id.imageView);
			
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}
		
		// These checks let getView run without throwing when the list is null or the inflated
		// layout has no imageView.
		if (images != null) {
			Image item = images.get(i);
			if (holder.image != null) {
				ImageLoader.getInstance().displayImage(
						item.image,
						holder.image,
						imageOptions);
				
			}
		}

		return convertView;
	}
}
