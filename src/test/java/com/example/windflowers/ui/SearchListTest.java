/*
 * Tests the doctor search list: the first page holds ten doctors and a pull loads two more. The
 * region and department drop-down menus narrow the results. A text search that finds nobody shows
 * the empty view, whose button opens the first-ask screen. `choose` finds the right drop-down list
 * by matching its adapter, so the same code serves both menus.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.DoctorSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.ListView;

import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search by text, region and department (drop-down menus); the results page on; nothing found shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class SearchListTest {

    @Test
    public void regionAndDepartmentNarrowTheSearchAndPullingLoadsMore() {
        SearchListActivity search = searchScreen();
        ListView list = search.pullRefreshView.getRefreshableView();
        // Scrolls to the last row so that pulling from the bottom asks for the next page.
        list.setSelection(list.getCount() - 1);
        pull(search.pullRefreshView, false);
        // Ten rows plus a second page of two gives twelve.
        waitFor("the second page", () -> search.searchAdapter.getCount() == 12);

        // Region row 2 leaves four doctors, and department row 3 narrows them to one.
        choose(search, "地区", search.areaAdapter, 2);
        waitFor("the doctors in 上海", () -> search.searchAdapter.getCount() == 4);
        assertNotNull(withText(search.dropDownMenu, "上海")); // the tab now names it
        choose(search, "科室", search.departmentAdapter, 3);
        waitFor("the paediatrician in 上海", () -> search.searchAdapter.getCount() == 1);
        assertEquals("2007", ((DoctorBeen) search.searchAdapter.getItem(0)).doctorId);
        // Row 1 is the only doctor, because the header sits at position 0.
        tap(row(list, 1));
        assertEquals("2007", opened(DoctorDetailActivity.class).getStringExtra("doctorId"));
    }

    @Test
    public void aNameNobodyHasShowsTheEmptyViewWhoseButtonAsks() {
        SearchListActivity search = searchScreen();
        type(search, R.id.search, "乳腺");
        // Fires the keyboard's search action, which is what starts a text search.
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the empty view", () -> search.nullLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.pullRefreshView.getVisibility());
        tap(search, R.id.ask_doctor);
        opened(FirstAskActivity.class);
    }

    private static SearchListActivity searchScreen() {
        signIn();
        SearchListActivity search = start(SearchListActivity.class);
        // The first page holds ten doctors; the tests count from there.
        waitFor("the first page of all doctors", () -> search.searchAdapter.getCount() == 10);
        return search;
    }

    /** Opens the drop-down tab and taps its row. */
    private static void choose(SearchListActivity search, String tab, Adapter rows, int row) {
        tap(withText(search.dropDownMenu, tab));
        // Matching by adapter identity picks the tab's own list among the menu's views.
        ListView menu = (ListView) find(search.dropDownMenu, v -> v instanceof ListView && ((ListView) v).getAdapter() == rows);
        // Passes the row number as both position and id, as a click handler would receive them.
        menu.performItemClick(row(menu, row), row, row);
        // Lets the request and the list update run before the caller checks the results.
        idle();
    }
}
