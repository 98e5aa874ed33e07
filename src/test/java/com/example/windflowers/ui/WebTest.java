/*
 * Opens the help page from settings under Robolectric and checks WebActivity: the title bar text,
 * the address taken from the intent's "webUrl" extra, JavaScript being on, a followed link loading
 * in the same WebView, and the back button closing the screen.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.windflowers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The help row's web page shows its title, loads its address and keeps links inside. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Test
    public void aSettingsPageShowsItsTitleAndLoadsItsAddress() {
        signIn();
        tap(start(SettingActivity.class), R.id.help);
        Intent page = started();
        WebActivity web = start(WebActivity.class, page);
        assertEquals(web.getString(R.string.help), ((TextView) web.findViewById(R.id.textView)).getText().toString());
        WebView view = (WebView) web.findViewById(R.id.webView);
        // The page must load exactly the address settings put in the intent, not one rebuilt by
        // WebActivity.
        assertEquals(page.getStringExtra("webUrl"), shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());

        String link = "http://mp.weixin.qq.com/s?__biz=next";
        // Returning true means the WebViewClient handles the link itself, and the next assertion
        // shows it loads the link into this same view instead of leaving the app.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
        assertEquals(link, shadowOf(view).getLastLoadedUrl());
        tap(web, R.id.back_btn);
        assertTrue(web.isFinishing());
    }
}
