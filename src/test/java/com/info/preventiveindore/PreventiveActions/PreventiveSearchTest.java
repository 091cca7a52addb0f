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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Search → result list → a record's detail, and editing a record from its detail. */
@RunWith(RobolectricTestRunner.class)
public class PreventiveSearchTest {

    @Before
    public void setUp() throws Exception {
        TestServices.start();
        TestServices.login(RuntimeEnvironment.getApplication(), "court");
        seed("Suresh", "NSA", "C-1", "K-2", "a1.jpg,a2.jpg");
        seed("Mahesh", "जिलाबदर", "C-3", "K-4", "");
    }

    @After
    public void tearDown() {
        TestServices.stop();
    }


    static void seed(String name, String action, String crimeNo, String caseNo, String attachments) throws Exception {
        TestServices.call("AddCriminalWithAttachment", "CriminalId", "", "CityId", "1", "PoliceStationId", "1", "LoginCourtId", "2",
                "CriminalName", name, "CriminalFatherName", "Mohan", "Age", "40", "Gender", "पुरुष", "ResidencePS", "1",
                "CrimeNo", crimeNo, "CriminalCaseNo", caseNo, "PreventiveAction", action, "CriminalHistoryAttachment", attachments);
    }

    /** Taps a picker field and, once its list has loaded, the entry with this text. */
    static void pickEntry(Activity a, int field, String entry) throws Exception {
        a.findViewById(field).performClick();
        TestServices.waitFor(() -> {
            ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist);
            for (int i = 0; list != null && i < list.getCount(); i++) {
                if (entry.equals(String.valueOf(list.getItemAtPosition(i)).trim())) {
                    shadowOf(list).performItemClick(i);
                    return true;
                }
            }
            if (list != null) {
                ShadowDialog.getLatestDialog().dismiss();
                a.findViewById(field).performClick();
            }
            return false;
        });
    }

    @Test
    public void searchListsMatchesAndOpensADetail() throws Exception {
        Activity landing = Robolectric.buildActivity(AddOrSearchPreventiveActionsActivity.class).setup().get();
        landing.findViewById(R.id.ii_serch_data).performClick();
        Activity search = Robolectric.buildActivity(SearchPreventiveActionsActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        pickEntry(search, R.id.edt_poloce_thana, "Palasia");
        pickEntry(search, R.id.edt_Prevantive_action, "NSA");
        ((EditText) search.findViewById(R.id.edt_criminal_name)).setText("sur");
        search.findViewById(R.id.btn_search).performClick();

        Activity results = Robolectric.buildActivity(ShowDataPreventiveActionActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        RecyclerView list = results.findViewById(R.id.recycler_view);
        TestServices.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals("Total Criminals : 1", ((TextView) results.findViewById(R.id.total_task_txt)).getText().toString());
        list.getChildAt(0).performClick();

        Activity detail = Robolectric.buildActivity(ShowDataDetailPreventiveActionActivity.class, shadowOf(results).getNextStartedActivity()).setup().get();
        String text = ((TextView) detail.findViewById(R.id.txt_detail)).getText().toString();
        assertTrue(text.contains("Suresh") && text.contains("NSA") && text.contains("Palasia"));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycler_attachment)).getAdapter().getItemCount());
    }

    @Test
    public void editFromTheDetailUpdatesTheRecord() throws Exception {
        String record = new org.json.JSONObject(TestServices.call("GetCriminalDetailByJson", "SearchCriminalJson", "[{\"CriminalName\":\"Suresh\"}]"))
                .getJSONArray("CriminalDetail").getJSONObject(0).toString();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShowDataDetailPreventiveActionActivity.class)
                .putExtra("BUNDLE", new Gson().fromJson(record, CriminalDetailDto.CriminalDetail.class)).putExtra("toolbar_string", "Suresh");
        Activity detail = Robolectric.buildActivity(ShowDataDetailPreventiveActionActivity.class, open).setup().get();
        detail.findViewById(R.id.btn_edit).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(NSAActivity.class.getName(), edit.getComponent().getClassName());

        Activity form = Robolectric.buildActivity(NSAActivity.class, edit).setup().get();
        assertEquals("पुरुष", ((EditText) form.findViewById(R.id.edt_police_gender)).getText().toString());
        assertEquals("C-1", ((EditText) form.findViewById(R.id.edt_criminal_istagasa)).getText().toString());
        ((EditText) form.findViewById(R.id.edt_criminal_name)).setText("Suresh Kumar");
        PreventiveFormsTest.saveAndWait(form);

        org.json.JSONObject reply = new org.json.JSONObject(TestServices.call("GetCriminalDetailByJson", "SearchCriminalJson", "[{\"PreventiveAction\":\"NSA\"}]"));
        assertEquals(1, reply.getInt("CriminalCount"));
        org.json.JSONObject saved = reply.getJSONArray("CriminalDetail").getJSONObject(0);
        assertEquals("Suresh Kumar", saved.getString("CriminalName"));
        assertEquals("C-1", saved.getString("CrimeNo"));
        assertEquals("K-2", saved.getString("CriminalCaseNo"));
    }
}
