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

/** REC-2: the health record edited field by field through its pickers, with a hospital and a new avatar; kept and shown on tab 3. */
@RunWith(RobolectricTestRunner.class)
public class UpdateRecordsTest {

    static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    @Test
    public void pickedFieldsHospitalAndAvatarAreKeptAndShownOnTheTab() throws Exception {
        AccountBeen me = signIn();
        System.out.println("DBG 45 " + System.currentTimeMillis());
        HealthRecordsActivity tab = start(HealthRecordsActivity.class);
        System.out.println("DBG 46 " + System.currentTimeMillis());
        tap(tab, R.id.input_info);
        System.out.println("DBG 47 " + System.currentTimeMillis());
        UpdateRecordsActivity edit = start(UpdateRecordsActivity.class, started());
        System.out.println("DBG 48 " + System.currentTimeMillis());

        type(edit, R.id.name, "Lin Yu");
        System.out.println("DBG 50 " + System.currentTimeMillis());
        type(edit, R.id.height, "165");
        System.out.println("DBG 51 " + System.currentTimeMillis());
        type(edit, R.id.weight, "52");
        System.out.println("DBG 52 " + System.currentTimeMillis());
        pick(edit, R.id.birthday, 30, 4, 19);
        System.out.println("DBG 53 " + System.currentTimeMillis());
        pick(edit, R.id.reproductive_number, 1);
        System.out.println("DBG 54 " + System.currentTimeMillis());
        pick(edit, R.id.pregnancy_number, 2);
        System.out.println("DBG 55 " + System.currentTimeMillis());
        assertEquals(View.GONE, edit.findViewById(R.id.hospital_layout).getVisibility());
        System.out.println("DBG 56 " + System.currentTimeMillis());
        pick(edit, R.id.is_in_pregnant, 0);
        System.out.println("DBG 57 " + System.currentTimeMillis());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.hospital_layout).getVisibility());
        System.out.println("DBG 58 " + System.currentTimeMillis());
        pick(edit, R.id.Due_date, 0, 11, 0);
        System.out.println("DBG 59 " + System.currentTimeMillis());
        pick(edit, R.id.marital_status, 0);
        System.out.println("DBG 60 " + System.currentTimeMillis());
        pick(edit, R.id.Last_period_of_time, 0, 0, 9);
        System.out.println("DBG 61 " + System.currentTimeMillis());
        pick(edit, R.id.The_average_menstrual_cycle, 13);
        System.out.println("DBG 62 " + System.currentTimeMillis());
        pick(edit, R.id.The_average_period_time, 4);
        System.out.println("DBG 63 " + System.currentTimeMillis());
        pick(edit, R.id.baby_birthday, 2, 5, 0);
        System.out.println("DBG 64 " + System.currentTimeMillis());
        pick(edit, R.id.baby_sex, 1);
        System.out.println("DBG 65 " + System.currentTimeMillis());
        assertEquals("男", text(edit, R.id.baby_sex));
        System.out.println("DBG 66 " + System.currentTimeMillis());

        tap(edit, R.id.hospital);
        System.out.println("DBG 68 " + System.currentTimeMillis());
        ShadowActivity.IntentForResult forCity = shadowOf(edit).getNextStartedActivityForResult();
        System.out.println("DBG 69 " + System.currentTimeMillis());
        assertEquals(SelectCityActivity.class.getName(), forCity.intent.getComponent().getClassName());
        System.out.println("DBG 70 " + System.currentTimeMillis());
        SelectCityActivity cities = start(SelectCityActivity.class, forCity.intent);
        System.out.println("DBG 71 " + System.currentTimeMillis());
        ListView rows = (ListView) cities.findViewById(R.id.listView);
        System.out.println("DBG 72 " + System.currentTimeMillis());
        for (int level = 0; level < 3; level++) {
            rows.performItemClick(row(rows, 0), 0, 0);
        }
        waitFor("the hospitals", () -> rows.getAdapter().getCount() > 0 && cities.cityAdapter.getItem(0) != null
                && ((com.example.windflowers.Model.CityAddress) cities.cityAdapter.getItem(0)).mongoId != null);
        rows.performItemClick(row(rows, 0), 0, 0);
        System.out.println("DBG 78 " + System.currentTimeMillis());
        assertEquals(3, shadowOf(cities).getResultCode());
        System.out.println("DBG 79 " + System.currentTimeMillis());
        shadowOf(edit).receiveResult(forCity.intent, 3, shadowOf(cities).getResultIntent());
        System.out.println("DBG 80 " + System.currentTimeMillis());
        String hospital = text(edit, R.id.hospital);
        System.out.println("DBG 81 " + System.currentTimeMillis());
        assertFalse(hospital.isEmpty());
        System.out.println("DBG 82 " + System.currentTimeMillis());

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        System.out.println("DBG 84 " + System.currentTimeMillis());
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", picture);
        System.out.println("DBG 85 " + System.currentTimeMillis());
        tap(edit, R.id.imageUrl);
        System.out.println("DBG 86 " + System.currentTimeMillis());
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.take_picture));
        System.out.println("DBG 87 " + System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the popup acts on a tap after 100 ms
        ShadowActivity.IntentForResult forPicture = shadowOf(edit).getNextStartedActivityForResult();
        System.out.println("DBG 89 " + System.currentTimeMillis());
        assertEquals(Intent.ACTION_PICK, forPicture.intent.getAction());
        System.out.println("DBG 90 " + System.currentTimeMillis());
        shadowOf(edit).receiveResult(forPicture.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        System.out.println("DBG 91 " + System.currentTimeMillis());
        waitFor("the upload", () -> edit.imgUrl != null && edit.imgUrl.contains("/files/"));
        System.out.println("DBG 92 " + System.currentTimeMillis());

        tap(edit, R.id.tv_save);
        System.out.println("DBG 94 " + System.currentTimeMillis());
        waitFor("the screen to close", edit::isFinishing);
        System.out.println("DBG 95 " + System.currentTimeMillis());
        JSONObject kept = null;
        System.out.println("DBG 96 " + System.currentTimeMillis());
        for (Object a : Launcher.state().getJSONArray("accounts")) {
            if (me.id.equals(((JSONObject) a).getString("id"))) kept = (JSONObject) a;
        }
        assertEquals("Lin Yu", kept.getString("true_name"));
        System.out.println("DBG 100 " + System.currentTimeMillis());
        assertEquals((YEAR - 30) + "-05-20", kept.getString("birthday"));
        System.out.println("DBG 101 " + System.currentTimeMillis());
        assertEquals("1", kept.getString("gnant_num"));
        System.out.println("DBG 102 " + System.currentTimeMillis());
        assertEquals("2", kept.getString("pregnant_num"));
        System.out.println("DBG 103 " + System.currentTimeMillis());
        assertEquals("2", kept.getString("isPregnanting"));
        System.out.println("DBG 104 " + System.currentTimeMillis());
        assertEquals(hospital, kept.getString("hospital"));
        System.out.println("DBG 105 " + System.currentTimeMillis());
        assertNotNull(kept.getString("hospitalId"));
        System.out.println("DBG 106 " + System.currentTimeMillis());
        assertEquals(YEAR + "-12-01", kept.getString("pre_period"));
        System.out.println("DBG 107 " + System.currentTimeMillis());
        assertEquals("2", kept.getString("isMarriage"));
        System.out.println("DBG 108 " + System.currentTimeMillis());
        assertEquals(YEAR + "-01-10", kept.getString("menses_day"));
        System.out.println("DBG 109 " + System.currentTimeMillis());
        assertEquals("28", kept.getString("menses_period"));
        System.out.println("DBG 110 " + System.currentTimeMillis());
        assertEquals("5", kept.getString("menses_num"));
        System.out.println("DBG 111 " + System.currentTimeMillis());
        assertEquals((YEAR - 2) + "-06-01", kept.getString("baby_date"));
        System.out.println("DBG 112 " + System.currentTimeMillis());
        assertEquals("2", kept.getString("bady_gender"));
        System.out.println("DBG 113 " + System.currentTimeMillis());
        assertEquals("165", kept.getString("height"));
        System.out.println("DBG 114 " + System.currentTimeMillis());
        assertEquals(edit.imgUrl, kept.getString("img_url"));
        System.out.println("DBG 115 " + System.currentTimeMillis());

        assertEquals("Lin Yu", text(tab, R.id.nick));
        System.out.println("DBG 117 " + System.currentTimeMillis());
        assertEquals(edit.imgUrl, tab.imgUrl);
        System.out.println("DBG 118 " + System.currentTimeMillis());

        UpdateRecordsActivity again = start(UpdateRecordsActivity.class, new Intent().putExtra("isUpdate", true));
        System.out.println("DBG 120 " + System.currentTimeMillis());
        assertEquals("是", text(again, R.id.is_in_pregnant));
        System.out.println("DBG 121 " + System.currentTimeMillis());
        assertEquals(hospital, text(again, R.id.hospital));
        System.out.println("DBG 122 " + System.currentTimeMillis());
        assertEquals((YEAR - 2) + "-06-01", text(again, R.id.baby_birthday));
        System.out.println("DBG 123 " + System.currentTimeMillis());
        assertEquals("男", text(again, R.id.baby_sex));
        System.out.println("DBG 124 " + System.currentTimeMillis());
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
        assertEquals("Last period must not be empty", toast());
        assertFalse(edit.isFinishing());
    }

    /** Opens the row's picker, turns its wheels (year from this year back, month, day; or the one wheel) and confirms. */
    static void pick(Activity screen, int row, int... items) {
        tap(screen, row);
        Dialog picker = ShadowDialog.getLatestDialog();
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
        list.setSelection(position);
        idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }
}
