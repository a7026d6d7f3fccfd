/*
 * Drives ProductDetailActivity for two products: how prices, discount and description render, how
 * the quantity stepper clamps its value, and where the add button sends a guest versus a signed-in
 * member. Each test opens the screen through open, which waits until the title has text, then
 * presses buttons with tap and reads views with text or the latest alert with message. The
 * pre-cart and cart state checked at the end sits in the AppDataHelper singleton, so those
 * assertions depend on every tap made before them.
 */
package com.ixrenex.shopping;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrenex.shopping.Activities.LoginActivity;
import com.ixrenex.shopping.Activities.PickupActivity;
import com.ixrenex.shopping.Activities.ProductDetailActivity;
import com.ixrenex.shopping.Helper.AppDataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Product detail, quantity and add to cart; the add's routes and its stock check.
 */
public class ProductDetailTest extends AppTest {

    @Test
    public void detailShowsProductQuantityChangesAndGuestAddGoesToLogin() {
        ProductDetailActivity detail = open("1001");
        assertEquals("Fuji apples 1 kg", text(detail, R.id.txtHederTitle));
        assertEquals("89.00", text(detail, R.id.txtPrice));
        // The list price is expected to be struck through because a special price replaces it:
        // 89.00 - 79.00 gives the 10.00 discount checked next.
        assertTrue((((TextView) detail.findViewById(R.id.txtPrice)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("79.00", text(detail, R.id.txtSpecDetail));
        assertEquals("10.00", text(detail, R.id.txtDiscount));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.viewDiscount).getVisibility());
        WebView description = detail.findViewById(R.id.webDetail);
        // The description goes into the WebView as HTML data, so the check reads the last data
        // passed to loadDataWithBaseURL rather than rendered text.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("Crisp red apples."));

        // One minus on the starting quantity of 1 is expected to leave it at 1; then 1 + 2 - 1
        // gives 2.
        tap(detail, R.id.btnMinus, 1);
        assertEquals("1", text(detail, R.id.txtQty));
        tap(detail, R.id.btnIncrement, 2);
        tap(detail, R.id.btnMinus, 1);
        assertEquals("2", text(detail, R.id.txtQty));

        // No one is signed in here, so adding starts LoginActivity and records the product id and
        // quantity as the pre-cart entry.
        tap(detail, R.id.btnAddProduct, 1);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1001", AppDataHelper.getInstance().getPreCartProductId());
        assertEquals(2, AppDataHelper.getInstance().getPreCartProductQty());
    }

    @Test
    public void memberAddNeedsAPickupChoiceAndEnoughStock() {
        // A signed-in member with no pickup choice yet is sent to PickupActivity before anything
        // reaches the cart.
        loginSeedMember();
        ProductDetailActivity detail = open("1030");
        // Product 1030 has no special price, so both the special-price row and the discount row
        // are expected hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.viewSpecPrice).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.viewDiscount).getVisibility());

        tap(detail, R.id.btnAddProduct, 1);
        assertEquals(PickupActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1030", AppDataHelper.getInstance().getPreCartProductId());

        // With a pickup choice set in the helper, the next add goes past the pickup step.
        AppDataHelper.getInstance().setPickupAt("store");
        // From 1, 101 increments would reach 102, but the field is expected to stop at 99.
        tap(detail, R.id.btnIncrement, 101);
        assertEquals("99", text(detail, R.id.txtQty));
        tap(detail, R.id.btnAddProduct, 1);
        // 99 is more than the stock allows, so the alert gives the available count and the
        // temporary cart stays empty.
        assertTrue(message().matches("Not enough stock\n\\d+ items"));
        assertEquals(0, AppDataHelper.getInstance().getProductTmpCartSize());

        // 99 - 98 = 1, which stock covers; the cart JSON then holds that id with qty stored as a
        // string.
        tap(detail, R.id.btnMinus, 98);
        tap(detail, R.id.btnAddProduct, 1);
        assertEquals("The product has been added to your cart.", message());
        assertEquals("[{\"product_id\":\"1030\",\"qty\":\"1\"}]", AppDataHelper.getInstance().getProductTmpCartListJson());
    }

    private static ProductDetailActivity open(String productId) {
        Intent intent = new Intent().putExtra("product_id", productId);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                intent.setClassName("com.ixrenex.shopping", ProductDetailActivity.class.getName())).setup().get();
        // The product loads after setup returns, so the test waits for the title to have text
        // before asserting anything.
        assertTrue(waitFor(() -> text(detail, R.id.txtTitle).length() > 0));
        return detail;
    }

    private static void tap(ProductDetailActivity detail, int id, int times) {
        for (int i = 0; i < times; i++) {
            detail.findViewById(id).performClick();
        }
    }

    private static String text(ProductDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * Reads the most recent AlertDialog's message, whichever screen showed it.
     */
    private static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }
}
