/*
 * Backs an expandable list of doctor messages. Each group is a DoctorsAdviceBeen drawn by its
 * messageType, and its children are the entries of its advices list. Type 3 groups use the
 * my-doctor layout with an expand toggle, and types 0 and 1 use the graphic layout, with type 1
 * adding a picture. Any other type returns the given view unchanged. A group with null or empty
 * advices reports zero children. Avatars and pictures load through Universal Image Loader with one
 * shared set of display options.
 */
package com.example.windflowers.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.windflowers.Model.DoctorsAdviceBeen;
import com.example.windflowers.R;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.view.RoundImageView;
import com.example.windflowers.view.library.BaseExpandableAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DoctorsAdviceAdapter extends BaseExpandableAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<DoctorsAdviceBeen> doctors;
	private DisplayImageOptions displayOptions;

	public DoctorsAdviceAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		// The default doctor image covers loading, failed and empty URIs. Memory and disk caching
		// let rows scrolled back into view show without refetching.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.doctor_default_img)
				.showImageOnFail(R.drawable.doctor_default_img)
				.showImageForEmptyUri(R.drawable.doctor_default_img).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
		doctors = new ArrayList<DoctorsAdviceBeen>();
	}

	/**
	 * messageType must be a decimal string, e.g. "3" gives 3; Integer.parseInt throws
	 * NumberFormatException for null or non-numeric text.
	 */
	public int getMessageType(int groupPosition) {
		return Integer.parseInt(doctors.get(groupPosition).messageType);
	}

	@Override
	public View getRealChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		Logger.logError("====getChildView=====");
		// Repeats getRealChildrenCount's test, so only groups with advices reach the binding
		// below.
		if (null != doctors.get(groupPosition).advices && doctors.get(groupPosition).advices.adviceList.size() > 0){
			final ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder(this);
				convertView = inflater
						.inflate(R.layout.item_advice_layout, null);
				holder.icon = (ImageButton) convertView
						.findViewById(R.id.icon_doctor_advice_choice);
				holder.content = (TextView) convertView
						.findViewById(R.id.adviceContent);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
	
			// Only the exact string "1" counts; null or any other value gives false and black
			// text.
			Boolean isOver = "1".equals(doctors.get(groupPosition).advices.adviceList.get(childPosition).isOver);
			holder.icon.setSelected(isOver);
			if (isOver) {
				holder.content.setTextColor(context.getResources().getColor(
						R.color.public_gray_text));
			} else {
				holder.content.setTextColor(context.getResources().getColor(
						R.color.public_black_text));
			}
			
			// A focusable widget inside a list row would take the tap away from the row, so focus
			// is turned off here.
			holder.icon.setFocusable(false);
			holder.content
					.setText(doctors.get(groupPosition).advices.adviceList.get(childPosition).adviceContent);
		}else{
			convertView = null;
		}

		return convertView;
	}

	/**
	 * Returns the live list, not a copy; changes made through it need a notifyDataSetChanged call
	 * to show.
	 */
	public List<DoctorsAdviceBeen> getDoctors() {
		return doctors;
	}

	/**
	 * Redraws even when the input is null, which leaves the contents unchanged.
	 */
	public void addDoctors(List<DoctorsAdviceBeen> doctors) {
		if (doctors != null) {
			this.doctors.addAll(doctors);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getRealChildrenCount(int groupPosition) {
		// A group with 3 advices reports 3; null advices or an empty adviceList reports 0.
		return  (null != doctors.get(groupPosition).advices && doctors.get(groupPosition).advices.adviceList.size() > 0) ? doctors.get(groupPosition).advices.adviceList
				.size() : 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The child id is the position within its group, or 0 for a group without advices.
		return  (null != doctors.get(groupPosition).advices && doctors.get(groupPosition).advices.adviceList.size() > 0) ? childPosition : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return doctors.get(groupPosition);
	}

	public void clearDoctors() {
		doctors.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return doctors.size();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns null for a group without advices, by the same test as the count.
		return  (null != doctors.get(groupPosition).advices && doctors.get(groupPosition).advices.adviceList.size() > 0) ?doctors.get(groupPosition).advices.adviceList
				.get(childPosition):null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		int type = getMessageType(groupPosition);
		MyDoctorAdviceViewHolder myDoctorHolder;
		// The type picks the layout and which fields are bound.
		switch (type) {
		case 3:
			// Each layout stores its holder under its own layout id as tag key. A recycled view
			// from the other layout fails this instanceof test and a fresh view is inflated, e.g.
			// a type 0 view reused for a type 3 group.
			if (null == convertView
					|| !(convertView.getTag(R.layout.item_my_doctor_advice_layout) instanceof MyDoctorAdviceViewHolder)) {
				myDoctorHolder = new MyDoctorAdviceViewHolder(this);
				convertView = inflater.inflate(
						R.layout.item_my_doctor_advice_layout, null);

				myDoctorHolder.avatar = (RoundImageView) convertView
						.findViewById(R.id.doctor_img);
				myDoctorHolder.userName = (TextView) convertView
						.findViewById(R.id.user_name);
				myDoctorHolder.theme = (TextView) convertView
						.findViewById(R.id.theme);
				myDoctorHolder.toggleButton = (ImageButton) convertView
						.findViewById(R.id.expandable_toggle_button);
				convertView.setTag(R.layout.item_my_doctor_advice_layout,
						myDoctorHolder);
			} else {
				myDoctorHolder = (MyDoctorAdviceViewHolder) convertView
						.getTag(R.layout.item_my_doctor_advice_layout);
			}

			ImageLoader.getInstance().displayImage(doctors.get(groupPosition).senderImage,
					myDoctorHolder.avatar, displayOptions);

			myDoctorHolder.userName
					.setText(doctors.get(groupPosition).messageTitle);
			myDoctorHolder.theme
					.setText(doctors.get(groupPosition).messageTheme);
			// Turned off for the same focus reason as the advice icon, so the group row still
			// takes the tap.
			myDoctorHolder.toggleButton.setFocusable(false);
			break;
		case 0:
		case 1:
			GraphicViewHolder graphicHolder;
			if (null == convertView
					|| !(convertView.getTag(R.layout.item_graphic_layout) instanceof GraphicViewHolder)) {
				graphicHolder = new GraphicViewHolder(this);
				convertView = inflater.inflate(R.layout.item_graphic_layout,
						null);
				graphicHolder.avatar = (RoundImageView) convertView
						.findViewById(R.id.doctor_img);
				graphicHolder.userName = (TextView) convertView
						.findViewById(R.id.user_name);

				graphicHolder.theme = (TextView) convertView
						.findViewById(R.id.theme);
				graphicHolder.content = (TextView) convertView
						.findViewById(R.id.content);
				graphicHolder.picture = (ImageView) convertView
						.findViewById(R.id.imageView);
				convertView.setTag(R.layout.item_graphic_layout, graphicHolder);
			} else {
				graphicHolder = (GraphicViewHolder) convertView
						.getTag(R.layout.item_graphic_layout);
			}
			// Type 0 hides the picture, so a view recycled from a type 1 group shows no stale
			// image. Type 1 loads messageImages into it.
			if (type == 0) {
				graphicHolder.picture
						.setVisibility(View.GONE);
			} else {
				graphicHolder.picture.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(doctors.get(groupPosition).messageImages,
						graphicHolder.picture, displayOptions);
			}
			ImageLoader.getInstance().displayImage(doctors.get(groupPosition).senderImage,
					graphicHolder.avatar, displayOptions);
			graphicHolder.userName
					.setText(doctors.get(groupPosition).messageTitle);

			graphicHolder.theme.setText(doctors.get(groupPosition).messageTheme);
			graphicHolder.content
					.setText(doctors.get(groupPosition).messageContent);
			break;
		default:
			break;
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
