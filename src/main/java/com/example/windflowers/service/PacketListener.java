package com.example.windflowers.service;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.parser.Packet;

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
		if (null != packet && 2 == packet.type) {
			ArrayList<Object> packetsdd = new ArrayList<Object>(Arrays
					.asList(service.toArgs((JSONArray) packet.data)));
			if ("foo".equals(packetsdd.remove(0))) {

			}
		}
	}
}
