/*
 * Covers the home screen of MainListActivity: a ViewPager of special categories as the grid
 * header, a StaggeredGridView of the chosen category, further pages loaded as the grid is dragged,
 * and the product detail intent. It also drives ProductListLoader directly. Products are read
 * through ids, which skips the header item. When a pickup place is set, out-of-stock products are
 * left out and paging stops on an empty page. ids, text and loading are static so
 * CatalogueMenusTest can use them.
 */
package com.ixrenex.shopping;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Activities.ProductDetailActivity;
import com.ixrenex.shopping.Entry.ProductData;
import com.ixrenex.shopping.Entry.Products;
import com.ixrenex.shopping.Entry.SpecialCategoryEntry;
import com.ixrenex.shopping.Fragments.ProductListFragment;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.ModelsLoader.ProductListLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home list: pager of special categories, grid of the shown category, paging, detail;
 * and the paging and stock rules under it.
 */
public class HomeTest extends AppTest {

    @Test
    public void pagerShowsSpecialsAndGridFollowsThePageAndOpensDetail() {
        MainListActivity main = startMain();
        StaggeredGridView grid = main.findViewById(R.id.grid_view);
        ViewPager pager = main.findViewById(R.id.pager);
        // There are three special categories; the first, Weekly deals, is the one the grid lists
        // at start.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Weekly deals", text(main, R.id.txtDisplayBy));
        assertEquals(Arrays.asList("1027", "1038", "1008", "1001", "1015", "1022"), ids(grid));

        // A swipe reaches the indicator's listener, which reloads the grid a second later.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(waitFor(() -> ids(grid).contains("1044")));
        assertEquals("New arrivals", text(main, R.id.txtDisplayBy));
        assertEquals(6, ids(grid).size());

        // Grid child 1 is the first product view after the header, so its detail intent carries
        // ids(grid).get(0) as product_id.
        grid.getChildAt(1).findViewById(R.id.viewMainProduct).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ids(grid).get(0), detail.getStringExtra("product_id"));
    }

    @Test
    public void scrollingLoadsTheNextPagesUntilTheTotal() {
        MainListActivity main = startMain();
        StaggeredGridView grid = main.findViewById(R.id.grid_view);
        // Promotions category 81 answers 20 products a page out of 45 in all: 20 + 20 + 5.
        home(main).loadDataWithCat("81", "All promotions");
        assertTrue(waitFor(() -> ids(grid).size() == 20));
        // Pages 2 and 3 are asked for, and nothing once the list holds the reported 45.
        assertEquals(2, scrollToEnd(grid));
        assertEquals(45, ids(grid).size());
        // The set is as large as the list, so no page was appended twice.
        assertEquals(45, new HashSet<>(ids(grid)).size());
    }

    @Test
    public void withPickupSetOnlyInStockProductsAreListedAndPagingStops() {
        AppDataHelper.getInstance().setPickupAt("store");
        MainListActivity main = startMain();
        StaggeredGridView grid = main.findViewById(R.id.grid_view);
        home(main).loadDataWithCat("81", "All promotions");
        assertTrue(waitFor(() -> ids(grid).size() > 0));
        // Pages 2 and 3, then page 4, whose empty answer stops the paging.
        assertEquals(3, scrollToEnd(grid));
        List<String> ids = ids(grid);
        assertTrue(ids.size() > 20 && ids.size() < 45);
        assertFalse(ids.contains("1003") || ids.contains("1011") || ids.contains("1045"));
        // Adapter items 1 to ids.size() are the products; item 0 is the header.
        for (int i = 1; i <= ids.size(); i++) {
            assertTrue(((ProductData) grid.getAdapter().getItem(i)).getStockqty() > 0);
        }
    }

    @Test
    public void pageWithNothingInStockIsSkipped() {
        AppDataHelper.getInstance().setPickupAt("store");
        int limit = Api.limit;
        // Api.limit is static and shared by every test, so it is put back in finally; with 1, each
        // page holds a single product.
        Api.limit = 1;
        try {
            // Fruit by name, descending: mangoes (out of stock), apples, bananas; one a page.
            ProductListLoader loader = new ProductListLoader();
            loader.setCatId("1101");
            final Products[] page = {null};
            loader.setModelStatusListener(new ModelStatusListener() {
                public void onLoadDataSuccess(String key, Object data) { page[0] = (Products) data; }
                public void onLoadDataFailed(String key, String msg) { throw new AssertionError(msg); }
                public void onNetworkError() { throw new AssertionError("network"); }
            });
            loader.start();
            assertTrue(waitFor(() -> page[0] != null));
            // The loader ends on page 2 and answers with 1001, so it stepped past the out-of-stock
            // first page without any further call from the test.
            assertEquals(2, loader.getPage());
            assertEquals("1001", page[0].getData().get(0).getProduct_id());
        } finally {
            Api.limit = limit;
        }
    }

    @Test
    public void swipeAfterAMenuCategoryKeepsItAndLeavesNoSpinner() {
        MainListActivity main = startMain();
        StaggeredGridView grid = main.findViewById(R.id.grid_view);
        home(main).loadDataWithCat("1101", "Fruit");
        assertTrue(waitFor(() -> ids(grid).size() == 3));
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        // A second of looper time lets the swipe's delayed reload run; afterwards the grid still
        // lists fruit and no loading dialog is left showing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(loading());
        assertEquals(Arrays.asList("1003", "1001", "1002"), ids(grid));
    }

    @Test
    public void onlyTheLastChosenCategoryIsListed() {
        MainListActivity main = startMain();
        StaggeredGridView grid = main.findViewById(R.id.grid_view);
        // All promotions are still on their way when fruit is chosen.
        home(main).loadDataWithCat("81", "All promotions");
        home(main).loadDataWithCat("1101", "Fruit");
        assertTrue(waitFor(() -> ids(grid).size() == 3));
        LoginTest.run(new ProductListLoader()); // asked for after both, so answered after them
        // The fruit answer stays on screen even though the promotions request was made first.
        assertEquals(Arrays.asList("1003", "1001", "1002"), ids(grid));
    }

    @Test
    public void answersWithNothingToListOrNoScreenLeftAreBorne() {
        MainListActivity main = startMain();
        // a list whose special categories come back empty before anything else
        ProductListFragment list = new ProductListFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, list).commitNow();
        // An empty special-category list is answered before any product page. Neither this answer
        // nor the later one is asserted on; the test passes if both are handled without throwing.
        list.onLoadDataSuccess("SpecialCatListLoader", new ArrayList<SpecialCategoryEntry>());
        ShadowLooper.idleMainLooper();
        // then it goes, and a page answered for it finds no screen to fill
        main.getSupportFragmentManager().beginTransaction().remove(list).commitNow();
        // The fragment is removed before this page arrives, so the answer finds no view to fill.
        list.onLoadDataSuccess("ProductListLoader", new Products());
    }

    static ProductListFragment home(MainListActivity main) {
        return (ProductListFragment) main.getSupportFragmentManager().findFragmentByTag("MainFrame");
    }

    /** The product ids in the grid (the pager header is its item 0). */
    static List<String> ids(StaggeredGridView grid) {
        List<String> ids = new ArrayList<>();
        // The null check keeps ids empty before the grid has an adapter; i starts at 1 to skip the
        // header.
        for (int i = 1; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            ids.add(((ProductData) grid.getAdapter().getItem(i)).getProduct_id());
        }
        return ids;
    }

    static String text(MainListActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    static boolean loading() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing ProgressDialog counts, so an alert dialog on top is not taken for
        // loading.
        return d instanceof ProgressDialog && d.isShowing();
    }

    /**
     * Drags the grid up until its end shows and the list stays as it is; answers how many pages
     * were asked for on the way (each request shows the loading dialog once).
     */
    private static int scrollToEnd(StaggeredGridView grid) {
        // Counts the dialogs shown before dragging; each page request shows the loading dialog
        // once, so the growth equals the number of requests.
        int shown = ShadowDialog.getShownDialogs().size();
        for (int i = 0; i < 40; i++) {
            int before = ids(grid).size();
            long t = SystemClock.uptimeMillis();
            // Each drag runs from 10 px above the grid's bottom up to y = 10 in ten equal moves
            // 100 ms apart, and lifts 2 s after it starts; for an 810 px grid, y0 is 800 and move
            // 5 reaches 800 − 790 × 5 / 10 = 405.
            int x = grid.getWidth() / 2, y0 = grid.getHeight() - 10;
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
            for (int s = 1; s <= 10; s++) {
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t + s * 100, MotionEvent.ACTION_MOVE, x, y0 - (y0 - 10) * s / 10, 0));
            }
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, 10, 0));
            // Waiting for the loading dialog to go lets a page requested by the drag be appended
            // before the size is compared.
            assertTrue(waitFor(() -> !loading()));
            // The end is reached when a drag added nothing and the last adapter position is
            // visible; up to 40 drags are tried before the test fails.
            if (ids(grid).size() == before && grid.getLastVisiblePosition() == grid.getAdapter().getCount() - 1) {
                return ShadowDialog.getShownDialogs().size() - shown;
            }
        }
        throw new AssertionError("the grid did not reach its end");
    }
}
