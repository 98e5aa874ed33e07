/*
 * Robolectric tests cover MessageActivity against the notices kept by the server Launcher drives.
 * onServer reads the user's notice ids from Launcher's state and shown reads the adapter, so the
 * two lists can be compared in order. drag sends a down, ten moves and an up through the
 * pull-to-refresh view. That drives paging, reloading and the row slide that slideAndDelete uses
 * to reach a row's delete area. The tests page twelve messages, reload after a new one, delete one
 * row and then all, and keep a row whose delete the server refuses.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.MessageBeen;
import com.example.windflowers.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Launcher;

/** The user's messages, paged; pull down and up; slide a row to delete it; delete all. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /** The ids of the user's messages on the stand-in, newest first. */
    static List<String> onServer(String userId) {
        List<String> ids = new ArrayList<>();
        // Ids keep the order of the notices array, which the asserts treat as newest first.
        for (Object n : Launcher.state().getJSONArray("notices")) {
            // equals is called on userId, so a notice with no recipient is skipped instead of
            // throwing.
            if (userId.equals(((JSONObject) n).getString("recipient"))) {
                ids.add(((JSONObject) n).getString("_id"));
            }
        }
        return ids;
    }

    static List<String> shown(MessageActivity messages) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < messages.adapter.getCount(); i++) {
            ids.add(((MessageBeen) messages.adapter.getItem(i))._id);
        }
        return ids;
    }

    /** A finger moved across the view, in its own coordinates. */
    static void drag(View view, float x0, float y0, float x1, float y1) {
        // All events share the down time t; moves come at 10 ms steps up to 100 ms, and the up at
        // 120 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Ten even steps: with x0 300 and x1 20 the x values run 272, 244 and so on down to 20.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
        // idle() runs the scrolling and any refresh callbacks the gesture posted.
        idle();
    }

    /** Slides message row i open to the left, then taps its delete area. */
    static void slideAndDelete(MessageActivity messages, int i) {
        ListView list = messages.refreshListView.getRefreshableView();
        // The adapter index is shifted by the header count and the first visible position to find
        // the child view.
        View row = list.getChildAt(i + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        float y = row.getTop() + row.getHeight() / 2f;
        // The drag goes right to left across nearly the full width, at the row's vertical middle,
        // on the refresh view that passes touches to the list.
        drag(messages.refreshListView, list.getWidth() - 20, y, 20, y);
        View delete = row.findViewById(R.id.holder);
        // The row must have scrolled by exactly the delete area's width, so the slide opened it
        // fully before the tap.
        assertTrue(delete.getWidth() > 0 && row.getScrollX() == delete.getWidth());
        tap(delete);
    }

    @Test
    public void messagesArePagedRefreshedAndDeleted() {
        AccountBeen account = signIn(); // the stand-in greets every new user with a message
        for (int i = 0; i < 11; i++) {
            Launcher.post("/standin/doctor/message", "userId", account.id, "text", "Take a walk " + i);
        }
        List<String> all = onServer(account.id);
        // Eleven posted messages plus the welcome message make 12.
        assertEquals(12, all.size());
        MessageActivity messages = start(MessageActivity.class);
        waitFor("the first page", () -> messages.adapter.getCount() == 10);
        assertEquals(all.subList(0, 10), shown(messages));

        ListView list = messages.refreshListView.getRefreshableView();
        // Scrolling to the bottom makes an upward drag load the next page instead of just
        // scrolling.
        list.setSelection(list.getCount() - 1);
        idle();
        drag(messages.refreshListView, 100, list.getHeight() - 10, 100, 10);
        // 12 is the first page of 10 plus the remaining 2.
        waitFor("the next page", () -> messages.adapter.getCount() == 12);
        assertEquals(all, shown(messages));

        Launcher.post("/standin/doctor/message", "userId", account.id, "text", "Drink water");
        list.setSelection(0);
        idle();
        // From the top, a downward drag reloads: 13 messages are now on the server, and one page
        // of 10 shows, led by the new one.
        drag(messages.refreshListView, 100, 10, 100, list.getHeight() - 10);
        // The count alone already matches before the reload, so the wait also needs the first page
        // to differ.
        waitFor("the reload", () -> messages.adapter.getCount() == 10 && !shown(messages).equals(all.subList(0, 10)));
        assertEquals(onServer(account.id).subList(0, 10), shown(messages));

        String second = shown(messages).get(1);
        slideAndDelete(messages, 1);
        waitFor("the row to go", () -> messages.adapter.getCount() == 9);
        assertFalse(shown(messages).contains(second));
        // The deleted id is also gone from the server.
        assertFalse(onServer(account.id).contains(second));

        // tv_save clears every message, on screen and on the server.
        tap(messages, R.id.tv_save);
        waitFor("delete all", () -> messages.adapter.getCount() == 0);
        assertTrue(onServer(account.id).isEmpty());
    }

    @Test
    public void aDeleteTheServerRefusesKeepsTheRow() {
        AccountBeen account = signIn();
        MessageActivity messages = start(MessageActivity.class);
        waitFor("the welcome message", () -> messages.adapter.getCount() == 1);
        // The server no longer has the message while the row stays on screen, so the delete below
        // is refused.
        Launcher.post("/api/message/clear", "userId", account.id); // gone already, e.g. from another phone
        slideAndDelete(messages, 0);
        // The current toast is passed in, so only the refusal that follows counts.
        assertEquals("Message not found", waitForToast(toast()));
        assertEquals(1, messages.adapter.getCount());
    }
}
