/*
 * Receives the "wxpay" broadcast, sets the activity's pay flag from payStatus and shows a matching
 * toast, then finishes the activity.
 */
package com.example.windflowers.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class WxPayReceiver extends BroadcastReceiver {
	
	WxPayReceiver(PayActivity activity) {
		this.activity = activity;
	}
	
	final PayActivity activity;

	@Override
	public void onReceive(Context context, Intent intent) {
	      if (intent.getAction().equals("wxpay")) {
	    	  // A missing extra reads as -1 and is treated as failure; only 0 counts as success.
	    	  int payStatus = intent.getIntExtra("payStatus", -1);
	    	  activity.setPaySuccess(payStatus == 0);
	    	  if (payStatus == 0) {
	    		  Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
	    	  } else {
	    		  Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
	    	  }
		}
		activity.finish();	
	}

}
