// Stand-in for Tencent XG push (com.tencent.android.tpush): XGPushManager. Registering keeps a device token and the
// bound account in the "xg_push" preferences and answers the app's push receiver (ACTION_FEEDBACK broadcast) as
// the push service would; unregistering forgets the account and answers likewise.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushManager {

	public static void registerPush(Context context) {
		registerPush(context, null);
	}

	public static void registerPush(Context context, String account) {
		SharedPreferences prefs = context.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
		String token = prefs.getString("token", null);
		if (token == null) {
			token = UUID.randomUUID().toString().replace("-", "");
		}
		prefs.edit().putString("token", token).putString("account", account).apply();
		context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
				.putExtra("type", XGPushBaseReceiver.TYPE_REGISTER).putExtra("errCode", 0)
				.putExtra("token", token).putExtra("account", account));
	}

	public static void unregisterPush(Context context) {
		context.getSharedPreferences("xg_push", Context.MODE_PRIVATE).edit().remove("account").apply();
		context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
				.putExtra("type", XGPushBaseReceiver.TYPE_UNREGISTER).putExtra("errCode", 0));
	}
}
