package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.example.windflowers.Model.NotificationBeen;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PUSH-1: a pushed text message is stored, lights the dots, shows a notification that brings MainActivity forward. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Delivers a text message to the app as the push service does (see the tpush stand-in). */
    static void deliver(String title, String content, int source) {
        NotificationBeen notice = new NotificationBeen();
        notice.title = title;
        notice.content = content;
        notice.source = source;
        notice.qId = "q1";
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("title", title).putExtra("content", content).putExtra("custom_content", JSON.toJSONString(notice)));
        idle();
    }
}
