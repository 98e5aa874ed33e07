/*
 * Tests sharing a doctor's page to WeChat, from a bound doctor's card and from the doctor detail
 * screen. Both paths open `ShareDialog`, and its chat or timeline button sends one request.
 * `WXAPIFactory.requests` collects the sent requests, and `assertShared` checks the newest one for
 * scene, title, description, page URL and thumbnail. `PhoneWithoutWeChat` replaces the factory for
 * one test, so the app sees WeChat as missing and must send nothing.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.R;
import com.example.windflowers.dialog.ShareDialog;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import standin.Launcher;

/** A doctor's card and a doctor's detail share the doctor's page through WeChat (the stand-in in stubs/java). */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /** WeChat's handle on a phone where WeChat is not installed. */
    @Implements(WXAPIFactory.class)
    public static class PhoneWithoutWeChat {
        /**
         * Answers not installed and not supported, yet still records any request, so the test can
         * prove none was sent.
         */
        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
            return new IWXAPI() {
                public boolean registerApp(String id) {
                    return true;
                }

                public boolean isWXAppInstalled() {
                    return false;
                }

                public boolean isWXAppSupportAPI() {
                    return false;
                }

                public boolean sendReq(BaseReq req) {
                    WXAPIFactory.requests.add(req);
                    return true;
                }
            };
        }
    }

    /**
     * Fails unless the newest dialog is a showing `ShareDialog`.
     */
    static Dialog shareDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        return dialog;
    }

    /**
     * Checks only the last recorded request, so each call verifies the share that was just made.
     */
    static void assertShared(int scene, String title, String url) {
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.requests.get(WXAPIFactory.requests.size() - 1);
        assertEquals(scene, req.scene);
        assertEquals(title, req.message.title);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.share_content), req.message.description);
        assertEquals(url, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertNotNull(req.message.thumbData);
    }

    @Test
    public void aDoctorsCardSharesHisPageToAChat() {
        AccountBeen account = signIn();
        // Binding the doctor with type 1 makes his card appear on the consult screen.
        Launcher.post("/api/ask/user/userBindedDoctor", "userId", account.id, "doctorId", "2001", "type", "1");
        ConsultDoctorActivity consult = start(ConsultDoctorActivity.class);
        ViewPager cards = consult.refreshLayout.getRefreshableView();
        // The card's views load asynchronously; the share button appearing shows it is ready.
        waitFor("the doctor's card", () -> cards.findViewById(R.id.share) != null);
        tap(cards.findViewById(R.id.share));
        tap(shareDialog().findViewById(R.id.weichat));
        assertShared(SendMessageToWX.Req.WXSceneSession, consult.getString(R.string.share_docinfo, "李文静"),
                "http://m.clinic.example/wx-docinfo?account_id=2001");
    }

    static DoctorDetailActivity doctorDetail(String doctorId) {
        signIn();
        DoctorDetailActivity detail = start(DoctorDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorDetailActivity.class).putExtra("doctorId", doctorId));
        // `doctorBeen` is set once the doctor has loaded, and only then does the share button
        // work.
        waitFor("the doctor", () -> detail.doctorBeen != null);
        tap(detail, R.id.orenge_btn);
        return detail;
    }

    @Test
    public void aDoctorsDetailSharesHisPageToTheTimeline() {
        DoctorDetailActivity detail = doctorDetail("2002");
        tap(shareDialog().findViewById(R.id.wechat_circle));
        assertShared(SendMessageToWX.Req.WXSceneTimeline, detail.getString(R.string.share_docinfo, "王海燕"),
                "http://ask.m.clinic.example/wx-docinfo?account_id=2002");
    }

    @Test
    @Config(shadows = PhoneWithoutWeChat.class, instrumentedPackages = "com.tencent.mm.sdk.openapi")
    public void withoutWeChatNothingIsSharedAndTheUserIsTold() {
        DoctorDetailActivity detail = doctorDetail("2002");
        // The request count before the tap is kept, so the check covers only this share.
        int sent = WXAPIFactory.requests.size();
        tap(shareDialog().findViewById(R.id.weichat));
        // The user gets a toast saying WeChat is not installed.
        assertEquals(detail.getString(R.string.unstail_weixin), toast());
        assertEquals(sent, WXAPIFactory.requests.size());
    }
}
