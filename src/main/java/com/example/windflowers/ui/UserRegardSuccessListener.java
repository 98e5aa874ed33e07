package com.example.windflowers.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.UserRegardBeen;

/**
 * Applies a loaded regard page to the list; type 1 replaces the rows, type 0 appends unless a
 * reload since its request moved the cursor. Type and cursor are the request's own.
 */
class UserRegardSuccessListener implements Response.Listener {
    final UserAppreciatesActivity activity;
    final int type;
    final String regardId;
    UserRegardSuccessListener(UserAppreciatesActivity activity) {
        this.activity = activity;
        this.type = activity.type;
        this.regardId = activity.regardId;
    }

    @Override
    public void onResponse(Object response) {
        activity.listContainer.onRefreshComplete();
        activity.dismissLoadingDialog();
        UserRegardBeen regard = (UserRegardBeen) response;
        if (regard.success) {
            if (type == 1) {
                activity.adapter.clearRegards();
            } else if (!TextUtils.equals(regardId, activity.regardId)) {
                return;
            }

            activity.adapter.addRegards(regard.data.userRegarded);
            if (regard.data.userRegarded.size() > 0) {
                activity.regardId = regard.data.userRegarded
                        .get(regard.data.userRegarded.size() - 1).id;
            }
        } else {
            Toast.makeText(activity.activityContext, regard.message,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
