// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask). Billing stand-in: it never pays.
// a(orderInfo) = pay: answers "user cancelled" (resultStatus 6001) in Alipay's result form;
// b() = checkAccountIfExist: no Alipay account on this device.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	public PayTask(Activity activity) {
	}

	public String a(String orderInfo) {
		return "resultStatus={6001};memo={payment cancelled};result={}";
	}

	public boolean b() {
		return false;
	}
}
