/*
 * Exercises PayTimesAskActivity from two entry points: a question submitted on
 * AskQuestionActivity, and a pending order passed as the "OrderBeen" extra. Without the PaySupport
 * shadows, Alipay and WeChat both answer unpaid; the tests then check the toast and that the
 * server order stays at "1". With the shadows set through @Config, Alipay returns status 9000 and
 * WeChat broadcasts payStatus 0. Each leads to the payment feedback, which moves the order to "2".
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.PaySupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.OrderBeen;
import com.example.windflowers.Model.SendQuestionBeen;
import com.example.windflowers.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Paying for one question, from the submitted question and from a pending order. */
@RunWith(RobolectricTestRunner.class)
public class PayTimesAskTest {

    /** A submitted paid question opens the pay screen for its order; Alipay answers unpaid: "支付失败", the order stays pending. */
    @Test
    public void paidQuestionOpensPayAndAlipayAnswersUnpaid() {
        signIn();
        SendQuestionBeen ask = new SendQuestionBeen();
        ask.doctorId = "2001";
        ask.doctorName = "李文静";
        ask.consultType = "1";
        // The times price of 20 is what the pay screen later shows as "Total: ¥20".
        ask.timesPrice = "20";
        ask.isUpdate = "0";
        ask.pregnantNum = "0";
        ask.isPregnanting = "1";
        AskQuestionActivity question = start(AskQuestionActivity.class, with(AskQuestionActivity.class, "SendQuestionBeen", ask));
        type(question, R.id.text, "A rash on both arms since Monday.");
        tap(question, R.id.tv_save);
        // waitForStart is used because the submission goes through the server before the pay
        // screen is started.
        Intent next = waitForStart();
        assertEquals(PayTimesAskActivity.class.getName(), next.getComponent().getClassName());

        PayTimesAskActivity pay = start(PayTimesAskActivity.class, next);
        assertEquals("李文静 风信子单词图文", pay.serviceName.getText().toString());
        assertEquals("Total: ¥20", ((TextView) pay.findViewById(R.id.total_cost)).getText().toString());
        tap(pay, R.id.submit);
        assertEquals("支付失败", waitForToast(null));
        // After Alipay's unpaid answer the screen stays open, unlike the WeChat case below, which
        // finishes it.
        assertFalse(pay.isFinishing());
        assertEquals("1", serverOrder(pay.orderBeen.serialNum).getString("orderStatus"));
    }

    /** WeChat for a pending order: the WeChat request carries the repayOrder answer; WeChat's unpaid answer closes the screen. */
    @Test
    public void weChatForPendingOrderAnswersUnpaid() {
        OrderBeen order = questionOrder(signIn(), "2002");
        PayTimesAskActivity pay = start(PayTimesAskActivity.class, with(PayTimesAskActivity.class, "OrderBeen", order));
        tap(pay, R.id.weixin);
        tap(pay, R.id.submit);
        assertEquals("支付失败", waitForToast(null));
        assertTrue(pay.isFinishing());
        // The last request WXAPIFactory recorded is the one this submit just sent.
        PayReq sent = (PayReq) WXAPIFactory.requests.get(WXAPIFactory.requests.size() - 1);
        assertEquals(order.serialNum, pay.payBeen.data.serialNum);
        // payBeen holds the server's repayOrder answer for this order, and its prepayId must reach
        // the WeChat request unchanged.
        assertEquals(pay.payBeen.data.prepayId, sent.prepayId);
        assertEquals("1", serverOrder(order.serialNum).getString("orderStatus"));
    }

    /** Billing switched to paid (test only): Alipay and WeChat both end in the payment feedback, so the orders are paid. */
    @Test
    @Config(shadows = {PaySupport.Alipay.class, PaySupport.WeChat.class}, instrumentedPackages = {"com.alipay.sdk", "com.tencent.mm.sdk"})
    public void paidAnswerSendsTheFeedback() {
        AccountBeen me = signIn();
        // Two separate pending orders, so each payment way is checked against its own order.
        OrderBeen byAlipay = questionOrder(me, "2001"), byWeChat = questionOrder(me, "2002");
        PayTimesAskActivity pay = start(PayTimesAskActivity.class, with(PayTimesAskActivity.class, "OrderBeen", byAlipay));
        tap(pay, R.id.submit);
        // On the Alipay path the screen finishes only after the feedback answers, so the status
        // can be read right after.
        waitFor("the feedback's answer", pay::isFinishing);
        assertEquals("2", serverOrder(byAlipay.serialNum).getString("orderStatus"));

        PayTimesAskActivity wx = start(PayTimesAskActivity.class, with(PayTimesAskActivity.class, "OrderBeen", byWeChat));
        tap(wx, R.id.weixin);
        tap(wx, R.id.submit);
        // WeChat's paid answer arrives as a broadcast, so the server state is polled rather than
        // the screen.
        waitFor("the WeChat order paid", () -> "2".equals(serverOrder(byWeChat.serialNum).getString("orderStatus")));
    }
}
