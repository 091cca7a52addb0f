/*
 * Runs a DSR report search end to end: choosing a station, officer, severity and date range on the
 * form, then opening the results from the intent it starts. The results list shows a total and
 * rows that expand on click. A report with no crime number shows "N/A". When the station request
 * fails, its progress dialog is still dismissed. The pickers are dialogs, so the helpers always
 * act on the most recently shown dialog.
 */
package com.info.preventiveindore.Dsr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DsrSearchTest {

    @Before
    public void setUp() throws Exception {
        TestServices.start();
    }

    @After
    public void tearDown() {
        TestServices.stop();
    }

    private static void pick(int position) {
        // This relies on the latest dialog being the picker the previous click opened.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist);
        shadowOf(list).performItemClick(position);
    }

    private static void pickDate(SearchDSRActivity activity, int field, int year, int month, int day) {
        activity.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date listener is called directly. Its month is zero-based, so 2021, 2, 1 is 1 March
        // 2021.
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), year, month, day);
        // Dismissing the picker keeps it from staying open over the next step.
        picker.dismiss();
    }

    @Test
    public void searchShowsMatchingReportsThatExpand() throws Exception {
        SearchDSRActivity search = Robolectric.buildActivity(SearchDSRActivity.class).setup().get();
        search.findViewById(R.id.editPoliceStation).performClick();
        // The station list is fetched from the server, so the picker is only usable once its list
        // view is showing.
        TestServices.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist) != null);
        pick(0);
        search.findViewById(R.id.spn_police_adhikshak).performClick();
        pick(0);
        search.findViewById(R.id.act_dsr_gambhirta).performClick();
        pick(1);
        pickDate(search, R.id.edt_preventive_start_from_date, 2021, 2, 1);
        // Day 31 of month index 2 ends the range on 31 March.
        pickDate(search, R.id.tvEndDate, 2021, 2, 31);
        search.findViewById(R.id.edt_search).performClick();

        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("policeId"));
        assertEquals("1", intent.getStringExtra("gambhirta"));
        // The start date reaches the results as year-month-day, with the zero-based month shifted
        // up by one.
        assertEquals("2021-03-01", intent.getStringExtra("date_"));

        ShowDataDsrActivity show = Robolectric.buildActivity(ShowDataDsrActivity.class, intent).setup().get();
        RecyclerView list = show.findViewById(R.id.act_dsr_det_rv);
        TestServices.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Total DSR : 2", ((TextView) show.findViewById(R.id.total_task_txt)).getText().toString());

        // The list is given a fixed size so that it creates its first row view.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("101", ((TextView) row.findViewById(R.id.txt_apradh_kramank)).getText().toString());
        // Clicking a row expands it in place, showing the extra section that holds the mobile
        // number.
        row.findViewById(R.id.parent_layouts).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_ext).getVisibility());
        assertEquals("9826000001", ((TextView) row.findViewById(R.id.txt_mob_num)).getText().toString());
    }

    @Test
    public void reportWithoutCrimeNumberShowsNotAvailable() throws Exception {
        // A bare intent that carries only a station id is enough to open the results screen.
        ShowDataDsrActivity show = Robolectric.buildActivity(ShowDataDsrActivity.class,
                new Intent().putExtra("policeId", "4")).setup().get();
        RecyclerView list = show.findViewById(R.id.act_dsr_det_rv);
        TestServices.waitFor(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("N/A", ((TextView) row.findViewById(R.id.txt_apradh_kramank)).getText().toString());
        assertEquals("N/A", ((TextView) row.findViewById(R.id.txt_year_ext)).getText().toString());
    }

    @Test
    public void failedStationListLeavesNoProgressDialog() throws Exception {
        String url = UrlUtil.FACTS_API_URL_DSR;
        // The DSR API base is a static field, so swapping it here sends the station request to a
        // local address and makes it fail.
        UrlUtil.FACTS_API_URL_DSR = "http://127.0.0.1:1/Facts_Api/Api2.php?apicall=";
        try {
            SearchDSRActivity search = Robolectric.buildActivity(SearchDSRActivity.class).setup().get();
            search.findViewById(R.id.editPoliceStation).performClick();
            // The progress dialog shown by the click is captured before the request ends, and the
            // test then waits for it to close.
            Dialog progress = ShadowDialog.getLatestDialog();
            TestServices.waitFor(() -> !progress.isShowing());
        } finally {
            // Restored in finally because the static URL would otherwise stay changed for every
            // later test.
            UrlUtil.FACTS_API_URL_DSR = url;
        }
    }
}
