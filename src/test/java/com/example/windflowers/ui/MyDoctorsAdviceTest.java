/*
 * Checks the doctors' tab against messages and advice posted through Launcher, shown as groups of
 * an ExpandableListView with the newest first. Positions passed to the helpers are flat positions,
 * counting group headers and expanded children together. Once group 1 of two is expanded, its two
 * advice items sit at flat 2 and 3. row scrolls a flat position into view and returns its child
 * view, and tapRow clicks it. serverItem reads the messages list back through Launcher to confirm
 * what the server stored.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.DoctorsAdviceBeen;
import com.example.windflowers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Launcher;

/** The doctors' messages and advice list; a linked message opens the web page; a tapped advice item is kept done. */
@RunWith(RobolectricTestRunner.class)
public class MyDoctorsAdviceTest {

    @Test
    public void linkedMessageOpensTheWebPageAndATappedAdviceItemStaysDone() {
        AccountBeen me = signIn();
        // Posted first, so it is the older entry and ends up as group 1; its two "|"-separated
        // items become the children at flat 2 and 3.
        Launcher.post("/standin/doctor/advice", "userId", me.id, "items", "Walk 30 minutes|Drink water", "title", "Dr. Li");
        Launcher.post("/standin/doctor/message", "userId", me.id, "title", "Dr. Wang", "text", "Read this",
                "picture", "http://img.mobile.example/static/p.png", "link", "http://web.example/article");
        MyDoctorsAdviceActivity screen = start(MyDoctorsAdviceActivity.class);
        waitFor("the list", () -> screen.adapter.getGroupCount() == 2);
        ExpandableListView list = screen.expandableListView;

        tapRow(list, 0); // the newest: the message with its link
        Intent web = started();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://web.example/article", web.getStringExtra("webUrl"));

        tapRow(list, 1); // the advice card opens
        assertTrue(list.isGroupExpanded(1));
        assertEquals("Drink water", ((TextView) row(list, 3).findViewById(R.id.adviceContent)).getText().toString());
        // Flat 3 is the advice at index 1, "Drink water", so only that index should be marked
        // done.
        tapRow(list, 3);
        assertTrue(row(list, 3).findViewById(R.id.icon_doctor_advice_choice).isSelected());
        // isOver is "1" for a done item and "0" otherwise; the next line shows the untapped index
        // 0 was left alone.
        waitFor("the server to keep it done", () -> "1".equals(serverItem(me.id, 1).advices.adviceList.get(1).isOver));
        assertEquals("0", serverItem(me.id, 1).advices.adviceList.get(0).isOver);

        // A fresh screen loads from the server, so the selection seen here proves the done state
        // was kept there, not only in the old views.
        MyDoctorsAdviceActivity again = start(MyDoctorsAdviceActivity.class);
        waitFor("the list", () -> again.adapter.getGroupCount() == 2);
        tapRow(again.expandableListView, 1);
        assertTrue(row(again.expandableListView, 3).findViewById(R.id.icon_doctor_advice_choice).isSelected());
        assertFalse(row(again.expandableListView, 2).findViewById(R.id.icon_doctor_advice_choice).isSelected());
    }

    @Test
    public void anAdviceTheDoctorTookBackIsRefusedWithTheServersMessage() {
        AccountBeen me = signIn();
        Launcher.post("/standin/doctor/advice", "userId", me.id, "items", "Sleep before 11");
        MyDoctorsAdviceActivity screen = start(MyDoctorsAdviceActivity.class);
        waitFor("the list", () -> screen.adapter.getGroupCount() == 1);
        // The withdrawal comes after the list loaded, so the screen still shows advice the server
        // no longer has.
        Launcher.post("/standin/doctor/withdraw", "messageId", screen.adapter.getDoctors().get(0).messageId);
        tapRow(screen.expandableListView, 0);
        // After group 0 expands, flat 1 is its only advice item; tapping it sends the done update,
        // which the server refuses, and the toast repeats its message.
        tapRow(screen.expandableListView, 1);
        assertEquals("Advice not found", waitForToast(null));
    }

    static DoctorsAdviceBeen serverItem(String userId, int index) {
        return JSON.parseObject(Launcher.get("/common/list/getMessages.json?messageTo=" + userId + "&receiverType=2"),
                DoctorsAdviceBeen.class).data.get(index);
    }

    /** The row at that flat position, scrolled into view. */
    static View row(ExpandableListView list, int flat) {
        // setSelection scrolls the flat row on screen and idle lets layout finish. getChildAt
        // counts only visible children, hence the subtraction: flat 3 with first visible 1 gives
        // child 2.
        list.setSelection(flat);
        idle();
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    static void tapRow(ExpandableListView list, int flat) {
        tapWith(() -> list.performItemClick(row(list, flat), flat, list.getItemIdAtPosition(flat)));
    }
}
