/*
 * Listens for the socket's connect event and only logs it, with no other effect on the service.
 */
package com.example.windflowers.service;

import com.example.windflowers.helper.Logger;
import com.github.nkzawa.emitter.Emitter;

/**
 * Holds the service without using it.
 */
class ConnectListener implements Emitter.Listener {
	final AskService service;
	ConnectListener(AskService askService) {
		service = askService;
	}
	@Override
	public void call(Object... args) {
		Logger.logError("DialogueService==========1===>", "EVENT_CONNECT");
	}
}
