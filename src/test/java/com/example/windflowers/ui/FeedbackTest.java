/*
 * Tests sending feedback from FeedbackActivity. The text is typed, then pickPhoto adds each photo:
 * it taps the grid's add cell, chooses the gallery in the popup, and returns a content URI whose
 * bytes were registered with Robolectric's content resolver. Saving uploads the photos one at a
 * time, recording each upload's progress, and then posts the trimmed text with the image URLs.
 * storedFeedback reads that post back from the server's state. PhotoConfig.selectedPhotoPaths is
 * static and would keep an earlier test's photos, so it is cleared before each test.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.R;
import com.example.windflowers.photo.PhotoConfig;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Launcher;

/** Feedback text with photos uploaded one by one, then posted; short text and a failed upload stop it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * The picture's bytes are decoded once and shared by both tests.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    @Before
    public void noPhotosYet() {
        PhotoConfig.selectedPhotoPaths.clear();
    }

    /** Taps the grid's "add" cell, chooses the gallery and returns the picture the gallery hands back. */
    static void pickPhoto(FeedbackActivity feedback, byte[] picture) {
        GridView grid = (GridView) feedback.findViewById(R.id.noScrollgridview);
        // The add cell follows the chosen photos, so its index equals their count: 0 for the first
        // pick, 1 for the second.
        int add = PhotoConfig.selectedPhotoPaths.size();
        grid.performItemClick(grid.getChildAt(add), add, add);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.take_picture));
        // nanoTime makes each URI new, so the second registered stream does not replace the first.
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(feedback.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        // The take_picture choice must have started a gallery pick; its result carries the
        // registered URI back to the screen.
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    static JSONObject storedFeedback(String userId) {
        for (Object f : Launcher.state().getJSONArray("feedback")) {
            if (userId.equals(((JSONObject) f).getString("userId"))) {
                return (JSONObject) f;
            }
        }
        // Returning null lets the failure test assert that the server kept nothing for the user.
        return null;
    }

    @Test
    public void feedbackWithTwoPhotosIsUploadedAndKept() {
        AccountBeen account = signIn();
        FeedbackActivity feedback = start(FeedbackActivity.class);
        type(feedback, R.id.feedback_content, "  The advice screen is very helpful.  ");
        pickPhoto(feedback, PNG);
        pickPhoto(feedback, PNG);
        assertEquals(2, PhotoConfig.selectedPhotoPaths.size());
        // The grid shows two photos plus the add cell.
        assertEquals(3, ((GridView) feedback.findViewById(R.id.noScrollgridview)).getAdapter().getCount());

        tap(feedback, R.id.tv_save);
        waitFor("the feedback to be sent", feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_success), toast());
        // One 100 per upload, so two entries mean both photos went up completely.
        assertEquals(Arrays.asList(100, 100), feedback.uploadProgress);
        JSONObject kept = storedFeedback(account.id);
        // Spaces around the text are trimmed before it is posted.
        assertEquals("The advice screen is very helpful.", kept.getString("content"));
        assertEquals("1.0", kept.getString("fxzUserVersion"));
        String[] images = kept.getString("images").split(",");
        assertEquals(2, images.length);
        for (String image : images) {
            assertTrue(image, image.startsWith("http://img.uploads.example/files/"));
            // The last path segment of each URL must be a file the server holds.
            assertTrue(Launcher.state().getJSONArray("files").contains(image.replaceAll(".*/", "")));
        }
    }

    @Test
    public void tenCharactersOrAFailedUploadSendNothing() throws Exception {
        AccountBeen account = signIn();
        FeedbackActivity feedback = start(FeedbackActivity.class);
        // Trimmed, this is exactly ten characters, and the text must be longer than ten, so the
        // screen refuses it.
        type(feedback, R.id.feedback_content, "   0123456789   ");
        tap(feedback, R.id.tv_save);
        assertEquals("反馈内容必须大于10个字", toast());

        type(feedback, R.id.feedback_content, "Photos do not upload for me.");
        pickPhoto(feedback, new byte[0]); // the upload host refuses an empty file
        tap(feedback, R.id.tv_save);
        // The current toast is passed in, so waitForToast waits for a newer one.
        assertEquals("网络请求失败", waitForToast(toast()));
        // The sleep and idle give any late work time to run before checking that the screen stayed
        // open and nothing was kept.
        Thread.sleep(300);
        idle();
        assertFalse(feedback.isFinishing());
        // The failed upload leaves the picked photo selected.
        assertEquals(1, PhotoConfig.selectedPhotoPaths.size());
        assertNull(storedFeedback(account.id));
    }
}
