package com.example.windflowers.ui;

/**
 * The password field updates the login button the same way the account field does.
 */
class PasswordTextWatcher extends AccountTextWatcher {

    PasswordTextWatcher(LoginActivity activity) {
        super(activity);
    }
}
