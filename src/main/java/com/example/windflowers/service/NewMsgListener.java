/*
 * Handles server-pushed new-message events: it marks the current event as the new-message event,
 * then hands the payload to the service for decoding.
 */
package com.example.windflowers.service;

import com.example.windflowers.helper.Logger;
import com.github.nkzawa.emitter.Emitter;

class NewMsgListener implements Emitter.Listener {
	final AskService service;

	NewMsgListener(AskService askService) {
		service = askService;
	}

	@Override
	public void call(Object... args) {
		Logger.logError("DialogueService=====>", "DIALOG_USER_NEWMSG");
		// Must come before handleMessage, which routes a successful reply to the
		// "dialog_doctor_send_newmsg" broadcast based on this value.
		service.currentEvent = AskService.NEW_MSG_EVENT;
		service.handleMessage(args);

	}
}
