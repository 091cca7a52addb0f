/*
 * Robolectric test, logged in as the officer user against the service replacement, of the
 * officer's task dashboard and its overdue list. The counts add up: 1 completed, 0 action taken, 1
 * due and 1 overdue make the total of 3. Tapping the overdue tile records an intent with Status
 * "OverDue"; the list screen built from it loads one row, whose click leads to the complaint
 * detail screen.
 */
package com.info.preventiveindore.TopOfficerData;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.info.preventiveindore.Complaints.ShowStatusComplaintDetailActivity;
import com.info.preventiveindore.R;
import com.info.preventiveindore.TestServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchOfficerComplaintActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServices.start();
        TestServices.login(RuntimeEnvironment.getApplication(), "officer");
    }

    @After
    public void tearDown() {
        TestServices.stop();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void officersDashboardAndOverdueList() throws Exception {
        final SearchOfficerComplaintActivity search = Robolectric.buildActivity(SearchOfficerComplaintActivity.class).setup().get();
        final View screen = search.getWindow().getDecorView();
        // Only the total is waited for; the other counts are read right after, so they must be
        // filled in together with it.
        TestServices.waitFor(() -> text(screen, R.id.txt_total_task).equals("3"));
        assertEquals("1", text(screen, R.id.txt_task_completed));
        assertEquals("0", text(screen, R.id.txt_task_action_taken));
        assertEquals("1", text(screen, R.id.txt_task_due));
        assertEquals("1", text(screen, R.id.txt_task_overdue));

        search.findViewById(R.id.ll_overdue).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals("OverDue", intent.getStringExtra("Status"));
        ShowStatusOfficerComplainantActivity list = Robolectric.buildActivity(ShowStatusOfficerComplainantActivity.class, intent).setup().get();
        final RecyclerView rows = list.findViewById(R.id.recycler_view);
        TestServices.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // The row is created and bound directly rather than through a layout pass, so its views
        // can be read and clicked without measuring the list.
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(holder, 0);
        assertEquals("Kavita Jain", text(holder.itemView, R.id.txt_name));
        holder.itemView.findViewById(R.id.parent_layouts).performClick();
        assertEquals(ShowStatusComplaintDetailActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
