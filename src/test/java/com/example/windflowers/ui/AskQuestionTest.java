/*
 * Drives the question screen end to end: a gynaecology draft for a doctor, photos picked through
 * the popup and the gallery result, and submission to Launcher's server. Each test starts with
 * freshProcess and ends by stopping the chat service. addPhoto answers the gallery pick with a
 * small PNG registered on the content resolver. The checks read the server's state, such as the
 * user's newest question and its first chat message, to see what was really sent. The third test
 * breaks one photo's file and leaves an earlier question open to see that a submission is retried
 * without losing input.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.AskSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.Model.SendQuestionBeen;
import com.example.windflowers.R;
import com.example.windflowers.photo.PhotoConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Launcher;

/** Write the question, add photos, submit it to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest {

    /** A small picture as the gallery gives it. */
    static byte[] picture() {
        // An 8x8 blank bitmap compressed as PNG, enough for the screen to copy and upload.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Before
    public void newProcess() throws Exception {
        freshProcess();
    }

    @After
    public void stopChat() throws Exception {
        stopChatService();
    }

    @Test
    public void freeQuestionWithTwoPhotosEndsInTheReminder() {
        AccountBeen me = signIn();
        AskQuestionActivity ask = open("2001", "0", "20");
        addPhoto(ask);
        addPhoto(ask);
        // Two photos plus the "+" cell.
        assertEquals(3, ask.photoGrid.getAdapter().getCount());
        type(ask, R.id.text, "Pain in the lower back since last week");
        tap(ask, R.id.tv_save);
        Dialog reminder = waitForReminder();
        // One entry for each photo, and each reached full progress.
        assertEquals(Arrays.asList(100, 100), ask.uploadProgress);
        // Both photos reached the server with the question's first message.
        assertEquals(2, images(newestQuestion(me)).size());

        tap(reminder.findViewById(R.id.sure));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(ask.isFinishing());
    }

    /** Ten characters are too few; eight photos at most; leaving with unsent input asks first, and only confirming leaves. */
    @Test
    public void shortTextEightPhotosAtMostAndLeavingAsksFirst() {
        signIn();
        AskQuestionActivity ask = open("2001", "0", "20");
        // Padding with spaces does not lift the text past the minimum length.
        type(ask, R.id.text, "  0123456789  ");
        tap(ask, R.id.tv_save);
        assertEquals(ask.getString(R.string.ask_least_test), toast());
        // No dialog at all means nothing was submitted.
        assertNull(ShadowDialog.getLatestDialog());

        // The text is cleared, so the unsent photos alone must trigger the question on leaving.
        type(ask, R.id.text, "");
        for (int i = 0; i < 8; i++) {
            addPhoto(ask);
        }
        assertEquals(8, ask.photoGrid.getAdapter().getCount());  // no "+" cell any more
        ask.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Cancelling only closes the dialog; the screen stays.
        tap(confirm.findViewById(R.id.quxiao_text));
        assertFalse(ask.isFinishing());
        tap(ask, R.id.back_btn);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.queding_text));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(ask.isFinishing());
    }

    /** A failed upload stops before sending; a refused submit keeps it all; each retry sends every photo once (paid at price 0: the reminder too). */
    @Test
    public void failedUploadAndRefusedSubmitBothRetry() throws Exception {
        AccountBeen me = signIn();
        // An earlier question to the same doctor is left open, so the second submit below is
        // refused.
        String earlier = ask(me, "2003", "1", "An earlier question to the same doctor");
        AskQuestionActivity ask = open("2003", "1", "0");
        addPhoto(ask);
        addPhoto(ask);
        // Removing the second photo's copy makes its upload fail.
        File second = new File(PhotoConfig.selectedPhotoPaths.get(1));
        assertTrue(second.delete());
        type(ask, R.id.text, "My ankle is still swollen after a month");
        tap(ask, R.id.tv_save);
        assertEquals("网络请求失败", waitForToast(null));
        // The newest question is still the earlier one, so the failed upload sent no question.
        assertEquals(earlier, newestQuestion(me).getString("questionId"));
        assertNull(ShadowDialog.getLatestDialog());

        // The file is restored, so the next upload succeeds and the refusal comes from the server.
        Files.write(second.toPath(), picture());
        // waitForToast(before) then waits for a toast different from this one.
        String before = toast();
        tap(ask, R.id.tv_save);
        assertEquals("您还有未完成的问题", waitForToast(before));  // the open question to this doctor
        assertEquals(3, ask.photoGrid.getAdapter().getCount());      // both photos still there

        // The chat service is started before the broadcast, and the test waits until the server
        // shows the earlier question with replyStatus 2.
        startChatService();
        QuestionBeen close = new QuestionBeen();
        close.questionId = earlier;
        Bundle extras = new Bundle();
        extras.putSerializable("QuestionBeen", close);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("dialog_user_close_question").putExtras(extras));
        waitFor("the earlier question closed", () -> newestQuestion(me).getIntValue("replyStatus") == 2);

        tap(ask, R.id.tv_save);
        waitForReminder();
        JSONObject asked = newestQuestion(me);
        assertNotEquals(earlier, asked.getString("questionId"));
        // Two images after three submits means each photo was sent once and not added again on a
        // retry.
        assertEquals(2, images(asked).size());
    }

    /** The question screen with a gynaecology draft for the doctor. */
    private static AskQuestionActivity open(String doctorId, String consultType, String timesPrice) {
        // isUpdate and consultType "1" or "0" go to the screen as strings; timesPrice "0" in the
        // third test makes a paid question cost nothing.
        SendQuestionBeen draft = new SendQuestionBeen();
        draft.isGynaecology = true;
        draft.birthday = "1990-05-01";
        draft.mensesDay = "2024-01-10";
        draft.pregnantNum = "0";
        draft.isPregnanting = "1";
        draft.classificationId = "54488c0e01c8253c6cd3ade9";
        draft.doctorId = doctorId;
        draft.doctorName = "Dr. " + doctorId;
        draft.timesPrice = timesPrice;
        draft.consultType = consultType;
        draft.isUpdate = "1";
        return start(AskQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AskQuestionActivity.class).putExtra("SendQuestionBeen", draft));
    }

    /** "+" in the grid, then the gallery in the popup, then a picture back from the gallery. */
    private static void addPhoto(AskQuestionActivity ask) {
        // The "+" cell sits right after the photos, so its position equals the number already
        // picked.
        int count = PhotoConfig.selectedPhotoPaths.size();
        ask.photoGrid.performItemClick(null, count, count);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.take_picture));
        // The pick request is taken before started() consumes it from the application's queue, so
        // it can be answered below.
        Intent pick = shadowOf(ask).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, started().getAction());
        // The URI depends on the count, so each photo has its own registered stream.
        Uri photo = Uri.parse("content://media/external/images/media/" + count);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(picture()));
        shadowOf(ask).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));  // the copy is named by the time
        assertEquals(count + 1, PhotoConfig.selectedPhotoPaths.size());
    }

    /** The reminder that the question was sent. */
    private static Dialog waitForReminder() {
        // Only a shown dialog with a sure button counts, which tells the reminder apart from other
        // dialogs.
        waitFor("the reminder", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.sure) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static JSONObject newestQuestion(AccountBeen me) {
        // findFirst takes the first question of this user, so the newest must be listed first in
        // the server's questions array.
        return Launcher.state().getJSONArray("questions").stream().map(q -> (JSONObject) q)
                .filter(q -> me.id.equals(q.getString("userId"))).findFirst().orElse(null);
    }

    private static JSONArray images(JSONObject question) {
        // The images of the question's first chat message, which is where the uploaded photos
        // appear.
        return Launcher.state().getJSONObject("chat").getJSONArray(question.getString("questionId")).getJSONObject(0).getJSONArray("images");
    }
}
