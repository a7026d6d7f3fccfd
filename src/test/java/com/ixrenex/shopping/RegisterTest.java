/*
 * Walks registration through its screens, delivering Activity results by hand because the shadows
 * do not deliver them. open takes the intent a parent just started, checks its target, pauses the
 * parent and builds the child. handBack checks that the child finished, passes its result code and
 * intent to the parent and resumes it, so each sub-screen is opened with open and closed with
 * handBack in that order. pick presses a named row once a picker's list has loaded. The tests
 * cover a full sign-up followed by the first login, the checks each form and sub-screen makes
 * before moving on, and filling the form from a JSON extra.
 */
package com.ixrenex.shopping;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrenex.shopping.Activities.DistrictListActivity;
import com.ixrenex.shopping.Activities.LoginActivity;
import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Activities.ProvinceSelectorActivity;
import com.ixrenex.shopping.Activities.RegisterActivity;
import com.ixrenex.shopping.Activities.RegisterSetAddressActivity;
import com.ixrenex.shopping.Activities.RegisterSetPIDActivity;
import com.ixrenex.shopping.Activities.RegisterSuccessActivity;
import com.ixrenex.shopping.Fragments.RegisterFragment;
import com.ixrenex.shopping.Helper.AppDataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import as.EditText;

import static com.ixrenex.shopping.LoginTest.alertMessage;
import static com.ixrenex.shopping.LoginTest.loadingShown;
import static com.ixrenex.shopping.LoginTest.openLogin;
import static com.ixrenex.shopping.LoginTest.text;
import static com.ixrenex.shopping.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registration: the form, its ID/passport and address sub-screens with the province and
 * district pickers, sign-up with the address, the success page, then the first login.
 */
public class RegisterTest extends AppTest {

    @Test
    public void registerFromLoginThenLogIn() {
        MainListActivity main = startMain();
        LoginActivity login = openLogin(main);
        login.findViewById(R.id.btnRegister).performClick();
        // The register screen is built from the intent login started, and its controller rc is
        // kept so sub-screens can hand results back to it.
        ActivityController<RegisterActivity> rc = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        RegisterActivity reg = rc.get();
        type(reg, R.id.txtFirstname, "Malee");

        reg.findViewById(R.id.btnPid).performClick();
        Activity pid = open(rc, RegisterSetPIDActivity.class).get();
        type(pid, R.id.txtPID, "3100600123456");
        pid.findViewById(R.id.btnSavePID).performClick();
        // The PID screen finishes on save, and delivering its result fills the form's ID field.
        handBack(rc, pid);
        assertEquals("3100600123456", text(reg, R.id.txtPID));

        reg.findViewById(R.id.btnAddress).performClick();
        ActivityController<RegisterSetAddressActivity> ac = open(rc, RegisterSetAddressActivity.class);
        Activity address = ac.get();
        address.findViewById(R.id.txtProvince).performClick();
        // Province and district pickers report to the address screen, so they go through its
        // controller ac and not the form's.
        handBack(ac, pick(open(ac, ProvinceSelectorActivity.class).get(), "Nonthaburi"));
        address.findViewById(R.id.txtDist).performClick();
        handBack(ac, pick(open(ac, DistrictListActivity.class).get(), "Pak Kret"));
        type(address, R.id.txtAddress, "5 Moo 3");
        type(address, R.id.txtVillage, "Bang Talat");
        type(address, R.id.txtPostcode, "11120");
        address.findViewById(R.id.btnSaveAddress).performClick();
        handBack(rc, address);
        // The form's address omits the postcode, which shows up in the stored full address after
        // login.
        assertEquals("5 Moo 3 Bang Talat Pak Kret Nonthaburi", text(reg, R.id.txtAddress));

        String email = "malee." + System.nanoTime() + "@example.com";
        type(reg, R.id.txtLastname, "Suksan");
        type(reg, R.id.txtMobile, "0891234567");
        type(reg, R.id.txtEmail, email);
        type(reg, R.id.txtPassword, "pass1234");
        reg.findViewById(R.id.btnRegister).performClick();
        // Sign-up finishes after the click returns; peek waits without taking the intent, which
        // getNextStartedActivity then takes.
        assertTrue(waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null));
        Intent done = shadowOf(reg).getNextStartedActivity();
        assertEquals(RegisterSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The form finishes itself once registration succeeds.
        assertTrue(reg.isFinishing());

        Activity success = Robolectric.buildActivity(RegisterSuccessActivity.class, done).setup().get();
        success.findViewById(R.id.btnOk).performClick();
        Activity again = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(success).getNextStartedActivity()).setup().get();
        type(again, R.id.edtUsername, email);
        type(again, R.id.edtPassword, "pass1234");
        again.findViewById(R.id.btnLoginBigC).performClick();
        assertTrue(waitFor(() -> shadowOf(again).peekNextStartedActivity() != null));
        // The user comes from the server after login, so these values show what registration sent.
        assertEquals("Malee", AppDataHelper.getInstance().getUser().getName());
        assertEquals("Suksan", AppDataHelper.getInstance().getUser().getSurname());
        assertEquals("3100600123456", AppDataHelper.getInstance().getUser().getIdcard());
        assertEquals("5 Moo 3 Bang Talat Pak Kret Nonthaburi 11120",
                AppDataHelper.getInstance().getAddress().getFullAddress());
        // the next registration starts from an empty form
        assertEquals("", text(Robolectric.buildActivity(RegisterActivity.class).setup().get(), R.id.txtFirstname));
    }

    @Test
    public void registerFormAndSubScreensCheckTheirFields() {
        // Here the form is a RegisterFragment inside the main screen, so sub-screens report to the
        // main controller mc.
        ActivityController<MainListActivity> mc = Robolectric.buildActivity(MainListActivity.class).setup();
        waitForHome(mc.get());
        MainListActivity main = mc.get();
        main.findViewById(R.id.btnRegister).performClick();
        waitFor(() -> true);
        View form = fragment(main).getView();
        View register = form.findViewById(R.id.btnRegister);

        register.performClick();
        // An empty first name is flagged as an error on that field.
        assertEquals("This field must not be empty", error(form, R.id.txtFirstname));
        set(form, R.id.txtFirstname, "Niran");
        set(form, R.id.txtLastname, "Boonmee");
        register.performClick();
        // With both names set, the fields still empty are reported in one alert instead.
        assertEquals("Please enter all of require field.", alertMessage());

        // either number will do: nothing typed keeps the screen open, a passport alone is handed back
        form.findViewById(R.id.btnPid).performClick();
        Activity pid = open(mc, RegisterSetPIDActivity.class).get();
        pid.findViewById(R.id.btnSavePID).performClick();
        // Saving with neither number keeps the PID screen open.
        assertFalse(pid.isFinishing());
        type(pid, R.id.txtPassport, "AA1234567");
        pid.findViewById(R.id.btnSavePID).performClick();
        handBack(mc, pid);
        assertEquals("AA1234567", ProfileTest.text(form, R.id.txtPID));
        // A passport is shown in the ID field but is not stored as the ID card number, which stays
        // null.
        assertNull(main.getUserRegisterInfo().getIdcard());

        // the address screen wants a province, then a district, before it hands anything back
        form.findViewById(R.id.btnAddress).performClick();
        ActivityController<RegisterSetAddressActivity> ac = open(mc, RegisterSetAddressActivity.class);
        Activity address = ac.get();
        type(address, R.id.txtAddress, "8 Soi 4");
        address.findViewById(R.id.btnSaveAddress).performClick();
        // Each missing piece is named in turn, and choosing a district is refused until a province
        // is set.
        assertEquals("isEmpty Province", alertMessage());
        address.findViewById(R.id.txtDist).performClick();
        assertEquals("select Province brfore", alertMessage());
        address.findViewById(R.id.txtProvince).performClick();
        handBack(ac, pick(open(ac, ProvinceSelectorActivity.class).get(), "Chiang Mai"));
        address.findViewById(R.id.btnSaveAddress).performClick();
        assertEquals("isEmpty getDistrict", alertMessage());
        address.findViewById(R.id.txtDist).performClick();
        handBack(ac, pick(open(ac, DistrictListActivity.class).get(), "Hang Dong"));
        type(address, R.id.txtVillage, "Nong Kwai");
        type(address, R.id.txtPostcode, "50230");
        // another province drops the district picked for the old one
        address.findViewById(R.id.txtProvince).performClick();
        handBack(ac, pick(open(ac, ProvinceSelectorActivity.class).get(), "Nonthaburi"));
        address.findViewById(R.id.btnSaveAddress).performClick();
        // The new province cleared Hang Dong, so save is refused until a district of Nonthaburi is
        // picked.
        assertFalse(address.isFinishing());
        address.findViewById(R.id.txtDist).performClick();
        handBack(ac, pick(open(ac, DistrictListActivity.class).get(), "Pak Kret"));
        address.findViewById(R.id.btnSaveAddress).performClick();
        handBack(mc, address);

        set(form, R.id.txtMobile, "0861112222");
        set(form, R.id.txtEmail, "niran@");
        set(form, R.id.txtPassword, "pw");
        register.performClick();
        // niran@ fails the local format check, which is shown as the field's error.
        assertEquals("E-mail address is not valid", error(form, R.id.txtEmail));
        set(form, R.id.txtEmail, "member@example.com");
        register.performClick();
        assertTrue(waitFor(() -> !loadingShown(main)));
        assertEquals("There is already an account with this e-mail address.", alertMessage());
    }

    @Test
    public void registerActivityPrefillsTheFormFromItsUserInfoExtra() {
        // The extra is a UserInfo as a JSON string; its name, surname and e-mail fill the matching
        // fields.
        Intent intent = new Intent().putExtra("UserInfo",
                "{\"memberId\":\"REQ_REGISTER\",\"email\":\"fb@example.com\",\"name\":\"Dao\",\"surname\":\"Sri\"}");
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        assertEquals("Dao", text(reg, R.id.txtFirstname));
        assertEquals("Sri", text(reg, R.id.txtLastname));
        assertEquals("fb@example.com", text(reg, R.id.txtEmail));
    }

    private static void set(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /**
     * String.valueOf turns a missing error into the text "null", so comparing it needs no null
     * check.
     */
    private static String error(View form, int id) {
        return String.valueOf(((EditText) form.findViewById(id)).getError());
    }

    /**
     * Searches every attached fragment instead of using the MainFrame tag, and fails the test if
     * there is no RegisterFragment.
     */
    private static RegisterFragment fragment(MainListActivity main) {
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RegisterFragment) return (RegisterFragment) f;
        }
        throw new AssertionError("no register form");
    }

    /** Starts the sub-screen the parent just asked for; the parent pauses behind it. */
    static <T extends Activity> ActivityController<T> open(ActivityController<?> parent, Class<T> type) {
        Intent intent = shadowOf(parent.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The parent is paused as it would be behind the child, so handBack's resume runs its
        // onResume again.
        parent.pause();
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Hands the finished sub-screen's result to the parent, which then resumes. */
    static void handBack(ActivityController<?> parent, Activity child) {
        assertTrue(child.isFinishing());
        // The child's own intent is passed as the request so the shadow can match it to the
        // request code the parent started it with.
        shadowOf(parent.get()).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        parent.resume();
    }

    /** Taps the named row of a picker list once it has loaded. */
    private static Activity pick(Activity picker, String name) {
        ListView list = picker.findViewById(R.id.listview);
        // The rows load after the picker opens, so the test waits until the adapter has items.
        assertTrue(waitFor(() -> list.getAdapter().getCount() > 0));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built from the adapter to read its title; the click passes the position
            // as the id as well.
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.txtTitle)).getText().toString())) {
                list.performItemClick(row, i, i);
                return picker;
            }
        }
        throw new AssertionError(name + " not listed");
    }
}
