/*
 * Checks the drawer's logout confirmation and the language switch on MainListActivity. Logout is
 * driven through the confirmation dialog's buttons and judged by AppDataHelper and the relaunched
 * screen. The language switch is judged by the saved lang preference, the store id and the switch
 * state after each relaunch.
 */
package com.ixrenex.shopping;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logout and the language switch in the drawer.
 */
public class LogoutLanguageTest extends AppTest {

    @Test
    public void logoutAfterConfirmationShowsLoginAgain() {
        loginSeedMember();
        MainListActivity main = startMain();
        main.findViewById(R.id.btnLogout).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.txt_logout_confirm), String.valueOf(shadowOf(confirm).getMessage()));
        // Here the positive button cancels: the member stays signed in and the screen stays open;
        // the negative button below is the one that logs out.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click posted before the checks read the state.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        assertNotNull(AppDataHelper.getInstance().getUser());

        main.findViewById(R.id.btnLogout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppDataHelper.getInstance().getUser());
        // Logging out finishes this screen and starts a fresh one, which shows the guest buttons.
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        MainListActivity guest = startMain(next);
        assertEquals(View.VISIBLE, guest.findViewById(R.id.btnLogin).getVisibility());
        assertEquals(View.GONE, guest.findViewById(R.id.btnLogout).getVisibility());
        assertEquals(View.GONE, guest.findViewById(R.id.btnProfile).getVisibility());
    }

    @Test
    public void languageSwitchSetsStoreAndIsKeptAcrossTheRelaunch() {
        MainListActivity th = startMain();
        // Unchecked is the th setting, which goes with store id 10.
        assertFalse(((Switch) th.findViewById(R.id.switch1)).isChecked());
        assertEquals("10", AppDataHelper.getInstance().getStoreId());

        ((Switch) th.findViewById(R.id.switch1)).setChecked(true);
        // Checking the switch saves en at once and finishes the screen for a relaunch.
        assertEquals("en", AppPreferences.getInstance().getSaved("lang"));
        assertTrue(th.isFinishing());
        // The store id is emptied so the relaunch must set it again from the saved language; en
        // gives 1.
        AppDataHelper.getInstance().setStoreId("");
        MainListActivity en = startMain(shadowOf(th).getNextStartedActivity());
        assertTrue(((Switch) en.findViewById(R.id.switch1)).isChecked());
        assertEquals("1", AppDataHelper.getInstance().getStoreId());

        ((Switch) en.findViewById(R.id.switch1)).setChecked(false);
        // Unchecking saves th and sets the store id back to 10 right away, before any relaunch.
        assertEquals("th", AppPreferences.getInstance().getSaved("lang"));
        assertEquals("10", AppDataHelper.getInstance().getStoreId());
        MainListActivity back = startMain(shadowOf(en).getNextStartedActivity());
        assertFalse(((Switch) back.findViewById(R.id.switch1)).isChecked());
    }
}
