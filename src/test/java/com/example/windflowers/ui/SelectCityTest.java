/*
 * Tests the hospital picker `SelectCityActivity`. A single list steps through province, city and
 * county, each filled from the bundled database, then through the county's hospitals fetched from
 * the server. The back key moves up one level. Choosing a hospital returns its name and `mongoId`
 * with result code 3 and finishes the picker. `choose` finds a row by its `city` text and clicks
 * it, and `item` reads rows from the same adapter.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.DoctorSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.example.windflowers.Model.CityAddress;
import com.example.windflowers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hospital picker: province, city and county from the bundled database, the county's hospitals from the server. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityTest {

    @Test
    public void provinceCityCountyThenTheChosenHospitalGoesBack() {
        signIn();
        SelectCityActivity picker = start(SelectCityActivity.class);
        // The first start shows a loading toast and still lists four top-level entries.
        assertEquals("正在加载数据库", toast()); // the first visit copies the database, and lists it too
        assertEquals(4, picker.cityAdapter.getCount());
        // The same name appears at both the province and the city level, so it is chosen twice.
        choose(picker, "北京市");
        choose(picker, "北京市");
        choose(picker, "东城区");
        // Only hospital rows carry a `mongoId`, so a non-null first id signals that the server's
        // list has arrived.
        waitFor("the hospitals of 东城区", () -> item(picker, 0).mongoId != null);
        assertEquals("北京协和医院", item(picker, 0).city);
        // Back steps up from the hospitals to the counties instead of leaving the screen.
        picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // up to the counties
        choose(picker, "西城区");
        waitFor("the hospitals of 西城区", () -> item(picker, 0).mongoId != null);
        choose(picker, "北京大学第一医院");

        // The picker answers with result code 3 and the chosen hospital's name and id.
        assertEquals(3, shadowOf(picker).getResultCode());
        Intent chosen = shadowOf(picker).getResultIntent();
        assertEquals("北京大学第一医院", chosen.getStringExtra("city"));
        assertEquals("h1101021", chosen.getStringExtra("mongoId"));
        assertTrue(picker.isFinishing());
    }

    private static CityAddress item(SelectCityActivity picker, int position) {
        return (CityAddress) picker.cityAdapter.getItem(position);
    }

    private static void choose(SelectCityActivity picker, String name) {
        ListView list = (ListView) picker.findViewById(R.id.listView);
        int i = 0;
        // A linear scan for the first row whose `city` matches the name.
        while (!name.equals(item(picker, i).city)) {
            i++;
        }
        list.performItemClick(row(list, i), i, i);
        idle();
    }
}
