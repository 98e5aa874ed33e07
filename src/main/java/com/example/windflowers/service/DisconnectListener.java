/*
 * Listens for the socket's disconnect event and only logs it. It does not try to reconnect or
 * notify the rest of the app.
 */
package com.example.windflowers.service;

import com.example.windflowers.helper.Logger;
import com.github.nkzawa.emitter.Emitter;

/**
 * Holds the service without using it.
 */
class DisconnectListener implements Emitter.Listener {
	final AskService service;

	DisconnectListener(AskService askService) {
		service = askService;
	}

	@Override
	public void call(Object... args) {
		Logger.logError("DialogueService=========2====>", "EVENT_DISCONNECT");
	}
}
