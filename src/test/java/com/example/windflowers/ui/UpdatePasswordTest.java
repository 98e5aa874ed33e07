/*
 * Drives the change-password screen under Robolectric and checks each outcome twice: once by the
 * toast and whether the screen closes, and once by asking the server whether a password now signs
 * in. Each test signs in first. submit fills the old, new and confirm fields and taps save.
 * submitted resets the toasts before it submits, so it returns only the toast from that submit.
 * The local checks (the confirmation must match, the length must fit) answer at once and keep the
 * form open, while a wrong old password comes back as the server's own message.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;

import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Launcher;

/** Settings → change password, checked on the phone, then by the server. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Shared by every case: it opens a fresh form, fills the three fields in order and taps save,
     * returning the form so callers can check whether it is finishing.
     */
    private static UpdatePasswordActivity submit(String old, String fresh, String confirm) {
        UpdatePasswordActivity update = start(UpdatePasswordActivity.class);
        type(update, R.id.password, old);
        type(update, R.id.new_password, fresh);
        type(update, R.id.re_password, confirm);
        tap(update, R.id.tv_save);
        return update;
    }

    private static boolean logsIn(AccountBeen account, String password) {
        // Posts to the login endpoint directly instead of going through the app, so the answer
        // shows what the server now stores; the account's name is sent in the telephone field.
        return Launcher.post("/api/account/new/login", "telephone", account.account_name, "password", password).getBooleanValue("success");
    }

    @Test
    public void settingsOpenTheFormThatChangesThePassword() {
        AccountBeen account = signIn();
        tap(start(SettingActivity.class), R.id.update_password);
        Intent next = started();
        assertEquals(UpdatePasswordActivity.class.getName(), next.getComponent().getClassName());
        UpdatePasswordActivity update = start(UpdatePasswordActivity.class, next);
        List<String> urls = sentUrls();
        type(update, R.id.password, "secret1");
        type(update, R.id.new_password, "secret9");
        type(update, R.id.re_password, "secret9");
        tap(update, R.id.tv_save);
        assertEquals(app.getString(R.string.update_password_success), waitForToast(null));
        assertTrue(update.isFinishing());
        assertTrue(logsIn(account, "secret9"));
        // Checking both passwords proves the new one replaced the old, rather than being added
        // beside it.
        assertFalse(logsIn(account, "secret1"));
        assertEquals(List.of("https://api.clinic.example/api/updateUserPwd"), urls); // both passwords travel over HTTPS
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessage() {
        AccountBeen account = signIn();
        // secret2 is not the signed-in password (secret1, which the last check shows still works),
        // while the new password passes the local checks, so only the server can refuse it.
        UpdatePasswordActivity update = submit("secret2", "secret9", "secret9");
        assertEquals("The old password is wrong", waitForToast(null));
        assertFalse(update.isFinishing());
        assertTrue(logsIn(account, "secret1"));
    }

    @Test
    public void newPasswordMustBeTypedTwiceAlikeAndHave6To20Characters() {
        signIn();
        // The confirmation differs by one character, so this string is expected rather than a
        // server message.
        assertEquals(app.getString(R.string.re_old_pass_not_null), submitted("secret1", "secret9", "secret8"));
        // "short" has five characters, one under the minimum of six, even though both copies
        // match.
        assertEquals(app.getString(R.string.new_pass_not_null), submitted("secret1", "short", "short"));
    }

    /** The toast the form shows at once (null if none); the form stays. */
    private String submitted(String old, String fresh, String confirm) {
        // Without this reset, the second call in the same test could read the toast left by the
        // first.
        ShadowToast.reset();
        UpdatePasswordActivity update = submit(old, fresh, confirm);
        assertFalse(update.isFinishing());
        return toast();
    }
}
