/*
 * Owns one shared DownloadManager. It is created with the application context on the first
 * request, which also starts this service so that onDestroy can later save every download's state.
 * The service offers no binding.
 */
package com.example.windflowers.downLoad;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.lidroid.xutils.exception.DbException;

/**
 * 持有下载管理器；服务结束时保存各下载的状态
 */
public class DownloadService extends Service {

	private static DownloadManager downloadManager;

	public static DownloadManager getDownloadManager(Context context) {
		if (downloadManager == null) {
			Context appContext = context.getApplicationContext();
			downloadManager = new DownloadManager(appContext);
			appContext.startService(new Intent(appContext, DownloadService.class));
		}
		return downloadManager;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		// The manager may never have been created if the service was started some other way.
		if (downloadManager != null) {
			try {
				downloadManager.updateAllStates();
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		super.onDestroy();
	}
}
