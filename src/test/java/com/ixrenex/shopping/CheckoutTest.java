/*
 * Walks an order from the cart drawer through ShippingSummaryActivity, the optional
 * BillingAddressActivity, the CartSummary2Activity payment choice and CartSummary4Activity. Each
 * next screen is built with follow from the intent the previous one started. The cash test picks a
 * slot in PickupTimeActivity and finds the placed order in the purchase history. The card test
 * fills a tax-invoice address through two pickers, checks the bank-page intent and comes back in
 * through BrowableActivity with a return link. Screens are paused and resumed around pickers so
 * they refresh on return.
 */
package com.ixrenex.shopping;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.ixrenex.shopping.Activities.BillingAddressActivity;
import com.ixrenex.shopping.Activities.BrowableActivity;
import com.ixrenex.shopping.Activities.CartSummary2Activity;
import com.ixrenex.shopping.Activities.CartSummary4Activity;
import com.ixrenex.shopping.Activities.DistrictListActivity;
import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Activities.PickupTimeActivity;
import com.ixrenex.shopping.Activities.ProvinceSelectorActivity;
import com.ixrenex.shopping.Activities.ShippingSummaryActivity;
import com.ixrenex.shopping.Entry.PurchaseHistoryData;
import com.ixrenex.shopping.Entry.TimePickupEntry;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.TimeHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checkout from the cart drawer to the placed order, paid in cash or by card through the
 * bank page, and the payment method rules.
 */
public class CheckoutTest extends CartTestBase {

    @Test
    public void cashOrderForStorePickupShowsConfirmationAndHistory() {
        loginSeedMember();
        // Store pickup is free, so ten of product 1006 total 590.00, consistent with 59.00 each.
        choose(true, "1006", 10);
        MainListActivity main = startMain();
        View cart = openCart(main);
        assertTrue(waitFor(() -> "590.00".equals(text(cart, R.id.txtGrandTotal))));
        cart.findViewById(R.id.btnCreateOrder).performClick();

        ActivityController<ShippingSummaryActivity> shipping = follow(main, ShippingSummaryActivity.class);
        ShippingSummaryActivity ship = shipping.get();
        assertEquals(ship.getString(R.string.txt_pickup_at_store), text(ship, R.id.txtShippingType));
        assertEquals("Rama 4 branch", text(ship, R.id.txtShippingAddress));
        // Going on without a pickup time only shows txt_alert_pickuptime and starts nothing.
        ship.findViewById(R.id.btnNext).performClick();
        assertEquals(ship.getString(R.string.txt_alert_pickuptime), message());

        ship.findViewById(R.id.viewShippingDate).performClick();
        // The shipping screen is paused while the picker runs and resumed after it finishes, so
        // its date line is read after onResume.
        shipping.pause();
        PickupTimeActivity time = follow(ship, PickupTimeActivity.class).get();
        ListView slots = time.findViewById(R.id.listview);
        shadowOf(slots).populateItems();
        // The slot list mixes a date header (row 0) with the time slots under it; tapping the
        // first slot (row 1) chooses it and finishes the picker.
        TimePickupEntry day = (TimePickupEntry) slots.getItemAtPosition(0);
        TimePickupEntry slot = (TimePickupEntry) slots.getItemAtPosition(1);
        assertEquals("date", day.getType());
        assertEquals("time", slot.getType());
        assertEquals(day.getName(), text(slots.getChildAt(0), R.id.txtTitle));
        assertEquals(slot.getName(), text(slots.getChildAt(1), R.id.txtTitle));
        shadowOf(slots).performItemClick(1);
        assertTrue(time.isFinishing());
        shipping.resume();
        // The date line joins the chosen day and the slot name with " / ".
        assertEquals(day.getDay() + " / " + slot.getName(), text(ship, R.id.txtShippingDate));

        ship.findViewById(R.id.btnNext).performClick();
        CartSummary2Activity payment = follow(ship, CartSummary2Activity.class).get();
        // The summary is started only after an asynchronous step, so the test waits for the start
        // before following it.
        payment.findViewById(R.id.btnNext).performClick();
        assertTrue(waitFor(() -> shadowOf(payment).peekNextStartedActivity() != null));
        CartSummary4Activity summary = follow(payment, CartSummary4Activity.class).get();
        assertTrue(waitFor(() -> "590.00".equals(text(summary, R.id.txtGrandTotal))));
        assertEquals("Rama 4 branch", text(summary, R.id.txtShippingAddress));
        // No tax invoice was asked for, so no billing address line shows.
        assertEquals(View.GONE, summary.findViewById(R.id.txtBillAddress).getVisibility());

        summary.findViewById(R.id.btnCreateOrder).performClick();
        // Placing the order fills txtOrderId with an id beginning "MO", shows the success text
        // followed by that id, and hides the create button.
        assertTrue(waitFor(() -> text(summary, R.id.txtOrderId).startsWith("MO")));
        String orderId = text(summary, R.id.txtOrderId);
        assertEquals(summary.getString(R.string.txt_order_success) + orderId, message());
        assertEquals(View.GONE, summary.findViewById(R.id.btnCreateOrder).getVisibility());

        summary.findViewById(R.id.btnGoToMainPage).performClick();
        // On a fresh main screen the history loads into contentFrame. The wait scans its list
        // until a row's customer order id matches, and it also copes with the list not being there
        // yet.
        MainListActivity home = waitForHome(follow(summary, MainListActivity.class).get());
        home.onClickMenuHistory(null);
        assertTrue(waitFor(() -> {
            ListView history = home.findViewById(R.id.contentFrame).findViewById(R.id.listview);
            for (int i = 0; history != null && i < history.getCount(); i++) {
                if (orderId.equals(((PurchaseHistoryData) history.getItemAtPosition(i)).getCusOrderId())) return true;
            }
            return false;
        }));
    }

    @Test
    public void cardPaymentWithTaxInvoiceOpensBankAndReturnLinkConfirms() {
        loginSeedMember();
        // Delivery: twenty-six of product 1006 at 59.00 come to 1,534.00, plus 60.00 shipping
        // gives 1,594.00, shown with a thousands separator.
        choose(false, "1006", 26);
        MainListActivity main = startMain();
        View cart = openCart(main);
        assertTrue(waitFor(() -> "1,594.00".equals(text(cart, R.id.txtGrandTotal))));
        cart.findViewById(R.id.btnCreateOrder).performClick();

        ShippingSummaryActivity ship = follow(main, ShippingSummaryActivity.class).get();
        assertEquals(ship.getString(R.string.txt_pickup_at_home), text(ship, R.id.txtShippingType));
        assertEquals("99 Silom Road Suriyawong Bang Rak Bangkok 10500", text(ship, R.id.txtShippingAddress));
        // The pickup time is set straight on the helper from entry 1 of TimeHelper's list, so this
        // test skips the picker.
        AppDataHelper.getInstance().setPickupTime(new TimeHelper().getTimeArray().get(1));
        // Choosing a tax invoice makes Next open BillingAddressActivity.
        ship.findViewById(R.id.radioButtonYes).performClick();
        ship.findViewById(R.id.btnNext).performClick();

        ActivityController<BillingAddressActivity> billing = follow(ship, BillingAddressActivity.class);
        BillingAddressActivity bill = billing.get();
        // The district picker needs a province first; tapping it before then shows
        // msg_select_province_before.
        bill.findViewById(R.id.txtDist).performClick();
        assertEquals(bill.getString(R.string.msg_select_province_before), message());
        ((EditText) bill.findViewById(R.id.txtAddress)).setText("1 Tax Road");
        bill.findViewById(R.id.txtProvince).performClick();
        // Each pick takes the first row: Bangkok for the province, then Bang Rak for the district.
        pick(billing, ProvinceSelectorActivity.class);
        assertEquals("Bangkok", text(bill, R.id.txtProvince));
        bill.findViewById(R.id.txtDist).performClick();
        pick(billing, DistrictListActivity.class);
        assertEquals("Bang Rak", text(bill, R.id.txtDist));
        ((EditText) bill.findViewById(R.id.txtVillage)).setText("Silom");
        ((EditText) bill.findViewById(R.id.txtPostcode)).setText("10500");
        ((EditText) bill.findViewById(R.id.txtTaxNumber)).setText("1234567890123");
        bill.findViewById(R.id.btnSaveAddress).performClick();

        CartSummary2Activity payment = follow(bill, CartSummary2Activity.class).get();
        // rbtn1 is the card method, so Next starts an ACTION_VIEW intent for the bank page and no
        // screen of the app.
        payment.findViewById(R.id.rbtn1).performClick();
        payment.findViewById(R.id.btnNext).performClick();
        assertTrue(waitFor(() -> shadowOf(payment).peekNextStartedActivity() != null));
        Intent bank = shadowOf(payment).getNextStartedActivity();
        String orderId = AppDataHelper.getInstance().getCustomOrderId();
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        assertTrue(bank.getDataString().startsWith(BuildConstant.urlBBL + "?"));
        // The bank URL carries the custom order id as orderRef, the same id the return screen
        // shows.
        assertEquals(orderId, bank.getData().getQueryParameter("orderRef"));

        // The return link, with s=success, goes to BrowableActivity, which finishes itself and
        // starts CartSummary4Activity for the same order.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("retailer://bbl?s=success"));
        BrowableActivity browable = Robolectric.buildActivity(BrowableActivity.class, link).setup().get();
        assertTrue(browable.isFinishing());
        CartSummary4Activity summary = follow(browable, CartSummary4Activity.class).get();
        assertEquals(orderId, text(summary, R.id.txtOrderId));
        assertEquals(View.VISIBLE, summary.findViewById(R.id.btnGoToMainPage).getVisibility());
        assertTrue(waitFor(() -> "1,594.00".equals(text(summary, R.id.txtGrandTotal))));
        // With a tax invoice, the billing line joins the tax number and the main-office label with
        // " / ", then puts the street, district, province and postcode on a new line.
        assertEquals("1234567890123 / " + summary.getString(R.string.txt_main_office) + "\n1 Tax Road Bang Rak Bangkok 10500",
                text(summary, R.id.txtBillAddress));
    }

    @Test
    public void paymentMethodFollowsTotalAndChoice() {
        AppDataHelper h = AppDataHelper.getInstance();
        // A total of 2001 disables cash (rbtn2) and preselects card (rbtn1); at 2000 cash is
        // preselected, so cash is allowed up to and including 2000.
        h.setGrandTotalPrice(2001);
        CartSummary2Activity above = Robolectric.buildActivity(CartSummary2Activity.class).setup().get();
        assertFalse(above.findViewById(R.id.rbtn2).isEnabled());
        assertTrue(((RadioButton) above.findViewById(R.id.rbtn1)).isChecked());
        assertEquals("ccdbbigc", h.getPaymentMethod());
        // Each radio button writes its own method code to the helper as soon as it is tapped:
        // rbtn1 "ccdbbigc", rbtn2 "cashbigc", rbtn3 "edcbigc".
        above.findViewById(R.id.rbtn3).performClick();
        assertEquals("edcbigc", h.getPaymentMethod());

        h.setGrandTotalPrice(2000);
        CartSummary2Activity upTo = Robolectric.buildActivity(CartSummary2Activity.class).setup().get();
        assertTrue(((RadioButton) upTo.findViewById(R.id.rbtn2)).isChecked());
        assertEquals("cashbigc", h.getPaymentMethod());
        upTo.findViewById(R.id.rbtn1).performClick();
        assertEquals("ccdbbigc", h.getPaymentMethod());
        upTo.findViewById(R.id.rbtn2).performClick();
        assertEquals("cashbigc", h.getPaymentMethod());
    }

    /** Opens the picker BillingAddressActivity started, takes its first row and hands back the result. */
    private static void pick(ActivityController<BillingAddressActivity> billing, Class<? extends Activity> picker) {
        BillingAddressActivity bill = billing.get();
        // The picker is checked and then built from the same request intent, so the extras the
        // billing screen sent reach it.
        Intent request = shadowOf(bill).getNextStartedActivity();
        assertEquals(picker.getName(), request.getComponent().getClassName());
        billing.pause();
        Activity list = Robolectric.buildActivity(picker, request).setup().get();
        ListView rows = list.findViewById(R.id.listview);
        assertTrue(waitFor(() -> rows.getCount() > 0));
        shadowOf(rows).performItemClick(0);
        // receiveResult hands the picker's result code and intent to the billing screen's
        // onActivityResult, and resume then lets that screen refresh its fields.
        shadowOf(bill).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        billing.resume();
    }
}
