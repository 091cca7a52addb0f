/*
 * Drives the criminal search from its form to the two-tab results screen and checks listing,
 * paging, filtering and detail screens. setUp opens the form and searches once. search() fills the
 * shared fields: the results activity and each tab's RecyclerView. The tests then read those
 * fields or re-run search() after changing the form. Rows exist only after firstRow() lays a list
 * out, so every row lookup goes through it, and TestServices is started before each test and
 * stopped after it.
 */
package com.info.preventiveindore.CriminalSearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.info.preventiveindore.DCM.CriminalDSRDetailActivity;
import com.info.preventiveindore.R;
import com.info.preventiveindore.TestServices;
import com.info.preventiveindore.replacement.CriminalSearchOperations;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowDataComplaintsActivityTest {

    /**
     * The search form; it stays open across searches so later tests can change its fields and
     * press Search again.
     */
    private SearchCriminalActivity form;
    private ShowDataComplaintsActivity activity;
    /**
     * The register tab's list and the DCM tab's list, reassigned by every search() so they always
     * belong to the latest results screen.
     */
    private RecyclerView register, dcm;

    @Before
    public void setUp() throws Exception {
        TestServices.start();
        // The home's criminal-search entry opens the form; searched empty, it finds everyone.
        form = Robolectric.buildActivity(SearchCriminalActivity.class).setup().get();
        search();
    }

    /** Presses Search on the form and opens the results it starts, once both tabs have loaded. */
    private void search() throws Exception {
        form.findViewById(R.id.btn_search).performClick();
        // The results screen is built from the intent the form actually started, so any criteria
        // the form puts in its extras reach it.
        activity = Robolectric.buildActivity(ShowDataComplaintsActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        register = tab(0).findViewById(R.id.recycler_view);
        dcm = tab(1).findViewById(R.id.recycler_view_two);
        // Both tabs load on their own, so neither count can be read until both adapters are set.
        TestServices.waitFor(() -> register.getAdapter() != null && dcm.getAdapter() != null);
    }

    /** The names of the listed rows. */
    private String names(RecyclerView rows) {
        // Only attached children are read, so the names are those of rows that fit the 480x800
        // layout, each followed by ';', as in "Mahesh Patel;Hitesh Patel;".
        firstRow(rows);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.append(((TextView) rows.getChildAt(i).findViewById(R.id.txt_name)).getText()).append(';');
        }
        return names.toString();
    }

    @After
    public void tearDown() {
        TestServices.stop();
    }

    private View tab(int position) {
        // Tabs are found by their order in the fragment manager, with the register tab at 0 and
        // the DCM tab at 1.
        return activity.getSupportFragmentManager().getFragments().get(position).getView();
    }

    private View firstRow(RecyclerView rows) {
        // A RecyclerView creates no child views until it is measured and laid out, so it is given
        // a fixed 480x800 frame first; the result is null when the list is empty.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        return rows.getChildAt(0);
    }

    @Test
    public void bothTabsListAndPageAndFilter() throws Exception {
        // The first page of each tab holds 20 rows.
        assertEquals(20, register.getAdapter().getItemCount());
        assertEquals(20, dcm.getAdapter().getItemCount());
        firstRow(register);
        // Scrolling the register list far past its end makes it fetch the next page, which brings
        // the total to 24.
        register.scrollBy(0, 100000);
        TestServices.waitFor(() -> register.getAdapter().getItemCount() == 24);

        ((EditText) tab(0).findViewById(R.id.edt_search)).setText("Rohit");
        assertEquals(1, register.getAdapter().getItemCount());
        ((EditText) tab(1).findViewById(R.id.edt_search)).setText("Rohit");
        assertEquals(1, dcm.getAdapter().getItemCount());
    }

    @Test
    public void theFormsCriteriaSelectTheCriminalsOfBothTabs() throws Exception {
        ((EditText) form.findViewById(R.id.edt_criminal_name)).setText("Patel");
        search();
        assertEquals("Mahesh Patel;Hitesh Patel;", names(register));
        // The same name criterion selects both Patels in each tab, though the two tabs list them
        // in opposite order.
        assertEquals("Hitesh Patel;Mahesh Patel;", names(dcm));

        ((EditText) form.findViewById(R.id.edt_criminal_name)).setText("");
        TestServices.pick(form.getWindow().getDecorView(), R.id.edt_poloce_thana, "Palasia");
        TestServices.pick(form.getWindow().getDecorView(), R.id.edt_modus_operandi, "Night house breaking");
        search();
        assertEquals("Ramesh Yadav;Yogesh Yadav;", names(register));
        // After that search the DCM tab still lists a full page of 20 rows.
        assertEquals(20, dcm.getAdapter().getItemCount());
    }

    @Test
    public void filterWithNoMatchShowsNoRecord() {
        ((EditText) tab(0).findViewById(R.id.edt_search)).setText("nobody");
        // When nothing matches, the no-record text is shown and the list's container is hidden.
        assertEquals(View.VISIBLE, tab(0).findViewById(R.id.txt_no_record).getVisibility());
        assertEquals(View.GONE, tab(0).findViewById(R.id.linear_parent).getVisibility());
    }

    @Test
    public void registerCriminalDetailUpdatesCheckedDate() throws Exception {
        firstRow(register).findViewById(R.id.parent_layouts).performClick();
        final ShowDataComplaintsDetailActivity detail = Robolectric.buildActivity(ShowDataComplaintsDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Ramesh Yadav", detail.getSupportActionBar().getTitle().toString());
        assertEquals("Mohan Yadav", ((TextView) detail.findViewById(R.id.txt_father_name)).getText().toString());

        // The update reads the last known network location, so one is set at 22.72, 75.86 before
        // the button is pressed.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(22.72);
        here.setLongitude(75.86);
        shadowOf((LocationManager) detail.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        detail.findViewById(R.id.btn_update_status).performClick();
        // The upload runs in the background, and the button's text changes to "Done" when it
        // finishes.
        TestServices.waitFor(() -> "Done".contentEquals(((TextView) detail.findViewById(R.id.btn_update_status)).getText()));
        assertEquals("Status Uploaded Successfully!", ShadowToast.getTextOfLatestToast());
        // The checked record under key "1" holds the coordinates as strings.
        assertEquals("22.72", CriminalSearchOperations.CHECKED.get("1").get("Lat"));
        assertEquals("75.86", CriminalSearchOperations.CHECKED.get("1").get("Long"));
    }

    @Test
    public void dcmCriminalDetail() {
        firstRow(dcm).findViewById(R.id.parent_layouts).performClick();
        CriminalDSRDetailActivity detail = Robolectric.buildActivity(CriminalDSRDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Rohit Solanki", ((TextView) detail.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("9826000001", ((TextView) detail.findViewById(R.id.txt_mobile)).getText().toString());
    }
}
