/*
 * Volley listener for a monthly payment order. On success it starts Alipay or WeChat Pay, chosen
 * by payByAlipay; otherwise it toasts the server message.
 */
package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.PayBeen;

class MonthPayResponseListener implements Response.Listener
{
    final PayMonthDetailActivity activity;

    MonthPayResponseListener(PayMonthDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response)
    {
        activity.dismissLoadingDialog();
        // Stored on the activity so later payment steps can read it.
        activity.payBeen = (PayBeen) response;
        if (activity.payBeen.success)
        {
            if (activity.payByAlipay)
            {
                // Alipay gets the service name, order number, total and serial number; WeChat Pay
                // gets the whole data object.
                activity.pay(activity.serviceName.getText().toString(), activity.orderNo,
                        activity.payBeen.data.total, activity.payBeen.data.serialNum);
            }
            else
            {
                activity.wxPay(activity.payBeen.data);
            }
        }
        else
        {
            Toast.makeText(activity.activityContext, activity.payBeen.message, Toast.LENGTH_SHORT).show();
        }
    }

}
