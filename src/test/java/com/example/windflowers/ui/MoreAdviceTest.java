/*
 * Runs the round trip from the advice tab through the templates list and one template's detail
 * back to the tab. The tab and templates screens stay alive while the detail runs, so their
 * adapters show the reloads that adding a template causes. The test then checks both screens: the
 * tab gains one group and the list loses that template.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.AdviceModel;
import com.example.windflowers.Model.SystemTemplates;
import com.example.windflowers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Launcher;

/** A template from More advice, its detail, added to my advice: it shows on tab 1 and leaves the templates list. */
@RunWith(RobolectricTestRunner.class)
public class MoreAdviceTest {

    @Test
    public void anAddedTemplateBecomesMyAdviceOnTabOne() {
        AccountBeen me = signIn();
        // With one posted message the tab starts with exactly one group, so the later wait for two
        // groups can only be met by the added template.
        Launcher.post("/standin/doctor/message", "userId", me.id, "text", "Welcome");
        MyDoctorsAdviceActivity tab = start(MyDoctorsAdviceActivity.class);
        waitFor("the list", () -> tab.adapter.getGroupCount() == 1);

        tap(tab, R.id.orenge_btn);
        MoreAdviceActivity more = start(MoreAdviceActivity.class, started());
        waitFor("the templates", () -> more.adapter.getCount() == 4);
        ListView list = more.refreshListView.getRefreshableView();
        idle();
        // The idle calls around the click let the list lay out its children before getChildAt and
        // let the click handler run before the started intent is read.
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2)); // row 2 under the list's header
        idle();
        Intent open = started();
        SystemTemplates chosen = (SystemTemplates) open.getSerializableExtra("SystemTemplates");
        assertEquals("t2", chosen.id);

        // The detail is started with the very intent the list built, so it reads the same
        // SystemTemplates extra.
        TaskDetailActivity detail = start(TaskDetailActivity.class, open);
        assertEquals("月经调理", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        assertEquals("共2项任务", ((TextView) detail.findViewById(R.id.advicenum)).getText().toString());
        waitFor("the template's advice", () -> detail.adviceAdapter.getCount() == 2);
        assertEquals("每天记录基础体温和月经情况", ((AdviceModel) detail.adviceAdapter.getItem(0)).content);

        tap(detail, R.id.add_now);
        waitFor("the screen to close", detail::isFinishing);
        // Index 0 below is the added template, so it lists first; its second advice item shows the
        // template's contents came across, not only its title.
        waitFor("tab 1 to reload", () -> tab.adapter.getGroupCount() == 2);
        assertEquals("月经调理", tab.adapter.getDoctors().get(0).messageTitle);
        assertEquals("每周运动3次，每次30分钟", tab.adapter.getDoctors().get(0).advices.adviceList.get(1).adviceContent);
        assertEquals(3, more.adapter.getCount());
        // Each of the three remaining entries is checked, so t2 is gone from the whole list.
        for (int i = 0; i < 3; i++) {
            assertNotEquals("t2", ((SystemTemplates) more.adapter.getItem(i)).id);
        }
    }
}
