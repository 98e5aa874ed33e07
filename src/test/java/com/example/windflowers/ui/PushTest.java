/*
 * Delivers a push text message to the app by broadcasting XGPushBaseReceiver.ACTION_PUSH_MESSAGE.
 * The broadcast carries the title, the content and a NotificationBeen serialized as JSON in
 * custom_content. The test checks three effects: the row stored in the database opened under the
 * account's id, the red dot on MainActivity, and notification 16. What a tap on that notification
 * does depends on which task topActivity reports as running on top.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.NotificationBeen;
import com.example.windflowers.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.tencent.android.tpush.XGPushBaseReceiver;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pushed text message is stored, lights the dots, shows a notification that brings MainActivity forward. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Delivers a text message to the app as the push service does (see the tpush stand-in). */
    static void deliver(String title, String content, int source) {
        NotificationBeen notice = new NotificationBeen();
        notice.title = title;
        notice.content = content;
        notice.source = source;
        notice.qId = "q1";
        // setPackage limits the broadcast to the app's own receivers; idle afterwards lets the
        // receiver run before anything is checked.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("title", title).putExtra("content", content).putExtra("custom_content", JSON.toJSONString(notice)));
        idle();
    }

    static void topActivity(String packageName) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // A single running task whose top activity belongs to the given package makes the app look
        // either in front or behind.
        task.topActivity = new ComponentName(packageName, packageName + ".Home");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    @Test
    public void aPushedMessageIsStoredLightsTheDotAndItsNotificationBringsTheAppBack() throws Exception {
        AccountBeen account = signIn();
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = start(MainActivity.class);
        deliver("Order paid", "Your order 1001 was paid", 0);

        // DbUtils is opened with the account id, so the stored message is looked up in that
        // account's own database.
        List<NotificationBeen> stored = DbUtils.create(app, account.id).findAll(Selector.from(NotificationBeen.class));
        assertEquals(1, stored.size());
        assertEquals("Your order 1001 was paid", stored.get(0).content);
        assertEquals(View.VISIBLE, main.findViewById(R.id.helth_doc_red).getVisibility());

        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(16);
        // Applying the RemoteViews inflates a real view, so the notification's texts can be read.
        View content = shown.contentView.apply(app, new FrameLayout(app));
        assertEquals("Order paid", ((TextView) content.findViewById(R.id.titles)).getText().toString());
        assertEquals("Your order 1001 was paid", ((TextView) content.findViewById(R.id.text)).getText().toString());
        // with the app in front the tap changes nothing; from the background it brings MainActivity forward
        topActivity(app.getPackageName());
        shown.contentIntent.send();
        idle();
        // With the app's own package on top, sending the notification's intent starts no activity.
        assertNull(started());
        topActivity("com.android.launcher");
        shown.contentIntent.send();
        idle();
        Intent next = started();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Starting an activity from outside an activity context requires FLAG_ACTIVITY_NEW_TASK,
        // which is why the flag is checked.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // the next message's notification carries that message, not the first one
        deliver("Doctor's reply", "Dr. Li answered your question", 1);
        // The second message reuses id 16, so it replaces the first notification rather than
        // adding one.
        Notification second = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(16);
        // The saved intent inside the new PendingIntent must carry the second message, not a stale
        // copy of the first.
        Intent carried = shadowOf(second.contentIntent).getSavedIntent();
        assertEquals("Dr. Li answered your question", ((NotificationBeen) carried.getSerializableExtra("QuestionBeen")).content);
    }
}
