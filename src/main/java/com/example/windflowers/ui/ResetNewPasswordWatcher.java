package com.example.windflowers.ui;

import android.text.Editable;
import android.text.TextWatcher;

class ResetNewPasswordWatcher implements TextWatcher {
    final ResetPasswordActivity activity;

    ResetNewPasswordWatcher(ResetPasswordActivity activity) {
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
