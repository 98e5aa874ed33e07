/*
 * Turns in-app broadcasts into socket emits. The intent's "QuestionBeen" extra is serialized to
 * JSON and Base64-encoded without line breaks. It is then emitted under the event that matches the
 * intent's action, after that event is recorded in service.currentEvent. Actions with no branch
 * here, such as the new-message action, are received and logged but never emitted.
 */
package com.example.windflowers.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.helper.Logger;

import java.io.UnsupportedEncodingException;

class DialogReceiver extends BroadcastReceiver {
	final AskService service ;
	DialogReceiver(AskService askService) {
		service = askService;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Assumes the intent carries extras, and getExtras returns null when it has none.
		QuestionBeen questionBeen = (QuestionBeen) intent.getExtras()
				.getSerializable("QuestionBeen");
		String emitStr = JSON.toJSONString(questionBeen);
		Logger.logError("重置ServiceReceiver-----------------？" + emitStr);
		if (intent.getAction().equals(AskService.INIT_EVENT)) {
			Log.e("=====初始化消息====>", "DIALOG_USER_INIT");
			String s = null;
			try {
				// Going through ISO-8859-1, which maps each byte to one char and back, returns
				// exactly the UTF-8 bytes of emitStr. For example, "é" stays the two bytes C3 A9.
				// Both charsets are standard in Java, so the catch is not expected to run. If it
				// ever did, s would stay null and null would be emitted.
				s = Base64.encodeToString(
						new String(emitStr.getBytes("UTF-8"), "ISO-8859-1")
								.getBytes("ISO-8859-1"), Base64.NO_WRAP);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Set before emitting, so that handleMessage can also route by it, in addition to the
			// ack's own event name.
			service.currentEvent = AskService.INIT_EVENT;
			service.emitEvent(service.currentEvent, s);
		} else if (intent.getAction().equals(AskService.POST_MESSAGE_EVENT)) {
			Log.e("====用户追问消息事件====>", "DIALOG_DOCTOR_EVALUATE");
			try {
				service.currentEvent = AskService.POST_MESSAGE_EVENT;
				String s = Base64.encodeToString(
						new String(emitStr.getBytes("UTF-8"), "ISO-8859-1")
								.getBytes("ISO-8859-1"), Base64.NO_WRAP);
				service.emitEvent(service.currentEvent, s);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else if (intent.getAction().equals(AskService.CLOSE_QUESTION_EVENT)) {
			Log.e("=====用户关闭问题事件====>", "DIALOG_USER_CLOSE_QUESTION");
			try {
				service.currentEvent = AskService.CLOSE_QUESTION_EVENT;
				String s = Base64.encodeToString(
						new String(emitStr.getBytes("UTF-8"), "ISO-8859-1")
								.getBytes("ISO-8859-1"), Base64.NO_WRAP);
				service.emitEvent(service.currentEvent, s);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
}
