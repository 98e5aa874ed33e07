package com.example.windflowers.ui;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.OrderBeen;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.Launcher;

/**
 * What the pay tests share: pending orders made on the stand-in, the stand-in's view of an order, and the
 * test-only switch that makes billing answer paid (the stand-ins in stubs/java never do). The switch, on a test:
 * {@code @Config(shadows = {PaySupport.Alipay.class, PaySupport.WeChat.class}, instrumentedPackages = {"com.alipay.sdk", "com.tencent.mm.sdk"})}.
 */
final class PaySupport {

    private PaySupport() {
    }

    /** Alipay's PayTask.pay answers "9000" (paid); orderInfo is the last order string it was given. */
    @Implements(PayTask.class)
    public static class Alipay {
        static String orderInfo;

        @Implementation
        protected String a(String orderInfo) {
            Alipay.orderInfo = orderInfo;
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
    }

    /** WeChat answers a pay request as paid: the app's "wxpay" broadcast with payStatus 0. */
    @Implements(WXAPIFactory.class)
    public static class WeChat {
        @Implementation
        protected static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
            return new IWXAPI() {
                public boolean registerApp(String id) {
                    return true;
                }

                public boolean isWXAppInstalled() {
                    return true;
                }

                public boolean isWXAppSupportAPI() {
                    return true;
                }

                public boolean sendReq(BaseReq req) {
                    WXAPIFactory.requests.add(req);
                    if (req instanceof PayReq) {
                        context.sendBroadcast(new Intent("wxpay").setPackage(context.getPackageName()).putExtra("payStatus", 0));
                    }
                    return true;
                }
            };
        }
    }

    /** A pending order made on the stand-in as the app makes it (path and form), as My orders lists it. */
    static OrderBeen pendingOrder(AccountBeen me, String path, String... form) {
        String[] all = new String[form.length + 2];
        all[0] = "userId";
        all[1] = me.id;
        System.arraycopy(form, 0, all, 2, form.length);
        JSONObject answer = Launcher.post(path, all);
        if (!answer.getBooleanValue("success")) {
            throw new AssertionError(answer.toJSONString());
        }
        return myOrders(me).get(0);
    }

    /** The first page of the user's orders, newest first, as My orders gets it. */
    static List<OrderBeen> myOrders(AccountBeen me) {
        return JSON.parseObject(Launcher.get("/api/orderUserList?userId=" + me.id + "&type=1"), OrderBeen.class).data.results;
    }

    /** A paid question to the doctor (consultType 1), waiting for payment. */
    static OrderBeen questionOrder(AccountBeen me, String doctorId) {
        return pendingOrder(me, "/api/order/user/createQuestion", "doctorId", doctorId, "consultType", "1", "payWay", "1",
                "text", "Pain in the lower back for a week now.");
    }

    /** The order as the stand-in keeps it. */
    static JSONObject serverOrder(String serialNum) {
        for (Object o : Launcher.state().getJSONArray("orders")) {
            if (serialNum.equals(((JSONObject) o).getString("serialNum"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no order " + serialNum);
    }

    static Intent with(Class<?> screen, String key, java.io.Serializable value) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
    }
}
