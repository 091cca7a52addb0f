/*
 * Robolectric tests of the home screen against the service replacement. One logs in as cityadmin
 * and checks that the module list has 12 entries and that each entry's click starts the activity
 * named in its tag, which must be declared in the manifest and be an Activity subclass; it then
 * opens the first module and reads its toolbar title. The other logs in as officer, logs out
 * through a menu item, and logs in again as admin on the login screen that the logout started.
 */
package com.info.preventiveindore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.info.preventiveindore.R;
import com.info.preventiveindore.TestServices;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServices.start();
    }

    @After
    public void tearDown() {
        TestServices.stop();
    }

    @Test
    public void everyEntryOpensItsModuleScreen() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Login comes after the build and uses the built activity as the context whose preferences
        // it writes.
        TestServices.login(home, "cityadmin");
        LinearLayout modules = home.findViewById(R.id.ll_modules);
        assertEquals(12, modules.getChildCount());
        for (int i = 0; i < modules.getChildCount(); i++) {
            modules.getChildAt(i).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(modules.getChildAt(i).getTag(), next.getComponent().getClassName());
            // A non-null resolve means the target is declared in the manifest; the next line
            // throws if the class is missing or is not an Activity.
            assertNotNull(home.getPackageManager().resolveActivity(next, 0));
            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        }
        // The loop took every recorded intent off the queue, so the first entry is clicked again
        // to get one to build from.
        modules.getChildAt(0).performClick();
        Activity complaints = Robolectric.buildActivity(Class.forName(modules.getChildAt(0).getTag().toString())
                .asSubclass(Activity.class), shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Complaints", ((Toolbar) complaints.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void logoutEndsAtTheLoginFormAndAnotherUserLogsIn() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestServices.login(home, "officer");
        assertTrue(shadowOf(home).clickMenuItem(R.id.item1));
        assertTrue(home.isFinishing());
        // Logout writes "0" as the login value, so the login screen built next stays open instead
        // of going straight home as it does for "1".
        assertEquals("0", SharedPreferencesUtility.getSharedPreference(home, SharedPreferencesUtility.LoginValue));
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.edt_user_name)).setText("admin");
        ((EditText) login.findViewById(R.id.edt_password)).setText("admin@123");
        login.findViewById(R.id.btn_login).performClick();
        TestServices.waitFor(() -> login.isFinishing());
        assertEquals("admin", SharedPreferencesUtility.getSharedPreference(login, SharedPreferencesUtility.role));
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
