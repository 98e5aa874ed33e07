/*
 * Robolectric tests cover password recovery. withCode registers a phone on the server that
 * Launcher drives, waits for the country list, requests an SMS code and types the code Launcher
 * reports, which enables the next button. The first test continues to ResetPasswordActivity and
 * checks that mismatched passwords are refused on the device. It then confirms the success dialog,
 * checks the request URLs in order and logs in to show that only the new password works. The
 * second test types a wrong code and expects the server's refusal with no screen change.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.example.windflowers.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Launcher;

/** A code by SMS proves the phone, then a new password replaces the old one. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** The forgot-password screen with the countries loaded and a code sent to phone, its code typed. */
    private ForgotPasswordActivity withCode(String phone) {
        registerOnServer(phone, "secret1");
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class);
        waitFor("the countries", () -> ((TextView) forgot.findViewById(R.id.address)).getText().length() > 0);
        type(forgot, R.id.telephone, phone);
        // next stays unselected until a code is typed.
        assertFalse(forgot.findViewById(R.id.next).isSelected());
        tap(forgot, R.id.get_code);
        // waitForToast is given the toast seen before and waits for a new one; null here, since no
        // toast has shown yet on this screen.
        assertEquals(app.getString(R.string.get_code_success), waitForToast(null));
        // After a successful request get_code turns unclickable, so a second code cannot be
        // requested at once.
        assertFalse(forgot.findViewById(R.id.get_code).isClickable());
        type(forgot, R.id.code, Launcher.smsCode(phone));
        assertTrue(forgot.findViewById(R.id.next).isSelected());
        return forgot;
    }

    @Test
    public void verifiedCodeLetsANewPasswordReplaceTheOld() {
        String phone = newPhone();
        // sentUrls is taken before the screen starts, so it collects every request of the flow,
        // including the countries call.
        List<String> urls = sentUrls();
        ForgotPasswordActivity forgot = withCode(phone);
        tap(forgot, R.id.next);
        Intent next = waitForStart();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("telephone"));
        // The forgot screen finishes as it hands the phone on to the reset screen.
        assertTrue(forgot.isFinishing());

        ResetPasswordActivity reset = start(ResetPasswordActivity.class, next);
        type(reset, R.id.password, "secret2");
        // reset_now turns selected only once both fields have text; the values need not match for
        // that.
        assertFalse(reset.findViewById(R.id.reset_now).isSelected());
        type(reset, R.id.new_password, "secret3");
        assertTrue(reset.findViewById(R.id.reset_now).isSelected());
        tap(reset, R.id.reset_now);
        assertEquals(app.getString(R.string.re_old_pass_not_null), toast()); // two different passwords are not sent
        // No success dialog was built for the refused attempt.
        assertNull(reset.successDialog);
        type(reset, R.id.new_password, "secret2");
        tap(reset, R.id.reset_now);
        waitFor("the success dialog", () -> reset.successDialog != null && reset.successDialog.isShowing());
        Dialog dialog = reset.successDialog;
        assertEquals(app.getString(R.string.reset_pass_success), ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // Confirming the dialog opens LoginActivity and finishes the reset screen.
        tap(dialog.findViewById(R.id.sure));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(reset.isFinishing());
        // the phone, the code and the new password travel over HTTPS
        String sampleApi = "https://api.account.sample-app.example/api/account/new/";
        assertEquals(List.of(sampleApi + "getCountries?appsecret=YOUR_APP_SECRET", sampleApi + "forgetPwdSendCode", sampleApi + "verifyMsgCode",
                "https://api.account.app.example/api/account/new/forgetPwd"), urls);

        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.account, phone);
        type(login, R.id.password, "secret1");
        // The toast from before the attempt is remembered, so the wait returns only a fresh one.
        String before = toast();
        tap(login, R.id.login);
        assertEquals("Wrong password", waitForToast(before));
        type(login, R.id.password, "secret2");
        tap(login, R.id.login);
        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefused() {
        String phone = newPhone();
        ForgotPasswordActivity forgot = withCode(phone);
        String code = Launcher.smsCode(phone);
        // Picks a code that surely differs from the real one: "000000", or "000001" when the real
        // code is "000000".
        type(forgot, R.id.code, code.equals("000000") ? "000001" : "000000");
        tap(forgot, R.id.next);
        // The success toast from requesting the code is passed in, so the wait ends only on the
        // later refusal.
        assertEquals("Wrong verification code", waitForToast(app.getString(R.string.get_code_success)));
        // Nothing is started and the screen stays open, so the user can type the code again.
        assertNull(started());
        assertFalse(forgot.isFinishing());
    }
}
