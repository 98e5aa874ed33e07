/*
 * Lists user regards, each row showing a nickname, the regard and its content. addRegards appends
 * to the list and clearRegards empties it, each refreshing the view. getView reuses rows through a
 * RegardViewHolder tag.
 */
package com.example.windflowers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.windflowers.Model.UserRegardBeen;
import com.example.windflowers.R;

import java.util.ArrayList;
import java.util.List;

public class RegardAdapter extends BaseAdapter {

	Context context;
	List<UserRegardBeen> regards;
	LayoutInflater inflater;

	public RegardAdapter(Context c) {
		context = c;
		regards = new ArrayList<UserRegardBeen>();
		inflater = LayoutInflater.from(c);
	}

	public void clearRegards() {
		regards.clear();
		notifyDataSetChanged();
	}

	public void addRegards(List<UserRegardBeen> regards) {
		// A null list is ignored and no refresh is sent.
		if (regards != null) {
			this.regards.addAll(regards);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return regards.size();
	}

	@Override
	public Object getItem(int position) {
		return regards.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not follow an entry after clearRegards and a
		// reload.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RegardViewHolder holder = null;
		if (convertView == null) {
			holder = new RegardViewHolder();
			convertView = inflater
					.inflate(R.layout.item_appreciates_layout, null);
			holder.userNick = (TextView) convertView.findViewById(R.id.userNick);
			holder.regard = (TextView) convertView.findViewById(R.id.regard);
			holder.regardContent = (TextView) convertView.findViewById(R.id.regard_Content);
			convertView.setTag(holder);
		} else {
			holder = (RegardViewHolder) convertView.getTag();
		}

		// All three texts are set on every bind, so a recycled row shows only this entry's values.
		holder.userNick.setText(regards.get(position).userNick);
		holder.regard.setText(regards.get(position).regard);
		holder.regardContent.setText(regards.get(position).regardContent);

		return convertView;
	}

}
