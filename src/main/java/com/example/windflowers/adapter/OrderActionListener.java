/*
 * Handles the pay tap of a pending order. It re-reads the order at its position on click and acts
 * only if its status is still "1", so an order cancelled since binding opens nothing. Service type
 * "1" opens PayTimesAskActivity with the order, "3" opens PayMonthDetailActivity with a DoctorBeen
 * copied from the order, and "4" opens AppreciatesDoctorActivity with the order. Any other type
 * does nothing.
 */
package com.example.windflowers.adapter;

import android.content.Intent;
import android.view.View;

import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.Model.OrderBeen;
import com.example.windflowers.ui.AppreciatesDoctorActivity;
import com.example.windflowers.ui.PayMonthDetailActivity;
import com.example.windflowers.ui.PayTimesAskActivity;

class OrderActionListener implements View.OnClickListener {
	
	final ButtonRowAdapter adapter;
	final int position;

	OrderActionListener(
			ButtonRowAdapter adapter,int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		OrderBeen orderBeen = adapter.orders.get(position);
		if (orderBeen.orderStatus.equals("1")) {
			Intent intent;
			switch (orderBeen.serviceType) {

			case "1":
				intent = new Intent(adapter.context,
						PayTimesAskActivity.class);
				intent.putExtra("OrderBeen", orderBeen);
				
				adapter.context.startActivity(intent);
				break;
			case "3":
				intent = new Intent(adapter.context,
						PayMonthDetailActivity.class);
				
				DoctorBeen doctor = new DoctorBeen() ; 
				doctor.doctorName = orderBeen.doctorName ;
				doctor.cost = orderBeen.cost ;
				// The order's price is passed on as the doctor's monthly price.
				doctor.monthPrice = orderBeen.price ;
				doctor.count = orderBeen.count ;
				doctor.doctorId = orderBeen.doctorId ;
				intent.putExtra("DoctorBeen", doctor);
				
				adapter.context.startActivity(intent);
				break;
			case "4":
				intent = new Intent(adapter.context,
						AppreciatesDoctorActivity.class);

				intent.putExtra("OrderBeen", orderBeen);
				
				adapter.context.startActivity(intent);
				break;

			default:
				break;
			}
		}
	}
	
}
