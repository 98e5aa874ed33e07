/*
 * Drives the question chat end to end: each test signs in, asks a free question, starts the chat
 * service and opens the question from the health records list. The tests then play the doctor's
 * side through `doctorReply` and read the result back from the activity's adapter and views.
 * `questionAdapter` row 0 is always the question itself, and later rows follow in arrival order.
 * Every test that starts the chat service relies on `stopChat` to stop it afterwards, so no socket
 * outlives its test.
 */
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
import com.github.nkzawa.thread.EventThread;

import java.io.ByteArrayInputStream;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Launcher;

/** The question chat, opened from health records, through AskService and socket.io on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuestionOnlineTest {

    /**
     * Runs after every test, including one that failed midway, so a still-running chat service
     * cannot leak into the next test.
     */
    @After
    public void stopChat() throws Exception {
        stopChatService();
    }

    @Test
    public void chatLoadsSendsTextAndPhotoShowsTheDoctorAndCloses() {
        // The question id returned by `askFree` is what `doctorReply` needs to address this
        // question later.
        AccountBeen me = signIn();
        String id = askFree(me, "My baby has had a fever for two days");
        // The chat service is started before the screen opens.
        startChatService();
        QuestionOnlineActivity chat = open(records(), 0);
        assertEquals("My baby has had a fever for two days", ((QuestionBeen) chat.questionAdapter.getItem(0)).text);

        // Sending the follow-up must empty the input box once it has gone out.
        send(chat, "It is 38.5 now");
        assertEquals("", chat.inputEdit.getText().toString());

        // The doctor's reply arrives asynchronously, so the test waits for a third row: question,
        // user follow-up, doctor reply.
        doctorReply(id, "text", "Give her water");
        waitFor("the doctor's reply", () -> chat.questionAdapter.getCount() == 3);
        assertFalse(((QuestionBeen) chat.questionAdapter.getItem(2)).isUser);

        // Opening the extra panel comes first, because the picture button lives inside it.
        tap(chat, R.id.open);
        tap(chat, R.id.take_picture);
        // The shadow's pending result request is kept so the chosen photo can be delivered back to
        // that same request.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, started().getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Registers three bytes behind the photo URI so the content resolver can read the picked
        // image.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        waitFor("my photo", () -> chat.questionAdapter.getCount() == 4);
        // The fourth row's first image holds an http address rather than the local content URI.
        assertTrue(((QuestionBeen) chat.questionAdapter.getItem(3)).images.get(0).image.startsWith("http"));

        // Closing hands the user to the doctor rating screen and finishes the chat.
        Intent rate = closeWith(chat, R.id.close_question);
        assertEquals(EvalustionDoctorActivity.class.getName(), rate.getComponent().getClassName());
        assertTrue(chat.isFinishing());
        // the question's texts, photos and close go to the app's own chat service alone
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // The broadcast action serves as the failure message, so a wrong package names the
            // event that leaked.
            assertEquals(sent.getAction(), chat.getPackageName(), sent.getPackage());
        }
    }

    /** The list shows each state; with no asks left the input goes; a closed question opens without input or close button. */
    @Test
    public void statesNoAsksLeftAndAClosedQuestion() throws Exception {
        // Walks one question through waiting, in progress and closed, and checks the follow-up
        // limit.
        AccountBeen me = signIn();
        String id = askFree(me, "Can I take vitamin D while pregnant?");
        startChatService();
        HealthRecordsActivity records = records();
        // Before any reply the records row shows the waiting-for-callback state.
        assertEquals(records.getString(R.string.wait_call_back), state(records, 0));
        QuestionOnlineActivity chat = open(records, 0);
        doctorReply(id, "text", "Yes, 400 IU a day");
        waitFor("the doctor's reply", () -> chat.questionAdapter.getCount() == 2);
        // A fresh records screen is read so that the state reflects the doctor's reply.
        assertEquals(chat.getString(R.string.in_ask), state(records(), 0));

        // Three follow-ups use up the allowance; the input must still be visible before each one.
        for (int i = 1; i <= 3; i++) {
            assertEquals(View.VISIBLE, chat.editLayout.getVisibility());
            send(chat, "Follow-up number " + i);
        }
        // After the third send the counter reads zero, the input hides and the close row takes its
        // place.
        assertEquals(chat.getString(R.string.left_ask_times, 0), chat.askTimesLeftText.getText().toString());
        assertEquals(View.GONE, chat.editLayout.getVisibility());
        assertEquals(View.VISIBLE, chat.closeLayout.getVisibility());

        closeWith(chat, R.id.tv_save);
        // The records are reloaded after closing so the row shows the closed state.
        records = records();
        assertEquals(records.getString(R.string.closed), state(records, 0));
        // A closed question reopens read-only, with no input, no close button and no close time.
        QuestionOnlineActivity closed = open(records, 0);
        assertEquals(View.GONE, closed.editLayout.getVisibility());
        assertEquals(View.GONE, closed.findViewById(R.id.tv_save).getVisibility());
        assertEquals(View.GONE, closed.closeTimeText.getVisibility());

        // before any chat answer the screen itself offers the rating until the question is rated
        stopChatService();
        assertEquals(View.VISIBLE, opening(records(), 0).closeLayout.getVisibility());
        // Rates the question directly on the server; after that, reopening must no longer offer
        // the rating row.
        Launcher.post("/api/ask/user/evaludatedDoctor", "userId", me.id, "questionId", id, "satisfied", "2");
        assertEquals(View.GONE, opening(records(), 0).closeLayout.getVisibility());
    }

    /** An ack that arrives after a doctor's push is still the user's own reply: it clears the input. */
    @Test
    public void ackAfterAPushKeepsItsOwnEvent() throws Exception {
        // Checks that a doctor's push does not take over the event meant for the user's own
        // acknowledgement.
        AccountBeen me = signIn();
        String id = askFree(me, "Is a rash after the vaccine normal?");
        startChatService();
        QuestionOnlineActivity chat = open(records(), 0);
        // Parks the socket library's event thread on a latch, so anything queued on that thread
        // waits until `hold` is released.
        CountDownLatch hold = new CountDownLatch(1);
        EventThread.exec(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        type(chat, R.id.ask_text, "It is spreading");
        tap(chat, R.id.send);  // the emit waits on the socket's event thread
        // The reply reports exactly one connected client that received the push.
        assertEquals(1, doctorReply(id, "text", "Send me a photo").getJSONObject("data").getIntValue("pushedTo"));
        Thread.sleep(500);  // the push reaches the socket and waits behind the emit
        // Releasing the latch lets the queued emit and push run in their held order.
        hold.countDown();
        waitFor("the push and the ack", () -> chat.questionAdapter.getCount() == 3);
        // Row 1 is the doctor's push and row 2 is the user's own message, whose ack still clears
        // the input.
        assertFalse(((QuestionBeen) chat.questionAdapter.getItem(1)).isUser);
        assertTrue(((QuestionBeen) chat.questionAdapter.getItem(2)).isUser);
        assertEquals("", chat.inputEdit.getText().toString());
    }
}
