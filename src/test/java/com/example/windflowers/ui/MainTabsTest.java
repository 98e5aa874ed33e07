package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainTabsTest.RealActivityGroup.class, MainTabsTest.RealTabActivity.class,
        MainTabsTest.RealTabHost.class, MainTabsTest.RealTabSpec.class, MainTabsTest.NoSandbox.class})
public class MainTabsTest {

    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends ShadowActivity {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends RealActivityGroup {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSandbox {
        @org.robolectric.annotation.Implementation
        protected static boolean isSdkSandboxActivityIntent(android.content.Context context, android.content.Intent intent) {
            return false;
        }
    }

    @Test
    public void tabs() {
        signIn();
        MainActivity main = start(MainActivity.class);
        TabHost host = main.getTabHost();
        System.out.println("XX host=" + host + " parent=" + host.getParent() + " cur=" + host.getCurrentTabTag() + " act=" + main.getCurrentActivity());
        tap(main, com.example.windflowers.R.id.health_records);
        System.out.println("XX cur=" + host.getCurrentTabTag() + " act=" + main.getCurrentActivity());
    }
}
