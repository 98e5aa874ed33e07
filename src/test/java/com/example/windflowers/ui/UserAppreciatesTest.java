package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.DoctorSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;

import com.example.windflowers.Model.UserRegardBeen;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DOC-8: all thanks (regards) of a doctor, ten at a time: pulling up adds the ones after the last, pulling down starts again. */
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
        idle();
        pull(all.listContainer, false);
        waitFor("the next ones", () -> all.adapter.getCount() > 10); // doctor 2001 has twelve or more
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < all.adapter.getCount(); i++) {
            ids.add(((UserRegardBeen) all.adapter.getItem(i)).id);
        }
        assertEquals(all.adapter.getCount(), ids.size());

        list.setSelection(0);
        idle();
        pull(all.listContainer, true);
        waitFor("the first ten again", () -> all.adapter.getCount() == 10);
    }
}
