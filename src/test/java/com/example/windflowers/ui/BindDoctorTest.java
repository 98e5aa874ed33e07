package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.ConsultDoctorTest.opened;
import static com.example.windflowers.ui.ConsultDoctorTest.page;
import static com.example.windflowers.ui.DoctorSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.example.windflowers.R;
import com.example.windflowers.zxing.client.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** DOC-2: bind a doctor by search, or by scanning the doctor's QR code, which opens the doctor's detail. */
@RunWith(RobolectricTestRunner.class)
public class BindDoctorTest {

    @Test
    public void scanningADoctorsCodeOpensItsDetail() {
        signIn();
        BindDoctorActivity bind = start(BindDoctorActivity.class);
        tap(bind, R.id.search);
        opened(SearchDoctorActivity.class);

        tap(bind, R.id.scan);
        scan(bind, "http://admin.clinic.example/doctor/2002");
        DoctorDetailActivity detail = start(DoctorDetailActivity.class, opened(DoctorDetailActivity.class));
        waitFor("the doctor", () -> detail.doctorBeen != null);
        assertEquals("王海燕", ((TextView) detail.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void anEmptyScanFromTheConsultHomesLastCardIsRefused() {
        follow(signIn(), "2001");
        ConsultDoctorActivity home = start(ConsultDoctorActivity.class);
        waitFor("the card", () -> home.pagerAdapter.getCount() == 2);
        tap(page(home, 1).findViewById(R.id.scan));
        String before = toast();
        scan(home, "");
        assertEquals("二维码错误", waitForToast(before));
        assertNull(started());
    }

    /** The scanner as the app starts it; it reads the code and its result goes back to the screen that asked. */
    private static void scan(Activity from, String code) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("com.google.zxing.client.android.SCAN", request.intent.getAction());
        drainStarted();
        CaptureActivity capture = start(CaptureActivity.class, request.intent);
        type(capture, R.id.scan_input, code);
        tap(capture, R.id.return_scan_result);
        assertTrue(capture.isFinishing());
        shadowOf(from).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        idle();
    }
}
