package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.AskSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.R;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** ASK-3: the question chat through AskService and socket.io on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuestionOnlineTest {

    @Test
    public void chatLoadsSendsTextAndPhotoShowsTheDoctorAndCloses() {
        AccountBeen me = signIn();
        String id = askFree(me, "My baby has had a fever for two days");
        startChatService();
        QuestionOnlineActivity chat = openFromRecords(0);
        assertEquals("My baby has had a fever for two days", ((QuestionBeen) chat.questionAdapter.getItem(0)).text);

        type(chat, R.id.ask_text, "It is 38.5 now");
        tap(chat, R.id.send);
        waitFor("my message", () -> chat.questionAdapter.getCount() == 2);
        assertEquals("", chat.inputEdit.getText().toString());

        doctorReply(id, "text", "Give her water");
        waitFor("the doctor's reply", () -> chat.questionAdapter.getCount() == 3);
        assertFalse(((QuestionBeen) chat.questionAdapter.getItem(2)).isUser);

        tap(chat, R.id.take_picture);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, started().getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        waitFor("my photo", () -> chat.questionAdapter.getCount() == 4);
        assertTrue(((QuestionBeen) chat.questionAdapter.getItem(3)).images.get(0).image.startsWith("http"));

        tap(chat, R.id.close_question);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.queding_text));
        Intent rate = waitForStart();
        assertEquals(EvalustionDoctorActivity.class.getName(), rate.getComponent().getClassName());
        assertTrue(chat.isFinishing());
    }
}
