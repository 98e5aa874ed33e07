/*
 * Handles the server's acknowledgement of an event emitted by AskService and passes the reply on
 * to handleMessage under that event's name.
 */
package com.example.windflowers.service;

import com.example.windflowers.helper.Logger;
import com.github.nkzawa.socketio.client.Ack;

class AckListener implements Ack {
	final AskService service;
	final String event;

	/**
	 * Records the event name at emit time, so the reply is routed by the event it answers.
	 */
	AckListener(AskService askService, String event) {
		service = askService;
		this.event = event;
	}
	
	@Override
	public void call(Object... args) {
		Logger.logError("DialogueService==========3===>", args[0].toString());
		// currentEvent is shared with DialogReceiver, which may change it between the emit and
		// this ack, so it is reset just before handling.
		service.currentEvent = event;
		service.handleMessage(args);
	}
}
