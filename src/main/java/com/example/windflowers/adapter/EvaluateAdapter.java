/*
 * Lists user evaluations, each row showing a login name, a satisfaction text, the evaluation text
 * and a wrap of keyword chips. addEvaluations appends to the list and clearEvaluations empties it,
 * both refreshing the view. For a non-empty keyword string, getView splits it on commas and
 * rebuilds the chips with showKeywords.
 */
package com.example.windflowers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.windflowers.Model.EvaluateBeen;
import com.example.windflowers.R;
import com.example.windflowers.helper.StringUtils;
import com.example.windflowers.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends BaseAdapter {

	Context context;
	List<EvaluateBeen> evaluations;
	LayoutInflater inflater;

	public EvaluateAdapter(Context c) {
		context = c;
		evaluations = new ArrayList<EvaluateBeen>();
		inflater = LayoutInflater.from(c);
	}

	public void clearEvaluations() {
		evaluations.clear();
		notifyDataSetChanged();
	}
	void showKeywords(FlowLayout flowLayout, String[] keywords) {
		// Old chips are removed first because the FlowLayout may belong to a recycled row; without
		// this, chips from earlier rows would pile up.
		flowLayout.removeAllViews();

		for (int i = 0; i < keywords.length; i++) {
			// Inflating with the FlowLayout as parent but attach set to false gives the chip that
			// parent's layout params; addView then attaches it.
			TextView keywordView = (TextView) LayoutInflater.from(context)
					.inflate(R.layout.item_evalutions_keywords_layout,
							flowLayout, false);
			keywordView.setText(keywords[i]);
			keywordView.setTextColor(context.getResources().getColor(R.color.public_black_text));
			flowLayout.addView(keywordView);
		}
	}
	public void addEvaluations(List<EvaluateBeen> evaluations) {
		if (evaluations != null) {
			this.evaluations.addAll(evaluations);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return evaluations.size();
	}

	@Override
	public Object getItem(int position) {
		return evaluations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EvaluateViewHolder holder = null;
		if (convertView == null) {
			holder = new EvaluateViewHolder();
			convertView = inflater.inflate(R.layout.item_user_evaluation, null);
			holder.loginName = (TextView) convertView
					.findViewById(R.id.loginName);
			holder.satisfied = (TextView) convertView
					.findViewById(R.id.satisfied);
			holder.keywords = (FlowLayout) convertView
					.findViewById(R.id.evaludatedKeywords);
			holder.content = (TextView) convertView
					.findViewById(R.id.evaludatedContent);
			convertView.setTag(holder);
		} else {
			holder = (EvaluateViewHolder) convertView.getTag();
		}
		holder.loginName.setText(evaluations.get(position).loginName);
		holder.satisfied.setText(evaluations.get(position).satisfied);
		holder.content.setText(evaluations.get(position).evaludatedContent);
		if (!StringUtils.isEmpty(evaluations.get(position).evaludatedKeywords)) {
			// For example, "kind,patient" gives two chips. String.split keeps an empty middle
			// piece, so "a,,b" gives three chips, one of them blank, while trailing empty pieces
			// are dropped.
			String[] keywords = evaluations.get(position).evaludatedKeywords
					.split(",");
			holder.keywords.setVisibility(View.VISIBLE);
			showKeywords(holder.keywords, keywords);
		}else {
			// Hiding the layout here keeps a recycled row from showing the previous row's chips.
			holder.keywords.setVisibility(View.GONE);
		}
		return convertView;
	}

}
