package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.DoctorSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.R;
import com.example.windflowers.dialog.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Launcher;

/** DOC-1: the consult home shows the bound doctors as cards that page and open their screens, else the recommended doctors. */
@RunWith(RobolectricTestRunner.class)
public class ConsultDoctorTest {

    @Test
    public void boundDoctorsAreCardsThatPageAndOpenTheirScreens() {
        AccountBeen me = signIn();
        follow(me, "2011", "2010", "2009", "2008", "2007", "2006", "2005", "2004", "2003", "2002", "2001");
        String serial = ok(Launcher.post("/api/order/user/createMonthlyOrder", "userId", me.id, "doctorId", "2002", "num", "1", "payWay", "2"))
                .getJSONObject("data").getString("serialNum");
        ok(Launcher.post("/api/order/feedback", "serialNum", serial, "success", "true")); // the month with 2002 is paid
        ConsultDoctorActivity home = start(ConsultDoctorActivity.class);
        waitFor("the first page of cards", () -> home.pagerAdapter.getCount() == 11);
        assertEquals(View.GONE, home.listView.getVisibility());

        View card = page(home, 0);
        assertEquals("李文静", ((TextView) card.findViewById(R.id.doctor_name)).getText().toString());
        tap(card.findViewById(R.id.charge_ask_once));
        assertEquals("0", asked(FirstAskActivity.class).consultType); // a free question is left
        tap(card.findViewById(R.id.charge_month));
        assertEquals("2001", asked(PayMonthDetailActivity.class).doctorId);
        tap(card.findViewById(R.id.share));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        tap(card);
        assertEquals("2001", opened(DoctorDetailActivity.class).getStringExtra("doctorId"));

        View monthly = page(home, 1);
        assertEquals(View.VISIBLE, monthly.findViewById(R.id.goto_advice).getVisibility());
        tap(monthly.findViewById(R.id.goto_advice));
        assertEquals("3", asked(FirstAskActivity.class).consultType);

        page(home, 10);
        pull(home.refreshLayout, false);
        waitFor("the next page", () -> home.pagerAdapter.getCount() == 12);
        assertEquals("2011", home.pagerAdapter.getItem(10).doctorId);
        tap(page(home, 11).findViewById(R.id.search));
        opened(SearchDoctorActivity.class);
        tap(home, R.id.tv_save);
        assertNull(opened(FirstAskActivity.class).getSerializableExtra("DoctorBeen"));
    }

    @Test
    public void withoutBoundDoctorsTheRecommendationsShowAndAFollowBringsTheCard() {
        signIn();
        ConsultDoctorActivity home = start(ConsultDoctorActivity.class);
        waitFor("the recommendations", () -> home.listAdapter.getCount() == 3);
        assertEquals(View.VISIBLE, home.listView.getVisibility());
        assertEquals(View.GONE, home.refreshLayout.getVisibility());
        tap(home, R.id.vip_ask_layout);
        opened(BindDoctorActivity.class);
        tap(home, R.id.free_ask_layout);
        opened(FirstAskActivity.class);

        tap(row(home.listView, 2)); // the second row under the header
        DoctorDetailActivity detail = start(DoctorDetailActivity.class, opened(DoctorDetailActivity.class));
        waitFor("the doctor", () -> detail.doctorBeen != null);
        assertEquals("2002", detail.doctorBeen.doctorId);
        tap(detail, R.id.focus_status);
        waitFor("the follow", () -> detail.doctorBeen.isBinded);
        assertEquals(detail.getString(R.string.focus_off), ((TextView) detail.findViewById(R.id.focus_status)).getText().toString());
        assertEquals(detail.getString(R.string.in_focus), ((TextView) detail.findViewById(R.id.doctor_status)).getText().toString());

        waitFor("the home to show the card", () -> home.pagerAdapter.getCount() == 2); // AttentDoctorEvent reloads it
        assertEquals("2002", home.pagerAdapter.getItem(0).doctorId);
        assertEquals(View.GONE, home.listView.getVisibility());
        assertEquals(View.VISIBLE, home.refreshLayout.getVisibility());
    }

    /** The pager's page at position, made current. */
    static View page(ConsultDoctorActivity home, int position) {
        ViewPager pager = home.refreshLayout.getRefreshableView();
        pager.setCurrentItem(position, false);
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }

    static Intent opened(Class<?> screen) {
        Intent next = started();
        assertNotNull("nothing opened, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static DoctorBeen asked(Class<?> screen) {
        return (DoctorBeen) opened(screen).getSerializableExtra("DoctorBeen");
    }
}
