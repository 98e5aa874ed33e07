// Stand-in for xUtils 2 (com.lidroid.xutils): HttpHandler<T>, one download running on a background thread
// over HttpURLConnection; its callbacks are delivered on the main looper.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler<T> implements Runnable {

	public enum State {
		WAITING(0), STARTED(1), LOADING(2), FAILURE(3), CANCELLED(4), SUCCESS(5);

		private final int value;

		State(int value) {
			this.value = value;
		}

		public int value() {
			return value;
		}

		public static State valueOf(int value) {
			for (State state : values()) {
				if (state.value == value) {
					return state;
				}
			}
			// An unknown number gives null in this stub, while xUtils answers FAILURE for it.
			return null;
		}
	}

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final String url;
	private final String target;
	private final boolean autoResume;
	private final boolean autoRename;
	private final RequestCallBack<T> callback;
	private volatile State state = State.WAITING;
	private volatile boolean cancelled;
	private volatile Thread worker;

	public HttpHandler(String url, String target, boolean autoResume, boolean autoRename, RequestCallBack<T> callback) {
		this.url = url;
		this.target = target;
		this.autoResume = autoResume;
		this.autoRename = autoRename;
		this.callback = callback;
	}

	public State getState() {
		return state;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public boolean cancel(boolean mayInterruptIfRunning) {
		if (state == State.SUCCESS || state == State.FAILURE) {
			return false;
		}
		cancelled = true;
		state = State.CANCELLED;
		Thread t = worker;
		if (mayInterruptIfRunning && t != null) {
			t.interrupt();
		}
		return true;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void run() {
		if (cancelled) {
			return;
		}
		worker = Thread.currentThread();
		state = State.STARTED;
		mainHandler.post(new Runnable() {
			public void run() {
				callback.onStart();
			}
		});
		HttpURLConnection conn = null;
		try {
			File file = new File(target);
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			long existing = autoResume && file.exists() ? file.length() : 0;
			conn = (HttpURLConnection) new URL(url).openConnection();
			if (existing > 0) {
				conn.setRequestProperty("Range", "bytes=" + existing + "-");
			}
			int code = conn.getResponseCode();
			if (code == 416 && existing > 0) {
				// the stored part is already the whole file
				finish(file, existing);
				return;
			}
			if (code >= 300) {
				throw new HttpException(code + " " + conn.getResponseMessage());
			}
			boolean append = code == 206;
			long current = append ? existing : 0;
			long length = conn.getContentLength();
			final long total = length < 0 ? -1 : length + current;
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file, append);
			try {
				byte[] buffer = new byte[8192];
				long lastPost = 0;
				int n;
				while ((n = in.read(buffer)) != -1) {
					if (cancelled) {
						return;
					}
					out.write(buffer, 0, n);
					current += n;
					state = State.LOADING;
					long now = System.currentTimeMillis();
					// The 300 ms gap is fixed here, whereas xUtils takes it from the callback's
					// rate, which is 1000 ms unless set otherwise.
					if (now - lastPost >= 300) {
						lastPost = now;
						postLoading(total, current);
					}
				}
			} finally {
				out.close();
				in.close();
			}
			if (cancelled) {
				return;
			}
			postLoading(total, current);
			if (autoRename) {
				String disposition = conn.getHeaderField("Content-Disposition");
				int i = disposition == null ? -1 : disposition.indexOf("filename=");
				if (i >= 0) {
					File renamed = new File(file.getParentFile(), disposition.substring(i + 9).replace("\"", "").trim());
					if (!renamed.exists() && file.renameTo(renamed)) {
						file = renamed;
					}
				}
			}
			finish(file, current);
		} catch (final Exception e) {
			if (cancelled) {
				return;
			}
			state = State.FAILURE;
			final HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e);
			mainHandler.post(new Runnable() {
				public void run() {
					callback.onFailure(error, e.getMessage());
				}
			});
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			worker = null;
		}
	}

	private void postLoading(final long total, final long current) {
		mainHandler.post(new Runnable() {
			public void run() {
				callback.onLoading(total, current, false);
			}
		});
	}

	@SuppressWarnings("unchecked")
	private void finish(File file, long length) {
		state = State.SUCCESS;
		final ResponseInfo<T> info = new ResponseInfo<T>((T) file);
		mainHandler.post(new Runnable() {
			public void run() {
				callback.onSuccess(info);
			}
		});
	}
}
