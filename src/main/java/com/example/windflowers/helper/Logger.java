/*
 * Thin wrapper over Log.e, using the fixed app tag unless a tag is passed in.
 */
package com.example.windflowers.helper;

import android.util.Log;

/**
 * 日志
 */
public class Logger {

	private static final String TAG = "windflowers";

	public static void logError(String msg) {
		Log.e(TAG, msg);
	}

	public static void logError(String tag, String msg) {
		Log.e(tag, msg);
	}
}
