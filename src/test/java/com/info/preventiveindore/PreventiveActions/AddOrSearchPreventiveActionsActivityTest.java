/*
 * Checks how the preventive-action screen depends on the stored login. A court login sees its
 * court name and the add section, and a guest does not. From that screen a court admin can log out
 * and log in again. Each test sets the session through TestServices.login before building the
 * activity, so the screen reads that role when it is created.
 */
package com.info.preventiveindore.PreventiveActions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.info.preventiveindore.R;
import com.info.preventiveindore.TestServices;
import com.info.preventiveindore.activity.HomeActivity;
import com.info.preventiveindore.activity.LoginActivity;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddOrSearchPreventiveActionsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServices.start();
    }

    @After
    public void tearDown() {
        TestServices.stop();
    }

    @Test
    public void showsCourtNameAndHidesAddForGuest() throws Exception {
        // The login must be stored before the activity is built, because the screen decides what
        // to show during setup.
        TestServices.login(RuntimeEnvironment.getApplication(), "court");
        AddOrSearchPreventiveActionsActivity court = Robolectric.buildActivity(AddOrSearchPreventiveActionsActivity.class).setup().get();
        assertEquals("ACP Court Palasia", ((TextView) court.findViewById(R.id.txt_court_name)).getText().toString());
        assertEquals(View.VISIBLE, court.findViewById(R.id.ll_add_data).getVisibility());

        // Logging in as guest replaces the court session, and a freshly built screen hides the add
        // section.
        TestServices.login(RuntimeEnvironment.getApplication(), "guest");
        AddOrSearchPreventiveActionsActivity guest = Robolectric.buildActivity(AddOrSearchPreventiveActionsActivity.class).setup().get();
        assertEquals(View.GONE, guest.findViewById(R.id.ll_add_data).getVisibility());
    }

    @Test
    public void courtAdminLogsOutAndANewLoginWorks() throws Exception {
        TestServices.login(RuntimeEnvironment.getApplication(), "court");
        AddOrSearchPreventiveActionsActivity activity = Robolectric.buildActivity(AddOrSearchPreventiveActionsActivity.class).setup().get();
        // The first menu item logs the user out, opens the login screen and resets the stored
        // login flag to "0".
        shadowOf(activity).clickMenuItem(R.id.item1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", SharedPreferencesUtility.getSharedPreference(activity, SharedPreferencesUtility.LoginValue));

        // The login screen is built from the intent the logout started, so the new login follows
        // the real path.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.edt_user_name)).setText("officer");
        ((EditText) login.findViewById(R.id.edt_password)).setText("officer@123");
        login.findViewById(R.id.btn_login).performClick();
        // Login completes in the background, and the screen finishes once it succeeds, so the
        // started activity is read only after that.
        TestServices.waitFor(() -> login.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The new session stores the role of the officer who just logged in, replacing the court
        // login.
        assertEquals("officeradmin", SharedPreferencesUtility.getSharedPreference(login, SharedPreferencesUtility.role));
    }
}
