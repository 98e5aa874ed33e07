package com.example.windflowers.service;

import com.example.windflowers.storage.PrefsManager;
import com.github.nkzawa.emitter.Emitter;

import java.util.Map;

class RequestHeadersListener implements Emitter.Listener {
	final TransportListener transportListener;

	RequestHeadersListener(TransportListener listener) {
		transportListener = listener;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void call(Object... args) {
		Map<String, String> headers = (Map<String, String>) args[0];
		headers.put("user", PrefsManager.getInstance(
				 transportListener.service).getAccount().id);
		if (PrefsManager.getInstance( transportListener.service).isLogin())
			headers.put("login", "true");
	}
}
