// Stand-in for xUtils 2 (com.lidroid.xutils): util.d = LogUtils; b(msg, e) = LogUtils.e(msg, e).
package com.lidroid.xutils.util;

import android.util.Log;

public class d {

	public static void b(String msg, Throwable tr) {
		Log.e("xUtils", msg, tr);
	}
}
