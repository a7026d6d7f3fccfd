/*
 * Checks PickupActivity's two routes, home delivery and store pickup, first with a product waiting
 * to be added and then with nothing waiting. Each route opens a list (four areas, three stores),
 * and a row click writes the choice into AppDataHelper. When a product was waiting, the activity
 * then handles the add and answers with a dialog.
 */
package com.ixrenex.shopping;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Activities.PickupActivity;
import com.ixrenex.shopping.Activities.ProductDetailActivity;
import com.ixrenex.shopping.Helper.AppDataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pickup choice, reached from the product detail's add, completes the waiting add.
 */
public class PickupTest extends CartTestBase {

    @Test
    public void homeDeliveryChoiceCompletesWaitingAdd() {
        loginSeedMember();
        Intent intent = new Intent().putExtra("product_id", "1001");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // The product must have loaded before its quantity and add buttons are used.
        assertTrue(waitFor(() -> text(detail, R.id.txtTitle).length() > 0));
        // One increment brings the quantity to 2, the qty later seen in the temporary cart.
        detail.findViewById(R.id.btnIncrement).performClick();
        detail.findViewById(R.id.btnAddProduct).performClick();

        PickupActivity pickup = follow(detail, PickupActivity.class).get();
        pickup.findViewById(R.id.btnDelivery).performClick();
        ListView areas = list(pickup, 4);
        // populateItems lays out the rows, so getChildAt(0) returns a view to read.
        shadowOf(areas).populateItems();
        assertEquals("Bang Rak", text(areas.getChildAt(0), R.id.txtTitle));
        shadowOf(areas).performItemClick(0);

        assertTrue(waitFor(() -> message() != null));
        assertEquals(pickup.getString(R.string.txt_add_product), message());
        // This dialog's negative button leads back to MainListActivity and finishes the pickup
        // screen.
        tapDialog(AlertDialog.BUTTON_NEGATIVE);
        Intent back = shadowOf(pickup).getNextStartedActivity();
        assertEquals(MainListActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(pickup.isFinishing());
        AppDataHelper h = AppDataHelper.getInstance();
        assertEquals("delivery", h.getPickupAt());
        assertEquals("A101", h.getAreaStore());
        assertEquals("flatrate_flatrate", h.getShippingMethod());
        // The waiting product moves into the temporary cart JSON with its qty as a string, and the
        // waiting id is cleared.
        assertEquals("[{\"product_id\":\"1001\",\"qty\":\"2\"}]", h.getProductTmpCartListJson());
        assertNull(h.getPreCartProductId());
    }

    @Test
    public void storeChoiceChecksStockThenGoesStraightBack() {
        loginSeedMember();
        AppDataHelper h = AppDataHelper.getInstance();
        // As ProductDetailActivity's add leaves it: 61 of product 1002, which has 60 in stock.
        h.setPreCartProductId("1002");
        h.setPreCartProductQty(61);
        PickupActivity pickup = Robolectric.buildActivity(PickupActivity.class).setup().get();
        pickup.findViewById(R.id.btnAdBigC).performClick();
        // Row 1 of the store list is B02.
        shadowOf(list(pickup, 3)).performItemClick(1);

        assertTrue(waitFor(() -> message() != null));
        // Asking 61 against 60 in stock fails with the available count appended. Nothing enters
        // the temporary cart, yet the waiting id is cleared and the store choice is still saved.
        assertEquals(pickup.getString(R.string.txt_enough_stock) + "\n60 items", message());
        assertEquals(0, h.getProductTmpCartSize());
        assertNull(h.getPreCartProductId());
        assertEquals("store", h.getPickupAt());
        assertEquals("B02", h.getAreaStore());
        assertTrue(h.isPickupAtStore());
        assertEquals("freeshipping_freeshipping", h.getShippingMethod());
        tapDialog(AlertDialog.BUTTON_NEGATIVE);
        // The intent the dialog started is taken off, so the later read sees only the next start.
        shadowOf(pickup).getNextStartedActivity();

        // Nothing waits now: a pick returns to the main screen at once, after a turn of the screen too.
        ActivityController<PickupActivity> turned = Robolectric.buildActivity(PickupActivity.class).setup();
        // recreate rebuilds the activity as a screen turn would; one fragment afterwards shows the
        // restore did not add a second copy.
        turned.recreate();
        PickupActivity again = turned.get();
        assertEquals(1, again.getSupportFragmentManager().getFragments().size());
        again.findViewById(R.id.btnAdBigC).performClick();
        shadowOf(list(again, 3)).performItemClick(0);
        Intent back = shadowOf(again).getNextStartedActivity();
        assertEquals(MainListActivity.class.getName(), back.getComponent().getClassName());
        // Row 0 is B01, saved even though no add was waiting.
        assertEquals("B01", h.getAreaStore());
    }

    /**
     * The list view can be absent until a choice is made and fills after loading, so both its
     * presence and the exact row count are awaited.
     */
    private static ListView list(PickupActivity pickup, int rows) {
        assertTrue(waitFor(() -> pickup.findViewById(R.id.listview) != null
                && ((ListView) pickup.findViewById(R.id.listview)).getCount() == rows));
        return pickup.findViewById(R.id.listview);
    }
}
