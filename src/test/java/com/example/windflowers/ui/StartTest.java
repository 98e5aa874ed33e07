/*
 * Checks the app's first screen, `SplashActivity`. Without a login it shows four guide pages, and
 * the start button appears only on the last one and leads to login. With a login it shows the
 * splash image and opens `MainActivity` after a delay of about two seconds.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.windflowers.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guide pages lead to login; a signed-in start shows the splash, then the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void guidePagesEndInTheStartButtonThatOpensLogin() {
        SplashActivity splash = start(SplashActivity.class);
        ViewPager pages = (ViewPager) splash.findViewById(R.id.guidePages);
        assertEquals(4, pages.getAdapter().getCount());
        View button = splash.findViewById(R.id.button);
        // The button starts hidden and shows only on the fourth page, index 3.
        assertNotEquals(View.VISIBLE, button.getVisibility());
        pages.setCurrentItem(3);
        // The page change is processed on the main looper, so it is idled before the button is
        // checked.
        idle();
        assertEquals(View.VISIBLE, button.getVisibility());
        tap(button);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void signedInStartOpensMainAfterTheSplash() {
        signIn();
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_img).getVisibility());
        // At 1.9 s nothing has started yet, while at 2.1 s main has, so the splash delay falls
        // between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(started());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = started();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
