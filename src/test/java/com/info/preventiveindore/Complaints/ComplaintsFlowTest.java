/*
 * Walks the complaint screens end to end as the city admin, with four stored complaints, one in
 * each status tile. Each test starts from the menu or a search and follows the Intents each screen
 * starts, using next. It reads list rows through row and checks the outcome both on screen and in
 * the stored data through stored. The offline variants check that nothing was reported and that
 * the screen kept its state.
 */
package com.info.preventiveindore.Complaints;

import static com.info.preventiveindore.Complaints.AddComplaintActivityTest.alert;
import static com.info.preventiveindore.Complaints.AddComplaintActivityTest.type;
import static com.info.preventiveindore.Complaints.AddComplaintActivityTest.writeJpeg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.info.preventiveindore.R;
import com.info.preventiveindore.TestServices;
import com.yalantis.ucrop.UCrop;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Search, status tiles, detail, status update, delete, comment, edit and officer-wise counts, as an admin. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsFlowTest {

    @Before
    public void setUp() throws Exception {
        TestServices.start();
        // Every test starts logged in as cityadmin; search() checks that the menu shows that
        // user's name.
        TestServices.login(RuntimeEnvironment.getApplication(), "cityadmin");
    }

    @After
    public void tearDown() {
        TestServices.stop();
    }

    /** Starts the activity the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the Intent it returns, so each call takes the next one. A
        // screen that started nothing gives null, and the test fails here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the class first makes a wrong screen fail with a clear mismatch instead of
        // building the wrong activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Row i of a screen's list, bound as the adapter binds it. */
    static View row(Activity activity, int i) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder of view type 0 is built and bound at i, so this works without a layout
        // pass but assumes the adapter has one view type. Click listeners set during binding work
        // on the returned view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // -1 means no adapter yet, so waiting for rows >= 0 ends once the list is set, even when
        // it is empty.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private SearchComplaintActivity search() throws Exception {
        AddOrSearchComplaintActivity menu = Robolectric.buildActivity(AddOrSearchComplaintActivity.class).setup().get();
        assertEquals("Ravi Sharma", text(menu.getWindow().getDecorView(), R.id.name));
        menu.findViewById(R.id.ii_serch_data).performClick();
        final SearchComplaintActivity search = next(menu, SearchComplaintActivity.class);
        // The total tile reads 4 only once the counts have loaded, which marks the screen as
        // ready.
        TestServices.waitFor(() -> text(search.getWindow().getDecorView(), R.id.txt_total_task).equals("4"));
        return search;
    }

    /** Searches all complaints of one complainant and opens the list. */
    private ShowComplaintActivity list(String complainant) throws Exception {
        SearchComplaintActivity search = search();
        type(search, R.id.edt_criminal_name, complainant);
        search.findViewById(R.id.btn_search).performClick();
        final ShowComplaintActivity list = next(search, ShowComplaintActivity.class);
        // Waits only for the adapter, not for a row count; callers count rows themselves.
        TestServices.waitFor(() -> rows(list) >= 0);
        return list;
    }

    private static JSONObject stored(int id) throws Exception {
        // Each pass re-reads the whole list with an empty filter, and i walks on until a record
        // has this id. optJSONObject gives null past the end, so null means no such complaint, as
        // after a delete.
        for (int i = 0; ; i++) {
            JSONObject c = new JSONObject(TestServices.call("GetComplaintDetailByJson", "SearchComplaintJson", "[{}]"))
                    .getJSONArray("ComplaintDetail").optJSONObject(i);
            if (c == null || c.getInt("ComplaintId") == id) {
                return c;
            }
        }
    }

    @Test
    public void dashboardCountsAndSearchList() throws Exception {
        SearchComplaintActivity search = search();
        View screen = search.getWindow().getDecorView();
        // One complaint in each of the four status tiles adds up to the total of 4.
        assertEquals("1", text(screen, R.id.txt_task_completed));
        assertEquals("1", text(screen, R.id.txt_task_action_taken));
        assertEquals("1", text(screen, R.id.txt_task_due));
        assertEquals("1", text(screen, R.id.txt_task_overdue));
        // The lower-case query still matches the stored name. That overdue row shows OverDue where
        // a due row shows a day count, such as the 30 in statusTileListAndDetail.
        type(search, R.id.edt_criminal_name, "kavita");
        search.findViewById(R.id.btn_search).performClick();
        final ShowComplaintActivity list = next(search, ShowComplaintActivity.class);
        TestServices.waitFor(() -> rows(list) == 1);
        assertEquals("Kavita Jain", text(row(list, 0), R.id.txt_name));
        assertEquals("OverDue", text(row(list, 0), R.id.txt_jach_ki_avdhi));
    }

    @Test
    public void statusTileListAndDetail() throws Exception {
        SearchComplaintActivity search = search();
        search.findViewById(R.id.ll_due).performClick();
        final ShowStatusComplainantActivity tile = next(search, ShowStatusComplainantActivity.class);
        TestServices.waitFor(() -> rows(tile) == 1);
        View row = row(tile, 0);
        assertEquals("Ramesh Patel", text(row, R.id.txt_name));
        assertEquals("30", text(row, R.id.txt_jach_ki_avdhi));
        assertEquals("Tukoganj", text(row, R.id.txt_police_station));
        row.findViewById(R.id.parent_layouts).performClick();
        ShowStatusComplaintDetailActivity detail = next(tile, ShowStatusComplaintDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        assertEquals("Suresh Gupta", text(screen, R.id.txt_anavedak_ka_nam));
        assertEquals("Manoj Yadav", text(screen, R.id.txt_adhikari_ka_nam));
        assertEquals("10/01/2024", text(screen, R.id.txt_shikayt_dinak));
        // The detail's status button opens the admin update screen for the same complaint, headed
        // by its title.
        detail.findViewById(R.id.status_btn).performClick();
        UpdateComplaintAdminActivity update = next(detail, UpdateComplaintAdminActivity.class);
        assertEquals("Money taken for a job that never came", text(update.getWindow().getDecorView(), R.id.txt_name));
    }

    @Test
    public void updateStatusFromList() throws Exception {
        ShowComplaintActivity list = list("Ramesh");
        row(list, 0).findViewById(R.id.status_btn).performClick();
        UpdateComplaintAdminActivity update = next(list, UpdateComplaintAdminActivity.class);
        Spinner status = update.findViewById(R.id.spn_status);
        assertEquals(0, status.getSelectedItemPosition()); // "Due" is not offered
        // Position 1 is saved as Action Taken, which stored(1) confirms below.
        status.setSelection(1);
        // Runs the posted selection callback, so the screen holds the new status before submit.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        update.findViewById(R.id.btn_submit).performClick();
        // After saving, the screen finishes and starts the list again, which the last assert
        // checks.
        TestServices.waitFor(update::isFinishing);
        assertEquals("Action Taken", stored(1).getString("Status"));
        assertEquals(ShowComplaintActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void statusUpdateThatCannotReachTheServiceStaysOpen() throws Exception {
        ShowComplaintActivity list = list("Ramesh");
        row(list, 0).findViewById(R.id.status_btn).performClick();
        UpdateComplaintAdminActivity update = next(list, UpdateComplaintAdminActivity.class);
        ((Spinner) update.findViewById(R.id.spn_status)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The condition accepts either outcome, finishing or a snackbar, so the wait ends either
        // way and the asserts tell which one happened.
        TestServices.clickOffline(update.findViewById(R.id.btn_submit),
                () -> update.isFinishing() || update.findViewById(R.id.snackbar_text) != null);
        assertFalse("the screen went back", update.isFinishing());
        assertEquals("Status could not be updated", text(update.getWindow().getDecorView(), R.id.snackbar_text));
    }

    @Test
    public void deleteCompletedComplaintFromList() throws Exception {
        final ShowComplaintActivity list = list("Arjun");
        View row = row(list, 0);
        // This complainant's complaint, id 4, is the completed one, and its row shows the delete
        // icon.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_del_complaint).getVisibility());
        row.findViewById(R.id.iv_del_complaint).performClick();
        // The row leaves the list, a toast confirms the delete, and stored(4) then finds nothing.
        TestServices.waitFor(() -> rows(list) == 0);
        assertEquals("Complaint Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(null, stored(4));
    }

    @Test
    public void deleteThatCannotReachTheServiceKeepsTheRow() throws Exception {
        ShowComplaintActivity list = list("Arjun");
        // The wait ends once the latest dialog has closed. At that point the absence of a success
        // toast and the row still being there show that nothing was deleted.
        TestServices.clickOffline(row(list, 0).findViewById(R.id.iv_del_complaint), () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse("a delete was reported", ShadowToast.showedToast("Complaint Deleted Successfully"));
        assertEquals(1, rows(list));
    }

    @Test
    public void completingOffersDeleteAndDeletes() throws Exception {
        ShowComplaintActivity list = list("Neha");
        row(list, 0).findViewById(R.id.status_btn).performClick();
        UpdateComplaintAdminActivity update = next(list, UpdateComplaintAdminActivity.class);
        Spinner status = update.findViewById(R.id.spn_status);
        // This complaint is currently Action Taken, at position 1, and position 2 completes it.
        assertEquals(1, status.getSelectedItemPosition()); // the current "Action Taken"
        status.setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        update.findViewById(R.id.btn_submit).performClick();
        // Completing asks for confirmation first, and its OK deletes the complaint, so stored(3)
        // is null afterwards.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestServices.waitFor(update::isFinishing);
        assertEquals(null, stored(3));
    }

    @Test
    public void commentWithAndWithoutPhoto() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShowComplaintActivity list = list("Ramesh");
        row(list, 0).findViewById(R.id.comment_btn).performClick();
        final CommentComplaintActivity comment = next(list, CommentComplaintActivity.class);
        // Waiting for the bottom bar lets the screen finish loading before typing.
        TestServices.waitFor(() -> comment.findViewById(R.id.linear_bottom).getVisibility() == View.VISIBLE);
        type(comment, R.id.edt_comment, "Called both parties");
        comment.findViewById(R.id.btn_submit).performClick();
        // The first comment has no photo, and its row shows the text and the logged-in user's
        // name.
        TestServices.waitFor(() -> rows(comment) == 1);
        assertEquals("Called both parties", text(row(comment, 0), R.id.txt_comment));
        assertEquals("Ravi Sharma", text(row(comment, 0), R.id.txt_Name));

        comment.findViewById(R.id.iv_comment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_camera).performClick();
        Intent camera = shadowOf(comment).getNextStartedActivity();
        // Same camera and crop steps as in AddComplaintActivityTest: the photo goes to the file
        // the screen named, then the crop output is filled and returned.
        writeJpeg(com.info.preventiveindore.commonFunction.CommonFunction.getFileLocation(comment, comment.profileImageName));
        shadowOf(comment).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(comment).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        writeJpeg(new File(cropped.getPath()));
        shadowOf(comment).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        String photo = comment.s_profileImagename;
        type(comment, R.id.edt_comment, "Site photo");
        comment.findViewById(R.id.btn_submit).performClick();
        TestServices.waitFor(() -> rows(comment) == 2);
        assertTrue(TestServices.server.files.containsKey(photo));
        // Only the second comment has a photo, so only its row shows the image area, and the
        // complaint's count reaches "2".
        assertEquals(View.VISIBLE, row(comment, 1).findViewById(R.id.ll_iv_getcomment).getVisibility());
        assertEquals("2", stored(1).getString("CommentCount"));
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        // Built directly with a ComplaintId extra given as text, skipping the list; an empty
        // comment is refused with an alert.
        CommentComplaintActivity comment = Robolectric.buildActivity(CommentComplaintActivity.class,
                new Intent().putExtra("ComplaintId", "1")).setup().get();
        comment.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter comment", alert());
    }

    /** Opens the edit screen of a complaint from the list and its detail. */
    private AddComplaintActivity edit(String complainant) throws Exception {
        ShowComplaintActivity list = list(complainant);
        row(list, 0).findViewById(R.id.parent_layouts).performClick();
        ShowDetailComplaintActivity detail = next(list, ShowDetailComplaintActivity.class);
        assertEquals(complainant, text(detail.getWindow().getDecorView(), R.id.txt_avedak_ka_nam));
        detail.findViewById(R.id.edit_btn).performClick();
        final AddComplaintActivity edit = next(detail, AddComplaintActivity.class);
        // The edit screen is AddComplaintActivity filled with the complaint's values, and waiting
        // for officers makes sure its lists are loaded.
        TestServices.waitFor(() -> !edit.officers.isEmpty());
        return edit;
    }

    @Test
    public void editComplaintWithNewPhoto() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AddComplaintActivity edit = edit("Kavita Jain");
        assertEquals("CMP-000002", text(edit.getWindow().getDecorView(), R.id.edt_complaint_kraman));
        type(edit, R.id.edt_complaint_vishay, "Boundary wall rebuilt on our land");
        edit.findViewById(R.id.ImageView_complaint).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_gallery).performClick();
        Intent gallery = shadowOf(edit).getNextStartedActivity();
        File picked = new File(edit.getCacheDir(), "picked.jpg");
        writeJpeg(picked);
        // Unlike the camera, the gallery returns the picked file's Uri as data; the crop step
        // follows as before.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(edit).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        writeJpeg(new File(cropped.getPath()));
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        edit.findViewById(R.id.btn_submit).performClick();
        TestServices.waitFor(() -> AddComplaintActivityTest.SAVED.equals(alert()));
        JSONObject c = stored(2);
        assertEquals("Boundary wall rebuilt on our land", c.getString("ComplaintTitle"));
        assertEquals("CMP-000002", c.getString("ComplaintNo"));
        // Number and date keep their old values while the title and image change, and the total
        // stays 4, so an edit updates the complaint in place rather than adding one.
        assertEquals("1/5/2024", c.getString("ComplaintDate"));
        assertEquals(edit.s_profileImagename, c.getString("ComplaintImages"));
        assertEquals(4, new JSONObject(TestServices.call("GetComplaintDetailByJson", "SearchComplaintJson", "[{}]"))
                .getJSONArray("ComplaintDetail").length());
    }

    @Test
    public void editOfDeletedComplaintFails() throws Exception {
        AddComplaintActivity edit = edit("Kavita Jain");
        // Deletes the complaint behind the open screen, so its submit finds nothing to update and
        // shows the retry alert.
        TestServices.call("DeleteComplaint", "ComplaintId", "2");
        edit.findViewById(R.id.btn_submit).performClick();
        TestServices.waitFor(() -> "Please Try Again! ".equals(alert()));
    }

    @Test
    public void officerWiseCountsOpenOfficersList() throws Exception {
        AddOrSearchComplaintActivity menu = Robolectric.buildActivity(AddOrSearchComplaintActivity.class).setup().get();
        menu.findViewById(R.id.ii_criminal_wise_complaint).performClick();
        final OfficerWiseComplaintActivity officers = next(menu, OfficerWiseComplaintActivity.class);
        // Five officers are listed, and row 3 has 3 complaints. Opening that row lists exactly
        // those 3.
        TestServices.waitFor(() -> rows(officers) == 5);
        View manoj = row(officers, 3);
        assertEquals("Manoj Yadav", text(manoj, R.id.txt_name));
        assertEquals("3", text(manoj, R.id.txt_shikayt_ka_vishay));
        manoj.findViewById(R.id.parent_layouts).performClick();
        final ShowComplaintActivity list = next(officers, ShowComplaintActivity.class);
        TestServices.waitFor(() -> rows(list) == 3);
        assertFalse(text(row(list, 0), R.id.txt_name).isEmpty());
    }
}
