/*
 * Offers sharing a web page to a WeChat friend or to Moments. Every button first dismisses the
 * dialog. The two share buttons then pass the stored image path, title, description and url to
 * WeChatShareHelper and differ only in the last flag: false for a friend, true for Moments. Cancel
 * only dismisses.
 */
package com.example.windflowers.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.example.windflowers.R;
import com.example.windflowers.wechat.WeChatShareHelper;

/**
 * 分享到微信好友 / 朋友圈
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

	/**
	 * Kept so that WeChatShareHelper can be obtained from it at click time.
	 */
	private final Activity activity;
	private final String imagePath;
	private final String title;
	private final String description;
	private final String url;

	public ShareDialog(Activity activity, String imagePath, String title, String description, String url) {
		super(activity, R.style.Theme_dialog);
		this.activity = activity;
		this.imagePath = imagePath;
		this.title = title;
		this.description = description;
		this.url = url;
		setContentView(R.layout.dialog_share_layout);
		findViewById(R.id.weichat).setOnClickListener(this);
		findViewById(R.id.wechat_circle).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}

	public void showDialog() {
		show();
	}

	@Override
	public void onClick(View v) {
		dismiss();
		switch (v.getId()) {
		case R.id.weichat:
			WeChatShareHelper.getInstance(activity).shareWebpage(imagePath, title, description, url, false);
			break;
		case R.id.wechat_circle:
			WeChatShareHelper.getInstance(activity).shareWebpage(imagePath, title, description, url, true);
			break;
		}
	}
}
