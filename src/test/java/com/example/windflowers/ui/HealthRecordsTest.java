/*
 * Robolectric tests cover HealthRecordsActivity. The first test seeds the server through Launcher
 * with a bound doctor and three questions, then checks the header name and counts and the question
 * list. It also checks what a tap on each kind of row opens, the screen each header button opens
 * and the ASK broadcast. The second test checks that a user with no questions sees the empty
 * layout instead of the list. row() reads the list's on-screen children, so taps land on the rows
 * as drawn.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.R;
import com.example.windflowers.storage.PrefsManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Launcher;

/** The health records tab: the user's header, counts and question history, its row taps and header buttons. */
@RunWith(RobolectricTestRunner.class)
public class HealthRecordsTest {

    @Test
    public void headerCountsAndQuestionHistoryLeadToTheirScreens() {
        AccountBeen me = signIn();
        me.true_name = "Lin Yu";
        // The name is changed only in the stored account, not on the server, and the nick view
        // shows it, so the header reads what PrefsManager holds.
        PrefsManager.getInstance(RuntimeEnvironment.getApplication()).setAccount(me);
        Launcher.post("/api/ask/user/userBindedDoctor", "userId", me.id, "doctorId", "2001", "type", "1");
        // Three questions are created: one with no doctor, one to the bound doctor and one to a
        // second doctor; the list below is expected to show two rows and a total of 1.
        Launcher.post("/api/order/user/createQuestion", "userId", me.id, "consultType", "2", "text", "Nobody has it yet");
        Launcher.post("/api/order/user/createQuestion", "userId", me.id, "consultType", "0", "doctorId", "2001", "text", "Cramps");
        Launcher.post("/api/order/user/createQuestion", "userId", me.id, "consultType", "1", "doctorId", "2002", "text", "Unpaid");

        HealthRecordsActivity tab = start(HealthRecordsActivity.class);
        assertEquals("Lin Yu", ((TextView) tab.findViewById(R.id.nick)).getText().toString());
        // Two rows appear, so one of the three questions is not shown; privateDoctorsText counts
        // the single binding made above.
        waitFor("the questions", () -> tab.questionAdapter.getCount() == 2);
        assertEquals("1", tab.privateDoctorsText.getText().toString());
        assertEquals("1", tab.totalOrderText.getText().toString());
        waitFor("the blurred background", () -> tab.bgPic.getDrawable() != null);

        ListView list = tab.refreshListView.getRefreshableView();
        // idle() lets the list lay out its rows after the data arrived, so the height and the
        // child views are real.
        idle();
        assertTrue("the history has room", list.getHeight() > 0);
        // Positions count the list header as 0, so the first question is position 1.
        list.performItemClick(row(list, 1), 1, 0); // the newest, with its doctor: the chat
        Intent chat = started();
        assertEquals(QuestionOnlineActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Cramps", ((QuestionBeen) chat.getSerializableExtra("QuestionBeen")).text);
        tap(row(list, 1).findViewById(R.id.user_icon)); // its doctor's avatar: the doctor
        Intent doctor = started();
        assertEquals(DoctorDetailActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("2001", doctor.getStringExtra("doctorId"));
        list.performItemClick(row(list, 2), 2, 0); // no doctor yet: wait
        idle();
        assertEquals("当前问题正在等待医生回答，请稍后！", toast());
        assertNull(started());

        // The buttons and the expected screens are paired by index.
        int[] buttons = {R.id.user_icon, R.id.input_info, R.id.ask_doctor, R.id.order, R.id.orenge_btn, R.id.back_btn};
        List<Class<? extends Activity>> screens = List.of(UpdateRecordsActivity.class, UpdateRecordsActivity.class,
                FirstAskActivity.class, MyOrderActivity.class, SettingActivity.class, MessageActivity.class);
        for (int i = 0; i < buttons.length; i++) {
            tap(tab, buttons[i]);
            Intent next = started();
            assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
            // The first two buttons both open UpdateRecordsActivity and must pass isUpdate true;
            // for i > 1 the extra is not checked.
            assertTrue(i > 1 || next.getBooleanExtra("isUpdate", false));
        }
        tap(tab, R.id.bind_doctor);
        // bind_doctor starts no activity but sends a broadcast, and the newest recorded broadcast
        // must carry ASK_ACTION.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(MainActivity.ASK_ACTION, sent.get(sent.size() - 1).getAction());
    }

    /** The list row at that position (the list's header is row 0), as the screen shows it unscrolled. */
    static View row(ListView list, int position) {
        // getChildAt counts only the visible children, so the adapter position is shifted by the
        // first visible position; the assert fails instead of returning a missing or off-screen
        // row.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue("row " + position + " is on screen", row != null && row.getGlobalVisibleRect(new Rect()));
        return row;
    }

    @Test
    public void anEmptyHistoryShowsTheEmptyView() {
        signIn();
        HealthRecordsActivity tab = start(HealthRecordsActivity.class);
        // Once the empty answer arrives, the empty layout shows, the list is gone and the total
        // reads 0.
        waitFor("the empty view", () -> tab.nullLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.refreshListView.getVisibility());
        assertEquals("0", tab.totalOrderText.getText().toString());
    }
}
