package com.example.windflowers.ui;

/**
 * The second password field re-checks the input the same way the first does.
 */
class ResetNewPasswordWatcher extends ResetPasswordWatcher {

    ResetNewPasswordWatcher(ResetPasswordActivity activity) {
        super(activity);
    }
}
