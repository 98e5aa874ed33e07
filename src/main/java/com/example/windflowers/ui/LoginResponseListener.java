/*
 * Login response handler. On success it saves the account and marks the user logged in, registers
 * push for the account id and notifies the application. It then opens MainActivity and finishes
 * the login screen. On failure it toasts the server message.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.helper.LoginHelper;
import com.example.windflowers.storage.PrefsManager;

class LoginResponseListener implements Response.Listener {

    final LoginActivity activity;

    @Override
    public void onResponse(Object response) {
        this.activity.dismissLoadingDialog();
        AccountBeen accountBeen = (AccountBeen) response;
        if (accountBeen.success) {
            // The saved account name is the trimmed text the user typed, overwriting what the
            // server returned in that field.
            accountBeen.data.account.account_name = this.activity.accountEdit.getText().toString().trim();
            PrefsManager.getInstance(this.activity.activityContext).setAccount(accountBeen.data.account);
            PrefsManager.getInstance(this.activity.activityContext).setLogin(true);
            LoginHelper.registerPush(this.activity.activityContext, accountBeen.data.account.id);
            ((SystemApplication) this.activity.getApplication()).onLogin();
            this.activity.startActivity(new Intent(this.activity.activityContext, MainActivity.class));
            // The animition extra is written to this activity's own intent just before finish.
            this.activity.getIntent().putExtra("animition", false);
            this.activity.finish();
            return;
        }
        Toast.makeText(this.activity.activityContext, accountBeen.message, Toast.LENGTH_SHORT).show();
    }

    LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }
}
