/*
 * Adds identity headers to every HTTP request made by a socket transport.
 */
package com.example.windflowers.service;

import com.example.windflowers.storage.PrefsManager;
import com.github.nkzawa.emitter.Emitter;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

class RequestHeadersListener implements Emitter.Listener {
	final TransportListener transportListener;

	RequestHeadersListener(TransportListener listener) {
		transportListener = listener;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void call(Object... args) {
		// The headers map is changed in place before the request goes out. An existing "user" or
		// "login" entry is replaced.
		Map<String, List<String>> headers = (Map<String, List<String>>) args[0];
		// Assumes an account is stored, because its id becomes the "user" header.
		headers.put("user", Arrays.asList(PrefsManager.getInstance(
				 transportListener.service).getAccount().id));
		// The "login" header is only added for a logged-in user, and left out otherwise.
		if (PrefsManager.getInstance( transportListener.service).isLogin())
			headers.put("login", Arrays.asList("true"));
	}
}
