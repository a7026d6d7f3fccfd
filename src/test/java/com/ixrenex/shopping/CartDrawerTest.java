/*
 * Exercises the right-hand cart drawer of MainListActivity. A guest who taps the cart is sent to
 * LoginActivity. For a logged-in member, the temporary cart filled by choose becomes a cart whose
 * totals, rows, quantity controls, removal, coupon and minimum order checks are read back from the
 * drawer's views. Each test puts state in the AppDataHelper singleton, starts the main screen,
 * opens the drawer with openCart, then polls with waitFor because the totals appear only after the
 * drawer's loading ends. The expected figures are consistent with carrots (1004) at 25.00, product
 * 1010 at 30.00, and 60.00 shipping for delivery but none for store pickup.
 */
package com.ixrenex.shopping;

import android.app.AlertDialog;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixrenex.shopping.Activities.CouponcodeActivity;
import com.ixrenex.shopping.Activities.LoginActivity;
import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Helper.AppDataHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart drawer, its quantity controls, removal, coupon and the minimum order total.
 */
public class CartDrawerTest extends CartTestBase {

    @Test
    public void drawerCreatesCartThenUpdatesAndRemoves() {
        MainListActivity guest = startMain();
        // With no member logged in, tapping the cart button starts LoginActivity.
        guest.onClickShowRightMenu(null);
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        loginSeedMember();
        // This is delivery, so flat-rate shipping applies: 1 × 25.00 carrots plus 2 × 30.00 of
        // product 1010 gives the 85.00 subtotal, and 85.00 + 60.00 shipping gives 145.00.
        choose(false, "1004", 1, "1010", 2);
        View cart = openCart(startMain());
        assertTrue(waitFor(() -> "145.00".equals(text(cart, R.id.txtGrandTotal))));
        assertEquals("85.00", text(cart, R.id.txtSubTotal));
        assertEquals("60.00", text(cart, R.id.txtShippingRate));
        assertEquals("0.00", text(cart, R.id.txtDiscount));
        ListView rows = cart.findViewById(R.id.listview);
        // Under Robolectric a ListView has no child views until populateItems lays them out, so it
        // is called again after every tap that changes a row before getChildAt is read.
        shadowOf(rows).populateItems();
        assertEquals("Carrots 500 g", text(rows.getChildAt(0), R.id.txtTitle));
        assertEquals("1", text(rows.getChildAt(0), R.id.txtQty));

        // Tapping the quantity shows the row's viewAddition controls, and btnAdd then raises the
        // shown quantity to 2.
        rows.getChildAt(0).findViewById(R.id.txtQty).performClick();
        shadowOf(rows).populateItems();
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.viewAddition).getVisibility());
        rows.getChildAt(0).findViewById(R.id.btnAdd).performClick();
        shadowOf(rows).populateItems();
        assertEquals("2", text(rows.getChildAt(0), R.id.txtQty));
        // The new quantity reaches the totals only after btnReload: 2 × 25.00 + 2 × 30.00 + 60.00
        // = 170.00.
        cart.findViewById(R.id.btnReload).performClick();
        assertTrue(waitFor(() -> "170.00".equals(text(cart, R.id.txtGrandTotal))));

        // Removing row 1 (two of product 1010, 60.00) asks for confirmation first; after the
        // negative button the total falls to 170.00 − 60.00 = 110.00 and one row is left.
        rows.getChildAt(1).findViewById(R.id.btnRemove).performClick();
        assertEquals(cart.getContext().getString(R.string.txt_item_remove_confirm), message());
        tapDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(waitFor(() -> "110.00".equals(text(cart, R.id.txtGrandTotal))));
        assertEquals(1, rows.getCount());
    }

    @Test
    public void couponUnknownThenKnownShowsDiscountOnNextOpen() {
        loginSeedMember();
        // Two carrots for delivery: 50.00 + 60.00 = 110.00 before any coupon.
        choose(false, "1004", 2);
        MainListActivity main = startMain();
        View cart = openCart(main);
        assertTrue(waitFor(() -> "110.00".equals(text(cart, R.id.txtGrandTotal))));
        cart.findViewById(R.id.btnDiscountCode).performClick();
        CouponcodeActivity coupon = follow(main, CouponcodeActivity.class).get();
        EditText code = coupon.findViewById(R.id.edtCode);

        // An unknown code keeps the coupon screen open, puts the error text in txtLable and hides
        // viewCoupon; pressing OK again brings viewCoupon back.
        code.setText("NOPE1");
        coupon.findViewById(R.id.btnOk).performClick();
        String error = coupon.getString(R.string.txt_coupon_error);
        assertTrue(waitFor(() -> error.equals(text(coupon, R.id.txtLable))));
        assertEquals(View.GONE, coupon.findViewById(R.id.viewCoupon).getVisibility());
        coupon.findViewById(R.id.btnOk).performClick();
        assertEquals(View.VISIBLE, coupon.findViewById(R.id.viewCoupon).getVisibility());

        // The code is typed in lower case but the drawer later shows SAVE10. Its 5.00 off the
        // 50.00 subtotal gives 50.00 + 60.00 − 5.00 = 105.00 on the next drawer.
        code.setText("save10");
        coupon.findViewById(R.id.btnOk).performClick();
        assertTrue(waitFor(() -> message() != null));
        assertEquals(coupon.getString(R.string.txt_coupon_success), message());
        tapDialog(AlertDialog.BUTTON_NEGATIVE);
        // Dismissing the success dialog starts MainListActivity again, and the discount is checked
        // only in that fresh screen's drawer.
        MainListActivity back = follow(coupon, MainListActivity.class).get();
        View again = openCart(back);
        assertTrue(waitFor(() -> "105.00".equals(text(again, R.id.txtGrandTotal))));
        assertEquals("50.00", text(again, R.id.txtSubTotal));
        assertEquals("5.00", text(again, R.id.txtDiscount));
        assertEquals("5.00", text(again, R.id.txtSaved));
        assertEquals("SAVE10", text(again, R.id.txtDiscountCode));
    }

    @Test
    public void minimumOrderTotalComesFromServerByPickupType() {
        loginSeedMember();
        AppDataHelper h = AppDataHelper.getInstance();
        // Both minimums are zeroed first, so the wait that follows proves the 500 store minimum
        // arrived with the drawer's loading.
        h.setShopPrice("0");
        h.setDeliveryPrice("0");
        // Store pickup ships free, so ten of product 1010 at 30.00 total 300.00, which is below
        // the 500 minimum.
        choose(true, "1010", 10);
        MainListActivity store = startMain();
        View cart = openCart(store);
        assertTrue(waitFor(() -> "300.00".equals(text(cart, R.id.txtGrandTotal)) && h.getShopPrice() == 500));
        // Below the minimum, creating the order shows txt_error_price_min formatted with the
        // minimum as a float, and it starts no activity.
        cart.findViewById(R.id.btnCreateOrder).performClick();
        assertEquals(String.format(store.getString(R.string.txt_error_price_min), 500f), message());
        assertNull(shadowOf(store).getNextStartedActivity());

        h.reset();
        // The delivery case starts from a reset helper: twenty of product 1010 give 600.00 + 60.00
        // = 660.00, under the 1500 delivery minimum.
        choose(false, "1010", 20);
        MainListActivity home = startMain();
        View homeCart = openCart(home);
        assertTrue(waitFor(() -> "660.00".equals(text(homeCart, R.id.txtGrandTotal))));
        assertEquals(1500, h.getDeliveryPrice());
        homeCart.findViewById(R.id.btnCreateOrder).performClick();
        assertEquals(String.format(home.getString(R.string.txt_error_price_min), 1500f), message());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void laterOpensAddToSameCartAndFailedAddStartsOver() {
        loginSeedMember();
        AppDataHelper h = AppDataHelper.getInstance();
        // With store pickup and free shipping, one carrot totals 25.00, and opening the drawer
        // stores a non-empty cart id.
        choose(true, "1004", 1);
        MainListActivity main = startMain();
        View cart = openCart(main);
        assertTrue(waitFor(() -> "25.00".equals(text(cart, R.id.txtGrandTotal))));
        String cartId = h.getCartId();
        assertFalse(cartId.isEmpty());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        View right = main.findViewById(R.id.right_drawer);
        // The drawer is closed without animation so the next openCart can open it again; the same
        // cart view is reused, so later waits still read cart.
        drawer.closeDrawer(right, false);

        // A product added after the cart exists goes into that cart: 25.00 + 30.00 = 55.00, with
        // the same id and two rows.
        h.addProductTmpCart("1010", 1);
        openCart(main);
        assertTrue(waitFor(() -> "55.00".equals(text(cart, R.id.txtGrandTotal))));
        assertEquals(cartId, h.getCartId());
        assertEquals(2, ((ListView) cart.findViewById(R.id.listview)).getCount());
        drawer.closeDrawer(right, false);

        // Asking for 61 bananas when 60 are in stock fails. The stock message shows, the cart id
        // is cleared to empty, the drawer slides shut and the temporary cart keeps one entry.
        h.addProductTmpCart("1002", 61);
        openCart(main);
        assertTrue(waitFor(() -> message() != null));
        assertEquals("Not enough stock for Bananas 1 bunch: 60 left.", message());
        assertEquals("", h.getCartId());
        assertTrue(frames(drawer, () -> !drawer.isDrawerVisible(right)));
        assertEquals(1, h.getProductTmpCartSize());
    }
}
