package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.DoctorSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;

import com.example.windflowers.Model.UserRegardBeen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** All thanks (regards) of a doctor, ten at a time: pulling up adds the ones after the last, pulling down starts again. */
@RunWith(RobolectricTestRunner.class)
public class UserAppreciatesTest {

    @Test
    public void thanksPageOnAfterTheLastOne() {
        signIn();
        UserAppreciatesActivity all = start(UserAppreciatesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserAppreciatesActivity.class).putExtra("doctorId", "2001"));
        waitFor("the first ten", () -> all.adapter.getCount() == 10);
        ListView list = all.listContainer.getRefreshableView();
        list.setSelection(list.getCount() - 1);
        pull(all.listContainer, false);
        waitFor("the next ones", () -> all.adapter.getCount() > 10); // doctor 2001 has twelve or more
        assertNotEquals(((UserRegardBeen) all.adapter.getItem(0)).id, ((UserRegardBeen) all.adapter.getItem(10)).id); // not page one again
        list.setSelection(0);
        pull(all.listContainer, true);
        waitFor("the first ten again", () -> all.adapter.getCount() == 10);
    }
}
