/*
 * Robolectric tests cover LoginActivity with accounts registered on the server Launcher drives;
 * logIn starts a fresh screen, types both fields and taps login. A phone or email login must open
 * MainActivity, finish the login screen and store the account in PrefsManager. It must also record
 * the id for push, start AskService and prefill the account next time. A wrong password leaves the
 * screen open with the server's message. The login button stays unselected while either field is
 * empty or blank.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import com.example.windflowers.R;
import com.example.windflowers.service.AskService;
import com.example.windflowers.storage.PrefsManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Launcher;

/** Log in with the phone or the email and the password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private LoginActivity logIn(String account, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.account, account);
        type(login, R.id.password, password);
        tap(login, R.id.login);
        return login;
    }

    @Test
    public void phoneAndPasswordLogInStoreTheAccountRegisterPushAndOpenMain() {
        String phone = newPhone();
        String id = registerOnServer(phone, "secret1").getString("id");
        // Taken after registering, so the list holds only the login request.
        List<String> urls = sentUrls();
        LoginActivity login = logIn(phone, "secret1");
        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(List.of("https://api.account.sample-app.example/api/account/new/login"), urls); // the password travels over HTTPS
        PrefsManager prefs = PrefsManager.getInstance(app);
        assertTrue(prefs.isLogin());
        assertEquals(id, prefs.getAccount().id);
        assertEquals(phone, prefs.getAccount().account_name);
        // Push registration keeps the account id in the xg_push preferences under "account".
        assertEquals(id, app.getSharedPreferences("xg_push", Context.MODE_PRIVATE).getString("account", null));
        // getNextStartedService returns the oldest started service not yet read, which must be
        // AskService.
        assertEquals(AskService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // the next start offers the last account
        assertEquals(phone, ((TextView) start(LoginActivity.class).findViewById(R.id.account)).getText().toString());
    }

    @Test
    public void emailLogsInAsWell() {
        String phone = newPhone();
        String id = registerOnServer(phone, "secret1").getString("id");
        // The email is added to the account on the server, so the login below is matched by email
        // rather than by phone.
        Launcher.post("/api/updateUserInfo", "userId", id, "email", phone + "@mail.example");
        logIn(phone + "@mail.example", "secret1");
        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertEquals(id, PrefsManager.getInstance(app).getAccount().id);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        String phone = newPhone();
        registerOnServer(phone, "secret1");
        LoginActivity login = logIn(phone, "secret2");
        assertEquals("Wrong password", waitForToast(null));
        assertNull(started());
        assertFalse(login.isFinishing());
        // A failed login stores nothing, so isLogin stays false.
        assertFalse(PrefsManager.getInstance(app).isLogin());
    }

    @Test
    public void loginButtonWorksOnlyWithBothFields() {
        LoginActivity login = start(LoginActivity.class);
        assertFalse(login.findViewById(R.id.login).isSelected());
        type(login, R.id.account, newPhone());
        assertFalse(login.findViewById(R.id.login).isSelected());
        // A password of two spaces counts as empty, so the button stays off.
        type(login, R.id.password, "  ");
        assertFalse(login.findViewById(R.id.login).isSelected());
        // Tapping the unselected button must send nothing; the asserts at the end prove it.
        tap(login, R.id.login);
        type(login, R.id.password, "secret1");
        assertTrue(login.findViewById(R.id.login).isSelected());
        type(login, R.id.account, "");
        assertFalse(login.findViewById(R.id.login).isSelected());
        // the unselected button sent nothing, so no answer comes
        try {
            // Real time passes so that an answer to any request sent would have arrived; idle()
            // then runs whatever it posted.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
        assertNull(toast());
        assertNull(started());
    }
}
