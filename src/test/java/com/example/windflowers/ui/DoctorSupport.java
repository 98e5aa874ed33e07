package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.view.library.PullToRefreshBase;

import java.util.function.Predicate;

import standin.Launcher;

/** What the doctor tests share: follows made on the stand-in, a finger pulling a list or pager, views found by text. */
final class DoctorSupport {

    private DoctorSupport() {
    }

    /** Follows the doctors, in this order, as the detail screen's follow button does (the newest comes first). */
    static void follow(AccountBeen me, String... doctorIds) {
        for (String id : doctorIds) {
            ok(Launcher.post("/api/ask/user/userBindedDoctor", "userId", me.id, "doctorId", id, "type", "1"));
        }
    }

    static JSONObject ok(JSONObject answer) {
        if (!answer.getBooleanValue("success")) {
            throw new AssertionError(answer.toJSONString());
        }
        return answer;
    }

    /** Drags past the start (down / right) or the end (up / left) of a list or pager and lets go. */
    static void pull(PullToRefreshBase<?> view, boolean fromStart) {
        boolean vertical = view.getOrientation() == LinearLayout.VERTICAL;
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f, sign = fromStart ? 1 : -1;
        long t = SystemClock.uptimeMillis();
        float[] along = {0, 40, 80, 700, 700};
        for (int i = 0; i < along.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == along.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float d = sign * along[i];
            MotionEvent event = MotionEvent.obtain(t, t + i * 20, action, vertical ? x : x + d, vertical ? y + d : y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /** The shown row of a list at that position (headers count). */
    static View row(ListView list, int position) {
        idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The first view under root that matches. */
    static View find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View text(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Forgets activities started before, so the next started() is the next one. */
    static void drainStarted() {
        while (started() != null) {
        }
    }
}
