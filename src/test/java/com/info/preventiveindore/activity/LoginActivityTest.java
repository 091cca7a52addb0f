/*
 * Robolectric tests of the login screen against the service replacement. typeAndLogin builds the
 * screen, fills both fields and taps login without waiting, so each test waits for its own
 * outcome. A good login finishes the screen, writes the officer's details to the shared
 * preferences and starts home, and a wrong password shows the answer's dialog and writes no login
 * value. An empty user name is refused at once, and a saved login value of "1" sends the screen
 * straight home.
 */
package com.info.preventiveindore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;

import com.info.preventiveindore.R;
import com.info.preventiveindore.TestServices;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServices.start();
    }

    @After
    public void tearDown() {
        TestServices.stop();
    }

    private LoginActivity typeAndLogin(String user, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_user_name)).setText(user);
        ((EditText) activity.findViewById(R.id.edt_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void loginWritesPreferencesAndOpensHome() throws Exception {
        // The court user's reply is saved as role courtadmin and officer 13 with its court and
        // station, and the login value is set to "1".
        final LoginActivity activity = typeAndLogin("court", "court@123");
        TestServices.waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("courtadmin", SharedPreferencesUtility.getSharedPreference(activity, SharedPreferencesUtility.role));
        assertEquals("13", SharedPreferencesUtility.getSharedPreference(activity, SharedPreferencesUtility.OfficerId));
        assertEquals("ACP Court Palasia", SharedPreferencesUtility.getSharedPreference(activity, SharedPreferencesUtility.CourtName));
        assertEquals("Palasia", SharedPreferencesUtility.getSharedPreference(activity, SharedPreferencesUtility.PoliceStation));
        assertEquals("1", SharedPreferencesUtility.getSharedPreference(activity, SharedPreferencesUtility.LoginValue));
    }

    @Test
    public void wrongPasswordIsRefusedAndStays() throws Exception {
        final LoginActivity activity = typeAndLogin("court", "wrong");
        // the progress dialog (an AlertDialog too) shows first; the answer's dialog follows it
        TestServices.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("Please Check User Name And Password.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(activity.isFinishing());
        // The login value reads as the empty string here, unlike the "0" that logout writes.
        assertEquals("", SharedPreferencesUtility.getSharedPreference(activity, SharedPreferencesUtility.LoginValue));
    }

    @Test
    public void emptyUserNameIsRefused() {
        typeAndLogin("", "x");
        // Checked right after the click with no wait, so the refusal is shown during the click
        // itself.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Please Enter User Name", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void loggedInUserGoesStraightHome() {
        // Built without setup only to reach the Application for the preferences; the login value
        // must be "1" before the second build, whose setup finishes the screen and starts home.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).get();
        SharedPreferencesUtility.setSharedPreference(activity.getApplication(), SharedPreferencesUtility.LoginValue, "1");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
