/*
 * Tests rating a doctor through EvalustionDoctorActivity, which rate() opens for a new free
 * question to doctor 2001. The question is handed over exactly as the server's question list
 * returns it. Each test sets the level, keywords, text and anonymous switch, then submits. It
 * reads back the rating the server kept, using evaluation() to find it in Launcher.state() by
 * question id. A signed rating opens the success screen, whose thanks button opens the tip screen.
 * A not-satisfied rating is refused without a reason; once given one, it ends with a toast and no
 * new screen.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.DoctorSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.OrderBeen;
import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Launcher;

/** Rating a doctor after a question (level, keywords, text, anonymous), then the success screen that leads to thanks. */
@RunWith(RobolectricTestRunner.class)
public class EvalustionDoctorTest {

    @Test
    public void aSignedRatingWithKeywordsOpensTheSuccessScreen() {
        EvalustionDoctorActivity rate = rate(signIn());
        View chips = rate.findViewById(R.id.all_flow_layout);
        // The screen starts at very satisfied, so tapping satisfied is a real change the kept
        // rating must show.
        assertTrue(rate.findViewById(R.id.very_satisfied_text).isSelected()); // the level it starts at
        tap(rate, R.id.satisfied);
        tap(withText(chips, "回复及时"));
        tap(withText(chips, "态度友好"));
        // The anonymous switch starts on (the second test keeps the anonymous name), so one tap
        // makes this rating signed.
        tap(rate, R.id.anonymous_evaluation); // signed
        type(rate, R.id.evalustion_edit, "解答很清楚");
        tap(rate, R.id.submit);

        Intent done = waitForStart();
        assertEquals(EvalusationSucessActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(rate.isFinishing());
        JSONObject kept = evaluation(rate.questionId);
        // The two tapped keywords come back joined by a comma, in the order they were tapped here.
        assertEquals("满意|回复及时,态度友好|解答很清楚", kept.getString("satisfied") + "|" + kept.getString("evaludatedKeywords")
                + "|" + kept.getString("evaludatedContent"));
        // A signed rating keeps the user's own login name in place of the anonymous one.
        assertNotEquals("匿名用户", kept.getString("loginName"));

        EvalusationSucessActivity thanks = start(EvalusationSucessActivity.class, done);
        tap(thanks, R.id.appreciates);
        OrderBeen tip = (OrderBeen) opened(AppreciatesDoctorActivity.class).getSerializableExtra("OrderBeen");
        assertEquals("2001 李文静", tip.doctorId + " " + tip.doctorName);
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void notSatisfiedNeedsAReasonAndEndsWithAToast() {
        EvalustionDoctorActivity rate = rate(signIn());
        tap(rate, R.id.not_satisfied);
        // Not satisfied leaves the text empty, so the first submit must be refused.
        assertEquals("", text(rate, R.id.evalustion_edit));
        tap(rate, R.id.submit);
        assertEquals(rate.getString(R.string.not_satisfied_reason), toast());
        assertFalse(rate.isFinishing());

        type(rate, R.id.evalustion_edit, "回复太慢");
        // Starts are drained so that the null checked after the submit shows this rating opened no
        // success screen.
        drainStarted();
        tap(rate, R.id.submit);
        waitFor("the rating to be sent", rate::isFinishing);
        assertEquals(rate.getString(R.string.evalusation_sucess), toast());
        assertNull(started());
        JSONObject kept = evaluation(rate.questionId);
        assertEquals("不满意 匿名用户", kept.getString("satisfied") + " " + kept.getString("loginName")); // anonymous unless switched off
    }

    /** The rating screen for a free question to doctor 2001, opened with the question as the question list gives it. */
    private static EvalustionDoctorActivity rate(AccountBeen me) {
        AskSupport.askFree(me, "经期不规律怎么办");
        // For a new user the question just asked is the first, and only, result of
        // getAllQuestions.
        QuestionBeen question = JSON.parseObject(Launcher.get("/api/ask/getAllQuestions?userId=" + me.id))
                .getJSONObject("data").getJSONArray("results").getObject(0, QuestionBeen.class);
        EvalustionDoctorActivity rate = start(EvalustionDoctorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvalustionDoctorActivity.class).putExtra("QuestionBeen", question));
        // The keywords load after the screen starts; waiting ensures their chips exist before a
        // test taps them.
        waitFor("the keywords", () -> rate.keywords != null);
        return rate;
    }

    private static JSONObject evaluation(String questionId) {
        for (Object e : Launcher.state().getJSONArray("evaluations")) {
            if (questionId.equals(((JSONObject) e).getString("questionId"))) {
                return (JSONObject) e;
            }
        }
        // No kept rating for the question fails the test, naming the question id.
        throw new AssertionError("no evaluation of " + questionId);
    }
}
