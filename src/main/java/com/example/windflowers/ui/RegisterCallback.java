/*
 * Completes registration from the server's response. On success, the trimmed phone input replaces
 * account_name on the returned account before it is saved. The app then sets the login flag,
 * registers push for the account id, tells the application about the login, and replaces the
 * screen with MainActivity. On failure the server message is shown and the screen stays open.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.helper.LoginHelper;
import com.example.windflowers.storage.PrefsManager;

class RegisterCallback implements Response.Listener {
	final RegisterActivity	activity;

	RegisterCallback(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void onResponse(Object o) {
		activity.dismissLoadingDialog();
		final AccountBeen accountBeen = (AccountBeen) o;
		if (accountBeen.success) {
			accountBeen.data.account.account_name = activity.telephoneEdit.getText().toString().trim();
			PrefsManager.getInstance(activity.activityContext).setAccount(accountBeen.data.account);
			PrefsManager.getInstance(activity.activityContext).setLogin(true);
			LoginHelper.registerPush(activity.activityContext, accountBeen.data.account.id);
			((SystemApplication) activity.getApplication()).onLogin();
			activity.startActivity(new Intent(activity.activityContext, MainActivity.class));
			activity.finish();
		}
		else {
			Toast.makeText(activity.activityContext, accountBeen.message, Toast.LENGTH_SHORT).show();
		}
	}
}
