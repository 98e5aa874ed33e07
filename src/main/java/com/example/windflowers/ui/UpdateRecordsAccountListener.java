package com.example.windflowers.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.EvetntModel.ChangeInfoEvent;
import com.example.windflowers.storage.PrefsManager;

import de.greenrobot.event.EventBus;

/**
 * Profile submit handler; the returned account is saved like at login, the health records screen
 * is told through ChangeInfoEvent and this screen closes.
 */
class UpdateRecordsAccountListener implements Response.Listener {

    final UpdateRecordsActivity activity;

    @Override
    public void onResponse(Object response) {
        this.activity.dismissLoadingDialog();
        AccountBeen accountBeen = (AccountBeen) response;
        if (accountBeen.success) {
            PrefsManager.getInstance(this.activity.activityContext).setAccount(accountBeen.data.account);
            EventBus.getDefault().post(new ChangeInfoEvent());
            this.activity.finish();
            return;
        }
        Toast.makeText(this.activity.activityContext, accountBeen.message, Toast.LENGTH_SHORT).show();
    }

    UpdateRecordsAccountListener(UpdateRecordsActivity activity) {
        this.activity = activity;
    }
}
