/*
 * Tests DoctorDetailActivity, opened through detail(), which waits until doctorBeen has loaded
 * before anything is checked. The first test checks the shown information and the screen each
 * button opens, with the doctor or order handed along in the extras. What the ask button does
 * depends on the server's state: type "1" once no free ask is left, a toast while a question is
 * still open, and nothing for a doctor whose service has stopped. Unfollowing must flip the follow
 * button and hide the followed label. A consult home that is already open must then go back to its
 * recommendations.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.DoctorSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.OrderBeen;
import com.example.windflowers.R;
import com.example.windflowers.view.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A doctor's detail (info, stars, skills, prices, first evaluations and thanks), its ask, more and tip buttons, unfollow. */
@RunWith(RobolectricTestRunner.class)
public class DoctorDetailTest {

    @Test
    public void theDetailShowsTheDoctorAndItsButtonsOpenTheirScreens() {
        signIn();
        DoctorDetailActivity detail = detail("2001");
        assertEquals("李文静", text(detail, R.id.name));
        assertEquals(detail.getString(R.string.dept_position, "妇科", "主任医师"), text(detail, R.id.dept_position));
        float stars = ((RatingBar) detail.findViewById(R.id.roomRatingBar)).getRating();
        // starLevel is a fraction scaled by 5 to the bar's stars, e.g. "0.9" gives 4.5; the 0.1
        // tolerance absorbs float rounding.
        assertEquals(Float.parseFloat(detail.doctorBeen.starLevel) * 5, stars, 0.1f);
        // Each of the doctor's three skills is one child of the flow layout.
        assertEquals(3, ((FlowLayout) detail.findViewById(R.id.all_flow_layout)).getChildCount());
        assertEquals(detail.getString(R.string.free_ask), text(detail, R.id.picture_Ask_price));
        // Both lists show three entries, the first evaluations and thanks.
        assertEquals(3, ((ListView) detail.findViewById(R.id.evaluation_list)).getAdapter().getCount());
        assertEquals(3, ((ListView) detail.findViewById(R.id.appreciates_list)).getAdapter().getCount());

        tap(detail, R.id.picture_Ask);
        assertEquals("0", asked(FirstAskActivity.class).consultType);
        tap(detail, R.id.monthly_Ask);
        assertEquals("2001", asked(PayMonthDetailActivity.class).doctorId);
        tap(detail, R.id.evaluation_more);
        assertEquals("2001", opened(UserEvalustionActivity.class).getStringExtra("doctorId"));
        tap(detail, R.id.user_appreciates_more);
        assertEquals("2001", opened(UserAppreciatesActivity.class).getStringExtra("doctorId"));
        tap(detail, R.id.appreciates);
        OrderBeen tip = (OrderBeen) opened(AppreciatesDoctorActivity.class).getSerializableExtra("OrderBeen");
        assertEquals("2001 李文静", tip.doctorId + " " + tip.doctorName);
    }

    @Test
    public void noFreeAskLeftAsksPaidAnOpenQuestionOrAStoppedServiceRefuses() {
        AccountBeen me = signIn();
        // As the test's name has it, this new user has no free ask left for 2003, so the ask goes
        // out as consult type "1".
        tap(detail("2003"), R.id.picture_Ask);
        assertEquals("1", asked(FirstAskActivity.class).consultType);

        // The free question to 2001 is left open on the server, so the next ask to 2001 must be
        // refused.
        AskSupport.askFree(me, "月经推迟了一周");
        DoctorDetailActivity open = detail("2001");
        // The toast shown before the tap is kept, so that waitForToast can tell the new toast from
        // it.
        String before = toast();
        tap(open, R.id.picture_Ask);
        assertEquals("您还有未完成的问题", waitForToast(before));

        DoctorDetailActivity stopped = detail("2007");
        // A doctor whose service has stopped shows the stop_server text right after the name.
        assertEquals("孙伟" + stopped.getString(R.string.stop_server), text(stopped, R.id.name));
        // Starts are drained first, so a null from started() proves the tap itself opened nothing.
        drainStarted();
        tap(stopped, R.id.picture_Ask);
        assertNull(started());
    }

    @Test
    public void unfollowingTakesTheDoctorOffTheConsultHome() {
        follow(signIn(), "2001");
        ConsultDoctorActivity home = start(ConsultDoctorActivity.class);
        // Two cards: the followed doctor and the last card.
        waitFor("the card", () -> home.pagerAdapter.getCount() == 2);
        DoctorDetailActivity detail = detail("2001");
        tap(detail, R.id.focus_status);
        waitFor("the unfollow", () -> !detail.doctorBeen.isBinded);
        assertEquals(detail.getString(R.string.focus_on), text(detail, R.id.focus_status));
        assertEquals(View.GONE, detail.findViewById(R.id.doctor_status).getVisibility());
        // The home stays alive while the detail is used, and the unfollow alone brings back its
        // three recommendations.
        waitFor("the home to show the recommendations again", () -> home.listAdapter.getCount() == 3);
        assertEquals(View.VISIBLE, home.listView.getVisibility());
    }
}
