/*
 * Robolectric tests cover the search side of preventive actions. Search criteria lead to a result
 * list, then to a record's detail, and from the detail's edit button to the matching form. setUp
 * logs in as "court" and seeds two records through the AddCriminalWithAttachment service call.
 * Tests then either drive the screens from the landing screen or build an intent by hand from a
 * stored record. Stored records are read back with PreventiveFormsTest.records, and forms are
 * saved with PreventiveFormsTest.saveAndWait.
 */
package com.info.preventiveindore.PreventiveActions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.info.preventiveindore.R;
import com.info.preventiveindore.TestServices;
import com.info.preventiveindore.dto.CriminalDetailDto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Search → result list → a record's detail, and editing a record from its detail. */
@RunWith(RobolectricTestRunner.class)
public class PreventiveSearchTest {

    @Before
    public void setUp() throws Exception {
        TestServices.start();
        TestServices.login(RuntimeEnvironment.getApplication(), "court");
        // One NSA record with two attachments and one externment record with none; the tests below
        // count rows and attachments against these.
        seed("Suresh", "NSA", "C-1", "K-2", "a1.jpg,a2.jpg", "CriminalImage", "s.jpg", "AadharCardNo", "111122223333", "CriminalMobileNo", "9800000001",
                "PrakaranPashDate", "3/9/2024", "LastWarrantActionInShort", "4/1/2025", "JamanatRashi", "5000");
        seed("Mahesh", "जिलाबदर", "", "K-4", "", "CriminalImage", "m.jpg", "PreventiveActionStartDate", "1/2/2024", "PrakaranPashDate", "2/3/2024",
                "CrimeReason", "R", "LastWarrantActionInShort", "Order", "FileNo", "F-451");
    }

    @After
    public void tearDown() {
        TestServices.stop();
    }


    /** A stored record; more name/value pairs follow the fixed ones. */
    static void seed(String name, String action, String crimeNo, String caseNo, String attachments, String... more) throws Exception {
        // Alternating names and values; the empty CriminalId is sent for each seeded record.
        String[] fixed = {"CriminalId", "", "CityId", "1", "PoliceStationId", "1", "LoginCourtId", "2",
                "CriminalName", name, "CriminalFatherName", "Mohan", "Age", "40", "Gender", "पुरुष", "ResidencePS", "1",
                "CrimeNo", crimeNo, "CriminalCaseNo", caseNo, "PreventiveAction", action, "CriminalHistoryAttachment", attachments};
        // The fixed pairs and the extra pairs are joined in order into one varargs array.
        TestServices.call("AddCriminalWithAttachment", java.util.stream.Stream.of(fixed, more).flatMap(java.util.Arrays::stream).toArray(String[]::new));
    }

    @Test
    public void searchListsMatchesAndOpensADetail() throws Exception {
        Activity landing = Robolectric.buildActivity(AddOrSearchPreventiveActionsActivity.class).setup().get();
        landing.findViewById(R.id.ii_serch_data).performClick();
        Activity search = Robolectric.buildActivity(SearchPreventiveActionsActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        // Picks are made on the decor view because the search fields live in the activity, not a
        // fragment.
        TestServices.pick(search.getWindow().getDecorView(), R.id.edt_poloce_thana, "Palasia");
        TestServices.pick(search.getWindow().getDecorView(), R.id.edt_Prevantive_action, "NSA");
        ((EditText) search.findViewById(R.id.edt_criminal_name)).setText("sur");
        // a namesake with another father is left out by the father's name
        seed("Suresh Das", "NSA", "", "K-9", "", "CriminalFatherName", "Ramlal");
        ((EditText) search.findViewById(R.id.edt_criminal_fathers_name)).setText("moh");
        // The father's name filter is typed before the search, after the namesake was seeded.
        search.findViewById(R.id.btn_search).performClick();

        Activity results = Robolectric.buildActivity(ShowDataPreventiveActionActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        RecyclerView list = results.findViewById(R.id.recycler_view);
        // A child view must exist too, because the row is clicked directly below.
        TestServices.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // "sur" matches both Suresh records; "moh" keeps only the one whose father's name is
        // Mohan, so 1.
        assertEquals("Total Criminals : 1", ((TextView) results.findViewById(R.id.total_task_txt)).getText().toString());
        list.getChildAt(0).performClick();

        Activity detail = Robolectric.buildActivity(ShowDataDetailPreventiveActionActivity.class, shadowOf(results).getNextStartedActivity()).setup().get();
        String text = ((TextView) detail.findViewById(R.id.txt_detail)).getText().toString();
        assertTrue(text.contains("Suresh") && text.contains("NSA") && text.contains("Palasia"));
        // The comma-separated "a1.jpg,a2.jpg" becomes two attachment rows.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycler_attachment)).getAdapter().getItemCount());
    }

    @Test
    public void editFromTheDetailUpdatesTheRecord() throws Exception {
        // A third record, for the Dhara122 form; the names and forms arrays below are matched by
        // index.
        seed("Ramesh", "धारा 122", "C-5", "K-6", "b1.jpg,b2.jpg", "CriminalImage", "r.jpg", "AadharCardNo", "444455556666", "CriminalMobileNo", "9800000002",
                "FIRNo", "F-7", "PreventiveActionStartDate", "1/5/2024", "PrakaranPashDate", "2/6/2024", "WarrantJariDate", "3/7/2024", "JamanatRashi", "7000");
        String[] names = {"Suresh", "Mahesh", "Ramesh"};
        Class<?>[] forms = {NSAActivity.class, JilabadarActivity.class, Dhara122Activity.class};
        for (int i = 0; i < names.length; i++) {
            ShadowAlertDialog.reset();
            org.json.JSONObject before = PreventiveFormsTest.records("{\"CriminalName\":\"" + names[i] + "\"}").getJSONObject(0);
            // The detail is opened directly, with the stored record turned into a CriminalDetail
            // by Gson, skipping the search screens.
            Intent open = new Intent(RuntimeEnvironment.getApplication(), ShowDataDetailPreventiveActionActivity.class)
                    .putExtra("BUNDLE", new Gson().fromJson(before.toString(), CriminalDetailDto.CriminalDetail.class)).putExtra("toolbar_string", names[i]);
            Activity detail = Robolectric.buildActivity(ShowDataDetailPreventiveActionActivity.class, open).setup().get();
            detail.findViewById(R.id.btn_edit).performClick();
            Intent edit = shadowOf(detail).getNextStartedActivity();
            // The edit button opens the form that belongs to the record's action.
            assertEquals(forms[i].getName(), edit.getComponent().getClassName());

            Activity form = Robolectric.buildActivity(PreventiveFormsTest.classOf(edit), edit).setup().get();
            // as a person would, save once the station list has loaded (the residence picker lists it)
            TestServices.waitFor(() -> {
                // Each round opens the residence picker and dismisses it; getLatestDialog still
                // returns that dialog, so its list size can be read after dismissing.
                form.findViewById(R.id.edt_poloce_niwas_thana).performClick();
                ShadowDialog.getLatestDialog().dismiss();
                return ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist)).getCount() > 0;
            });
            if (form instanceof JilabadarActivity)
                assertEquals("1/2/2024", ((EditText) form.findViewById(R.id.edt_preventive_start_to_date)).getText().toString());
            ((EditText) form.findViewById(R.id.edt_criminal_age)).setText("50");
            PreventiveFormsTest.saveAndWait(form);

            // Only the age changed; a search by the record's station still finds it.
            org.json.JSONArray found = PreventiveFormsTest.records("{\"PoliceStationId\":\"1\",\"CriminalName\":\"" + names[i] + "\"}");
            assertEquals(1, found.length());
            // put changes before and returns it, so the whole record, in the same key order, must
            // match with only Age changed to "50".
            assertEquals(before.put("Age", "50").toString(), found.getJSONObject(0).toString());
        }
    }

    @Test
    public void crimePickerListsTheModusOperandi() throws Exception {
        // Built without an intent, straight onto the search screen.
        Activity search = Robolectric.buildActivity(SearchPreventiveActionsActivity.class).setup().get();
        TestServices.pick(search.getWindow().getDecorView(), R.id.edt_crime, "Night house breaking");
        assertEquals("Night house breaking", ((EditText) search.findViewById(R.id.edt_crime)).getText().toString());
    }

    @Test
    public void resultsComeBackOnceAndUpToDateAfterLeavingTheScreen() throws Exception {
        // Without search extras, the result list shows both seeded records.
        ActivityController<ShowDataPreventiveActionActivity> results = Robolectric.buildActivity(ShowDataPreventiveActionActivity.class).setup();
        RecyclerView list = results.get().findViewById(R.id.recycler_view);
        TestServices.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Stores a record named "Suresh Kumar" for station 1.
        TestServices.call("AddCriminalWithAttachment", "CriminalId", "1", "PoliceStationId", "1", "ResidencePS", "1", "LoginCourtId", "2", "CriminalName", "Suresh Kumar");
        // Leaving and returning makes the screen load its results again on its way back to
        // resumed.
        results.pause().stop().restart().start().resume();
        // reloaded once the first row shows the new name, or (appended) once more than two rows are held
        java.util.concurrent.Callable<String> firstRow = () -> list.getChildCount() == 0 ? "" : ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString();
        // Stops on either condition, so an appending reload fails the count assertion below
        // instead of timing out.
        TestServices.waitFor(() -> list.getAdapter().getItemCount() > 2 || firstRow.call().equals("Suresh Kumar"));
        // Still exactly 2 rows: the reload replaced the list rather than adding to it.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Suresh Kumar", firstRow.call());
    }
}
