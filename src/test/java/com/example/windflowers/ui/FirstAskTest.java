/*
 * Robolectric tests drive FirstAskActivity's chat wizard by tapping its buttons, moving the main
 * looper's clock so each delayed prompt appears, and confirming date and number pickers through
 * the latest shown dialog. The first test walks the pregnancy branch and picks a hospital through
 * SelectCityActivity. It then checks the serialized SendQuestionBeen handed to AskQuestionActivity
 * and the copy PrefsManager keeps. The second test walks the baby branch, then opens the wizard
 * again to see the kept profile offered. Both tests start from open(), which waits for the intro
 * before any tap.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.example.windflowers.Model.CityAddress;
import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.Model.SendQuestionBeen;
import com.example.windflowers.R;
import com.example.windflowers.storage.PrefsManager;
import com.example.windflowers.view.widget.WheelView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The first-ask wizard fills the draft, keeps it with the profile, and opens the question screen with it. */
@RunWith(RobolectricTestRunner.class)
public class FirstAskTest {

    @Test
    public void pregnancyAnswersAndHospitalFillTheDraft() {
        signIn();
        FirstAskActivity ask = open();
        tap(ask, R.id.In_pregnancy);
        // Each prompt is posted with a delay, so the clock is moved before the last chat row is
        // read; reading earlier would still show the previous row.
        later();
        assertEquals(ask.getString(R.string.what_birthday), last(ask).text);
        later();
        pick(-1);                                  // birthday: today
        // Two seconds pass before the next pick, and pick asserts that a picker is showing, so it
        // fails if the next picker has not yet opened.
        later(2);
        pick(1);                                   // pregnancies: 1, so the reproductive count is asked
        later(2);
        pick(0);                                   // births: none
        later(2);
        pick(-1);                                  // last period: today
        later();
        // After the last period is picked, the pregnancy status row shows; in_pregnancy is the
        // only status tapped here, and the draft's isPregnanting "2" comes from it.
        assertEquals(View.VISIBLE, ask.inPregnantLayout.getVisibility());
        tap(ask, R.id.in_pregnancy);
        assertEquals(View.VISIBLE, ask.hospitalLayout.getVisibility());

        tap(ask, R.id.has_hospital);
        // The hospital choice is started for a result; the request intent is kept so the result
        // can be fed back by hand, because Robolectric does not route results between activities.
        Intent cities = shadowOf(ask).getNextStartedActivityForResult().intent;
        SelectCityActivity select = start(SelectCityActivity.class, started());
        ListView list = (ListView) select.findViewById(R.id.listView);
        // Three taps on the first row go down three levels of places, as the trailing comment
        // names them; each level replaces the adapter's items, so row 0 is tapped every time.
        for (int level = 0; level < 3; level++) {
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);   // Beijing, Beijing, Dongcheng
        }
        // A row with a mongoId shows that the list now holds hospitals rather than places, so the
        // next tap picks a hospital and finishes the screen.
        waitFor("the hospitals", () -> ((CityAddress) list.getAdapter().getItem(0)).mongoId != null);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(select.isFinishing());
        // Delivers SelectCityActivity's result code and data to ask by hand; idle() runs the UI
        // work this posts, and later() runs the next delayed prompt.
        shadowOf(ask).receiveResult(cities, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();
        later();
        assertEquals(View.VISIBLE, ask.insertText.getVisibility());

        tap(ask, R.id.insert);
        Intent next = started();
        assertEquals(AskQuestionActivity.class.getName(), next.getComponent().getClassName());
        // The draft travels as a Serializable extra, and its numeric fields are strings: one
        // pregnancy gives "1", and births at wheel item 0 give "0". doctorId and consultType come
        // from the DoctorBeen that open() passes in.
        SendQuestionBeen draft = (SendQuestionBeen) next.getSerializableExtra("SendQuestionBeen");
        // The birthday picker was confirmed with its wheel untouched, so the expected date is
        // today's, in yyyy-MM-dd.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, draft.birthday);
        assertEquals("1", draft.pregnantNum);
        assertEquals("0", draft.gnantNum);
        assertEquals("2", draft.isPregnanting);
        assertEquals("h1101011", draft.hospitalId);
        assertEquals("2001", draft.doctorId);
        assertEquals("0", draft.consultType);
        // isUpdate "1" is the first-visit value, against "0" after not_update in the second test.
        assertEquals("1", draft.isUpdate);
        // The same draft is also stored: PrefsManager records the gynaecology branch and returns
        // the saved question with the chosen hospital.
        PrefsManager prefs = PrefsManager.getInstance(ask);
        assertTrue(prefs.isGynaecology());
        assertEquals("h1101011", prefs.getSendQuestion().hospitalId);
    }

    /** The baby's birthday lands in babyBirthday; the next visit starts with the intro again and then offers the kept profile. */
    @Test
    public void babyBranchAndTheKeptProfileOnTheNextVisit() {
        signIn();
        FirstAskActivity ask = open();
        tap(ask, R.id.pediatric);
        later();
        assertEquals(ask.getString(R.string.what_baby_birthday), last(ask).text);
        later();
        pick(-1);
        later();
        assertEquals(ask.getString(R.string.what_baby_sex), last(ask).text);
        // leftText is the sex choice tapped here, and the draft records it as babyGender "1".
        tap(ask, R.id.leftText);
        later();
        tap(ask, R.id.insert);
        SendQuestionBeen draft = (SendQuestionBeen) started().getSerializableExtra("SendQuestionBeen");
        assertNotNull(draft.babyBirthday);
        // On this branch the date goes only into babyBirthday, so birthday stays null.
        assertNull(draft.birthday);
        assertEquals("1", draft.babyGender);
        assertTrue(PrefsManager.getInstance(ask).isBaby());

        // A second wizard runs on the same stored state; open() still asserts both intro rows, so
        // the kept profile does not skip the intro.
        FirstAskActivity again = open();
        tap(again, R.id.pediatric);
        later();
        // The last row quotes the kept babyBirthday through the baby_birthday format string, and
        // updateLayout asks whether to change the profile.
        assertTrue(last(again).text.contains(again.getString(R.string.baby_birthday, draft.babyBirthday)));
        assertEquals(View.VISIBLE, again.updateLayout.getVisibility());
        // Declining the update is what makes the new draft's isUpdate "0".
        tap(again, R.id.not_update);
        later();
        tap(again, R.id.insert);
        assertEquals("0", ((SendQuestionBeen) started().getSerializableExtra("SendQuestionBeen")).isUpdate);
    }

    /** The wizard for a free question to doctor 2001, once the intro has shown the category row. */
    private static FirstAskActivity open() {
        // The draft's doctorId "2001" and consultType "0" are checked against these values.
        DoctorBeen doctor = new DoctorBeen();
        doctor.doctorId = "2001";
        doctor.doctorName = "李文静";
        doctor.consultType = "0";
        doctor.timesPrice = "20";
        FirstAskActivity ask = start(FirstAskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FirstAskActivity.class).putExtra("DoctorBeen", doctor));
        // Waiting on the category row gives the intro time to post; the two asserts after it check
        // that the intro fills rows 0 and 1 of the adapter.
        waitFor("the category row", () -> ask.selectTypeLayout.getVisibility() == View.VISIBLE);
        assertEquals(ask.getString(R.string.note_1), ((QuestionBeen) ask.adapter.getItem(0)).text);  // the intro from its start
        assertEquals(ask.getString(R.string.note_2), ((QuestionBeen) ask.adapter.getItem(1)).text);
        return ask;
    }

    /** The wizard's next step comes a second later. */
    private static void later(int... seconds) {
        // With no argument the clock moves one second, and later(2) moves it two; the paused main
        // looper runs every task due by then, so no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds.length == 0 ? 1 : seconds[0]));
    }

    private static QuestionBeen last(FirstAskActivity ask) {
        // The newest chat row is the adapter's last item, so this is read only after at least one
        // prompt has appeared.
        return (QuestionBeen) ask.adapter.getItem(ask.adapter.getCount() - 1);
    }

    /** Confirms the open picker, with its wheel at item (or as it is for -1). */
    private static void pick(int item) {
        // Uses the most recent dialog Robolectric recorded and asserts that it is showing, so a
        // pick made before the next picker opens fails instead of confirming an old dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // A non-negative item turns the month wheel to that index before confirming; -1 leaves the
        // wheel where it opened, which the birthday asserts expect to be today.
        if (item >= 0) {
            ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(item);
        }
        tap(picker.findViewById(R.id.confirm));
    }
}
