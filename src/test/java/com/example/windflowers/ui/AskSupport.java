package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.service.AskService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.Launcher;

/** What the ask tests share: a question on the stand-in, the chat service started as the app starts it, the chat opened from health records. */
final class AskSupport {

    private AskSupport() {
    }

    /** A free question to doctor 2001 created on the stand-in; returns its id. */
    static String askFree(AccountBeen me, String text) {
        JSONObject answer = Launcher.post("/api/order/user/createQuestion", "userId", me.id, "doctorId", "2001", "consultType", "0",
                "text", text, "doctorName", "李文静", "payWay", "2", "cost", "0", "isUpdate", "0", "classificationId", "54488c0e01c8253c6cd3ade9");
        if (!answer.getBooleanValue("success")) {
            throw new AssertionError(answer.toJSONString());
        }
        return answer.getJSONObject("data").getString("questionId");
    }

    /** Signs in (the app starts AskService on login) and runs the service Robolectric recorded as started. */
    static ServiceController<AskService> startChatService() {
        SystemApplication.getInstance().onLogin();
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !AskService.class.getName().equals(started.getComponent().getClassName())) {
        }
        if (started == null) {
            throw new AssertionError("the app did not start AskService");
        }
        return Robolectric.buildService(AskService.class, started).create().startCommand(0, 1);
    }

    /** Opens the question from the health-records list, as the user does, and waits for its history. */
    static QuestionOnlineActivity openFromRecords(int row) {
        HealthRecordsActivity records = start(HealthRecordsActivity.class);
        waitFor("the question list", () -> records.questionAdapter.getCount() > row);
        ListView list = records.refreshListView.getRefreshableView();
        list.performItemClick(null, row + list.getHeaderViewsCount(), row);
        Intent open = started();
        QuestionOnlineActivity chat = start(QuestionOnlineActivity.class, open);
        waitFor("the chat history", () -> chat.questionAdapter.getCount() > 0);
        return chat;
    }

    static JSONObject doctorReply(String questionId, String... keyValues) {
        String[] all = new String[keyValues.length + 2];
        all[0] = "questionId";
        all[1] = questionId;
        System.arraycopy(keyValues, 0, all, 2, keyValues.length);
        return Launcher.post("/standin/doctor/reply", all);
    }
}
