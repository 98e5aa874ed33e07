/*
 * Builds a PayTask on the pay activity, calls its b method and posts the boolean result to the
 * activity's alipayHandler as a message with what 2.
 */
package com.example.windflowers.base;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayCheckRunnable implements Runnable {

	final PayActivity activity;
	
	AlipayCheckRunnable(PayActivity activity) {
		this.activity = activity;
	}

    @Override
    public void run() {
        PayTask payTask = new PayTask(activity);
        boolean isExist = payTask.b();

        Message msg = new Message();
        msg.what = 2;
        msg.obj = isExist;
        activity.alipayHandler.sendMessage(msg);
    }
}
