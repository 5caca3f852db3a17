/*
 * Robolectric tests that start MainActivity and check both pager pages: the tab titles, the Zong
 * grid's laid-out cells and ad view, and the Ufone list's entries and ad view. They also check the
 * height that ImpCodesFragment.justifyListViewHeightBasedOnChildren gives a list.
 */
package com.pelnorix.internet.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnorix.internet.packages.UfoneCodes.ImpCodesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs work that setup() left queued, such as the pager's fragment
        // transactions, so the fragments' views exist before any test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void startReachesBothLists() {
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals("Zong", pager.getAdapter().getPageTitle(0));
        assertEquals("Ufone", pager.getAdapter().getPageTitle(1));
        // Both lists are found at once because the pager also creates the page beside the current
        // one.
        assertNotNull(activity.findViewById(R.id.gridViewCall));
        assertNotNull(activity.findViewById(R.id.lisst));
    }

    @Test
    public void zongGridShowsEveryPackage() {
        GridView grid = activity.findViewById(R.id.gridViewCall);
        assertNotNull(grid.getLayoutAnimation());
        // getChildCount counts only the cells the grid has laid out, so 36 holds only when the
        // grid is measured tall enough for every row.
        assertEquals("every cell laid out", 36, grid.getChildCount());
        View cell = grid.getChildAt(2);
        assertEquals(Arrays.asList("Facebook Daily", "Rs. 5+tax/-", "50 MB Data"),
                Arrays.asList(text(cell, R.id.pkg_title), text(cell, R.id.price), text(cell, R.id.volume)));
        // The ad view is looked up from the grid's parent, so it must sit in the same layout as
        // the grid.
        assertNotNull(((View) grid.getParent()).findViewById(R.id.adView));
    }

    @Test
    public void ufoneListShowsEveryCode() {
        ListView list = activity.findViewById(R.id.lisst);
        assertEquals(24, list.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row, so this check does not depend on
        // the list having been laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("*124#", text(row, R.id.code));
        assertEquals("Check Balance", text(row, R.id.label));
        assertNotNull(((View) list.getParent()).findViewById(R.id.adView));
    }

    @Test
    public void justifiedListIsAsTallAsItsRowsAndDividers() {
        ListView list = new ListView(activity);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
        ImpCodesFragment.justifyListViewHeightBasedOnChildren(list);
        // With no adapter the height is left as it was set, here 50.
        assertEquals(50, list.getLayoutParams().height);

        list.setAdapter(new ArrayAdapter<String>(activity, 0, new String[3]) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = new View(activity);
                row.setMinimumHeight(100);
                return row;
            }
        });
        list.setDividerHeight(2);
        ImpCodesFragment.justifyListViewHeightBasedOnChildren(list);
        // Three rows of 100 plus the two dividers of 2 between them give 3 × 100 + 2 × 2 = 304.
        assertEquals(304, list.getLayoutParams().height);
    }
}
