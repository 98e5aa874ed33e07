/*
 * Covers searching doctors by keyword chip. `searchWith` signs in, waits for the nine chips and
 * taps one by its text. The tests then check that the chips hide and either the result list or the
 * empty view appears. The empty view's button opens the first-ask screen.
 */
package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static com.example.windflowers.ui.DoctorSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;

import com.example.windflowers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A keyword chip finds its doctors, the results page on, a row opens the doctor's detail. */
@RunWith(RobolectricTestRunner.class)
public class SearchDoctorTest {

    @Test
    public void aKeywordChipListsItsDoctorsAndARowOpensTheDetail() {
        SearchDoctorActivity search = searchWith("月经不调");
        // This keyword yields four doctors on the first page.
        waitFor("the doctors", () -> search.doctorAdapter.getCount() == 4);
        assertEquals(View.GONE, search.keywordsLayout.getVisibility());
        assertEquals(View.VISIBLE, search.doctorListView.getVisibility());
        ListView list = search.doctorListView.getRefreshableView();
        // The list is scrolled to its end before pulling up, so the pull counts as a request for
        // more.
        list.setSelection(list.getCount() - 1);
        pull(search.doctorListView, false); // asks for page 2, which is empty
        // After the empty second page `pageIndex` reads 3, so it holds the number of the next page
        // to request; the count stays 4.
        waitFor("the next page", () -> search.pageIndex == 3);
        assertEquals(4, search.doctorAdapter.getCount());
        // Position 2 is the second doctor because the list's header takes position 0.
        tap(row(list, 2)); // the second doctor, under the list's header
        assertEquals("2005", opened(DoctorDetailActivity.class).getStringExtra("doctorId"));
        // The search button leads on to the text search screen.
        tap(search, R.id.search);
        opened(SearchListActivity.class);
    }

    @Test
    public void aKeywordWithoutDoctorsShowsTheEmptyViewWhoseButtonAsks() {
        SearchDoctorActivity search = searchWith("乳腺疾病");
        waitFor("the empty view", () -> search.nullLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.doctorListView.getVisibility());
        tap(search, R.id.ask_doctor);
        opened(FirstAskActivity.class);
    }

    private static SearchDoctorActivity searchWith(String keyword) {
        signIn();
        SearchDoctorActivity search = start(SearchDoctorActivity.class);
        // Waits until all nine chips have been added before tapping one.
        waitFor("the keyword chips", () -> search.keywordsLayout.getChildCount() == 9);
        tap(withText(search.keywordsLayout, keyword));
        return search;
    }
}
