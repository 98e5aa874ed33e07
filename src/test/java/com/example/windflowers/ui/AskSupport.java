package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.downLoad.DownloadService;
import com.example.windflowers.photo.PhotoConfig;
import com.example.windflowers.service.AskService;
import com.github.nkzawa.socketio.client.IO;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import standin.Launcher;

/** What the ask tests share: a question on the stand-in, the chat service started as the app starts it, the chat opened from health records. */
final class AskSupport {

    private AskSupport() {
    }

    /** Resets what a new process would start without: the picked photos and the downloader bound to an earlier test's app. */
    static void freshProcess() throws Exception {
        PhotoConfig.selectedPhotoPaths.clear();
        Field downloads = DownloadService.class.getDeclaredField("downloadManager");
        downloads.setAccessible(true);
        downloads.set(null, null);
    }

    /** A free question to doctor 2001 created on the stand-in; returns its id. */
    static String askFree(AccountBeen me, String text) {
        return ask(me, "2001", "0", text);
    }

    /** A question of the consult type to the doctor created on the stand-in; returns its id. */
    static String ask(AccountBeen me, String doctorId, String consultType, String text) {
        JSONObject answer = Launcher.post("/api/order/user/createQuestion", "userId", me.id, "doctorId", doctorId, "consultType", consultType,
                "text", text, "payWay", "2", "cost", "0", "isUpdate", "0", "classificationId", "54488c0e01c8253c6cd3ade9");
        if (!answer.getBooleanValue("success")) {
            throw new AssertionError(answer.toJSONString());
        }
        return answer.getJSONObject("data").getString("questionId");
    }

    private static ServiceController<AskService> chatService;

    /** The app starts AskService on login; this runs the service Robolectric recorded as started. */
    static void startChatService() {
        SystemApplication.getInstance().onLogin();
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !AskService.class.getName().equals(started.getComponent().getClassName())) {
        }
        if (started == null) {
            throw new AssertionError("the app did not start AskService");
        }
        chatService = Robolectric.buildService(AskService.class, started).create().startCommand(0, 1);
    }

    /**
     * Ends the service and its socket. socket.io keeps its connections per address for the whole JVM (a new process
     * starts without), so that cache is emptied too: the next test's service then connects anew with its own user.
     */
    static void stopChatService() throws Exception {
        if (chatService != null) {
            chatService.destroy();
            chatService = null;
            Field managers = IO.class.getDeclaredField("managers");
            managers.setAccessible(true);
            ((Map<?, ?>) managers.get(null)).clear();
        }
    }

    /** The health-records screen with its question list loaded. */
    static HealthRecordsActivity records() {
        HealthRecordsActivity records = start(HealthRecordsActivity.class);
        waitFor("the question list", () -> records.questionAdapter.getCount() > 0);
        return records;
    }

    /** The status text the list shows for a row. */
    static String state(HealthRecordsActivity records, int row) {
        View view = records.questionAdapter.getView(row, null, records.refreshListView.getRefreshableView());
        return ((TextView) view.findViewById(R.id.status_text)).getText().toString();
    }

    /** Opens a question from the health-records list, as the user does, and waits for its history. */
    static QuestionOnlineActivity open(HealthRecordsActivity records, int row) {
        QuestionOnlineActivity chat = opening(records, row);
        waitFor("the chat history", () -> chat.questionAdapter.getCount() > 0);
        return chat;
    }

    /** A row's chat as it opens, before any answer from the chat service. */
    static QuestionOnlineActivity opening(HealthRecordsActivity records, int row) {
        ListView list = records.refreshListView.getRefreshableView();
        list.performItemClick(null, row + list.getHeaderViewsCount(), row);
        return start(QuestionOnlineActivity.class, started());
    }

    /** Sends a text from the chat and waits for the service to hand it back. */
    static void send(QuestionOnlineActivity chat, String text) {
        int before = chat.questionAdapter.getCount();
        type(chat, R.id.ask_text, text);
        tap(chat, R.id.send);
        waitFor("my message", () -> chat.questionAdapter.getCount() == before + 1);
    }

    /** Taps a close button and confirms; the app opens the rating screen. */
    static Intent closeWith(QuestionOnlineActivity chat, int button) {
        tap(chat, button);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.queding_text));
        return waitForStart();
    }

    /** A new user's question open in the chat, with the doctor's answer of that kind shown as the last row; returns that row. */
    static View chatWithReply(String kind, String value) {
        String id = askFree(signIn(), "What should I do about my baby's cough?");
        startChatService();
        QuestionOnlineActivity chat = open(records(), 0);
        doctorReply(id, kind, value);
        waitFor("the doctor's answer", () -> chat.questionAdapter.getCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));  // the list lays the row out
        return chat.messageList.getChildAt(chat.messageList.getChildCount() - 1);
    }

    /** The doctor answers through the stand-in (text, images or voice); it pushes the answer to the app. */
    static JSONObject doctorReply(String questionId, String kind, String value) {
        return Launcher.post("/standin/doctor/reply", "questionId", questionId, kind, value);
    }
}
