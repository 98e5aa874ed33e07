/*
 * Keeps a socket.io chat connection alive for the life of the service and relays traffic both
 * ways. In-app broadcasts are turned into socket emits by DialogReceiver. Server replies, from
 * acks or from the new-message event, are Base64-decoded into QuestionBeen objects and rebroadcast
 * to this app. The field currentEvent is shared mutable state. Each caller must set it right
 * before handleMessage runs, because it picks which broadcast is sent. Setup happens in onCreate,
 * which registers the receiver and then connects. Teardown happens in onDestroy.
 */
package com.example.windflowers.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.example.windflowers.Model.EvetntModel.AttentDoctorEvent;
import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.Logger;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

import de.greenrobot.event.EventBus;

import java.net.URISyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AskService extends Service implements ApiConstants{
	public BroadcastReceiver dialogReceiver;
	private Socket socket;
	private String pendingData;
	public final static String INIT_EVENT = "dialog_user_init";
	public final static String POST_MESSAGE_EVENT = "dialog_user_post_message";
	public final static String CLOSE_QUESTION_EVENT =  "dialog_user_close_question";
	public final static String NEW_MSG_EVENT =  "dialog_user_newMsg";
	/**
	 * The name of the event being handled, written by DialogReceiver, AckListener and
	 * NewMsgListener, and read only in handleMessage.
	 */
	String currentEvent;
	/**
	 * Converts a JSON array into a plain argument array. Entries that cannot be read and
	 * JSONObject.NULL both become Java null, so ["a", null] becomes {"a", null}.
	 */
	Object[] toArgs(JSONArray array) {
	    int length = array.length();
	    Object[] args = new Object[length];
	    for (int i = 0; i < length; ++i) {
	      Object arg;
	      try {
	        arg = array.get(i);
	      } catch (JSONException e) {

	        arg = null;
	      }
	      args[i] = arg != JSONObject.NULL ? arg : null;
	    }
	    return args;
  }
	void connectSocket() {
		try {
			Logger.logError("DialogueService==========1===>","EVENT_CONNECT1111");
			// Any live connection is closed first, so a reconnect does not leave two sockets
			// delivering the same events.
			if (socket != null && socket.connected()) socket.disconnect();
			
			// The server address can be overridden through the "chat.server" system property, and
			// the literal is used only when the property is unset.
			socket = IO.socket(System.getProperty("chat.server", "http://203.0.113.10:4000/"));
			Logger.logError("DialogueService==========1===>","EVENT_CONNECT2222");
			socket.on("connect", new ConnectListener(this))
					.on("disconnect", new DisconnectListener(this))
					.on(NEW_MSG_EVENT, new NewMsgListener(this));

			// The transport and packet listeners sit on the manager and are attached before
			// connect, so the header hook is in place for the first request.
			socket.io().on("transport", new TransportListener(this))
					.on("packet", new PacketListener(this));
			socket.connect();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}
	
	public AskService() {
	}

	/**
	 * Sends the payload with an acknowledgement callback, and the server's reply comes back
	 * through AckListener.
	 */
	void emitEvent(String eventName, Object... args) {
			socket.emit(eventName, args, new AckListener(this, eventName));
	}
	
	/**
	 * Expects args[0] to be Base64 text of a JSON QuestionBeen. Any failure is caught and printed,
	 * including bad Base64, unparsable JSON, a null bean or a null currentEvent.
	 */
	void handleMessage(Object... args) {
		try {
			byte[] decoded = Base64.decode(args[0].toString().getBytes(),
					Base64.DEFAULT);
			// Bytes are decoded with the platform default charset.
			String json = new String(decoded);
			Logger.logError("DialogueService==========4===>", json);

			QuestionBeen questionBeen = JSON.parseObject(json,
					QuestionBeen.class);
			Bundle b = new Bundle();
			// Replies whose success flag is false are only logged, with their message, and no
			// broadcast is sent.
			if (questionBeen.success == true) {
				// Each event maps to its own broadcast action, and all of them carry the bean as
				// "QuestionBeen" and are limited to this package.
				if(currentEvent.equals(NEW_MSG_EVENT)){
					Intent intent = new Intent("dialog_doctor_send_newmsg");
					intent.setPackage(getPackageName());
					b.putSerializable("QuestionBeen", questionBeen);
					intent.putExtras(b);
					sendBroadcast(intent);
				}else if(currentEvent.equals(POST_MESSAGE_EVENT)){
					Intent intent = new Intent("dialog_user_get_newMsg");
					intent.setPackage(getPackageName());
					b.putSerializable("QuestionBeen", questionBeen);
					intent.putExtras(b);
					sendBroadcast(intent);
				}else if(currentEvent.equals(INIT_EVENT)){
					Intent intent = new Intent("dialog_user_init_first");
					intent.setPackage(getPackageName());
					b.putSerializable("QuestionBeen", questionBeen);
					intent.putExtras(b);
					sendBroadcast(intent);
				}else if(currentEvent.equals(CLOSE_QUESTION_EVENT)){
					//	关闭问题后更新界面.
					EventBus.getDefault().post(new AttentDoctorEvent());
					Intent intent = new Intent("get_dialog_user_close_question");
					intent.setPackage(getPackageName());
					b.putSerializable("QuestionBeen", questionBeen);
					intent.putExtras(b);
					sendBroadcast(intent);
				}
			} else {
				Logger.logError("DialogueService==========6===>",
						questionBeen.message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		dialogReceiver = new DialogReceiver(this);
		IntentFilter itFilter = new IntentFilter();
		itFilter.addAction(INIT_EVENT);
		itFilter.addAction(POST_MESSAGE_EVENT);
		itFilter.addAction(NEW_MSG_EVENT);
		itFilter.addAction(CLOSE_QUESTION_EVENT);

		// Only senders holding CHAT_PERMISSION can deliver these actions, since each one turns
		// into a socket emit.
		registerReceiver(dialogReceiver, itFilter, CHAT_PERMISSION, null);

		connectSocket();

	}

	@Override
	public void onDestroy() {
		// The receiver is unregistered before the socket closes, so no new emits start during
		// teardown.
		if (dialogReceiver != null)unregisterReceiver(dialogReceiver);
			if (socket != null)socket.disconnect();
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}
}
