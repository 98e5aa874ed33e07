// Stand-in for xUtils 2 (com.lidroid.xutils): HttpUtils, downloads only.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpUtils {

	private static final ThreadPoolExecutor POOL = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r, "xUtils download");
					t.setDaemon(true);
					return t;
				}
			});

	static {
		POOL.allowCoreThreadTimeOut(true);
	}

	public HttpUtils configRequestThreadPoolSize(int threadPoolSize) {
		synchronized (POOL) {
			if (threadPoolSize > POOL.getMaximumPoolSize()) {
				POOL.setMaximumPoolSize(threadPoolSize);
				POOL.setCorePoolSize(threadPoolSize);
			} else if (threadPoolSize > 0) {
				POOL.setCorePoolSize(threadPoolSize);
				POOL.setMaximumPoolSize(threadPoolSize);
			}
		}
		return this;
	}

	public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename, RequestCallBack<File> callback) {
		HttpHandler<File> handler = new HttpHandler<File>(url, target, autoResume, autoRename, callback);
		POOL.execute(handler);
		return handler;
	}
}
