/*
 * Grid of thumbnails for the shared selected paths, plus one trailing "add" cell while fewer than
 * maxSelectCount are chosen. An optional per-position progress list, set by the caller, overlays a
 * percentage on each cell until it reaches 100. decodeThumbnail is shared with the pager to decode
 * images at reduced size.
 */
package com.example.windflowers.photo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.windflowers.R;

import java.util.List;

/**
 * 发布页的选图网格：已选的图，加一个“添加”格（没选满时），上传时显示每张的进度
 */
public class PhotoGridAdapter extends BaseAdapter {

	private static final int THUMB_SIZE = 200;

	private final Context context;
	/** 第 i 张图的上传进度（百分比） */
	private List<Integer> progressList;

	public PhotoGridAdapter(Context context, Activity activity) {
		this.context = context;
	}

	/** 选的图变了之后刷新 */
	public void refresh() {
		notifyDataSetChanged();
	}

	public void setProgressList(List<Integer> progressList) {
		this.progressList = progressList;
	}

	@Override
	public int getCount() {
		int size = PhotoConfig.selectedPhotoPaths.size();
		// With 3 selected and a max of 9 the grid has 4 cells, the last being "add"; at 9 selected
		// there are 9 cells and no add cell.
		return size < PhotoConfig.maxSelectCount ? size + 1 : size;
	}

	@Override
	public Object getItem(int position) {
		// The add cell has no path, so it yields null.
		return position < PhotoConfig.selectedPhotoPaths.size() ? PhotoConfig.selectedPhotoPaths.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_published_grida, null);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
		TextView progressView = (TextView) convertView.findViewById(R.id.precent_view);
		if (position < PhotoConfig.selectedPhotoPaths.size()) {
			// The thumbnail is decoded from disk on every bind, including for recycled views.
			imageView.setImageBitmap(decodeThumbnail(PhotoConfig.selectedPhotoPaths.get(position), THUMB_SIZE));
		} else {
			imageView.setImageResource(R.drawable.add_icon);
		}
		// Hidden when no list is set, when the position has no entry yet, or once that entry
		// reaches 100.
		if (progressList != null && position < progressList.size() && progressList.get(position) < 100) {
			progressView.setText(progressList.get(position) + "%");
			progressView.setVisibility(View.VISIBLE);
		} else {
			progressView.setVisibility(View.GONE);
		}
		return convertView;
	}

	/** 按 size 缩小解码，解不出来时为 null */
	static Bitmap decodeThumbnail(String path, int size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// First pass reads only the dimensions; when the file can't be decoded they stay at or
		// below zero, the loop never runs, and the second decode returns null.
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample while halving again would still keep the longer side at least size.
		// For 1600x1200 and size 200 the sample goes 2, 4, 8 and stops, since 1600/16 = 100 is
		// under 200, giving a 200x150 bitmap.
		while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= size) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
