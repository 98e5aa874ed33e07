package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.AskSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ASK-5: a message's pictures open full screen at the tapped one and swipe. */
@RunWith(RobolectricTestRunner.class)
public class PictureViewerTest {

    @After
    public void stopChat() throws Exception {
        stopChatService();
    }

    @Test
    public void tappedPictureOpensFullScreenAndSwipes() {
        AccountBeen me = signIn();
        String id = askFree(me, "Is this rash on the arm eczema?");
        startChatService();
        QuestionOnlineActivity chat = open(records(), 0);
        doctorReply(id, "images", "http://img.mobile.example/files/a.png,http://img.mobile.example/files/b.png");
        waitFor("the doctor's pictures", () -> chat.questionAdapter.getCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));  // the list shows the row
        View row = chat.messageList.getChildAt(chat.messageList.getChildCount() - 1);
        GridView grid = (GridView) row.findViewById(R.id.no_scroll_gridView);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);

        Intent show = started();
        assertEquals(PictureViewPagerActivity.class.getName(), show.getComponent().getClassName());
        PictureViewPagerActivity viewer = start(PictureViewPagerActivity.class, show);
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0, true);
        idle();
        assertEquals(0, viewer.startPosition);
    }
}
