package com.ixrenex.shopping;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Entry.DistrictStoresData;
import com.ixrenex.shopping.Helper.AppDataHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps shared by the pickup, cart and checkout tests.
 */
abstract class CartTestBase extends AppTest {

    /** The message of the dialog on top; null while none or only the loading dialog shows. */
    static String message() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || d instanceof ProgressDialog || !d.isShowing() ? null : String.valueOf(shadowOf(d).getMessage());
    }

    /** Taps a button of the dialog on top and lets its handler run. */
    static void tapDialog(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Starts the activity the given one started last, checking its class. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /**
     * What the pickup screens store for a choice (branch B01 or delivery area A101), then what
     * ProductDetailActivity's add puts in the temporary cart once a choice exists.
     */
    static void choose(boolean store, Object... productQty) {
        AppDataHelper h = AppDataHelper.getInstance();
        DistrictStoresData place = new DistrictStoresData();
        if (store) {
            place.setName("Rama 4 branch");
            place.setBranchId("B01");
        } else {
            place.setName("Bang Rak");
            place.setStore_id("A101");
        }
        h.setPickupAt(store ? "store" : "delivery");
        h.setDistrictStoresData(place);
        h.setShippingMethod(store ? "freeshipping_freeshipping" : "flatrate_flatrate");
        for (int i = 0; i < productQty.length; i += 2) {
            h.addProductTmpCart((String) productQty[i], (Integer) productQty[i + 1]);
        }
    }

    /** Taps the cart button and plays the drawer's slide (Robolectric draws no frames). */
    static View openCart(MainListActivity main) {
        main.onClickShowRightMenu(null);
        View right = main.findViewById(R.id.right_drawer);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertTrue(frames(drawer, () -> drawer.isDrawerOpen(right)));
        return main.findViewById(R.id.menu_cart);
    }

    static boolean frames(DrawerLayout drawer, BooleanSupplier until) {
        for (int i = 0; i < 100 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        return until.getAsBoolean();
    }
}
