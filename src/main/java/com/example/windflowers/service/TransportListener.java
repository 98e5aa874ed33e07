/*
 * Hooks each new engine.io transport, such as polling or websocket, so that its requests carry the
 * identity headers set by RequestHeadersListener.
 */
package com.example.windflowers.service;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.engineio.client.Transport;

class TransportListener implements Emitter.Listener {
	 final AskService service;
	 TransportListener(AskService askService) {
		 service = askService;
	 }
	@Override
	public void call(Object... args) {
		Transport transport = (Transport) args[0];
		// A fresh listener is attached to every transport the manager creates.
		transport
				.on("requestHeaders", new RequestHeadersListener(this));
	}
	
}
