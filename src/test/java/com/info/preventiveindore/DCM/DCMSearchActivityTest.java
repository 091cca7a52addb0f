/*
 * Robolectric tests drive the DCM search screen as a user would. They use its crime tab (fragment
 * 0) and criminal tab (fragment 1). A test fills the pickers, taps Search, and builds the result
 * activity from the intent the tab started. It then waits for the list's adapter, narrows the rows
 * with the search box, taps a row and builds the detail activity from the next started intent.
 * Other tests scroll result lists to load or retry the next page, and check that a lookup ending
 * after its screen is destroyed is simply dropped. Each test runs between TestServices.start() and
 * TestServices.stop(), and every expected count comes from the data those services return.
 */
package com.info.preventiveindore.DCM;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.info.preventiveindore.R;
import com.info.preventiveindore.TestServices;
import com.info.preventiveindore.commonFunction.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DCMSearchActivityTest {

    /**
     * The search activity built fresh for each test; tab() and the search helper read its
     * fragments and started intents.
     */
    private DCMSearchActivity host;

    @Before
    public void setUp() throws Exception {
        TestServices.start();
        // setup() runs create, start and resume, so both tab fragments are attached and have views
        // before tab() reads them.
        host = Robolectric.buildActivity(DCMSearchActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestServices.stop();
    }

    private Fragment tab(int position) {
        // Relies on the fragment manager listing the tabs in order; the casts below expect
        // CrimeFragment at 0 and CriminalFragment at 1.
        return host.getSupportFragmentManager().getFragments().get(position);
    }

    @Test
    public void crimeSearchListsMatchingCrimesAndOpensDetail() throws Exception {
        final CrimeFragment crime = (CrimeFragment) tab(0);
        // The police station list loads asynchronously; picking before it arrives would find no
        // "Palasia" entry.
        TestServices.waitFor(() -> crime.policeStationList.size() > 0);
        TestServices.pick(crime.getView(), R.id.edt_police_station, "Palasia");
        TestServices.pick(crime.getView(), R.id.edt_vidhan, "IPC");
        TestServices.pick(crime.getView(), R.id.edt_crime_type, "Theft");
        TestServices.pick(crime.getView(), R.id.edt_vidhan_vargikaran, "Crime against property");
        crime.getView().findViewById(R.id.btn_search).performClick();

        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be fetched only once.
        Intent search = shadowOf(host).getNextStartedActivity();
        // Building the list from the started intent hands it the search criteria the tab put in
        // its extras.
        final ShowDataDCMActivity list = Robolectric.buildActivity(ShowDataDCMActivity.class, search).setup().get();
        final RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The adapter is set only once the search result has loaded, so its presence marks the end
        // of the request.
        TestServices.waitFor(() -> rows.getAdapter() != null);
        assertEquals(6, rows.getAdapter().getItemCount());
        // The label has no space after the colon, unlike the criminal list's label.
        assertEquals("Total Criminals:6", ((TextView) list.findViewById(R.id.total_task_txt)).getText().toString());

        ((EditText) list.findViewById(R.id.edt_search)).setText("Rohit");
        // Asserted straight after setText with no wait, so the filter must run synchronously from
        // the text change.
        assertEquals(1, rows.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out; without this,
        // getChildAt(0) would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        // The row's parent_layouts view carries the click handler that starts the detail screen.
        rows.getChildAt(0).findViewById(R.id.parent_layouts).performClick();

        ShowDataDetail detail = Robolectric.buildActivity(ShowDataDetail.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Theft", ((TextView) detail.findViewById(R.id.txt_DSRCrimeType)).getText().toString());
        assertEquals("Palasia", ((TextView) detail.findViewById(R.id.txt_police_station_id)).getText().toString());
    }

    @Test
    public void criminalSearchListsMatchingCriminalsAndOpensDetail() throws Exception {
        final CriminalFragment criminal = (CriminalFragment) tab(1);
        // The criminal tab loads two lists, and both must be filled before its pickers can be
        // used.
        TestServices.waitFor(() -> criminal.policeStationList.size() > 0 && criminal.areaCrimeList.size() > 0);
        TestServices.pick(criminal.getView(), R.id.edt_area_of_crime, "Chain snatching");
        TestServices.pick(criminal.getView(), R.id.edt_police_station, "Palasia");
        TestServices.pick(criminal.getView(), R.id.edt_texture, "Slim");
        criminal.getView().findViewById(R.id.btn_search).performClick();

        Intent search = shadowOf(host).getNextStartedActivity();
        final CmininalDSRShowActivity list = Robolectric.buildActivity(CmininalDSRShowActivity.class, search).setup().get();
        final RecyclerView rows = list.findViewById(R.id.recycler_view);
        TestServices.waitFor(() -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getItemCount());

        EditText filter = list.findViewById(R.id.edt_search);
        filter.setText("palasia");
        // After the lowercase filter "palasia" the label still reports both complaints, in the
        // format "Total Complaints: N".
        assertEquals("Total Complaints: 2", ((TextView) list.findViewById(R.id.total_task_txt)).getText().toString());
        filter.setText("Lokesh");
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).findViewById(R.id.parent_layouts).performClick();

        CriminalDSRDetailActivity detail = Robolectric.buildActivity(CriminalDSRDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The detail screen shows the full stored name, while the filter matched only on a part of
        // it.
        assertEquals("Lokesh Solanki", ((TextView) detail.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Chain snatching", ((TextView) detail.findViewById(R.id.txt_area)).getText().toString());
    }

    @Test
    public void crimeTypeBeforeVidhanIsRefused() {
        tab(0).getView().findViewById(R.id.edt_crime_type).performClick();
        // The expected text is compared exactly, so any change to the alert wording breaks this
        // test.
        assertEquals("Pleasen Select Vidhan First", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Taps Search on this tab and opens its result list (an empty search finds 24 crimes or 25 criminals, 20 a page). */
    private Activity search(int tab, Class<? extends Activity> screen) throws Exception {
        // With no criteria entered, the search matches everything: 24 crimes or 25 criminals,
        // served 20 to a page.
        tab(tab).getView().findViewById(R.id.btn_search).performClick();
        Activity list = Robolectric.buildActivity(screen, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The page is fetched asynchronously, so waiting for the adapter makes sure the first page
        // is in before any caller asserts on it.
        TestServices.waitFor(() -> rows.getAdapter() != null);
        return list;
    }

    /** Drags the list in small steps to its end (dy > 0) or top, as a finger does, and waits for a page it asked for. */
    private static void scroll(RecyclerView rows, int dy) throws Exception {
        // Running pending main-loop work first lets the list finish layout, so canScrollVertically
        // gives a real answer.
        shadowOf(Looper.getMainLooper()).idle();
        // The sign of dy picks the direction; stepping 10 px at a time fires the scroll listener
        // repeatedly, as a drag does, until the edge is reached.
        while (rows.canScrollVertically(dy)) {
            rows.scrollBy(0, dy);
        }
        // The page request shows a progress dialog; waiting until the latest dialog closes means
        // the request has finished, whether it succeeded or failed.
        TestServices.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** "Palasia" matches 5 rows of the first page and 1 of the second, which scrolling to the end loads. */
    private static void assertNextPageJoinsSearch(Activity list) throws Exception {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        ((EditText) list.findViewById(R.id.edt_search)).setText("Palasia");
        // Before the next page loads, the filter sees only the 20 rows of page one.
        assertEquals(5, rows.getAdapter().getItemCount());
        scroll(rows, 10);
        // 5 + 1 = 6: the rows of the newly loaded page pass through the search text that is
        // already typed.
        assertEquals(6, rows.getAdapter().getItemCount());
    }

    /** The second page fails once; scrolling up and back to the end asks for it again. */
    private static void assertFailedPageIsAskedAgain(Activity list, int total) throws Exception {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        String url = UrlUtil.URL_DCM;
        // Port 1 on the loopback address has no listener, so the request for page two fails to
        // connect.
        UrlUtil.URL_DCM = "http://127.0.0.1:1/DCMWebService.asmx?WSDL";
        scroll(rows, 10);
        // Restored only after scroll() has waited out the failed request, so the retry below
        // reaches the real service.
        UrlUtil.URL_DCM = url;
        // The failed page added nothing, leaving the 20 rows of page one.
        assertEquals(20, rows.getAdapter().getItemCount());
        // Scrolling away and back to the end fires the page request a second time; a list that
        // marked page two as already asked for would stay at 20.
        scroll(rows, -10);
        scroll(rows, 10);
        // total is 24 for crimes or 25 for criminals, that is 20 from page one plus 4 or 5 from
        // page two.
        assertEquals(total, rows.getAdapter().getItemCount());
    }

    @Test
    public void crimeListLoadsNextPageUnderSearchText() throws Exception {
        assertNextPageJoinsSearch(search(0, ShowDataDCMActivity.class));
    }

    @Test
    public void crimeListAsksForFailedPageAgain() throws Exception {
        assertFailedPageIsAskedAgain(search(0, ShowDataDCMActivity.class), 24);
    }

    @Test
    public void criminalListLoadsNextPageUnderSearchText() throws Exception {
        assertNextPageJoinsSearch(search(1, CmininalDSRShowActivity.class));
    }

    @Test
    public void criminalListAsksForFailedPageAgain() throws Exception {
        assertFailedPageIsAskedAgain(search(1, CmininalDSRShowActivity.class), 25);
    }

    @Test
    public void criminalWithoutNameOpensWithDefaultTitle() throws Exception {
        ((EditText) tab(1).getView().findViewById(R.id.edt_crime_no)).setText("999/2020");
        // The crime number typed into the criminal tab narrows the search to a single record.
        Activity list = search(1, CmininalDSRShowActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).findViewById(R.id.parent_layouts).performClick();

        CriminalDSRDetailActivity detail = Robolectric.buildActivity(CriminalDSRDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // "DCM Criminal" is the title the detail toolbar is expected to show for this record.
        assertEquals("DCM Criminal", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void lookupEndingAfterTheScreenIsGoneIsDropped() throws Exception {
        // Built separately, through its controller, so the test can drive this screen's lifecycle
        // to destroy.
        ActivityController<DCMSearchActivity> screen = Robolectric.buildActivity(DCMSearchActivity.class).setup();
        // Tapping the complexion field starts a lookup that shows a progress dialog while it runs.
        screen.get().getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.edt_complextion).performClick();
        // The dialog is captured before destroy, while it is still the latest one.
        Dialog progress = ShadowDialog.getLatestDialog();
        // The screen is destroyed while the lookup is still running.
        screen.pause().stop().destroy();
        // On a device the windows of a destroyed activity go with it, the progress dialog's too.
        progress.getWindow().getWindowManager().removeViewImmediate(progress.getWindow().getDecorView());
        // Tasks run one at a time, so this one ends after the lookup.
        AsyncTask<Void, Void, Void> after = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... none) {
                return null;
            }
        }.execute();
        // Nothing is asserted; the test fails only if the lookup's completion on the destroyed
        // screen throws before this empty task finishes.
        TestServices.waitFor(() -> after.getStatus() == AsyncTask.Status.FINISHED);
    }
}
