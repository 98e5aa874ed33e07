/*
 * Lists system templates, each row showing a rounded picture, a name and a task count line.
 * addTemplates appends, removeTemplate drops one entry by index and clearTemplates empties the
 * list, each followed by a refresh. getView reuses rows through a TemplateViewHolder tag and loads
 * the picture with Universal Image Loader.
 */
package com.example.windflowers.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.windflowers.Model.SystemTemplates;
import com.example.windflowers.R;
import com.example.windflowers.view.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SystemTemplatesAdapter extends BaseAdapter {

	Context context;
	List<SystemTemplates> templates;
	LayoutInflater inflater;
	DisplayImageOptions imageOptions;

	public SystemTemplatesAdapter(Context c) {
		context = c;
		templates = new ArrayList<SystemTemplates>();
		inflater = LayoutInflater.from(c);
		// The same wide default drawable covers loading, failure and an empty address. Images are
		// cached in memory and on disk.
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_width_img)
				.showImageOnFail(R.drawable.default_width_img)
				.showImageForEmptyUri(R.drawable.default_width_img).cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();
	}

	public void clearTemplates() {
		templates.clear();
		notifyDataSetChanged();
	}

	/**
	 * pos must be from 0 to getCount() - 1, or List.remove throws IndexOutOfBoundsException. Later
	 * rows shift down by one.
	 */
	public void removeTemplate(int pos) {
		if (templates != null) {
			templates.remove(pos);
			notifyDataSetChanged();
		}
	}

	/**
	 * A null list is ignored; new entries go after those already held.
	 */
	public void addTemplates(List<SystemTemplates> templates) {
		if (templates != null) {
			this.templates.addAll(templates);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return templates.size();
	}

	@Override
	public Object getItem(int position) {
		return templates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TemplateViewHolder holder = null;
		if (convertView == null) {
			holder = new TemplateViewHolder();
			convertView = inflater.inflate(
					R.layout.item_systemtemplates_layout, null);
			holder.image = (RoundedImageView) convertView
					.findViewById(R.id.imageUrl);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.adviceNum = (TextView) convertView
					.findViewById(R.id.advicenum);
			convertView.setTag(holder);
		} else {
			holder = (TemplateViewHolder) convertView.getTag();
		}
		// The picture is requested on every bind with this entry's address, recycled row or not.
		ImageLoader.getInstance().displayImage(templates.get(position).imageUrl,
				holder.image, imageOptions);
		holder.name.setText(templates.get(position).name);
		// The count line is only set for a non-empty value other than "0"; otherwise it is cleared,
		// so a recycled row does not keep the previous row's text.
		if (!TextUtils.isEmpty(templates.get(position).sonNum)
				&& !templates.get(position).sonNum.equals("0")) {
			// For sonNum "3" the line reads 共3项任务, a count of three tasks.
			holder.adviceNum.setText("共" + templates.get(position).sonNum
					+ "项任务");
		} else {
			holder.adviceNum.setText("");
		}
		return convertView;
	}

}
