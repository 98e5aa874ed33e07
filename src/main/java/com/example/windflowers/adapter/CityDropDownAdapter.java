/*
 * Lists city names for a drop-down and marks one of them as selected. setSelectedIndex stores the
 * index and refreshes the list. Each getView call goes through bindItem, which writes the name and
 * picks selected or unselected colors for the row, reusing rows through a DropDownViewHolder tag.
 */
package com.example.windflowers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.windflowers.Model.CityAddress;
import com.example.windflowers.R;

import java.util.List;

/**
 * drop down adapter
 * 
 */
public class CityDropDownAdapter extends BaseAdapter {

	private Context context;
	private List<CityAddress> cities;
	/**
	 * Starts at 0, so the first city shows as selected until setSelectedIndex is called.
	 */
	private int selectedIndex = 0;

	public CityDropDownAdapter(Context context, List<CityAddress> cities) {
		this.context = context;
		this.cities = cities;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int index) {
		return null;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		DropDownViewHolder holder = null;
		if (convertView != null) {
			holder = (DropDownViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_default_drop_down, null);
			holder = new DropDownViewHolder();

			holder.label = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		}

		bindItem(index, holder);

		return convertView;
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
		notifyDataSetChanged();
	}

	private void bindItem(int index, DropDownViewHolder holder) {
		holder.label.setText(cities.get(index).name);
		// With -1 the color step is skipped, so a row keeps whatever colors its view already had.
		// Otherwise only the row whose index matches gets the selected text color and the check
		// background.
		if (selectedIndex != -1) {
			if (selectedIndex == index) {
				holder.label.setTextColor(context.getResources().getColor(
						R.color.drop_down_selected));
				holder.label.setBackgroundResource(R.color.check_bg);
			} else {
				holder.label.setTextColor(context.getResources().getColor(
						R.color.drop_down_unselected));
				holder.label.setBackgroundResource(R.color.white);
			}
		}

	}

}
