package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.ListView;

import com.example.windflowers.Model.CityAddress;
import com.example.windflowers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DOC-5: the hospital picker: province, city and county from the bundled database, the county's hospitals from the server. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityTest {

    @Test
    public void provinceCityCountyThenTheChosenHospitalGoesBack() {
        signIn();
        SelectCityActivity picker = start(SelectCityActivity.class);
        assertEquals("正在加载数据库", toast()); // the first visit copies the database, and still lists
        assertEquals(4, picker.cityAdapter.getCount());
        choose(picker, "北京市");
        choose(picker, "北京市");
        choose(picker, "东城区");
        waitFor("the hospitals of 东城区", () -> picker.cityAdapter.getCount() == 2 && item(picker, 0).mongoId != null);
        assertEquals("北京协和医院", item(picker, 0).city);

        picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("西城区", item(picker, 1).city);
        choose(picker, "西城区");
        waitFor("the hospitals of 西城区", () -> item(picker, 0).mongoId != null);
        choose(picker, "北京大学第一医院");
        assertEquals(3, shadowOf(picker).getResultCode());
        assertEquals("北京大学第一医院", shadowOf(picker).getResultIntent().getStringExtra("city"));
        assertEquals("h1101021", shadowOf(picker).getResultIntent().getStringExtra("mongoId"));
        assertTrue(picker.isFinishing());
    }

    private static CityAddress item(SelectCityActivity picker, int position) {
        return (CityAddress) picker.cityAdapter.getItem(position);
    }

    /** Taps the row with that name. */
    private static void choose(SelectCityActivity picker, String name) {
        ListView list = (ListView) picker.findViewById(R.id.listView);
        idle();
        for (int i = 0; i < picker.cityAdapter.getCount(); i++) {
            if (name.equals(item(picker, i).city)) {
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
