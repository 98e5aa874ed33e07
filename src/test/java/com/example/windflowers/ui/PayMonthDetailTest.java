package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.PaySupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.OrderBeen;
import com.example.windflowers.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Buying the monthly service from the doctor's detail. */
@RunWith(RobolectricTestRunner.class)
public class PayMonthDetailTest {

    /** From the doctor's detail: months typed give the total; the order is made for them and Alipay answers unpaid. */
    @Test
    public void monthsGiveTheTotalAndAlipayAnswersUnpaid() {
        AccountBeen me = signIn();
        PayMonthDetailActivity pay = openFromDetail("2002");
        type(pay, R.id.month, "2");
        assertEquals("Total: ¥160.0", text(pay, R.id.total_cost));
        tap(pay, R.id.submit);
        assertEquals("支付失败", waitForToast(null));
        OrderBeen order = myOrders(me).get(0);
        assertEquals("3", order.serviceType);
        assertEquals(2, order.count);
        assertEquals("160", order.cost);
        assertEquals("1", order.orderStatus);
    }

    /** Months outside the doctor's 1..3 fall back to the least with the rule as a toast; no months, no order. */
    @Test
    public void monthsAreKeptWithinTheDoctorsLimits() {
        AccountBeen me = signIn();
        PayMonthDetailActivity pay = openFromDetail("2002");
        type(pay, R.id.month, "4");
        assertEquals("1", text(pay, R.id.month));
        assertEquals("You can buy 1 to 3 months", toast());
        assertEquals("Total: ¥80.0", text(pay, R.id.total_cost));
        type(pay, R.id.month, "");
        assertEquals("Total: ¥0", text(pay, R.id.total_cost));
        tap(pay, R.id.submit);
        assertTrue(myOrders(me).isEmpty());
    }

    /** Billing switched to paid (test only): WeChat's answer sends the feedback, My orders opens, the doctor shows the monthly service. */
    @Test
    @Config(shadows = {PaySupport.Alipay.class, PaySupport.WeChat.class}, instrumentedPackages = {"com.alipay.sdk", "com.tencent.mm.sdk"})
    public void paidByWeChatMakesTheServiceMonthly() {
        AccountBeen me = signIn();
        PayMonthDetailActivity pay = openFromDetail("2006");
        List<String> urls = sentUrls();
        type(pay, R.id.month, "3");
        tap(pay, R.id.weixin);
        tap(pay, R.id.submit);
        assertEquals(MyOrderActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertEquals("2", serverOrder(myOrders(me).get(0).serialNum).getString("orderStatus"));
        // the order and the payment's feedback travel over HTTPS
        assertEquals(List.of("https://consult.example/api/order/user/createMonthlyOrder", "https://consult.example/api/order/feedback"), urls);
        DoctorDetailActivity detail = loadDetail("2006");
        assertTrue(detail.doctorBeen.isMonth);
        assertEquals("Monthly service", text(detail, R.id.doctor_status));
    }

    static DoctorDetailActivity loadDetail(String doctorId) {
        DoctorDetailActivity detail = start(DoctorDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorDetailActivity.class).putExtra("doctorId", doctorId));
        waitFor("the doctor", () -> detail.doctorBeen != null);
        return detail;
    }

    static PayMonthDetailActivity openFromDetail(String doctorId) {
        tap(loadDetail(doctorId), R.id.monthly_Ask);
        return start(PayMonthDetailActivity.class, started());
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
