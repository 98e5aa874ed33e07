/*
 * Brings the app's main screen forward when this broadcast arrives while another app's activity is
 * on top, passing along the broadcast's action.
 */
package com.example.windflowers.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.windflowers.ui.MainActivity;

public class BackTapReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (XGReceiver.isAppInBackground(context)) {
			// The action is stored in a static field on MainActivity before launch, so the
			// activity can read it once it starts.
			MainActivity.currentPushAction = intent.getAction();
			Intent mainAct = new Intent(context, MainActivity.class);
			// A new-task flag is needed to start an activity from a receiver's non-activity
			// context.
			mainAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(mainAct);
		}
	}
}
