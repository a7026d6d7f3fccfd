/*
 * Opens search from the drawer and checks the product grid against three queries: a keyword
 * matching two products, one run through the keyboard's search action, and an empty keyword that
 * leaves the grid empty without a load. names reads product names straight from the grid's
 * adapter, so the checks do not depend on how cells render.
 */
package com.ixrenex.shopping;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.etsy.android.grid.StaggeredGridView;
import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Entry.ProductData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search by keyword from the drawer.
 */
public class SearchTest extends AppTest {

    @Test
    public void keywordShowsMatchingProductsAndEmptyShowsNone() {
        MainListActivity main = startMain();
        main.onClickMenuSearch(null);
        // Idling the main looper commits the fragment the menu action queued, so MainFrame can be
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        View page = main.getSupportFragmentManager().findFragmentByTag("MainFrame").getView();
        EditText keyword = page.findViewById(R.id.edtSearch);
        StaggeredGridView grid = page.findViewById(R.id.grid_view);

        keyword.setText("dog");
        page.findViewById(R.id.btnSearch).performClick();
        assertTrue(waitFor(() -> names(grid).size() == 2));
        for (String name : names(grid)) {
            // Names are lowercased before the check, so a capitalised match counts too.
            assertTrue(name, name.toLowerCase().contains("dog"));
        }

        keyword.setText("kettle");
        // The keyboard's search action runs the same search as the button.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> names(grid).equals(Arrays.asList("Electric kettle 1.7 l"))));

        keyword.setText("");
        page.findViewById(R.id.btnSearch).performClick();
        // An empty keyword empties the grid at once, with no wait and no loading shown.
        assertEquals(0, grid.getAdapter().getCount());
        assertFalse(HomeTest.loading());
    }

    private static List<String> names(StaggeredGridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((ProductData) grid.getAdapter().getItem(i)).getName());
        }
        return names;
    }
}
