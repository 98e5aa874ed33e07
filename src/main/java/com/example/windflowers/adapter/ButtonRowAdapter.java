package com.example.windflowers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.Model.OrderBeen;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.enums.ServiceType;
import com.example.windflowers.helper.ApiConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per order. Only orders whose orderStatus is "1" show the cancel and action buttons.
 */
public class ButtonRowAdapter extends BaseAdapter implements ApiConstants {
	
	private LayoutInflater inflater;
	List<OrderBeen> orders ;
	Context context ;

	public ButtonRowAdapter(Context context) {
		super() ;
		this.context = context ;
		inflater = LayoutInflater.from(context);
		orders = new ArrayList<OrderBeen>() ;
	}

	public void clearOrders() {
		orders.clear() ;
		notifyDataSetChanged();
	}

	/**
	 * Queues the cancel for the order's serialNum through the application. CancelOrderListener
	 * marks the order on success.
	 */
	void cancelOrder(OrderBeen order) {
		CancelOrderRequest request = new CancelOrderRequest(this,
				Request.Method.POST, "http://api.example/api/order/cancel",
				Msg.class, new CancelOrderListener(
						this, order), new CancelErrorListener(this)
				, order.serialNum);
		SystemApplication.getInstance().addToRequestQueue(request) ;
	}

	/**
	 * Appends the new orders. A null list is ignored and causes no refresh.
	 */
	public void addOrders(List<OrderBeen> orders) {
		if(null!= orders) {
			this.orders.addAll(orders) ;
			notifyDataSetChanged();
		}
		
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ButtonRowHolder holder;
		if (convertView == null) {
			holder = new ButtonRowHolder(this);
			convertView = inflater.inflate(R.layout.item_order_list_layout, null);

			holder.firstText = (TextView) convertView
					.findViewById(R.id.service_name);

			holder.secondText = (TextView) convertView
					.findViewById(R.id.service_cost);

			holder.thirdText = (TextView) convertView
					.findViewById(R.id.service_cost_num);

			holder.fourthText = (TextView) convertView
					.findViewById(R.id.order_time);

			holder.fifthText = (TextView) convertView
					.findViewById(R.id.order_num);

			holder.sixthText = (TextView) convertView
					.findViewById(R.id.order_status);

			holder.contentBox = (LinearLayout) convertView
					.findViewById(R.id.right_layout);

			holder.leftButton = (Button) convertView
					.findViewById(R.id.cancel);

			holder.rightButton = (Button) convertView
					.findViewById(R.id.sure);
			
			convertView.setTag(holder);

		} else {
			holder = (ButtonRowHolder) convertView.getTag();
		}

		// Reset on every bind, because a recycled row may still be showing the buttons of an
		// earlier status "1" order.
		holder.contentBox
				.setVisibility(android.view.View.GONE);
		
		holder.sixthText
				.setVisibility(android.view.View.VISIBLE);
		// The format string takes the doctor name first, then the service type name.
		holder.firstText.setText(String.format(context.getResources().getString(R.string.who_doctor_which_service),
				orders.get(position).doctorName,ServiceType.getType(orders.get(position).serviceType)));

		holder.secondText.setText(orders.get(position).cost);
		holder.thirdText.setText(String.format(context.getResources().getString(R.string.cost_which_num),
				orders.get(position).price,orders.get(position).count));
		holder.fourthText.setText(String.format(context.getResources().getString(R.string.order_time),
				orders.get(position).createTime));
		
		holder.fifthText.setText(String.format(context.getResources().getString(R.string.order_num),
				orders.get(position).serialNum));

		holder.sixthText.setText(orders.get(position).orderStatusText);

		// Listeners are attached again on every bind, so the position they hold matches the row
		// now shown.
		if ("1".equals(orders.get(position).orderStatus)) {
			holder.contentBox
					.setVisibility(android.view.View.VISIBLE);
			
			holder.sixthText
					.setVisibility(android.view.View.GONE);
			
			holder.leftButton.setOnClickListener(new CancelClickListener(this,position)) ;
			
			holder.rightButton.setOnClickListener(new OrderActionListener(this,position));		
		}
		
		return convertView;

	}

}
