/*
 * Shows one row per OrderBeen. A row whose orderStatus is "1" shows cancel and pay buttons in
 * place of its status text. A cancel tap goes through CancelClickListener to a confirmation
 * dialog, and on confirm cancelOrder posts a CancelOrderRequest. CancelOrderListener then marks
 * the order cancelled in place and redraws, and CancelErrorListener toasts a failure. A pay tap
 * goes through OrderActionListener, which opens a screen chosen by service type. The orders list
 * and context are package-visible so these listeners can read them.
 */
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

public class ButtonRowAdapter extends BaseAdapter implements ApiConstants {
	
	private LayoutInflater inflater;
	/**
	 * The listeners in this package read this list by position, so it is changed only through
	 * clearOrders and addOrders, which both notify the list afterwards.
	 */
	List<OrderBeen> orders ;
	/**
	 * Used for strings, toasts and starting activities; CancelClickListener casts it to
	 * FragmentActivity, so a cancel tap needs a FragmentActivity here.
	 */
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

	public void addOrders(List<OrderBeen> orders) {
		// A null list is ignored without a redraw; otherwise rows are appended to the existing
		// ones, e.g. 10 rows plus 5 gives 15.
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
		// The position doubles as the id, matching BaseAdapter's default of unstable ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ButtonRowHolder holder;
		// Child views are looked up once per inflated row; recycled rows reuse the holder kept in
		// their tag.
		if (convertView == null) {
			holder = new ButtonRowHolder(this);
			convertView = inflater.inflate(R.layout.item_order_list_layout, null);

			holder.serviceNameText = (TextView) convertView
					.findViewById(R.id.service_name);

			holder.costText = (TextView) convertView
					.findViewById(R.id.service_cost);

			holder.costNumText = (TextView) convertView
					.findViewById(R.id.service_cost_num);

			holder.orderTimeText = (TextView) convertView
					.findViewById(R.id.order_time);

			holder.orderNumText = (TextView) convertView
					.findViewById(R.id.order_num);

			holder.orderStatusText = (TextView) convertView
					.findViewById(R.id.order_status);

			holder.buttonBox = (LinearLayout) convertView
					.findViewById(R.id.right_layout);

			holder.cancelButton = (Button) convertView
					.findViewById(R.id.cancel);

			holder.payButton = (Button) convertView
					.findViewById(R.id.sure);
			
			convertView.setTag(holder);

		} else {
			holder = (ButtonRowHolder) convertView.getTag();
		}

		// Reset to the plain state on every bind, since a recycled row may still show the buttons
		// of a pending order it held before.
		holder.buttonBox
				.setVisibility(View.GONE);
		
		holder.orderStatusText
				.setVisibility(View.VISIBLE);
		// Fills the resource's placeholders with the doctor name and the label ServiceType gives
		// for the service type.
		holder.serviceNameText.setText(String.format(context.getResources().getString(R.string.who_doctor_which_service),
				orders.get(position).doctorName,ServiceType.getType(orders.get(position).serviceType)));

		holder.costText.setText(orders.get(position).cost);
		holder.costNumText.setText(String.format(context.getResources().getString(R.string.cost_which_num),
				orders.get(position).price,orders.get(position).count));
		holder.orderTimeText.setText(String.format(context.getResources().getString(R.string.order_time),
				orders.get(position).createTime));
		
		holder.orderNumText.setText(String.format(context.getResources().getString(R.string.order_num),
				orders.get(position).serialNum));

		holder.orderStatusText.setText(orders.get(position).orderStatusText);

		// Only status "1" shows buttons. The listeners are rebuilt on each bind, so a recycled
		// row's buttons act on its current position and not the one it showed before.
		if ("1".equals(orders.get(position).orderStatus)) {
			holder.buttonBox
					.setVisibility(View.VISIBLE);
			
			holder.orderStatusText
					.setVisibility(View.GONE);
			
			holder.cancelButton.setOnClickListener(new CancelClickListener(this,position)) ;
			
			holder.payButton.setOnClickListener(new OrderActionListener(this,position));		
		}
		
		return convertView;

	}

}
