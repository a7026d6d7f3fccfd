/*
 * Tests purchase history three ways: the drawer entry, which sends a guest to login and lists a
 * signed-in member's orders; the detail fragment opened from one order; and
 * PurchaseHistoryActivity's loading dialog across a pause and resume. clickDrawer finds a drawer
 * item by its visible text, and header reads one field from the detail list's header view, which
 * holds the order summary instead of a list row. The second test gives the detail fragment a
 * hand-built HistoryDetailData for each status code and checks the Thai status text it shows.
 */
package com.ixrenex.shopping;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrenex.shopping.Activities.LoginActivity;
import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Activities.PurchaseHistoryActivity;
import com.ixrenex.shopping.Entry.HistoryDetailData;
import com.ixrenex.shopping.Entry.PurchaseHistoryData;
import com.ixrenex.shopping.Fragments.PurchaseHistoryDetailFragment;
import com.ixrenex.shopping.Fragments.PurchaseHistoryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Purchase history from the drawer (a guest goes to login), the order detail, and
 * PurchaseHistoryActivity; the status texts of the detail.
 */
public class PurchaseHistoryTest extends AppTest {

    /**
     * Clicks the first view in the left drawer whose text contains the given string; if none
     * matches, get(0) throws IndexOutOfBoundsException.
     */
    static void clickDrawer(MainListActivity main, String text) {
        ArrayList<View> found = new ArrayList<>();
        main.findViewById(R.id.left_drawer).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * The order summary is the list's first header view, which is reached through the shadow's
     * header views.
     */
    private static String header(Fragment detail, int id) {
        ListView list = detail.getView().findViewById(R.id.listview);
        return ((TextView) shadowOf(list).getHeaderViews().get(0).findViewById(id)).getText().toString();
    }

    @Test
    public void guestGoesToLoginMemberSeesOrdersNewestFirstAndOpensOne() {
        MainListActivity main = startMain();
        clickDrawer(main, "Purchase history");
        // Before login the drawer item starts LoginActivity instead of opening the list.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        loginSeedMember();
        clickDrawer(main, "Purchase history");
        // The drawer click only queues the fragment change; running pending transactions makes the
        // history fragment findable by its MainFrame tag.
        main.getSupportFragmentManager().executePendingTransactions();
        Fragment history = main.getSupportFragmentManager().findFragmentByTag("MainFrame");
        assertTrue(history instanceof PurchaseHistoryFragment);
        ListView list = history.getView().findViewById(R.id.listview);
        assertTrue(waitFor(() -> list.getCount() >= 2));
        // Dates are compared as strings; in the yyyy-MM-dd HH:mm:ss form, text order matches time
        // order, so each row must be no earlier than the row after it.
        for (int i = 1; i < list.getCount(); i++) {
            String newer = ((PurchaseHistoryData) list.getItemAtPosition(i - 1)).getOrderDate();
            assertTrue(newer.compareTo(((PurchaseHistoryData) list.getItemAtPosition(i)).getOrderDate()) >= 0);
        }
        View row = shadowOf(list).findItemContainingText("MO100000001");
        assertEquals("2024-04-02 10:15:00", ((TextView) row.findViewById(R.id.txtDetail)).getText().toString());
        assertEquals("308.00", ((TextView) row.findViewById(R.id.txtGrandTotal)).getText().toString());

        shadowOf(list).clickFirstItemContainingText("MO100000001");
        assertTrue(waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof PurchaseHistoryDetailFragment));
        Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertEquals("MO100000001", header(detail, R.id.txtOrderId));
        assertEquals("รายการสั่งซื้อสมบูรณ์", header(detail, R.id.txtStatus));
        assertEquals("Cash on delivery", header(detail, R.id.txtPaymentType));
        assertEquals("99 Silom Road Suriyawong Bang Rak Bangkok 10500", header(detail, R.id.txtShippingAddress));
        assertEquals("2024-04-03 10:00", header(detail, R.id.txtShippingDate));
        assertEquals("Home delivery (Bang Rak)", header(detail, R.id.txtShippingType));
        ListView items = detail.getView().findViewById(R.id.listview);
        // A ListView with a header counts the header and wraps its adapter, so position 1 is the
        // first ordered item: 2 × 79.00 = 158.00.
        assertEquals(3, items.getCount());
        View item = items.getAdapter().getView(1, null, items);
        assertEquals("Fuji apples 1 kg", ((TextView) item.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("2", ((TextView) item.findViewById(R.id.txtQty)).getText().toString());
        assertEquals("Total: 158.00", ((TextView) item.findViewById(R.id.txtTotalPrice)).getText().toString());

        // Pausing and resuming shows the same loading dialog twice; it must then be dismissed once
        // loading ends, with the latest dialog still a ProgressDialog.
        Robolectric.buildActivity(PurchaseHistoryActivity.class).setup().pause().resume();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals(2, Collections.frequency(ShadowDialog.getShownDialogs(), loading));
        assertTrue(waitFor(() -> !loading.isShowing()) && ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void detailShowsTheTextOfEachStatusCode() {
        MainListActivity main = startMain();
        String[] texts = {"รอการติดต่อกลับจากสาขา", "ลูกค้ายืนยันการสั่งซื้อ", "ลูกค้ายกเลิกการสั่งซื้อ",
                "ติดต่อลูกค้าไม่ได้", "ยืนยัน", "ยกเลิก", "พร้อมจัดส่งสินค้า", "รายการสั่งซื้อสมบูรณ์", "จัดเตรียมสินค้า", ""};
        for (int i = 0; i < texts.length; i++) {
            HistoryDetailData data = new HistoryDetailData();
            // Codes 0 to 8 come padded with spaces and a leading zero, e.g. i = 3 gives " 03 ", so
            // the fragment is expected to trim them; "09" is not a known code and shows an empty
            // status.
            data.setStatus(i < 9 ? " 0" + i + " " : "09");
            // Each pass adds a new detail fragment, and the check reads whichever one now fills
            // contentFrame.
            main.addFragment(PurchaseHistoryDetailFragment.newInstance(data));
            main.getSupportFragmentManager().executePendingTransactions();
            assertEquals("status " + i, texts[i], header(main.getSupportFragmentManager().findFragmentById(R.id.contentFrame), R.id.txtStatus));
        }
    }
}
