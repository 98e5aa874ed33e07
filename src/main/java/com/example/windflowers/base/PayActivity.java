/*
 * Base for screens that take payment. For Alipay, pay builds the order string and runs
 * AlipayPayRunnable on a new thread, with alipayHandler (a PayHandler) available for its reply.
 * For WeChat Pay, wxPay sends a PayReq built from a PayBeen, and the outcome comes as a "wxpay"
 * broadcast to WxPayReceiver. setPaySuccess forwards a result to the subclass's onPayResult.
 */
package com.example.windflowers.base;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.example.windflowers.Model.PayBeen;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 支付基类：支付宝（AlipayPayRunnable + PayHandler）和微信支付（结果由 WxPayReceiver 收）
 */
public abstract class PayActivity extends BaseActivity {

	/** 订单标题、描述 */
	public String orderNo;
	public String orderBody;

	/**
	 * Created during construction on the main thread, so messages sent to it are handled there.
	 */
	Handler alipayHandler = new PayHandler(this);
	private WxPayReceiver wxPayReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxPayReceiver = new WxPayReceiver(this);
		// Paired with unregisterReceiver in onDestroy, which throws if the receiver was never
		// registered.
		registerReceiver(wxPayReceiver, new IntentFilter("wxpay"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(wxPayReceiver);
		super.onDestroy();
	}

	/** 支付结果 */
	public abstract void onPayResult(boolean success);

	void setPaySuccess(boolean success) {
		onPayResult(success);
	}

	/**
	 * 支付宝支付
	 * @param subject 商品名
	 * @param body 商品描述
	 * @param price 金额（元）
	 * @param serialNum 订单号
	 */
	public void pay(String subject, String body, String price, String serialNum) {
		String orderInfo = buildOrderInfo(subject, body, price, serialNum);
		new Thread(new AlipayPayRunnable(this, orderInfo)).start();
	}

	/**
	 * Builds key="value" pairs joined by &. For example, subject A and price 0.01 give
	 * ...&subject="A"&body="..."&total_fee="0.01"... Values go in as given.
	 */
	private String buildOrderInfo(String subject, String body, String price, String serialNum) {
		StringBuilder sb = new StringBuilder();
		sb.append("partner=\"").append("YOUR_ALIPAY_PARTNER").append("\"");
		sb.append("&seller_id=\"").append("YOUR_ALIPAY_SELLER").append("\"");
		sb.append("&out_trade_no=\"").append(serialNum).append("\"");
		sb.append("&subject=\"").append(subject).append("\"");
		sb.append("&body=\"").append(body).append("\"");
		sb.append("&total_fee=\"").append(price).append("\"");
		sb.append("&notify_url=\"").append("YOUR_ALIPAY_NOTIFY_URL").append("\"");
		sb.append("&service=\"mobile.securitypay.pay\"");
		sb.append("&payment_type=\"1\"");
		sb.append("&_input_charset=\"utf-8\"");
		return sb.toString();
	}

	/** 微信支付：用服务器返回的预支付信息发起请求 */
	public void wxPay(PayBeen data) {
		PayReq req = new PayReq();
		// The server may send each field in camelCase or in lower case. either takes the first
		// non-empty one: an empty appId with appid "x" gives "x".
		req.appId = either(data.appId, data.appid);
		req.partnerId = either(data.partnerId, data.partnerid);
		req.prepayId = either(data.prepayId, data.prepayid);
		req.packageValue = either(data.packageValuePay, data.packagevaluepay);
		req.nonceStr = either(data.nonceStr, data.noncestr);
		req.timeStamp = either(data.timeStamp, data.timestamp);
		req.sign = data.sign;
		// The app id is registered with WeChat before the request is sent.
		IWXAPI api = WXAPIFactory.createWXAPI(this, req.appId, true);
		api.registerApp(req.appId);
		api.sendReq(req);
	}

	private static String either(String value, String other) {
		return TextUtils.isEmpty(value) ? other : value;
	}
}
