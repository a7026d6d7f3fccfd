/*
 * Feeds codes straight into the ZBarScannerView that QRScanActivity places in its camera preview,
 * without a camera. A known barcode makes the activity finish and start ProductDetailActivity with
 * the matching product id. An unknown one shows a not-found alert and leaves scanning open; after
 * that, a URL whose sku parameter holds a barcode is resolved the same way.
 */
package com.ixrenex.shopping;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.FrameLayout;

import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Activities.ProductDetailActivity;
import com.ixrenex.shopping.Activities.QRScanActivity;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Barcode scan from the drawer, SKU lookup, product detail.
 */
public class QRScanTest extends AppTest {

    @Test
    public void scannedSkuOpensItsProduct() {
        MainListActivity main = startMain();
        main.onClickMenuQR(null);
        // The scan screen is built from the intent the drawer action started, so the launch goes
        // the same way as from the menu.
        QRScanActivity scan = Robolectric.buildActivity(QRScanActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        assertTrue(scanner(scan).scan("8850001001001"));
        assertTrue(waitFor(scan::isFinishing));
        assertDetailOf("1001", shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void unknownCodeSaysNotFoundAndScanningResumesThenSkuFromUrl() {
        QRScanActivity scan = Robolectric.buildActivity(QRScanActivity.class).setup().get();

        assertTrue(scanner(scan).scan("0000000000000"));
        // The lookup first shows a ProgressDialog; waiting until the latest alert is some other
        // dialog lets the not-found alert appear.
        assertTrue(waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Product not found", shadowOf(dialog).getMessage().toString());
        assertFalse(scan.isFinishing());

        assertTrue(scanner(scan).scan("http://www.retailer.example/product?sku=8850001001010"));
        assertTrue(waitFor(scan::isFinishing));
        assertDetailOf("1010", shadowOf(scan).getNextStartedActivity());
    }

    private static ZBarScannerView scanner(QRScanActivity scan) {
        // The scanner view is expected as the first child of the camera_preview frame.
        return (ZBarScannerView) ((FrameLayout) scan.findViewById(R.id.camera_preview)).getChildAt(0);
    }

    private static void assertDetailOf(String productId, Intent intent) {
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(productId, intent.getStringExtra("product_id"));
    }
}
