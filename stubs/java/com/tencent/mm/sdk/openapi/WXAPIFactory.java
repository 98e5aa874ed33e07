// Stand-in for the WeChat SDK (com.tencent.mm.sdk): WXAPIFactory. The handle answers like a phone where WeChat
// is installed and supported; every request is recorded (requests); a PayReq is answered unpaid with the
// app's "wxpay" broadcast, payStatus -2 (the user left without paying). Nothing makes a payment succeed.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

	/** every request handed to sendReq, oldest first */
	public static final List<BaseReq> requests = new ArrayList<BaseReq>();

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean registerApp(String appId) {
				return true;
			}

			public boolean isWXAppInstalled() {
				return true;
			}

			public boolean isWXAppSupportAPI() {
				return true;
			}

			public boolean sendReq(BaseReq req) {
				requests.add(req);
				if (req instanceof PayReq) {
					context.sendBroadcast(new Intent("wxpay").setPackage(context.getPackageName())
							.putExtra("payStatus", -2));
				}
				return true;
			}
		};
	}
}
