package com.example.windflowers.ui;

import android.widget.Toast;

import com.example.windflowers.Model.UserRegardBeen;

/**
 * Applies a loaded regard page to the list; type 1 replaces the rows, type 0 appends.
 */
class UserRegardSuccessListener extends volley.a.k {
    final UserAppreciatesActivity activity;
    UserRegardSuccessListener(UserAppreciatesActivity className) {
        this.activity = className;
    }

    @Override
    public void a(Object response) {
        super.a(response);
        activity.listContainer.f();
        activity.dismissLoadingDialog();
        UserRegardBeen regard = (UserRegardBeen) response;
        if (regard.success) {
            if (activity.type == 1) {
                activity.adapter.clearRegards();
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
