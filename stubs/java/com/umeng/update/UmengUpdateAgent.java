// Stand-in for Umeng's update SDK (com.umeng.update.UmengUpdateAgent): checks nothing, finds no update.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
	}

	public static void update(Context context) {
	}
}
