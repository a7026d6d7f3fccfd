/*
 * Checks the profile page inside MainListActivity for a member created by RegisterLoader and
 * LoginLoader at the start of each test, so the page opens on known values. openProfile presses
 * the profile button and waits until the fragment tagged MainFrame is a ProfileFragment, and the
 * tests then read and edit its views directly. A save is checked by its alert, by the loading
 * indicator being gone, and by the user that AppDataHelper holds, which a fresh login must still
 * report. The second test shows that a refused save keeps the stored e-mail and that the ID button
 * carries the current ID into RegisterSetPIDActivity.
 */
package com.ixrenex.shopping;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Activities.RegisterSetPIDActivity;
import com.ixrenex.shopping.Entry.Register.UserAddressInfo;
import com.ixrenex.shopping.Entry.Register.UserInfo;
import com.ixrenex.shopping.Entry.SimpleEntry;
import com.ixrenex.shopping.Fragments.ProfileFragment;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.ModelsLoader.LoginLoader;
import com.ixrenex.shopping.ModelsLoader.RegisterLoader;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.ixrenex.shopping.LoginTest.alertMessage;
import static com.ixrenex.shopping.LoginTest.loadingShown;
import static com.ixrenex.shopping.LoginTest.run;
import static com.ixrenex.shopping.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile, opened from the drawer by a member signed up for the test.
 */
public class ProfileTest extends AppTest {

    @Test
    public void profileShowsMemberAndSavesEdits() {
        String email = signUpAndLogIn();
        MainListActivity main = startMain();
        View page = openProfile(main);
        assertEquals("Anong", text(page, R.id.txtFirstname));
        assertEquals("1209900011122", text(page, R.id.txtPID));
        // The address line joins address, village, district, province and postcode with single
        // spaces, in that order.
        assertEquals("1 Rama IV Khlong Toei Pathum Wan Bangkok 10110", text(page, R.id.txtAddress));

        ((TextView) page.findViewById(R.id.txtMobile)).setText("0899999999");
        page.findViewById(R.id.btnSave).performClick();
        // The save finishes after the click returns, so the test waits for an alert before reading
        // it.
        assertTrue(waitFor(() -> alertMessage() != null));
        assertEquals(main.getString(R.string.txt_save_success), alertMessage());
        assertFalse(loadingShown(main));
        assertEquals("0899999999", AppDataHelper.getInstance().getUser().getMobile());
        // Logging in again reloads the user from the server, which shows the new mobile was stored
        // remotely and not only in the local copy.
        run(new LoginLoader(email, "pw123456"));
        assertEquals("0899999999", AppDataHelper.getInstance().getUser().getMobile());
    }

    @Test
    public void profileShowsServerRefusalAndOpensPidWithCurrentId() {
        String email = signUpAndLogIn();
        MainListActivity main = startMain();
        View page = openProfile(main);
        ((TextView) page.findViewById(R.id.txtEmail)).setText("member@example.com");
        page.findViewById(R.id.btnSave).performClick();
        assertTrue(waitFor(() -> alertMessage() != null));
        assertEquals("There is already an account with this e-mail address.", alertMessage());
        assertFalse(loadingShown(main));
        // The refused e-mail is not written into the locally held user.
        assertEquals(email, AppDataHelper.getInstance().getUser().getEmail());

        page.findViewById(R.id.btnPid).performClick();
        Intent pid = shadowOf(main).getNextStartedActivity();
        assertEquals(RegisterSetPIDActivity.class.getName(), pid.getComponent().getClassName());
        // The PID screen built from the started intent shows the member's ID, so the ID travels
        // with that intent.
        assertEquals("1209900011122", LoginTest.text(
                Robolectric.buildActivity(RegisterSetPIDActivity.class, pid).setup().get(), R.id.txtPID));
    }

    private static View openProfile(MainListActivity main) {
        main.findViewById(R.id.btnProfile).performClick();
        assertTrue(waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MainFrame") instanceof ProfileFragment));
        return main.getSupportFragmentManager().findFragmentByTag("MainFrame").getView();
    }

    /**
     * Package-private so RegisterTest can read text from fragment views too.
     */
    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** A new member with one address (Bangkok, Pathum Wan), signed in; answers the e-mail. */
    private static String signUpAndLogIn() {
        UserInfo info = new UserInfo();
        // nanoTime makes the e-mail differ on each run, so repeated runs don't collide with an
        // account made earlier.
        info.setEmail("anong." + System.nanoTime() + "@example.com");
        info.setPassword("pw123456");
        info.setName("Anong");
        info.setSurname("Kaew");
        info.setMobile("0800000001");
        info.setIdcard("1209900011122");
        UserAddressInfo address = new UserAddressInfo();
        address.setAddress("1 Rama IV");
        address.setVillage("Khlong Toei");
        address.setPostcode("10110");
        address.setProvince(place("Bangkok", "1"));
        address.setDistrict(place("Pathum Wan", "102"));
        info.setUserAddressInfo(address);
        // The test treats element 1 of run's result as the error, so null here means sign-up and
        // login both succeeded.
        assertNull(run(new RegisterLoader(info))[1]);
        assertNull(run(new LoginLoader(info.getEmail(), "pw123456"))[1]);
        return info.getEmail();
    }

    /**
     * Builds the province or district entry the address expects; only the name and region id are
     * filled.
     */
    private static SimpleEntry place(String name, String id) {
        SimpleEntry e = new SimpleEntry();
        e.setName(name);
        e.setRegionId(id);
        return e;
    }
}
