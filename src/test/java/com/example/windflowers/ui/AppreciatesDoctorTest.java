package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.PayMonthDetailTest.loadDetail;
import static com.example.windflowers.ui.PayMonthDetailTest.text;
import static com.example.windflowers.ui.PaySupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.OrderBeen;
import com.example.windflowers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Thanking a doctor with an amount and a text, and paying a pending thanks order. */
@RunWith(RobolectricTestRunner.class)
public class AppreciatesDoctorTest {

    /** From the doctor's detail: 50 preselected, 100 and a custom amount each with their thanks text; the order is made and Alipay answers unpaid. */
    @Test
    public void customAmountAndThanksAnswerUnpaid() {
        AccountBeen me = signIn();
        tap(loadDetail("2003"), R.id.appreciates);
        AppreciatesDoctorActivity tip = start(AppreciatesDoctorActivity.class, started());
        assertTrue(tip.findViewById(R.id.￥50).isSelected());
        assertEquals("Thank you for your patient answer!", text(tip, R.id.thanks_doctor_edit));
        tap(tip, R.id.￥100);
        assertEquals("Thank you very much, doctor!", text(tip, R.id.thanks_doctor_edit));
        assertEquals("100", tip.amount);
        tap(tip, R.id.mysterious_gift_box);
        assertEquals(View.VISIBLE, tip.findViewById(R.id.mysterious_edit).getVisibility());
        assertFalse(tip.findViewById(R.id.submit).isSelected());
        type(tip, R.id.mysterious_edit, "66");
        type(tip, R.id.thanks_doctor_edit, "For the late-night answer");
        assertTrue(tip.findViewById(R.id.submit).isSelected());
        tap(tip, R.id.submit);
        assertEquals("支付失败", waitForToast(null));
        OrderBeen order = myOrders(me).get(0);
        assertEquals("4", order.serviceType);
        assertEquals("66", order.cost);
        assertEquals("1", order.orderStatus);
        assertEquals("1", order.isSecre);
        assertEquals("For the late-night answer", order.content);
    }

    /** A pending thanks order shows its amount and text locked; WeChat's unpaid answer closes the screen. */
    @Test
    public void pendingOrderIsLockedAndWeChatAnswersUnpaid() {
        OrderBeen order = pendingOrder(signIn(), "/api/order/user/regard", "doctorId", "2003", "regard", "100", "content", "Many thanks", "payWay", "2");
        AppreciatesDoctorActivity tip = start(AppreciatesDoctorActivity.class, with(AppreciatesDoctorActivity.class, "OrderBeen", order));
        assertTrue(tip.findViewById(R.id.￥100).isSelected());
        assertFalse(tip.findViewById(R.id.￥50).isClickable());
        assertEquals("Many thanks", text(tip, R.id.thanks_doctor_edit));
        tap(tip, R.id.weixin);
        tap(tip, R.id.submit);
        assertEquals("支付失败", waitForToast(null));
        assertTrue(tip.isFinishing());
    }

    /** Billing switched to paid (test only): Alipay gets the pending order's number and amount, and the user is told it is paid. */
    @Test
    @Config(shadows = {PaySupport.Alipay.class, PaySupport.WeChat.class}, instrumentedPackages = {"com.alipay.sdk", "com.tencent.mm.sdk"})
    public void paidAnswerForPendingOrder() {
        OrderBeen order = pendingOrder(signIn(), "/api/order/user/regard", "doctorId", "2003", "regard", "88", "isMysteriousGift", "1",
                "content", "Thanks", "payWay", "1");
        AppreciatesDoctorActivity tip = start(AppreciatesDoctorActivity.class, with(AppreciatesDoctorActivity.class, "OrderBeen", order));
        assertEquals("88", text(tip, R.id.mysterious_edit));
        tap(tip, R.id.alipay);
        tap(tip, R.id.submit);
        assertEquals("支付成功", waitForToast(null));
        assertTrue(PaySupport.Alipay.orderInfo.contains("out_trade_no=\"" + order.serialNum + "\""));
        assertTrue(PaySupport.Alipay.orderInfo.contains("total_fee=\"88\""));
    }
}
