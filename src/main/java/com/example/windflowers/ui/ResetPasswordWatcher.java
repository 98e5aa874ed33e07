/*
 * Re-runs the reset-password screen's input check after every edit of a watched field; only
 * afterTextChanged acts, so the check sees the finished text.
 */
package com.example.windflowers.ui;

import android.text.Editable;
import android.text.TextWatcher;

class ResetPasswordWatcher implements TextWatcher {
    final ResetPasswordActivity activity;

    ResetPasswordWatcher(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.checkInputValid();
    }
}
