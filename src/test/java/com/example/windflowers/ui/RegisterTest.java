/*
 * Tests registration through `RegisterActivity`: the countries load from the server, a phone
 * number requests an SMS code, and the code with a password creates the account. `withCode` is the
 * shared setup that reaches the point where a code has been sent. The main test then drives the
 * country picker, the resend countdown and the final register request. It also checks the stored
 * login, the push account and the exact sequence of request URLs. Other tests check that a wrong
 * code is refused and that the register button is enabled only when every field is filled and the
 * agreement is ticked.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.windflowers.R;
import com.example.windflowers.storage.PrefsManager;
import com.example.windflowers.view.widget.WheelView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Launcher;

/** Register with a country, an SMS code and a password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * The application context, used to read strings and the stored preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Reads the current text of a `TextView` on the register screen.
     */
    private static String text(RegisterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The register screen with the server's countries loaded and a code sent to phone. */
    private RegisterActivity withCode(String phone) {
        server();
        RegisterActivity register = start(RegisterActivity.class);
        // The address field stays empty until the country list arrives, so it serves as the load
        // signal.
        waitFor("the countries", () -> !text(register, R.id.address).isEmpty());
        type(register, R.id.telephone, phone);
        tap(register, R.id.get_code);
        // The success toast proves that the code request reached the server.
        assertEquals(app.getString(R.string.get_code_success), waitForToast(null));
        return register;
    }

    @Test
    public void codeFromTheSmsRegistersAndOpensMain() {
        String phone = newPhone();
        // The recorder is obtained before the screen starts, so it captures every request the
        // screen makes.
        List<String> urls = sentUrls();
        RegisterActivity register = withCode(phone);
        assertEquals("中国 | +86", text(register, R.id.address));
        // The full country list is cached in the preferences, not just the default entry.
        assertTrue(PrefsManager.getInstance(app).getCountryJson().contains("+852"));
        // the picker chooses the country the code and the account get
        tap(register, R.id.icon_reg_down);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(1);
        tap(picker.findViewById(R.id.confirm));
        assertEquals("中国香港 | +852", text(register, R.id.address));
        // 60 s before another code can be asked for
        assertFalse(register.findViewById(R.id.get_code).isClickable());
        // Advancing the main looper 61 s runs the countdown past its 60 s end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(app.getString(R.string.re_get_code), text(register, R.id.get_code));
        assertTrue(register.findViewById(R.id.get_code).isClickable());

        // Reads the code the server issued for this phone.
        type(register, R.id.code, Launcher.smsCode(phone));
        type(register, R.id.password, "secret1");
        // The selected state is how the screen marks the register button as ready.
        assertTrue(register.findViewById(R.id.register).isSelected());
        tap(register, R.id.register);
        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
        PrefsManager prefs = PrefsManager.getInstance(app);
        assertTrue(prefs.isLogin());
        assertEquals(phone, prefs.getAccount().account_name);
        // Registering also binds the new account id for push under the `xg_push` preferences.
        assertEquals(prefs.getAccount().id, app.getSharedPreferences("xg_push", Context.MODE_PRIVATE).getString("account", null));
        // Logs in directly so the server's copy of the account can show the country code that was
        // stored.
        JSONObject account = Launcher.post("/api/account/new/login", "telephone", phone, "password", "secret1").getJSONObject("data");
        assertEquals("+852", account.getString("showCode"));
        // the countries, the code and the password travel over HTTPS
        String api = "https://api.account.app.example/api/account/new/";
        // The comparison is on the exact list, so the order and number of requests both matter.
        assertEquals(List.of(api + "getCountries?appsecret=YOUR_APP_SECRET", api + "sendMsgCode", api + "register"), urls);
    }

    @Test
    public void wrongCodeIsRefused() {
        String phone = newPhone();
        RegisterActivity register = withCode(phone);
        String code = Launcher.smsCode(phone);
        // Picks a six-digit code that is certain to differ from the real one, even if the real one
        // is `000000`.
        type(register, R.id.code, code.equals("000000") ? "000001" : "000000");
        type(register, R.id.password, "secret1");
        tap(register, R.id.register);
        assertEquals("Wrong verification code", waitForToast(app.getString(R.string.get_code_success)));
        // No activity is started and no login is stored.
        assertNull(started());
        assertFalse(PrefsManager.getInstance(app).isLogin());
    }

    @Test
    public void registerNeedsEveryFieldAndTheAgreement() {
        // Checks the enabled states only, so no code is ever requested.
        RegisterActivity register = start(RegisterActivity.class);
        waitFor("the countries", () -> !text(register, R.id.address).isEmpty());
        type(register, R.id.telephone, newPhone());
        // A typed phone number is enough to enable the get-code button.
        assertTrue(register.findViewById(R.id.get_code).isSelected());
        type(register, R.id.code, "123456");
        assertFalse(register.findViewById(R.id.register).isSelected());
        type(register, R.id.password, "secret1");
        assertTrue(register.findViewById(R.id.register).isSelected());
        // the agreement's text ticks it off and on like its box
        tap(register, R.id.agreement_tv);
        assertFalse(register.findViewById(R.id.agreement).isSelected());
        assertFalse(register.findViewById(R.id.register).isSelected());
        tap(register, R.id.agreement);
        assertTrue(register.findViewById(R.id.register).isSelected());
        // A code made only of a space counts as empty and disables register again.
        type(register, R.id.code, " ");
        assertFalse(register.findViewById(R.id.register).isSelected());
    }
}
