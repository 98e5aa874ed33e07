/*
 * Shows a growing list of advice texts as read-only rows. Callers append entries with addAdvices.
 * getView binds each entry's content into a row inflated from item_advice_layout. It keeps the
 * row's child views in an AdviceViewHolder tag, so recycled rows skip the lookups.
 */
package com.example.windflowers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.windflowers.Model.AdviceModel;
import com.example.windflowers.R;

import java.util.ArrayList;
import java.util.List;

public class AdviceAdapter extends BaseAdapter {
	Context context;
	List<AdviceModel> advices;
	LayoutInflater inflater;
	public AdviceAdapter(Context c){
		context = c;
		inflater = LayoutInflater.from(c);
		advices = new ArrayList<AdviceModel>();
	}
	/**
	 * Appends rather than replaces. A null list is ignored and sends no refresh.
	 */
	public void addAdvices(List<AdviceModel> adv){
		if(adv != null){
			advices.addAll(adv);
			notifyDataSetChanged();
		}
	}
	@Override
	public int getCount() {
		return advices.size();
	}

	@Override
	public Object getItem(int position) {
		return advices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdviceViewHolder holder = null;
		if(convertView == null){
			holder = new AdviceViewHolder();
			convertView = inflater.inflate(R.layout.item_advice_layout, null);
			holder.chooseButton = (ImageButton) convertView.findViewById(R.id.icon_doctor_advice_choice);
			holder.content = (TextView) convertView.findViewById(R.id.adviceContent);
			holder.divider = (ImageView) convertView.findViewById(R.id.div_line);
			holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.ll_detail);
			convertView.setTag(holder);
		}else {
			holder = (AdviceViewHolder) convertView.getTag();
		}
		// These are set on every bind, not only when the row is inflated, so a recycled row always
		// comes back with the choice button and divider hidden and a white background.
		holder.chooseButton.setVisibility(View.GONE);
		holder.detailLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
		holder.divider.setVisibility(View.GONE);
		holder.content.setText(advices.get(position).content);
		return convertView;
	}

}
