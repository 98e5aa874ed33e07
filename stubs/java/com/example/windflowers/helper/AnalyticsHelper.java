// Stand-in for the analytics service (Umeng event tracking, an outside service): sends nothing.
package com.example.windflowers.helper;

import android.content.Context;

/**
 * 事件统计（友盟统计是外部服务，这里不发送）
 */
public class AnalyticsHelper {

	public static void trackEvent(Context context, String eventId) {
	}
}
