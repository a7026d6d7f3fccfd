/*
 * Checks sign-in through LoginActivity, the forgot-password screen and the LoginLoader modes they
 * rest on. Screens are reached by clicking a button and then building the next activity from the
 * intent the click recorded, as openLogin does. Results are read from the shared AppDataHelper
 * singleton and from the dialogs shown. The static helpers are shared: PaymentFormTest calls
 * alertMessage and loadingShown, so their contracts matter beyond this file.
 */
package com.ixrenex.shopping;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixrenex.shopping.Activities.ForgotPassActivity;
import com.ixrenex.shopping.Activities.LoginActivity;
import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Activities.PickupActivity;
import com.ixrenex.shopping.Entry.Register.UserInfo;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.ModelsLoader.LoginLoader;
import com.ixrenex.shopping.ModelsLoader.ModelMaster;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.ModelsLoader.RegisterLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import as.EditText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login and forgot password, and the LoginLoader branches they rest on.
 */
public class LoginTest extends AppTest {

    @Test
    public void loginFromDrawerStoresMemberAndShowsIt() {
        MainListActivity main = startMain();
        LoginActivity login = openLogin(main);
        type(login, R.id.edtUsername, "member@example.com");
        type(login, R.id.edtPassword, "secret123");
        // the credentials go out over TLS alone: no plain-http way to the server is needed
        String plain = System.clearProperty("http.proxyHost");
        try {
            login.findViewById(R.id.btnLoginBigC).performClick();
            // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below
            // still receives it.
            assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        } finally {
            System.setProperty("http.proxyHost", plain);
        }

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainListActivity.class.getName(), next.getComponent().getClassName());
        // A successful password login stores both the member and the address in AppDataHelper
        // before the next screen starts.
        assertEquals("1", AppDataHelper.getInstance().getUser().getMemberId());
        assertEquals("99 Silom Road", AppDataHelper.getInstance().getAddress().getStreet());

        // The relaunched main screen reads the stored member into the drawer: login hidden,
        // profile and logout shown.
        MainListActivity member = startMain(next);
        assertEquals("Somchai Jaidee", text(member, R.id.txtUsername));
        assertEquals("1101700203451", text(member, R.id.txtUserId));
        assertEquals(View.GONE, member.findViewById(R.id.btnLogin).getVisibility());
        assertEquals(View.VISIBLE, member.findViewById(R.id.btnProfile).getVisibility());
        assertEquals(View.VISIBLE, member.findViewById(R.id.btnLogout).getVisibility());
    }

    @Test
    public void loginScreenChecksFieldsShowsServerErrorAndGoesToPendingPickup() {
        MainListActivity main = startMain();
        // a guest's add to cart (ProductDetailActivity) leaves the product waiting, then opens login
        AppDataHelper.getInstance().setPreCartProductId("1001");
        AppDataHelper.getInstance().setPreCartProductQty(2);
        LoginActivity login = openLogin(main);
        EditText user = login.findViewById(R.id.edtUsername);
        // An empty username is rejected on the field itself; then a value with no at-sign fails
        // the e-mail check.
        login.findViewById(R.id.btnLoginBigC).performClick();
        assertEquals("This field must not be empty", String.valueOf(user.getError()));
        type(login, R.id.edtUsername, "member.example.com");
        login.findViewById(R.id.btnLoginBigC).performClick();
        assertEquals("E-mail address is not valid", String.valueOf(user.getError()));
        // Neither validation failure brings up the loading dialog.
        assertFalse(loadingShown(login));

        // the Facebook stand-in ends in onError: nobody is signed in
        login.findViewById(R.id.login_button).performClick();
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.edtUsername, "member@example.com");
        type(login, R.id.edtPassword, "wrong");
        login.findViewById(R.id.btnLoginBigC).performClick();
        // The server's failure text is shown in an alert, the loading dialog is closed and no
        // member is stored.
        assertTrue(waitFor(() -> alertMessage() != null));
        assertEquals("Invalid login or password.", alertMessage());
        assertFalse(loadingShown(login));
        assertNull(AppDataHelper.getInstance().getUser());

        type(login, R.id.edtPassword, "secret123");
        // The correct password, with the product still waiting, leads to PickupActivity.
        login.findViewById(R.id.btnLoginBigC).performClick();
        assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        assertEquals(PickupActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginLoaderModes() {
        // by e-mail only (fb flag): the member is answered, not stored; an unknown e-mail fails
        Object[] known = run(new LoginLoader("member@example.com"));
        assertEquals("1", ((UserInfo) known[0]).getMemberId());
        assertNull(AppDataHelper.getInstance().getUser());
        assertEquals("Email not valid.", run(new LoginLoader("nobody@example.com"))[1]);
        // Facebook sign-in of an unknown e-mail without a Facebook profile
        assertEquals("Login failed.", run(new LoginLoader("nobody@example.com", true))[1]);
        // a known e-mail signs in as by password: member and address stored
        Object[] fb = run(new LoginLoader("member@example.com", true));
        assertNull(fb[1]);
        assertEquals("Somchai", AppDataHelper.getInstance().getUser().getName());
        assertEquals("101", AppDataHelper.getInstance().getAddress().getDistrictId());
        // a member with no address: the failure alone is reported, so the login screen stays
        UserInfo bare = new UserInfo();
        // nanoTime keeps the e-mail unique, so the registration does not meet an account left by
        // an earlier run.
        bare.setEmail("bare." + System.nanoTime() + "@example.com");
        bare.setPassword("pw1");
        bare.setName("Bare");
        bare.setSurname("One");
        // The registration's own answer is not checked; only the login that follows matters.
        run(new RegisterLoader(bare));
        Object[] none = run(new LoginLoader(bare.getEmail(), "pw1"));
        assertEquals("AddressRegionEntry not found.", none[1]);
        // No data comes alongside the failure message.
        assertNull(none[0]);
    }

    @Test
    public void forgotPasswordFromLogin() {
        MainListActivity main = startMain();
        LoginActivity login = openLogin(main);
        login.findViewById(R.id.btnForgetPassword).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        ForgotPassActivity forgot = Robolectric.buildActivity(ForgotPassActivity.class, next).setup().get();

        type(forgot, R.id.edtEmail, "member@example.com");
        forgot.findViewById(R.id.btnSend).performClick();
        assertTrue(waitFor(() -> alertMessage() != null));
        assertEquals(forgot.getString(R.string.txt_forgotpass_success), alertMessage());
        assertFalse(loadingShown(forgot));

        ShadowAlertDialog.reset();
        type(forgot, R.id.edtEmail, "nobody@example.com");
        forgot.findViewById(R.id.btnSend).performClick();
        assertTrue(waitFor(() -> alertMessage() != null));
        assertEquals("Email not valid.", alertMessage());
        assertFalse(loadingShown(forgot));
    }

    /**
     * Clicks the drawer's login button on a guest main screen, checks that LoginActivity was
     * started and builds it through setup from the recorded intent, since the click alone only
     * records the start.
     */
    static LoginActivity openLogin(MainListActivity main) {
        main.findViewById(R.id.btnLogin).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    /**
     * Sets the text directly with no key events; the view under id must be a TextView or the cast
     * fails.
     */
    static void type(android.app.Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the latest alert shown, not counting the loading indicator. */
    static String alertMessage() {
        // ProgressDialog is an AlertDialog, so the loading indicator would otherwise count as the
        // latest alert; a dismissed alert also gives null, which lets callers wait for a fresh one
        // after ShadowAlertDialog.reset.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || dialog instanceof ProgressDialog || !dialog.isShowing()) return null;
        // String.valueOf turns a missing message into the text "null" rather than null.
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Whether the activity's loading indicator is up. */
    static boolean loadingShown(android.app.Activity activity) {
        // A dialog holds a wrapper around the activity as its context, so the base context is
        // compared; a ProgressDialog shown by another activity does not count.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()
                    && ((ContextWrapper) d.getContext()).getBaseContext() == activity) return true;
        }
        return false;
    }

    /** Runs a loader to its answer: {data, failure message}. */
    static Object[] run(ModelMaster loader) {
        // Slot 0 takes the success data and slot 1 the failure message; a network error is written
        // into slot 1 as the text network.
        Object[] out = new Object[2];
        loader.setModelStatusListener(new ModelStatusListener() {
            public void onLoadDataSuccess(String key, Object data) { out[0] = data; }
            public void onLoadDataFailed(String key, String msg) { out[1] = msg; }
            public void onNetworkError() { out[1] = "network"; }
        });
        // The listener is set before start so no answer is missed; the wait ends on whichever slot
        // fills first, and the test fails if neither does.
        loader.start();
        assertTrue(waitFor(() -> out[0] != null || out[1] != null));
        return out;
    }
}
