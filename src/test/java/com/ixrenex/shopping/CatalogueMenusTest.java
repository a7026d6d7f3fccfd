/*
 * Checks the left category drawer and the display-by and sort-by menus of MainListActivity,
 * reading results off the home StaggeredGridView through HomeTest.ids and HomeTest.text. The
 * drawer fills nine section containers as their data arrives, and each container is toggled by its
 * own button. Tapping a row reloads the grid with that category. The two menus are a fragment
 * tagged "contentFrame": picking a row reloads the list and removes the fragment, which
 * assertMenuClosed checks after letting the main looper run. A last test hands the drawer fragment
 * an answer and then destroys the screen.
 */
package com.ixrenex.shopping;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Entry.SpecialCategoryEntry;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static com.ixrenex.shopping.HomeTest.ids;
import static com.ixrenex.shopping.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The category drawer, and the display-by and sort-by menus over the home list.
 */
public class CatalogueMenusTest extends AppTest {

    /**
     * The nine section containers of the left drawer; each must hold at least one row once its
     * data has arrived.
     */
    private static final int[] SECTIONS = {R.id.view11, R.id.view22, R.id.view3, R.id.view4, R.id.view5,
            R.id.view6, R.id.view7, R.id.view8, R.id.view9};

    @Test
    public void drawerSectionsFillToggleAndLoadASubCategory() {
        MainListActivity main = startMain();
        StaggeredGridView grid = main.findViewById(R.id.grid_view);
        main.onClickShowLeftMenu(null);
        // Sections fill separately, so the wait lasts until every section has rows, not just the
        // first.
        assertTrue(waitFor(() -> Arrays.stream(SECTIONS).allMatch(id -> rows(main, id).getChildCount() > 0)));
        TextView water = rows(main, R.id.view22).getChildAt(0).findViewById(R.id.txtMenu);
        assertEquals("Water", water.getText().toString());
        // Each menu row carries its category id as the TextView tag, here "2201" for Water.
        assertEquals("2201", water.getTag());

        // btn22 opens and then closes view22, and opening btn11 afterwards leaves view22 closed;
        // the looper is idled between taps so each toggle's queued work runs first.
        main.findViewById(R.id.btn22).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.view22).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn22).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.view22).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn11).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.view11).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.view22).getVisibility());

        TextView fruit = rows(main, R.id.view11).getChildAt(0).findViewById(R.id.txtMenu);
        fruit.performClick();
        // The fruit category lists three products in the order 1003, 1001, 1002, and its name
        // replaces the display-by title.
        assertTrue(waitFor(() -> ids(grid).size() == 3));
        assertEquals(Arrays.asList("1003", "1001", "1002"), ids(grid));
        assertEquals("Fruit", text(main, R.id.txtDisplayBy));
    }

    @Test
    public void displayByAndSortByMenusReloadTheListAndClose() {
        MainListActivity main = startMain();
        StaggeredGridView grid = main.findViewById(R.id.grid_view);

        main.findViewById(R.id.viewSelecteCat).performClick();
        ListView list = menuList(main);
        // The display-by menu loads its three entries after it opens; row 1 is New arrivals, the
        // page that contains 1044.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 3));
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(waitFor(() -> ids(grid).contains("1044")));
        assertEquals("New arrivals", text(main, R.id.txtDisplayBy));
        assertMenuClosed(main);

        main.findViewById(R.id.viewSelecteSort).performClick();
        ListView sorts = menuList(main);
        shadowOf(sorts).populateItems();
        assertEquals(4, sorts.getAdapter().getCount());
        // Row 2 of the four sort entries is price low to high, which reorders the same six New
        // arrivals with 1044 first.
        sorts.performItemClick(sorts.getChildAt(2), 2, 2);
        assertTrue(waitFor(() -> ids(grid).size() == 6 && ids(grid).get(0).equals("1044")));
        assertEquals(Arrays.asList("1044", "1003", "1012", "1034", "1025", "1028"), ids(grid));
        assertEquals("Price (low to high)", text(main, R.id.txtSortBy));
        assertMenuClosed(main);

        // The display-by title answers "0": the menu closes and the list stays.
        main.findViewById(R.id.viewSelecteCat).performClick();
        ListView again = menuList(main);
        assertTrue(waitFor(() -> again.getAdapter().getCount() == 3));
        ((View) again.getParent()).findViewById(R.id.txtHederTitle).performClick();
        assertMenuClosed(main);
        main.findViewById(R.id.viewSelecteSort).performClick();
        ((View) menuList(main).getParent()).findViewById(R.id.btnBack).performClick();
        assertMenuClosed(main);
        // Neither closing path starts a load, so no loading dialog shows and the sorted order
        // stays.
        assertFalse(HomeTest.loading());
        assertEquals("1044", ids(grid).get(0));
    }

    @Test
    public void drawerAnswerForAClosedScreenIsLeftAlone() {
        // setup takes the activity through to resumed, so the menu_categories fragment exists and
        // can be found by its id.
        ActivityController<MainListActivity> mc = Robolectric.buildActivity(MainListActivity.class).setup();
        ModelStatusListener menu = (ModelStatusListener) mc.get().getSupportFragmentManager().findFragmentById(R.id.menu_categories);
        // The answer arrives and the activity is destroyed before the main looper runs. The test
        // has no assertion and passes as long as running the queued work after destroy throws
        // nothing.
        menu.onLoadDataSuccess("11", new ArrayList<SpecialCategoryEntry>());
        mc.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewGroup rows(MainListActivity main, int section) {
        ViewGroup view = main.findViewById(section);
        // A filled section wraps its rows in a single child, so rows returns that child; an empty
        // section is returned as is, and its child count of 0 keeps the wait going.
        return view.getChildCount() == 0 ? view : (ViewGroup) view.getChildAt(0);
    }

    private static ListView menuList(MainListActivity main) {
        // Idling first commits the menu fragment's pending transaction, so findFragmentByTag can
        // find it.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment menu = main.getSupportFragmentManager().findFragmentByTag("contentFrame");
        return menu.getView().findViewById(R.id.listview);
    }

    private static void assertMenuClosed(MainListActivity main) {
        // A second of main-looper time is run before the check, so a delayed removal has taken
        // place.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("contentFrame"));
    }
}
