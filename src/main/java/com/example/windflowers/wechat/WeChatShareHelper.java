/*
 * Shares a web page link to WeChat through the Tencent SDK, either to a chat or to the timeline.
 * One lazily created instance holds an IWXAPI that is registered when it is built, plus the
 * Context from the first getInstance call, which is later used for resources and toasts.
 * shareWebpage first checks that WeChat is installed and supports the API. It then builds a
 * webpage message whose thumbnail comes from the given bitmap, a decoded file or the app icon, and
 * sends it. If either check fails, it shows a short toast instead.
 */
package com.example.windflowers.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.windflowers.R;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.BitmapUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatShareHelper implements ApiConstants {

	private Context context;
	private final IWXAPI api;
	private SendMessageToWX.Req request;
	/**
	 * Set by the first getInstance call and returned unchanged afterwards.
	 */
	private static WeChatShareHelper instance = null;

	private WeChatShareHelper(Context context) {
		this.context = context;
		this.api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
		this.api.registerApp("YOUR_WECHAT_APP_ID");
	}

	/**
	 * The context argument is used only on the first call; later calls return the existing
	 * instance.
	 */
	public static WeChatShareHelper getInstance(Context context) {
		if (instance == null) {
			instance = new WeChatShareHelper(context);
		}
		return instance;
	}

	/**
	 * Builds the request's transaction tag from type followed by the current time in milliseconds,
	 * or the time alone when type is null.
	 */
	private String generateTransaction(String type) {
		return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/**
	 * Scales each axis to exactly 120 px, the size of the icon's thumbnail, so that it stays within
	 * the SDK's thumbnail limit; aspect ratio is not kept. For example, 800x600 uses factors 0.15
	 * and 0.2 and comes out 120x120. bitmap must be non-null.
	 */
	public Bitmap scaleBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int newWidth = 120;
		int newHeight = 120;
		float scaleWidth = (float) newWidth / (float) width;
		float scaleHeight = (float) newHeight / (float) height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	}

	public void shareWebpage(Bitmap bitmap, String title, String description, String webpageUrl, boolean shareTimeline) {
		boolean isInstalled = this.api.isWXAppInstalled();
		// isWXAppSupportAPI is asked only when WeChat is installed, so a missing app
		// short-circuits to the toast.
		boolean isAppSupported = isInstalled && this.api.isWXAppSupportAPI();
		if (isInstalled && isAppSupported) {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = webpageUrl;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = title;
			msg.description = description;
			// A supplied bitmap is scaled to 120x120; with none, the app icon resource is turned
			// into the thumbnail instead.
			if (bitmap != null) {
				msg.setThumbImage(scaleBitmap(bitmap));
			}
			else {
				msg.setThumbImage(BitmapUtil.toThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon)));
			}

			request = new SendMessageToWX.Req();
			request.transaction = generateTransaction("webpage");
			request.message = msg;
			// true sends to the timeline scene, false to a single chat session.
			request.scene = shareTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
			api.sendReq(request);
		}
		else {
			Toast.makeText(context, context.getString(R.string.unstail_weixin), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * A null or empty path skips decoding, and a file that BitmapFactory cannot decode also yields
	 * null; both fall back to the icon thumbnail.
	 */
	public void shareWebpage(String path, String title, String description, String webpageUrl, boolean shareTimeline) {
		Bitmap bitmap = null;
		if (!TextUtils.isEmpty(path)) {
			bitmap = BitmapFactory.decodeFile(path);
		}
		shareWebpage(bitmap, title, description, webpageUrl, shareTimeline);
	}


}
