/*
 * Fills in the health record screen field by field under Robolectric, saves it, and then reads the
 * result back three ways: from the server's login answer, from the health records tab, and from a
 * reopened form. pick drives the wheel-picker dialogs. For a date, the first index is the number
 * of years back from this year, and the month and day indexes count from zero. text reads a view's
 * text. row scrolls a list so a position is laid out before it is clicked. Results that another
 * activity would return, the city/hospital choice and the picked image, are handed back by hand
 * with receiveResult.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.CityAddress;
import com.example.windflowers.R;
import com.example.windflowers.view.widget.WheelView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Calendar;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.Launcher;

/** The health record edited field by field through its pickers, with a hospital and a new avatar; kept and shown on tab 3. */
@RunWith(RobolectricTestRunner.class)
public class UpdateRecordsTest {

    /**
     * Read once when the class loads; every expected date is built from it, so the assertions
     * follow the clock rather than a fixed year.
     */
    static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    @Test
    public void pickedFieldsHospitalAndAvatarAreKeptAndShownOnTheTab() throws Exception {
        AccountBeen me = signIn();
        HealthRecordsActivity tab = start(HealthRecordsActivity.class);
        tap(tab, R.id.input_info);
        UpdateRecordsActivity edit = start(UpdateRecordsActivity.class, started());

        type(edit, R.id.name, "Lin Yu");
        type(edit, R.id.height, "165");
        type(edit, R.id.weight, "52");
        // Worked through pick: the year wheel is set to 60 - 30 = 30, month index 4 and day index
        // 19, which the server later keeps as (YEAR - 30)-05-20.
        pick(edit, R.id.birthday, 30, 4, 19);
        pick(edit, R.id.reproductive_number, 1);
        pick(edit, R.id.pregnancy_number, 2);
        // The hospital row stays hidden until the pregnancy picker is set to its first choice, as
        // the next two assertions show.
        assertEquals(View.GONE, edit.findViewById(R.id.hospital_layout).getVisibility());
        pick(edit, R.id.is_in_pregnant, 0);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.hospital_layout).getVisibility());
        pick(edit, R.id.Due_date, 0, 11, 0);
        pick(edit, R.id.marital_status, 0);
        pick(edit, R.id.Last_period_of_time, 0, 0, 9);
        // Single-wheel pickers do not store the index itself. Index 13 here is kept as "28", index
        // 4 for the period time as "5", while the two count pickers keep their index unchanged
        // ("1", "2").
        pick(edit, R.id.The_average_menstrual_cycle, 13);
        pick(edit, R.id.The_average_period_time, 4);
        pick(edit, R.id.baby_birthday, 2, 5, 0);
        // Index 1 is shown as "男" but stored as "2". The same offset appears for marital status
        // and pregnancy, where index 0 is stored as "2".
        pick(edit, R.id.baby_sex, 1);
        assertEquals("男", text(edit, R.id.baby_sex));

        tap(edit, R.id.hospital);
        ShadowActivity.IntentForResult forCity = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(SelectCityActivity.class.getName(), forCity.intent.getComponent().getClassName());
        SelectCityActivity cities = start(SelectCityActivity.class, forCity.intent);
        ListView rows = (ListView) cities.findViewById(R.id.listView);
        // Clicking the first row three times goes down three levels of the place list. Each click
        // needs row to lay the list out again, because the adapter's contents change.
        for (int level = 0; level < 3; level++) {
            rows.performItemClick(row(rows, 0), 0, 0);
        }
        // The wait ends once the first entry has a mongoId, which the test takes to mean the
        // hospital entries have arrived.
        waitFor("the hospitals", () -> ((CityAddress) cities.cityAdapter.getItem(0)).mongoId != null);
        rows.performItemClick(row(rows, 0), 0, 0);
        assertEquals(3, shadowOf(cities).getResultCode());
        // Robolectric does not pass a finished activity's result back by itself, so the city
        // screen's code 3 and its intent are delivered to the form here.
        shadowOf(edit).receiveResult(forCity.intent, 3, shadowOf(cities).getResultIntent());
        String hospital = text(edit, R.id.hospital);
        assertFalse(hospital.isEmpty());

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", picture);
        tap(edit, R.id.imageUrl);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.take_picture));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the popup acts on a tap after 100 ms
        ShadowActivity.IntentForResult forPicture = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, forPicture.intent.getAction());
        // The picked image comes back as a file Uri pointing at the 16×16 PNG written above, and
        // that file then uploads.
        shadowOf(edit).receiveResult(forPicture.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload counts as done only once imgUrl holds a server path containing "/files/".
        waitFor("the upload", () -> edit.imgUrl != null && edit.imgUrl.contains("/files/"));

        tap(edit, R.id.tv_save);
        waitFor("the screen to close", edit::isFinishing);
        // The login answer carries the stored account, so its fields are checked under the
        // server's names, which differ from the view ids.
        JSONObject kept = Launcher.post("/api/account/new/login", "telephone", me.account_name, "password", "secret1")
                .getJSONObject("data").getJSONObject("account");
        assertEquals("Lin Yu", kept.getString("true_name"));
        assertEquals((YEAR - 30) + "-05-20", kept.getString("birthday"));
        assertEquals("1", kept.getString("gnant_num"));
        assertEquals("2", kept.getString("pregnant_num"));
        assertEquals("2", kept.getString("isPregnanting"));
        assertEquals(hospital, kept.getString("hospital"));
        assertNotNull(kept.getString("hospitalId"));
        assertEquals(YEAR + "-12-01", kept.getString("pre_period"));
        assertEquals("2", kept.getString("isMarriage"));
        assertEquals(YEAR + "-01-10", kept.getString("menses_day"));
        assertEquals("28", kept.getString("menses_period"));
        assertEquals("5", kept.getString("menses_num"));
        assertEquals((YEAR - 2) + "-06-01", kept.getString("baby_date"));
        assertEquals("2", kept.getString("bady_gender"));
        assertEquals("165", kept.getString("height"));
        assertEquals(edit.imgUrl, kept.getString("img_url"));

        // The tab was started before the edit, so these checks show it refreshes its name and
        // avatar after the save.
        assertEquals("Lin Yu", text(tab, R.id.nick));
        assertEquals(edit.imgUrl, tab.imgUrl);

        // With isUpdate set, the form fills its fields from the stored record, including the
        // hospital row, which only shows for the pregnant choice.
        UpdateRecordsActivity again = start(UpdateRecordsActivity.class, new Intent().putExtra("isUpdate", true));
        assertEquals("是", text(again, R.id.is_in_pregnant));
        assertEquals(hospital, text(again, R.id.hospital));
        assertEquals((YEAR - 2) + "-06-01", text(again, R.id.baby_birthday));
        assertEquals("男", text(again, R.id.baby_sex));
    }

    @Test
    public void aMissingRequiredFieldBlocksSubmit() {
        signIn();
        UpdateRecordsActivity edit = start(UpdateRecordsActivity.class);
        pick(edit, R.id.birthday, 30, 4, 19);
        pick(edit, R.id.reproductive_number, 0);
        pick(edit, R.id.pregnancy_number, 0);
        pick(edit, R.id.is_in_pregnant, 1);
        tap(edit, R.id.tv_save);
        // No last period was picked, so saving is refused with this toast and the form stays open.
        assertEquals("Last period must not be empty", toast());
        assertFalse(edit.isFinishing());
    }

    /** Opens the row's picker, turns its wheels (year from this year back, month, day; or the one wheel) and confirms. */
    static void pick(Activity screen, int row, int... items) {
        tap(screen, row);
        Dialog picker = ShadowDialog.getLatestDialog();
        // One item means the single-wheel picker, whose only wheel is R.id.month; three mean year,
        // month and day.
        int[] wheels = items.length == 1 ? new int[]{R.id.month} : new int[]{R.id.year, R.id.month, R.id.day};
        for (int i = 0; i < items.length; i++) {
            ((WheelView) picker.findViewById(wheels[i])).setCurrentItem(i == 0 && items.length == 3 ? 60 - items[0] : items[i]);
        }
        tap(picker.findViewById(R.id.confirm));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static View row(ListView list, int position) {
        // setSelection only requests a scroll, so the looper must idle before the row exists.
        // getChildAt then takes an index among the visible children, hence the subtraction of the
        // first visible position.
        list.setSelection(position);
        idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }
}
