/*
 * Runs the jail-release search from its form to the results list. A shared helper enters the
 * accused name "Raju", picks the first police station and submits. It then builds the results
 * screen from the started intent and waits for the list to load. The tests then check the listed
 * rows, the total line, and how the search box filters them and switches between the no-record
 * view and a filtered count.
 */
package com.info.preventiveindore.JailRehai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.info.preventiveindore.R;
import com.info.preventiveindore.TestServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JailRehaiSearchTest {

    @Before
    public void setUp() throws Exception {
        TestServices.start();
    }

    @After
    public void tearDown() {
        TestServices.stop();
    }

    /** Searches releases of accused "Raju" jailed by Palasia and returns the result screen once loaded. */
    private ShowDataJailRehaiActivity searchRajuAtPalasia() throws Exception {
        SerchJailRehaiActivity search = Robolectric.buildActivity(SerchJailRehaiActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edt_aaropi_name)).setText("Raju");
        search.findViewById(R.id.editPoliceStation).performClick();
        // The station picker fills from a request, so it can only be clicked once a showing dialog
        // holds the item list.
        TestServices.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist) != null);
        // Position 0 is the first station in the fetched list.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist)).performItemClick(0);
        search.findViewById(R.id.edt_submit).performClick();

        Intent intent = shadowOf(search).getNextStartedActivity();
        // The results are built from the form's own intent, so the name and station chosen above
        // decide which releases load.
        ShowDataJailRehaiActivity show = Robolectric.buildActivity(ShowDataJailRehaiActivity.class, intent).setup().get();
        RecyclerView list = show.findViewById(R.id.act_dsr_det_rv);
        TestServices.waitFor(() -> list.getAdapter() != null);
        return show;
    }

    @Test
    public void searchShowsMatchingReleases() throws Exception {
        ShowDataJailRehaiActivity show = searchRajuAtPalasia();
        RecyclerView list = show.findViewById(R.id.act_dsr_det_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        // Without a filter, the total is written as "Total Criminals :2", with the space before
        // the colon.
        assertEquals("Total Criminals :2", ((TextView) show.findViewById(R.id.total_task_txt)).getText().toString());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Raju Khan", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void filterWithNoMatchShowsNoRecordThenCountsAgainstAll() throws Exception {
        ShowDataJailRehaiActivity show = searchRajuAtPalasia();
        EditText box = show.findViewById(R.id.edt_search);
        TextView count = show.findViewById(R.id.total_task_txt);
        box.setText("zzz");
        // A filter that matches nothing hides the list's container and shows the no-record text
        // instead.
        assertEquals(View.VISIBLE, show.findViewById(R.id.txt_no_record).getVisibility());
        assertEquals(View.GONE, show.findViewById(R.id.linear_parent).getVisibility());
        // A second filter that matches one row must bring the list back from the empty state.
        box.setText("392");
        assertEquals(1, ((RecyclerView) show.findViewById(R.id.act_dsr_det_rv)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, count.getVisibility());
        // While filtered, the count shows matches out of all loaded rows, so 1 of 2 reads "Total
        // Criminals: 1/2", in a different format from the unfiltered total.
        assertEquals("Total Criminals: 1/2", count.getText().toString());
    }
}
