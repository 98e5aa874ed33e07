/*
 * Watches every raw packet on the socket manager. For EVENT packets only, the JSON array data is
 * turned into an argument list through toArgs and the first element is removed. That element is
 * the event name, and it is compared with "foo".
 */
package com.example.windflowers.service;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.parser.Packet;
import com.github.nkzawa.socketio.parser.Parser;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;

class PacketListener implements Emitter.Listener {
	final AskService service;
	PacketListener(AskService askService) {
		service = askService;
	}
	@Override
	public void call(Object... args) {
		Packet packet = (Packet) args[0];
		// Non-event packets, such as connect or ack packets, are skipped.
		if (null != packet && Parser.EVENT == packet.type) {
			ArrayList<Object> packetArgs = new ArrayList<Object>(Arrays
					.asList(service.toArgs((JSONArray) packet.data)));
			// remove(0) throws on an empty array.
			if ("foo".equals(packetArgs.remove(0))) {

			}
		}
	}
}
