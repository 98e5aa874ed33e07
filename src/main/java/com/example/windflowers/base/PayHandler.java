/*
 * Turns payment messages into toasts and pay state: what 1 parses the string as a PayResult and
 * maps its status to success, pending or failure, while what 2 warns about the network when the
 * boolean is false.
 */
package com.example.windflowers.base;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.windflowers.base.pay.PayResult;

class PayHandler extends Handler {
	
	PayHandler(PayActivity activity) {
		this.activity = activity;
	}
	
	final PayActivity activity;

	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {
		case 1: {
			PayResult payResult = new PayResult((String) msg.obj);
			payResult.getResult();
			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				activity.setPaySuccess(true);
				Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();				
			} else {
				// “8000”代表支付结果确认中
				if (TextUtils.equals(resultStatus,"8000")) {
					// The pending status leaves the activity's pay success flag unchanged; only
					// the success and failure branches set it.
					Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
				} else {
					// 其他值判断为支付失败
					activity.setPaySuccess(false);
					Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();					
				}
			}
			break;
		}
		case 2: {
			if (!(Boolean)msg.obj) {
				Toast.makeText(activity, "网络不稳定", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		default:
			break;
		}
	}
	
}
