/*
 * Handles callbacks from the push SDK: results for registration, unregistration and tags are
 * logged, and clicks are reported in a toast. Each incoming text message is turned into a stored
 * record and a custom notification. The message's custom JSON is parsed into a NotificationBeen
 * and saved to a database for the current account. A RedDocEvent is then posted on the EventBus,
 * and a notification with a fixed id is shown. Tapping the notification sends a broadcast
 * restricted to this app that carries the same bean. The static isAppInBackground check is also
 * used by BackTapReceiver.
 */
package com.example.windflowers.receiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.example.windflowers.Model.EvetntModel.RedDocEvent;
import com.example.windflowers.Model.NotificationBeen;
import com.example.windflowers.R;
import com.example.windflowers.storage.PrefsManager;
import com.example.windflowers.helper.Logger;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * XG消息推送Receiver
 * 
 */
public class XGReceiver extends XGPushBaseReceiver {
	// 日志标签
	public static final String TAG = "TPushReceiver";
	/**
	 * Assigned on each onTextMessage call before it is used there.
	 */
	private NotificationManager mNotificationManager;

	private Intent intent = new Intent("com.qq.xgdemo.activity.UPDATE_LISTVIEW");

	private int getDefaultCode(int code) {
		return 0;
	}
	
	private void showMessage(Context context,String message){
	}
	
	/**
	 * Returns true only when the top activity of the most recent task belongs to another package.
	 * It returns false when no task is reported or when this app is on top.
	 */
	public static boolean isAppInBackground(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Asking for one task returns at most the foreground task, which is all the check needs.
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
		if (!list.isEmpty()) {
			ComponentName componentInfo = list.get(0).topActivity;
			if (!componentInfo.getPackageName().equals(context.getPackageName())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Builds the tap action for the notification, which sends a broadcast carrying the pushed bean
	 * as the serializable extra "QuestionBeen".
	 */
	protected PendingIntent buildPendingIntent(Context context,
			NotificationBeen notificationBeen) {
		// 删除Intent
		Logger.logError("===========getDeleteIntent===============");
		Intent intent = new Intent(
				"com.example.windflower_doctor.activity.MainActivity_open_app");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Setting the package limits delivery of the broadcast to receivers inside this app.
		intent.setPackage(context.getPackageName());

		Bundle b = new Bundle();
		b.putSerializable("QuestionBeen", notificationBeen);
		intent.putExtras(b);
		// Request code 0 together with FLAG_UPDATE_CURRENT reuses one pending intent. Each new
		// notification overwrites its extras, so a tap always delivers the latest bean.
		return PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
	
	@Override
	public void onDeleteTagResult(Context cxt, int errorCode, String tagName) {
		if (cxt == null)
			return;
		String text = "";
		// An error code of 0 means success, and any other code is put into the message.
		if (errorCode == 0) {
			text = "\"" + tagName + "\"删除成功";
		} else {
			text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
		}
		Log.d(TAG, text);
		showMessage(cxt, text);
		

	}

	@Override
	public void onNotifactionClickedResult(Context context, XGPushClickedResult click) {
		if (context == null || click == null) {
			return;
		}
		String text = "";
		// Action type 0 marks a tap in the notification shade and 2 marks a dismissal. Other types
		// leave the text empty.
		if (click.getActionType() == 0L) {
			// 通知在通知栏被点击啦。。。。。
			text = "通知被打开 :" + click;
		} else if (click.getActionType() == 2L) {
			// 通知被清除啦。。。。
			text = "通知被清除 :" + click;
		}

		// 获取自定义key-value
		Toast.makeText(context,"广播接收到通知被点击:" + click.toString(),Toast.LENGTH_SHORT).show();
		// Custom content is optional, so a null or empty string skips the JSON step.
		String customContent = click.getCustomContent();
		if (customContent != null && customContent.length() != 0) {
			try {
				JSONObject customJson = new JSONObject(customContent);
				// isNull is true both when "key" is absent and when it holds JSON null, so
				// getString only runs for a real value.
				if (!customJson.isNull("key")) {
					String value = customJson.getString("key");
					Log.d(TAG, "get custom value:" + value);
				}
			} catch (JSONException e) {
				// A malformed JSON payload is printed and ignored, and the toast has already been
				// shown by then.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onNotifactionShowedResult(Context context,
			XGPushShowedResult result) {
		
	}

	@Override
	public void onRegisterResult(Context cxt, int errCode,
			XGPushRegisterResult message) {
		if (cxt == null || message == null) {
			return;
		}
		String text = "";
		// Registration counts as successful only when errCode is 0.
		if (errCode == 0) {
			text = message + "注册成功";
			String token = message.getToken();
		} else {
			text = message + "注册失败，错误码：" + errCode;
		}
		Log.d(TAG, text);
		showMessage(cxt, text);

	}

	@Override
	public void onSetTagResult(Context cxt, int errorCode, String tagName) {
		if (cxt == null)
			return;
		String text = "";
		if (errorCode == 0) {
			text = "\"" + tagName + "\"设置成功";
		} else {
			text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
		}
		Log.d(TAG, text);
		showMessage(cxt, text);
	}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		Log.i("tag", "有新消息了");
		Logger.logError("SampleNotificationReceiver================onTextMessage"
				+ message.getCustomContent()
				+ "===message.getTitle()=="
				+ message.getTitle()
				+ "===message.getContent()=="
				+ message.getContent());
		String text = message.getContent();
		String custom = message.getCustomContent();
		String title = message.getTitle();

		// The custom content must be JSON matching NotificationBeen. If fastjson yields null,
		// nothing is saved, but the event below is still posted.
		NotificationBeen notificationBeen = JSON.parseObject(custom,
				NotificationBeen.class);
		// The database is named after the logged-in account's id, so each account gets its own
		// store of received notifications.
		DbUtils dbUtils = DbUtils.create(context, PrefsManager.getInstance(context).getAccount()
				.id);

		try {
			if (notificationBeen != null)
				dbUtils.save(notificationBeen);
			// Posted after a save, or when there was nothing to save. If save throws DbException,
			// the post is skipped.
			EventBus.getDefault().post(new RedDocEvent());
		} catch (DbException e) {
			e.printStackTrace();
		}

		mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				context);
		// text为推送的内容
		RemoteViews views = new RemoteViews(context.getPackageName(),
				R.layout.custom_notification);
		views.setInt(R.id.layout, "setBackgroundColor",
				context.getResources().getColor(R.color.public_black_text));
		views.setTextViewText(R.id.titles, title);
		views.setTextViewText(R.id.text, text);
		views.setImageViewResource(R.id.image, R.drawable.icon);
		views.setTextColor(R.id.titles, Color.WHITE);
		views.setTextColor(R.id.text, Color.WHITE);
		views.setTextColor(R.id.time, Color.WHITE);
		// The time label shows hours and minutes on a 24-hour clock, so a message arriving at 2:05
		// pm reads "14:05".
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		Date curDate = new Date(System.currentTimeMillis());
		views.setTextViewText(R.id.time, formatter.format(curDate));

		// Tapping the notification sends the in-app broadcast built above, with the parsed bean,
		// which may be null.
		mBuilder.setContentIntent(buildPendingIntent(context, notificationBeen));
		// 自定义Notification view显示
		mBuilder.setAutoCancel(true);
		mBuilder.setContent(views);
		// 自定义的notification
		mBuilder.setSmallIcon(R.drawable.icon);
		Notification notification = mBuilder.getNotification();
		// Assigning the field replaces all defaults, so the notification only plays the default
		// sound, with no vibration or default lights.
		notification.defaults = Notification.DEFAULT_SOUND;
		// The fixed id 16 means a newer message replaces the notification that is already showing
		// rather than adding another.
		mNotificationManager.notify(16, notification);
	}

	@Override
	public void onUnregisterResult(Context cxt, int errCode) {
		if (cxt == null) {
			return;
		}
		String text = "";
		if (errCode == 0) {
			text = "反注册成功";
		} else {
			text = "反注册失败" + errCode;
		}
		Log.d(TAG, text);
		showMessage(cxt, text);
	}

}
