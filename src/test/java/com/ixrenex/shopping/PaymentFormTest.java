/*
 * Fills SampleActivity's thirteen fields and presses its go button three times: with the amount
 * empty, with every field filled, and with an altered URL. The full form loads an HTML page into
 * the form's WebView, checked for merchant, order, amount and success link. The altered URL ends
 * in an alert while the loading dialog closes.
 */
package com.ixrenex.shopping;

import android.webkit.WebView;
import android.widget.EditText;

import com.ixrenex.shopping.Activities.SampleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The payment test form posts its fields to the bank page and shows the page; an empty
 * required field stops it.
 */
public class PaymentFormTest extends AppTest {

    @Test
    public void emptyFieldShowsItsErrorThenFilledFormShowsTheBankPage() {
        SampleActivity form = Robolectric.buildActivity(SampleActivity.class).setup().get();
        // ids and values are parallel arrays of equal length; index 3 is the amount.
        int[] ids = {R.id.txtUrl, R.id.txtMerchantId, R.id.txtOrderRef, R.id.txtAmount, R.id.txtCurrCode,
                R.id.txtSuccessUrl, R.id.txtFailUrl, R.id.txtCancelUrl, R.id.txtPayType, R.id.txtPayMethod,
                R.id.txtLang, R.id.txtRemark, R.id.txtDeviceMode};
        String[] values = {BuildConstant.urlBBL, "M42", "T1001", "308.00", "764", "retailer://bbl?s=success",
                "retailer://bbl?s=fail", "retailer://bbl?s=cancel", "H", "CC", "T", "-", "mobile"};
        // Every field gets its value except the amount, left empty to trip the required-field
        // check.
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(i == 3 ? "" : values[i]);
        }
        form.findViewById(R.id.btnGo).performClick();
        assertEquals("This field must not be empty", ((EditText) form.findViewById(R.id.txtAmount)).getError().toString());
        // No dialog at all shows the empty field stopped the send before the loading dialog
        // opened.
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) form.findViewById(R.id.txtAmount)).setText(values[3]);
        form.findViewById(R.id.btnGo).performClick();
        WebView web = form.findViewById(R.id.webview);
        // This screen loads with loadData, not the base-URL variant, and the page arrives after
        // the request, hence the wait.
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadData() != null));
        String page = shadowOf(web).getLastLoadData().data;
        // The page text itself is the failure message if one fragment is missing.
        assertTrue(page, page.contains("<p>Merchant: M42</p>") && page.contains("<p>Order: T1001</p>")
                && page.contains("Amount: 308.00 (currency 764)") && page.contains("href=\"retailer://bbl?s=success\""));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // an unknown page: the error is shown and the form can be used again
        ((EditText) form.findViewById(R.id.txtUrl)).setText(BuildConstant.urlBBL + "x");
        form.findViewById(R.id.btnGo).performClick();
        // Appending x to the URL gives a 404 answer, shown as the alert text Error : 404.
        assertTrue(waitFor(() -> "Error : 404".equals(LoginTest.alertMessage())));
        assertFalse(LoginTest.loadingShown(form));
    }
}
