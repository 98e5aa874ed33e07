package com.example.windflowers.service;

import com.example.windflowers.helper.Logger;
import com.github.nkzawa.socketio.client.Ack;

class AckListener implements Ack {
	final AskService service;

	AckListener(AskService askService) {
		service = askService;
	}
	
	@Override
	public void call(Object... args) {
		Logger.logError("DialogueService==========3===>", args[0].toString());
		service.handleMessage(args);
	}
}
