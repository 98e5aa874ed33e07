package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.view.library.PullToRefreshBase;

import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;

import standin.Launcher;

/** What the doctor tests share: follows on the stand-in, a finger pulling a list or pager, pages, rows, texts, opened screens. */
final class DoctorSupport {

    private DoctorSupport() {
    }

    /** Follows the doctors in this order, as the detail's follow button does (the newest comes first). */
    static void follow(AccountBeen me, String... doctorIds) {
        for (String id : doctorIds) {
            ok(Launcher.post("/api/ask/user/userBindedDoctor", "userId", me.id, "doctorId", id, "type", "1"));
        }
    }

    static JSONObject ok(JSONObject answer) {
        assertTrue(answer.toJSONString(), answer.getBooleanValue("success"));
        return answer;
    }

    /** Drags past the start (down / right) or the end (up / left) of a list or pager and lets go. */
    static void pull(PullToRefreshBase<?> view, boolean fromStart) {
        idle();
        boolean vertical = view.getOrientation() == LinearLayout.VERTICAL;
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f, sign = fromStart ? 1 : -1;
        float[] along = {0, 40, 80, 700, 700};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < along.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == along.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float d = sign * along[i];
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, vertical ? x : x + d, vertical ? y + d : y, 0));
        }
        idle();
    }

    /** The consult home's card at position, made current. */
    static View page(ConsultDoctorActivity home, int position) {
        ViewPager pager = home.refreshLayout.getRefreshableView();
        pager.setCurrentItem(position, false);
        idle();
        return find(pager, v -> v.getParent() == pager && v.getLeft() == pager.getScrollX());
    }

    /** The shown row of a list at that position (headers count). */
    static View row(ListView list, int position) {
        idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static View find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The screen the app opened last (it must be that one). */
    static Intent opened(Class<?> screen) {
        Intent next = started();
        assertNotNull("nothing opened, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The doctor handed to the screen opened last. */
    static DoctorBeen asked(Class<?> screen) {
        return (DoctorBeen) opened(screen).getSerializableExtra("DoctorBeen");
    }

    static DoctorDetailActivity detail(String doctorId) {
        return detail(new Intent(RuntimeEnvironment.getApplication(), DoctorDetailActivity.class).putExtra("doctorId", doctorId));
    }

    static DoctorDetailActivity detail(Intent intent) {
        DoctorDetailActivity detail = start(DoctorDetailActivity.class, intent);
        waitFor("the doctor", () -> detail.doctorBeen != null);
        return detail;
    }

    /** Forgets the screens opened before. */
    static void drainStarted() {
        while (started() != null) {
        }
    }
}
