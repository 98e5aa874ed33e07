/*
 * Handles the order response on AppreciatesDoctorActivity after dismissing the loading dialog.
 * When alipaySelected is set, a success calls pay with the order body, order number and the
 * server's total and serialNum. Otherwise it passes the whole data to wxPay. A failure toasts the
 * server message.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.PayBeen;

class PayResponseListener implements Response.Listener {

    final AppreciatesDoctorActivity activity;

    @Override
    public void onResponse(Object response) {
        this.activity.dismissLoadingDialog();
        PayBeen payBeen = (PayBeen) response;
        if (payBeen.success) {
            if (this.activity.alipaySelected) {
                this.activity.pay(this.activity.orderBody, this.activity.orderNo, payBeen.data.total, payBeen.data.serialNum);
                return;
            }
            this.activity.wxPay(payBeen.data);
            return;
        }
        Toast.makeText(this.activity.activityContext, payBeen.message, Toast.LENGTH_SHORT).show();
    }

    PayResponseListener(AppreciatesDoctorActivity activity) {
        this.activity = activity;
    }
}
