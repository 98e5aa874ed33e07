/*
 * Opens a chat reply that carries two comma-separated picture URLs and taps the second picture in
 * the message grid. It then follows the started intent into PictureViewPagerActivity, which must
 * open at the tapped index 1. It must also record a swipe back to 0 in startPosition. stopChat
 * stops the chat service after each test.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.AskSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.example.windflowers.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A message's pictures open full screen at the tapped one and swipe. */
@RunWith(RobolectricTestRunner.class)
public class PictureViewerTest {

    @After
    public void stopChat() throws Exception {
        stopChatService();
    }

    @Test
    public void tappedPictureOpensFullScreenAndSwipes() {
        GridView grid = (GridView) chatWithReply("images", "http://img.mobile.example/files/a.png,http://img.mobile.example/files/b.png")
                .findViewById(R.id.no_scroll_gridView);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);

        Intent show = started();
        assertEquals(PictureViewPagerActivity.class.getName(), show.getComponent().getClassName());
        PictureViewPagerActivity viewer = start(PictureViewPagerActivity.class, show);
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The smooth scroll needs idle to settle before startPosition is read.
        pager.setCurrentItem(0, true);
        idle();
        assertEquals(0, viewer.startPosition);
    }
}
