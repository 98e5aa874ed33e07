// Stand-in for Tencent XG push (com.tencent.android.tpush): XGPushBaseReceiver. A delivered broadcast becomes a
// callback: ACTION_PUSH_MESSAGE (extras title, content, custom_content) -> onTextMessage; ACTION_FEEDBACK
// (extras type, errCode, ...) -> the register / unregister / tag / notification results.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

	public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
	public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
	public static final int TYPE_REGISTER = 1;
	public static final int TYPE_UNREGISTER = 2;
	public static final int TYPE_SET_TAG = 3;
	public static final int TYPE_DEL_TAG = 4;
	public static final int TYPE_NOTIFACTION_CLICKED = 5;
	public static final int TYPE_NOTIFACTION_SHOWED = 6;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
			onTextMessage(context, new XGPushTextMessage(intent.getStringExtra("title"),
					intent.getStringExtra("content"), intent.getStringExtra("custom_content")));
		} else if (ACTION_FEEDBACK.equals(intent.getAction())) {
			int errCode = intent.getIntExtra("errCode", 0);
			switch (intent.getIntExtra("type", 0)) {
			case TYPE_REGISTER:
				onRegisterResult(context, errCode, new XGPushRegisterResult(intent.getStringExtra("token"),
						intent.getStringExtra("account")));
				break;
			case TYPE_UNREGISTER:
				onUnregisterResult(context, errCode);
				break;
			case TYPE_SET_TAG:
				onSetTagResult(context, errCode, intent.getStringExtra("tagName"));
				break;
			case TYPE_DEL_TAG:
				onDeleteTagResult(context, errCode, intent.getStringExtra("tagName"));
				break;
			case TYPE_NOTIFACTION_CLICKED:
				onNotifactionClickedResult(context, new XGPushClickedResult(intent.getLongExtra("actionType", 0),
						intent.getStringExtra("custom_content")));
				break;
			case TYPE_NOTIFACTION_SHOWED:
				// The showed result carries no data here, whereas the SDK's XGPushShowedResult
				// also gives the shown message's title and content.
				onNotifactionShowedResult(context, new XGPushShowedResult());
				break;
			default:
				break;
			}
		}
	}

	public abstract void onRegisterResult(Context context, int errCode, XGPushRegisterResult result);

	public abstract void onUnregisterResult(Context context, int errCode);

	public abstract void onSetTagResult(Context context, int errCode, String tagName);

	public abstract void onDeleteTagResult(Context context, int errCode, String tagName);

	public abstract void onTextMessage(Context context, XGPushTextMessage message);

	public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

	public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
