package com.example.windflowers.ui;

import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The test-only switch that makes billing answer paid (the stand-ins in stubs/java never do). Use on a test:
 * {@code @Config(shadows = {PaidBilling.Alipay.class, PaidBilling.WeChat.class}, instrumentedPackages = {"com.alipay.sdk", "com.tencent.mm.sdk"})}.
 */
final class PaidBilling {

    private PaidBilling() {
    }

    /** Alipay's PayTask.pay answers "9000" (paid). */
    @Implements(PayTask.class)
    public static class Alipay {
        @Implementation
        protected String a(String orderInfo) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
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
}
