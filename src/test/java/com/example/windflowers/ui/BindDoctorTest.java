/*
 * Tests binding a doctor from the bind screen and from the consult home. The search button must
 * open the search screen, and scanning a doctor's code must open that doctor's detail. Here scan()
 * plays the scanner: it takes the result request the screen made and opens CaptureActivity with
 * that intent. It then types the code, confirms, and hands the scanner's result back to the asking
 * screen. An empty code scanned from the consult home must give an error toast and open nothing.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.DoctorSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.example.windflowers.R;
import com.example.windflowers.zxing.client.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Bind a doctor by search, or by scanning the doctor's QR code, which opens the doctor's detail. */
@RunWith(RobolectricTestRunner.class)
public class BindDoctorTest {

    @Test
    public void scanningADoctorsCodeOpensItsDetail() {
        signIn();
        BindDoctorActivity bind = start(BindDoctorActivity.class);
        tap(bind, R.id.search);
        // opened() takes the search screen's start off the queue, so the next start to check is
        // the scan request.
        opened(SearchDoctorActivity.class);
        tap(bind, R.id.scan);
        scan(bind, "http://admin.clinic.example/doctor/2002");
        assertEquals("王海燕", text(detail(opened(DoctorDetailActivity.class)), R.id.name));
    }

    @Test
    public void anEmptyScanFromTheConsultHomesLastCardIsRefused() {
        follow(signIn(), "2001");
        ConsultDoctorActivity home = start(ConsultDoctorActivity.class);
        waitFor("the card", () -> home.pagerAdapter.getCount() == 2);
        // A count of 2 with one doctor followed makes page 1 the last card, the one that carries
        // the scan button.
        tap(page(home, 1).findViewById(R.id.scan));
        String before = toast();
        scan(home, "");
        assertEquals("二维码错误", waitForToast(before));
        // The refused code must lead to no screen at all, not just to a toast.
        assertNull(started());
    }

    /** The scanner as the app starts it reads the code; its result goes back to the screen that asked. */
    private static void scan(Activity from, String code) {
        IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", request.intent.getAction());
        // Starts left from earlier taps are dropped, so the opened() call after the scan sees only
        // the screen the result leads to.
        drainStarted();
        CaptureActivity capture = start(CaptureActivity.class, request.intent);
        type(capture, R.id.scan_input, code);
        tap(capture, R.id.return_scan_result);
        // The scanner's result code and data reach the asking screen as onActivityResult would get
        // them; idle() then lets that screen act on them.
        shadowOf(from).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        idle();
    }
}
