/*
 * Hands orderInfo to a PayTask built on the pay activity and posts the returned string to the
 * activity's alipayHandler as a message with what 1, which PayHandler parses as a payment result.
 */
package com.example.windflowers.base;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
	
	final PayActivity activity;
	final String orderInfo;
	
	AlipayPayRunnable(PayActivity activity, String orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.a(orderInfo);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.alipayHandler.sendMessage(msg);
    }
}
