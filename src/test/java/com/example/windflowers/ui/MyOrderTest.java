/*
 * Checks My orders against orders made through Launcher with the PaySupport helpers. The adapter
 * lists newest first. In the first test the orders are made as question 2001, monthly 2002, regard
 * 2003 and paid question 2004, so they sit at positions 3, 2, 1 and 0. row asks the adapter for a
 * fresh view at a position rather than reading an on-screen child. pay taps a row's pay button and
 * starts whichever activity that button launched. The states checked are orderStatus "1" for
 * pending and "0" for cancelled.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.PayMonthDetailTest.text;
import static com.example.windflowers.ui.PaySupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.OrderBeen;
import com.example.windflowers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Launcher;

/** My orders with their states; a pending one is cancelled after the confirm dialog or paid on its own screen. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    /** Paid and pending rows; each pending type opens its pay screen; cancel asks first, then the row and the server order are cancelled. */
    @Test
    public void ordersShowStatesCancelAndPay() throws Exception {
        AccountBeen me = signIn();
        OrderBeen question = questionOrder(me, "2001");
        pendingOrder(me, "/api/order/user/createMonthlyOrder", "doctorId", "2002", "num", "2", "payWay", "1");
        pendingOrder(me, "/api/order/user/regard", "doctorId", "2003", "regard", "50", "content", "Thanks", "payWay", "1");
        OrderBeen paid = questionOrder(me, "2004");
        // Successful feedback marks this order paid, which is why its row at position 0 hides
        // right_layout and so has no cancel or pay buttons.
        Launcher.post("/api/order/feedback", "serialNum", paid.serialNum, "success", "true");
        MyOrderActivity screen = start(MyOrderActivity.class);
        waitFor("the orders", () -> screen.adapter.getCount() == 4);

        View paidRow = row(screen, 0);
        assertEquals("已支付", ((TextView) paidRow.findViewById(R.id.order_status)).getText().toString());
        assertEquals(View.GONE, paidRow.findViewById(R.id.right_layout).getVisibility());
        assertEquals("张晓明 风信子赞赏", ((TextView) row(screen, 1).findViewById(R.id.service_name)).getText().toString());
        assertEquals(AppreciatesDoctorActivity.class, pay(screen, 1).getClass());
        // The monthly order's pay screen takes its month count of 2 and disables the field, so the
        // count can't be changed.
        PayMonthDetailActivity month = (PayMonthDetailActivity) pay(screen, 2);
        assertEquals("2", text(month, R.id.month));
        assertFalse(month.findViewById(R.id.month).isEnabled());
        assertEquals(2, month.count);
        PayTimesAskActivity times = (PayTimesAskActivity) pay(screen, 3);
        // The question's pay screen is handed the pending order itself, with the same serial
        // number.
        assertEquals(question.serialNum, times.orderBeen.serialNum);

        tap(row(screen, 3).findViewById(R.id.cancel));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认取消订单么", ((TextView) confirm.findViewById(R.id.content)).getText().toString());
        // Dismissing with quxiao_text must not cancel; the cancel is tapped again and only
        // queding_text goes on to cancel.
        tap(confirm.findViewById(R.id.quxiao_text));
        tap(row(screen, 3).findViewById(R.id.cancel));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.queding_text));
        // The adapter's item at position 3 is updated in place, so the row rebuilt below shows the
        // cancelled state.
        waitFor("the cancel", () -> "0".equals(((OrderBeen) screen.adapter.getItem(3)).orderStatus));
        assertEquals("已取消", ((TextView) row(screen, 3).findViewById(R.id.order_status)).getText().toString());
        assertEquals("0", serverOrder(question.serialNum).getString("orderStatus"));
        // The regard order at position 1 stays "1", so the cancel touched only the tapped order.
        assertEquals("1", serverOrder(((OrderBeen) screen.adapter.getItem(1)).serialNum).getString("orderStatus"));
    }

    /** The list reloaded while the confirm dialog is open: the order tapped is the one cancelled, and no other row changes. */
    @Test
    public void cancelKeepsToTheOrderTappedThoughTheListReloaded() {
        AccountBeen me = signIn();
        OrderBeen tapped = pendingOrder(me, "/api/order/user/regard", "doctorId", "2003", "regard", "50", "content", "Thanks", "payWay", "1");
        MyOrderActivity screen = start(MyOrderActivity.class);
        waitFor("the order", () -> screen.adapter.getCount() == 1);
        tap(row(screen, 0).findViewById(R.id.cancel));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // A newer order made while the dialog is open goes to position 0 after the reload and
        // pushes the tapped one to 1. A cancel tied to position 0 would hit the wrong order.
        OrderBeen newer = pendingOrder(me, "/api/order/user/regard", "doctorId", "2003", "regard", "60", "content", "Thanks again", "payWay", "1");
        // The listener is built directly to trigger the pull-down reload without a gesture.
        new OrderRefreshListener(screen).onPullDownToRefresh(screen.refreshListView);
        waitFor("the reloaded list", () -> screen.adapter.getCount() == 2);
        tap(confirm.findViewById(R.id.queding_text));
        waitFor("the cancel", () -> "0".equals(serverOrder(tapped.serialNum).getString("orderStatus")));
        assertEquals("1", serverOrder(newer.serialNum).getString("orderStatus"));
        // idle lets any pending adapter update land before row 0, the newer order, is checked as
        // still pending.
        idle();
        assertEquals("1", ((OrderBeen) screen.adapter.getItem(0)).orderStatus);
    }

    /** Pull up loads the page after the last order shown, without repeats; pull down starts again from the first page. */
    @Test
    public void pullUpPagesAndPullDownReloads() {
        AccountBeen me = signIn();
        // Twelve orders with regard 1 to 12, so the newest has cost "12" and the oldest "1"; the
        // first page holds 10 of them.
        for (int i = 1; i <= 12; i++) {
            pendingOrder(me, "/api/order/user/regard", "doctorId", "2003", "regard", "" + i, "content", "Thanks", "payWay", "1");
        }
        MyOrderActivity screen = start(MyOrderActivity.class);
        waitFor("the first page", () -> screen.adapter.getCount() == 10);
        OrderRefreshListener pull = new OrderRefreshListener(screen);
        pull.onPullUpToRefresh(screen.refreshListView);
        waitFor("the second page", () -> screen.adapter.getCount() == 12);
        // The second page adds the remaining two, and the last item is the oldest order, regard 1.
        assertEquals("1", ((OrderBeen) screen.adapter.getItem(11)).cost);
        pull.onPullUpToRefresh(screen.refreshListView);
        // The third pull returns an empty page; the latest dialog closing is taken as the sign the
        // request finished, and the count must stay 12.
        waitFor("the empty page", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(12, screen.adapter.getCount());
        pull.onPullDownToRefresh(screen.refreshListView);
        waitFor("the first page again", () -> screen.adapter.getCount() == 10);
        // Pull-down replaces the list with the first page, so the count falls back to 10 and the
        // newest order, cost "12", leads again.
        assertEquals("12", ((OrderBeen) screen.adapter.getItem(0)).cost);
    }

    static View row(MyOrderActivity screen, int position) {
        ListView list = screen.refreshListView.getRefreshableView();
        // A null convertView makes the adapter build a new row, so any position can be read
        // whether or not it is on screen.
        return screen.adapter.getView(position, null, list);
    }

    /** Taps the pay button of a pending row and opens the screen it starts. */
    @SuppressWarnings("unchecked")
    static Activity pay(MyOrderActivity screen, int position) throws Exception {
        tap(row(screen, position).findViewById(R.id.sure));
        Intent next = started();
        // The class comes from the started intent's component, so the caller gets whichever pay
        // screen the row chose and casts it as needed.
        return start((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
    }
}
