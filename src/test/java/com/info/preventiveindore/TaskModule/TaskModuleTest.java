/*
 * Robolectric tests that drive the task screens (add, list, officer-wise list, detail, edit,
 * comments and status) against the service replacement. setUp starts that replacement, points
 * UrlUtil at it and logs in as cityadmin, and tearDown stops it. Background loads run on real
 * threads, so each check that follows a load goes through TestServices.waitFor, which idles the
 * main looper until the condition holds or fails after 15 seconds. A click only records the next
 * intent on the activity's shadow, and the test builds the next screen from that intent. Rows are
 * read by child index, so each list is measured and laid out first.
 */
package com.info.preventiveindore.TaskModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.info.preventiveindore.Complaints.UpdateComplaintAdminActivity;
import com.info.preventiveindore.R;
import com.info.preventiveindore.TestServices;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The task jobs against the services replacement; officer 14 (Manoj Yadav) has tasks 1 (Due) and 2 (Completed). */
@RunWith(RobolectricTestRunner.class)
public class TaskModuleTest {

    /**
     * The replacement must run before login, since login looks the password up in its Officer rows
     * and sends GetLogin to the URL that start sets.
     */
    @Before
    public void setUp() throws Exception {
        TestServices.start();
        TestServices.login(RuntimeEnvironment.getApplication(), "cityadmin");
    }

    @After
    public void tearDown() {
        TestServices.stop();
    }

    /** The task list of officer 14, as a row of the officer-wise list opens it, once loaded. */
    private ShowTaskActivity showTasks(int expected) throws Exception {
        // ShowTaskActivity is built here with no intent extras, so the saved search entry naming
        // officer 14 must be written before the build.
        SharedPreferencesUtility.setSharedPreference(RuntimeEnvironment.getApplication(), SharedPreferencesUtility.JsonArraySearchTask,
                "[{\"AssignToOfficerId\":\"14\",\"TaskTitle\":\"\",\"Status\":\"\"}]");
        ShowTaskActivity list = Robolectric.buildActivity(ShowTaskActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The row count and the total label are both waited for, since the load ends on another
        // thread and one may update before the other; for expected 3 the label must read "Total
        // Task : 3".
        TestServices.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == expected
                && text(list, R.id.total_task_txt).equals("Total Task : " + expected));
        // Robolectric does not lay the list out on its own, so without this measure and a 1000 by
        // 4000 layout getChildAt would return no rows for rowText and the clicks.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        return list;
    }

    /** Taps the first task of the list and opens its detail screen. */
    private ShowTaskDetailActivity openFirstTask() throws Exception {
        // Needs the two-task fixture; child 0 is task 1, as the detail test's id "1" confirms.
        ShowTaskActivity list = showTasks(2);
        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // The click only records the intent; the detail screen is built from it so it receives the
        // same extras.
        Intent detail = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(ShowTaskDetailActivity.class, detail).setup().get();
    }

    /**
     * Returns the intent the click started and takes it off the shadow's queue, so a later click
     * on the same screen yields only its own intent.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Row is a child index of the laid-out list, so the list must already be measured and laid
     * out, as showTasks does.
     */
    private static String rowText(Activity activity, int row, int id) {
        return ((TextView) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void assignTask() throws Exception {
        AddTaskActivity add = Robolectric.buildActivity(AddTaskActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.edt_task_subject)).setText("Check CCTV");
        ((EditText) add.findViewById(R.id.edt_task_desc)).setText("Check the CCTV of Palasia square");
        // The officer picker loads its list in the background and shows it in a dialog; the wait
        // ends once that dialog holds the list view.
        add.findViewById(R.id.edt_adhikari_name).performClick();
        TestServices.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist) != null);
        ListView officers = ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist);
        // Picks position 4 of the dialog's list, which must put the name of officer 14 into the
        // field.
        officers.performItemClick(null, 4, 4);
        assertEquals("Manoj Yadav", text(add, R.id.edt_adhikari_name));
        add.findViewById(R.id.edt_due_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 11 is December and the field should read 20/12/2026,
        // day first.
        picker.updateDate(2026, 11, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the callbacks the OK button posted, which write the chosen date into the
        // field.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20/12/2026", text(add, R.id.edt_due_date));
        add.findViewById(R.id.btn_submit).performClick();
        // The screen finishes only once the submit has gone through, so isFinishing is the signal
        // to check the success toast.
        TestServices.waitFor(add::isFinishing);
        assertEquals("Task Assigned Successfully!", ShadowToast.getTextOfLatestToast());
        // The new task is the third row, index 2; its date, entered as 20/12/2026, comes back as
        // 12/20/2026.
        ShowTaskActivity list = showTasks(3);
        assertEquals("Check CCTV", rowText(list, 2, R.id.txt_name));
        assertEquals("12/20/2026", rowText(list, 2, R.id.txt_samay_seema)); // stored month first
    }

    @Test
    public void emptySubjectIsRefused() throws Exception {
        // Nothing is typed, so submit must stop at the subject check.
        AddTaskActivity add = Robolectric.buildActivity(AddTaskActivity.class).setup().get();
        add.findViewById(R.id.btn_submit).performClick();
        // Idling lets the snackbar show; TestServices.start clears the Snackbar queue, so it is
        // not held back by an earlier one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("विषय दर्ज करें  !", text(add, R.id.snackbar_text));
        // The form stays open on the refused submit.
        assertFalse(add.isFinishing());
    }

    @Test
    public void officerWiseTasksOpenTheOfficersTasks() throws Exception {
        OfficerWiseTaskActivity officers = Robolectric.buildActivity(OfficerWiseTaskActivity.class).setup().get();
        RecyclerView rows = officers.findViewById(R.id.recycler_view);
        // Only a non-null adapter is awaited here; the rows are then laid out so that child 3
        // exists.
        TestServices.waitFor(() -> rows.getAdapter() != null);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        // Child 3 is officer 14's row; its second text holds that officer's task count, 2, the
        // same number the list then totals.
        View manoj = rows.getChildAt(3);
        assertEquals("Manoj Yadav", rowText(officers, 3, R.id.txt_name));
        assertEquals("2", rowText(officers, 3, R.id.txt_shikayt_ka_vishay));
        manoj.performClick();
        Intent next = shadowOf(officers).getNextStartedActivity();
        assertEquals(ShowTaskActivity.class.getName(), next.getComponent().getClassName());
        // This list is built from the row's intent, not from the saved search that showTasks
        // writes, and must still total 2 tasks.
        ShowTaskActivity list = Robolectric.buildActivity(ShowTaskActivity.class, next).setup().get();
        TestServices.waitFor(() -> text(list, R.id.total_task_txt).equals("Total Task : 2"));
    }

    @Test
    public void taskDetailOpensEditStatusAndComments() throws Exception {
        ShowTaskDetailActivity detail = openFirstTask();
        assertEquals("Patrol report", text(detail, R.id.txt_name));
        assertEquals("Manoj Yadav", text(detail, R.id.txt_adhikari_name));
        // Edit reopens AddTaskActivity with edt_value as the string "true", not a boolean.
        Intent edit = click(detail, R.id.edit_btn);
        assertEquals(AddTaskActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("true", edit.getStringExtra("edt_value"));
        // Status reuses the complaint status screen, flagged by the boolean isTask and given the
        // task's id and its current status.
        Intent status = click(detail, R.id.status_btn);
        assertEquals(UpdateComplaintAdminActivity.class.getName(), status.getComponent().getClassName());
        assertTrue(status.getBooleanExtra("isTask", false));
        assertEquals("1", status.getStringExtra("id"));
        assertEquals("Due", status.getStringExtra("status_intent"));
        // The comments screen takes the task id under the ComplaintId key.
        Intent comments = click(detail, R.id.comment_btn);
        assertEquals(CommentTaskActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("1", comments.getStringExtra("ComplaintId"));
    }

    @Test
    public void editTask() throws Exception {
        Intent editIntent = click(openFirstTask(), R.id.edit_btn);
        // Built from the edit intent, the form is filled with task 1's subject before it is
        // changed.
        AddTaskActivity edit = Robolectric.buildActivity(AddTaskActivity.class, editIntent).setup().get();
        assertEquals("Patrol report", text(edit, R.id.edt_task_subject));
        ((EditText) edit.findViewById(R.id.edt_task_subject)).setText("Patrol report, week 50");
        edit.findViewById(R.id.btn_submit).performClick();
        TestServices.waitFor(edit::isFinishing);
        // A saved edit finishes the form and starts the task list.
        assertEquals(ShowTaskActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // Still two tasks with row 0 renamed, so the edit changed task 1 rather than adding one.
        ShowTaskActivity list = showTasks(2);
        assertEquals("Patrol report, week 50", rowText(list, 0, R.id.txt_name));
    }

    @Test
    public void deleteCompletedTaskFromList() throws Exception {
        ShowTaskActivity list = showTasks(2);
        // Child 1 is task 2, the Completed one, whose delete icon is visible.
        View completed = ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(1);
        assertEquals(View.VISIBLE, completed.findViewById(R.id.iv_del_complaint).getVisibility());
        completed.findViewById(R.id.iv_del_complaint).performClick();
        // The toast and the total label are awaited together, since both change after the delete;
        // 2 tasks less 1 gives "Total Task : 1".
        TestServices.waitFor(() -> "Task Deleted Successfully".equals(ShadowToast.getTextOfLatestToast())
                && text(list, R.id.total_task_txt).equals("Total Task : 1"));
    }

    @Test
    public void deleteThatCannotReachTheServiceKeepsTheTask() throws Exception {
        ShowTaskActivity list = showTasks(2);
        View completed = ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(1);
        // clickOffline points the criminal service at port 1 on localhost, where the connection
        // fails, and waits until the latest dialog is no longer showing before it restores the
        // URL.
        TestServices.clickOffline(completed.findViewById(R.id.iv_del_complaint), () -> !ShadowDialog.getLatestDialog().isShowing());
        // No success toast and an unchanged count of 2 show that a failed delete leaves the list
        // as it was.
        assertFalse("a delete was reported", ShadowToast.showedToast("Task Deleted Successfully"));
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void commentOnTask() throws Exception {
        Intent commentIntent = click(openFirstTask(), R.id.comment_btn);
        CommentTaskActivity comments = Robolectric.buildActivity(CommentTaskActivity.class, commentIntent).setup().get();
        // Task 1 starts with no comments, so the no-record view shows once loading ends; waiting
        // on it also ensures the load is done before a comment is sent.
        TestServices.waitFor(() -> comments.findViewById(R.id.txt_no_record).isShown());
        ((EditText) comments.findViewById(R.id.edt_comment_task)).setText("Report sent");
        // Sending posts the comment, and the list then shows one row with the text and the
        // poster's name.
        comments.findViewById(R.id.ll_send_task_image).performClick();
        RecyclerView rows = comments.findViewById(R.id.recycler_view);
        TestServices.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        assertEquals("Report sent", rowText(comments, 0, R.id.txt_comment));
        assertEquals("Ravi Sharma", rowText(comments, 0, R.id.txt_Name));
        // a second comment whose post fails leaves the shown one in place
        ((EditText) comments.findViewById(R.id.edt_comment_task)).setText("Second report");
        // The failing post shows "Please Try Again", and the count stays at 1.
        TestServices.clickOffline(comments.findViewById(R.id.ll_send_task_image), () -> "Please Try Again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** Opens the status screen of the first task (Due) and picks a status. */
    private UpdateComplaintAdminActivity chooseStatus(int position) throws Exception {
        // Each call opens the first task afresh through the detail screen, so the status screen
        // gets task 1's extras.
        UpdateComplaintAdminActivity status = Robolectric.buildActivity(UpdateComplaintAdminActivity.class,
                click(openFirstTask(), R.id.status_btn)).setup().get();
        ((Spinner) status.findViewById(R.id.spn_status)).setSelection(position);
        // Idling delivers the spinner's selection before submit reads it.
        shadowOf(Looper.getMainLooper()).idle();
        status.findViewById(R.id.btn_submit).performClick();
        // Returns right after submit without waiting, since callers check different outcomes: the
        // screen finishing or a confirmation dialog.
        return status;
    }

    @Test
    public void updateTaskStatus() throws Exception {
        // Position 1 is the status the list then shows as "Action Taken" for task 1.
        UpdateComplaintAdminActivity status = chooseStatus(1);
        TestServices.waitFor(status::isFinishing);
        assertEquals(ShowTaskActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Action Taken", rowText(showTasks(2), 0, R.id.txt_jach_ki_avdhi));
        // Reopening the status screen preselects position 1, so the saved status is read back into
        // the spinner.
        UpdateComplaintAdminActivity again = Robolectric.buildActivity(UpdateComplaintAdminActivity.class,
                click(openFirstTask(), R.id.status_btn)).setup().get();
        assertEquals(1, ((Spinner) again.findViewById(R.id.spn_status)).getSelectedItemPosition());
    }

    @Test
    public void deleteTaskWhenCompleted() throws Exception {
        // Position 2 brings up an alert; its positive button confirms, and the screen finishes
        // once the delete is done.
        UpdateComplaintAdminActivity status = chooseStatus(2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServices.waitFor(status::isFinishing);
        assertEquals("Task Deleted Successfully", ShadowToast.getTextOfLatestToast());
        // Only task 2 is left, as the single row.
        assertEquals("Verify tenants", rowText(showTasks(1), 0, R.id.txt_name));
    }
}
