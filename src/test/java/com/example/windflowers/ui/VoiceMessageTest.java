/*
 * Checks the voice answer in the online chat under Robolectric. AskSupport's chatWithReply puts a
 * voice reply on screen, and showing it starts a download through DownloadService. Once the
 * download succeeds, the AMR file is registered with ShadowMediaPlayer so that a tap plays it, and
 * the row's frame animation runs until the clip ends. A second case sends a text reply and passes
 * the voice row's view back into the adapter, to check that the recycled view loses the voice
 * row's width and tap. Each test starts from a fresh process and stops the chat service
 * afterwards, so no state carries over between cases.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.AskSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.windflowers.Model.DownloadInfo;
import com.example.windflowers.R;
import com.example.windflowers.downLoad.DownloadService;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A doctor's voice message is downloaded when shown and played with its animation. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMessageTest {

    @Before
    public void newProcess() throws Exception {
        freshProcess();
    }

    @After
    public void stopChat() throws Exception {
        stopChatService();
    }

    @Test
    public void voiceAnswerIsDownloadedAndPlaysWithItsAnimation() throws Exception {
        View row = chatWithReply("voice", "3");
        // The row shows the reply's length in seconds, followed by a double quote.
        assertEquals("3\"", ((TextView) row.findViewById(R.id.voice_time)).getText().toString());
        // Index 0 is the first download queued, here the only one, for the voice clip.
        DownloadInfo download = DownloadService.getDownloadManager(RuntimeEnvironment.getApplication()).getDownloadInfo(0);
        assertTrue(download.getDownloadUrl().endsWith(".amr"));
        waitFor("the download", () -> download.getHandler().getState() == HttpHandler.State.SUCCESS);
        File file = new File(download.getFileSavePath());
        // "#!AMR" is the AMR file header, so this shows real clip bytes were saved rather than an
        // error page.
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("#!AMR"));

        // ShadowMediaPlayer has to know a data source before it can play it. This entry gives a
        // duration of 3000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ImageView voice = (ImageView) row.findViewById(R.id.voice_img);
        tap(voice);
        AnimationDrawable animation = (AnimationDrawable) voice.getBackground();
        assertTrue(animation.isRunning());
        // 3100 ms runs past the 3000 ms clip, so completion fires: the animation stops and the
        // background is swapped for a plain drawable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertFalse(animation.isRunning());
        assertFalse(voice.getBackground() instanceof AnimationDrawable);
    }

    /** The voice row's view, reused for a text answer, keeps neither the clip's width nor its play tap. */
    @Test
    public void aVoiceRowReusedForTextPlaysNothing() throws Exception {
        View row = chatWithReply("voice", "3");
        QuestionOnlineActivity chat = (QuestionOnlineActivity) row.getContext();
        doctorReply(chat.questionId, "text", "Did that help?");
        // The text reply makes the adapter's third item, at position 2.
        waitFor("the text answer", () -> chat.questionAdapter.getCount() == 3);
        // Passing the old row as convertView and getting the same object back proves the view was
        // recycled rather than rebuilt.
        assertSame(row, chat.questionAdapter.getView(2, row, chat.messageList));
        View box = row.findViewById(R.id.content_box);
        // A voice row's box is widened to suit the clip; the text row must reset that width to 0.
        assertEquals(0, box.getMinimumWidth());
        tap(box);
        assertFalse(row.findViewById(R.id.voice_img).getBackground() instanceof AnimationDrawable);
    }
}
