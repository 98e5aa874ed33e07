/*
 * Robolectric tests cover MainActivity, a TabActivity with three tabs, run with replacement
 * shadows so the platform TabHost really starts each tab's activity. assertShowing checks a tab as
 * a whole: the current child activity's class, the tab tag, the host showing that activity's decor
 * view, and only the chosen tab's icon and label being selected. The tests cover switching and
 * recreation, and the red dots that follow notices delivered through PushTest. They also cover
 * back pressed twice, where a temporary SecurityManager turns System.exit into an exception.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabHost;

import com.example.windflowers.Model.NotificationBeen;
import com.example.windflowers.R;
import com.example.windflowers.helper.LoginHelper;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

/** The three tabs host their screens, switch and highlight; red dots; ASK; back twice; re-creation. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainTabsTest.PlainActivityGroup.class, MainTabsTest.PlainTabActivity.class,
        MainTabsTest.PlainTabHost.class, MainTabsTest.PlainTabSpec.class, MainTabsTest.NoSdkSandbox.class})
public class MainTabsTest {

    // Robolectric's TabActivity / TabHost shadows give getTabHost() a detached TabHost that starts nothing; these
    // empty ones replace them, so the platform's TabHost and LocalActivityManager start each tab's activity.
    @Implements(ActivityGroup.class)
    public static class PlainActivityGroup extends ShadowActivity {
    }

    @Implements(TabActivity.class)
    public static class PlainTabActivity extends PlainActivityGroup {
    }

    @Implements(TabHost.class)
    public static class PlainTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class PlainTabSpec {
    }

    /** ActivityThread asks this with its system context, which Robolectric leaves null. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        /**
         * Returning false treats every intent as an ordinary activity intent, so the launch path
         * never reaches the null system context.
         */
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }

    // Each row pairs a tab's icon view with its text view; the row index is the tab number, and
    // the tab tag is that number plus one.
    static final int[][] TABS = {
            {R.id.tab_my_doctors_advice, R.id.tab_my_doctors_advice_text},
            {R.id.tab_consult_doctor, R.id.tab_consult_doctor_text},
            {R.id.tab_health_records, R.id.tab_health_records_text}};

    static void assertShowing(MainActivity main, int tab, Class<? extends Activity> screen) {
        // The failure message is the current activity, so a failure names what is shown.
        assertTrue(String.valueOf(main.getCurrentActivity()), screen.isInstance(main.getCurrentActivity()));
        // Tags start at "1": tab 1, consult doctor, has tag "2".
        assertEquals(String.valueOf(tab + 1), main.getTabHost().getCurrentTabTag());
        // The check is for the same instance: the host's content must be this child's own window.
        assertSame(main.getCurrentActivity().getWindow().getDecorView(), main.getTabHost().getCurrentView());
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(i == tab, main.findViewById(TABS[i][0]).isSelected());
            assertEquals(i == tab, main.findViewById(TABS[i][1]).isSelected());
        }
    }

    @Test
    public void tabsHostTheirScreensSwitchHighlightAndSurviveRecreation() {
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Tab 1, consult doctor, is the one shown right after setup.
        assertShowing(main, 1, ConsultDoctorActivity.class);
        tap(main, R.id.my_doctors_advice);
        assertShowing(main, 0, MyDoctorsAdviceActivity.class);
        tap(main, R.id.health_records);
        assertShowing(main, 2, HealthRecordsActivity.class);
        controller.recreate(); // TabActivity saves "currentTab", which onCreate reads back
        idle();
        // recreate builds a new MainActivity, so main is fetched again rather than keeping the
        // destroyed one.
        main = controller.get();
        assertShowing(main, 2, HealthRecordsActivity.class);
        // health records' bind_doctor sends the ASK broadcast: DoctorAskReceiver goes back to consult doctor
        tap(main.getCurrentActivity(), R.id.bind_doctor);
        assertShowing(main, 1, ConsultDoctorActivity.class);
    }

    @Test
    public void redDotsFollowStoredNoticesAndClear() {
        signIn();
        // A DOC_ADV notice is stored before MainActivity starts, so its dot must show from
        // creation.
        PushTest.deliver("Advice", "New advice from your doctor", NotificationBeen.DOC_ADV);
        MainActivity main = start(MainActivity.class);
        View advice = main.findViewById(R.id.doc_adv_red);
        View other = main.findViewById(R.id.helth_doc_red);
        assertEquals(View.VISIBLE, advice.getVisibility());
        assertEquals(View.GONE, other.getVisibility());
        // A notice of type 0 counts as another notice and lights helth_doc_red while the activity
        // runs.
        PushTest.deliver("Order", "Your order was paid", 0);
        assertEquals(View.VISIBLE, other.getVisibility());

        // the advice tab clears its notices and its dot; new advice while it shows lights no dot
        tap(main, R.id.my_doctors_advice);
        assertFalse(LoginHelper.hasDocAdvNotice(main));
        assertEquals(View.GONE, advice.getVisibility());
        // The notice is stored, yet the dot stays off while the advice tab shows.
        PushTest.deliver("Advice", "More advice", NotificationBeen.DOC_ADV);
        assertTrue(LoginHelper.hasDocAdvNotice(main));
        assertEquals(View.GONE, advice.getVisibility());

        // reading the messages clears the other notices and their dot
        MessageActivity messages = start(MessageActivity.class);
        waitFor("the messages", () -> messages.adapter.getCount() > 0);
        assertFalse(LoginHelper.hasOtherNotice(main));
        assertEquals(View.GONE, other.getVisibility());
    }

    @Test
    public void backTwiceWithinTwoAndAHalfSecondsExits() throws InterruptedException {
        signIn();
        MainActivity main = start(MainActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The previous manager is kept and restored in finally, so later tests run without this
        // one.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() { // turns System.exit into an exception
            // An empty checkPermission allows every other action, including setting the previous
            // manager back.
            public void checkPermission(Permission perm) {
            }

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        // handled counts the presses that returned; the third press throws from System.exit, so
        // the count stays at 2.
        int handled = 0;
        try {
            main.dispatchKeyEvent(back);
            handled++;
            // 2.6 s exceeds the 2.5 s window, so the second press again only shows the hint; the
            // third, sent at once, exits.
            Thread.sleep(2600); // the app reads the wall clock
            main.dispatchKeyEvent(back);
            handled++;
            main.dispatchKeyEvent(back);
            handled++;
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(2, handled);
        // One toast each for the first two presses.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("再按一次退出风信子", toast());
        // The activity was finished before exit was called.
        assertTrue(main.isFinishing());
    }
}
