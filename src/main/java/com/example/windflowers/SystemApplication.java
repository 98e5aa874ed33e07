/*
 * Sets up process-wide services when the app starts: a static instance, the city database path,
 * one Volley request queue, the image loader, and the chat service if the saved login says the
 * user is signed in. Other code reaches these through getInstance and addToRequestQueue.
 * copyDatabase fills the database file from a raw resource, and onLogin starts the chat service
 * after a later login.
 */
package com.example.windflowers;

import android.app.Application;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.example.windflowers.service.AskService;
import com.example.windflowers.storage.PrefsManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 应用入口：请求队列、图片加载器、城市数据库、聊天服务
 */
public class SystemApplication extends Application {

	private static SystemApplication instance;

	/** 城市数据库的路径，copyDatabase 把它从 res/raw/city 复制到这里 */
	public static String databasePath;

	private RequestQueue requestQueue;

	public static SystemApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so that getInstance works for anything called later in onCreate.
		instance = this;
		// Only the path is computed here; the file has content only after copyDatabase has run.
		databasePath = getDatabasePath("city.db").getPath();
		requestQueue = Volley.newRequestQueue(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		if (PrefsManager.getInstance(this).isLogin()) {
			startService(new Intent(this, AskService.class));
		}
	}

	public void addToRequestQueue(Request<?> request) {
		requestQueue.add(request);
	}

	/** 把 res/raw/city 复制为城市数据库 */
	public void copyDatabase() {
		File file = new File(databasePath);
		// The databases directory may not exist yet on first run, and FileOutputStream would fail
		// without it.
		file.getParentFile().mkdirs();
		try {
			InputStream in = getResources().openRawResource(R.raw.city);
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int count;
			// Copies in 8 KB chunks until read reports the end of the stream.
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
			out.close();
			in.close();
		} catch (IOException e) {
			// On an IO error the trace is only printed, and the target file may be left partly
			// written.
			e.printStackTrace();
		}
	}

	/** 登录以后启动聊天服务 */
	public void onLogin() {
		startService(new Intent(this, AskService.class));
	}
}
