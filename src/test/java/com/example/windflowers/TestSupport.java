package com.example.windflowers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.RequestQueue;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.storage.PrefsManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.Launcher;

/** What the tests share: the stand-in server, a signed-in user, waiting for answers, typing and tapping. */
public final class TestSupport {

    private static int toastsBeforeTap;

    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private TestSupport() {
    }

    /** Starts the stand-in server unless it already runs. */
    public static void server() {
        Launcher.ensureRunning();
    }

    /** A phone number no test has used yet. */
    public static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** Registers a new account on the stand-in (as the phone would: code by SMS) and returns its JSON. */
    public static JSONObject registerOnServer(String phone, String password) {
        server();
        Launcher.post("/api/account/new/sendMsgCode", "telephone", phone, "country", "China", "showCode", "+86");
        JSONObject answer = Launcher.post("/api/account/new/register", "telephone", phone, "code", Launcher.smsCode(phone),
                "register_type", "1", "country", "China", "showCode", "+86", "password", password);
        if (!answer.getBooleanValue("success")) {
            throw new AssertionError(answer.toJSONString());
        }
        return answer.getJSONObject("data").getJSONObject("account");
    }

    /** A registered user, kept as signed in the way LoginResponseListener keeps one. */
    public static AccountBeen signIn() {
        String phone = newPhone();
        AccountBeen account = JSON.parseObject(registerOnServer(phone, "secret1").toJSONString(), AccountBeen.class);
        account.account_name = phone;
        PrefsManager prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.setAccount(account);
        prefs.setLogin(true);
        return account;
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers from the stand-in arrive there). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void tap(View view) {
        tapWith(view::performClick);
    }

    /** A tap done some other way (a list's item click); waitForToast(null) counts toasts from here. */
    public static void tapWith(Runnable click) {
        toastsBeforeTap = ShadowToast.shownToastCount();
        click.run();
        idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits for a toast other than the one shown before the action; with null, for a toast shown since
     * the last tap.
     */
    public static String waitForToast(String before) {
        if (before == null) {
            waitFor("a toast", () -> ShadowToast.shownToastCount() > shownBefore());
        } else {
            waitFor("a toast", () -> toast() != null && !toast().equals(before));
        }
        return toast();
    }

    private static int shownBefore() {
        // a count from an earlier test (whose toasts are gone) counts as none
        return toastsBeforeTap > ShadowToast.shownToastCount() ? 0 : toastsBeforeTap;
    }

    /** The next activity the app started, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the app starts an activity and returns its intent. */
    public static Intent waitForStart() {
        Intent[] next = new Intent[1];
        waitFor("an activity start", () -> (next[0] = started()) != null);
        return next[0];
    }

    /** The address of each request that the app's queue finishes from here on. */
    public static List<String> sentUrls() {
        List<String> urls = new CopyOnWriteArrayList<>();
        RequestQueue queue = ReflectionHelpers.getField(SystemApplication.getInstance(), "requestQueue");
        queue.addRequestFinishedListener(request -> urls.add(request.getUrl()));
        return urls;
    }
}
