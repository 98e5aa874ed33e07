/*
 * Tests the consult home in both of its states. With doctors followed, they show as pager cards
 * whose buttons open the ask, monthly, share and detail screens. Pulling past the last loaded card
 * fetches the next page. With none followed, the pager is hidden and a list of three
 * recommendations shows instead. Following a doctor from the detail then turns the home into
 * cards. opened() and asked() check that the screen started last has the expected class and read
 * its extras.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.DoctorSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.R;
import com.example.windflowers.dialog.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Launcher;

/** The consult home: bound doctors as cards that page and open their screens, else the recommended doctors. */
@RunWith(RobolectricTestRunner.class)
public class ConsultDoctorTest {

    @Test
    public void boundDoctorsAreCardsThatPageAndOpenTheirScreens() {
        AccountBeen me = signIn();
        // Follows are newest first, so 2001 is card 0 and 2011, followed first, only comes with
        // the second page.
        follow(me, "2011", "2010", "2009", "2008", "2007", "2006", "2005", "2004", "2003", "2002", "2001");
        // A monthly order with 2002 is created and then marked as paid, so 2002's card (page 1)
        // offers the monthly service's ask.
        String serial = ok(Launcher.post("/api/order/user/createMonthlyOrder", "userId", me.id, "doctorId", "2002", "num", "1", "payWay", "2"))
                .getJSONObject("data").getString("serialNum");
        ok(Launcher.post("/api/order/feedback", "serialNum", serial, "success", "true")); // the month with 2002 is paid
        ConsultDoctorActivity home = start(ConsultDoctorActivity.class);
        // The test expects one card per loaded doctor plus one last card: 10 doctors and that card
        // make 11, and 1 doctor and that card make 2.
        waitFor("the first page of cards", () -> home.pagerAdapter.getCount() == 11);
        assertEquals(View.GONE, home.listView.getVisibility());

        View card = page(home, 0);
        assertEquals("李文静", text(card, R.id.doctor_name));
        tap(card.findViewById(R.id.charge_ask_once));
        // This user has asked nothing yet, so 2001's single ask goes out with consult type "0".
        assertEquals("0", asked(FirstAskActivity.class).consultType); // a free question is left
        tap(card.findViewById(R.id.charge_month));
        assertEquals("2001", asked(PayMonthDetailActivity.class).doctorId);
        tap(card.findViewById(R.id.share));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        tap(card);
        assertEquals("2001", opened(DoctorDetailActivity.class).getStringExtra("doctorId"));
        tap(page(home, 1).findViewById(R.id.goto_advice)); // the monthly service's ask
        assertEquals("3", asked(FirstAskActivity.class).consultType);

        // Card 10 is the last card of the first page; pulling from the end while it shows loads
        // more cards.
        page(home, 10);
        pull(home.refreshLayout, false);
        waitFor("the next page", () -> home.pagerAdapter.getCount() == 12);
        // After the next page, index 10 holds the 11th doctor, and the last card moves to index
        // 11.
        assertEquals("2011", home.pagerAdapter.getItem(10).doctorId);
        tap(page(home, 11).findViewById(R.id.search));
        opened(SearchDoctorActivity.class);
        tap(home, R.id.tv_save);
        assertEquals("2", asked(FirstAskActivity.class).consultType); // the fast ask's consult type goes along
    }

    @Test
    public void withoutBoundDoctorsTheRecommendationsShowAndAFollowBringsTheCard() {
        signIn();
        ConsultDoctorActivity home = start(ConsultDoctorActivity.class);
        waitFor("the recommendations", () -> home.listAdapter.getCount() == 3);
        assertEquals(View.GONE, home.refreshLayout.getVisibility());
        tap(home, R.id.vip_ask_layout);
        opened(BindDoctorActivity.class);
        tap(home, R.id.free_ask_layout);
        opened(FirstAskActivity.class);

        // Row 2 counts the list's header, so it is the second doctor.
        tap(row(home.listView, 2)); // the second doctor, under the header
        DoctorDetailActivity detail = detail(opened(DoctorDetailActivity.class));
        tap(detail, R.id.focus_status);
        waitFor("the follow", () -> detail.doctorBeen.isBinded);
        assertEquals(detail.getString(R.string.focus_off), text(detail, R.id.focus_status));
        assertEquals(detail.getString(R.string.in_focus), text(detail, R.id.doctor_status));
        // Two cards means the newly followed doctor plus the last card.
        waitFor("the home to show the card", () -> home.pagerAdapter.getCount() == 2); // AttentDoctorEvent reloads it
        assertEquals("2002", home.pagerAdapter.getItem(0).doctorId);
        // With a card to show, the pager's layout replaces the recommendation list.
        assertEquals(View.VISIBLE, home.refreshLayout.getVisibility());
    }
}
