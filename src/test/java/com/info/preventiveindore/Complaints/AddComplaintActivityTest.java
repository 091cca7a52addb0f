/*
 * Robolectric tests that fill in and submit the add-complaint screen as a user would. They then
 * read the saved complaint back through the search service and compare its fields. The static
 * helpers open the screen, pick list and date values, type text, fetch a stored complaint and read
 * the latest alert, and ComplaintsFlowTest reuses several of them. Each test runs between
 * TestServices.start and stop.
 */
package com.info.preventiveindore.Complaints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import com.info.preventiveindore.R;
import com.info.preventiveindore.TestServices;
import com.info.preventiveindore.commonFunction.CommonFunction;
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

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AddComplaintActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServices.start();
    }

    @After
    public void tearDown() {
        TestServices.stop();
    }

    /** Logs in as cityadmin, opens the complaints menu and taps "Add". */
    static AddComplaintActivity openAdd() throws Exception {
        TestServices.login(RuntimeEnvironment.getApplication(), "cityadmin");
        AddOrSearchComplaintActivity menu = Robolectric.buildActivity(AddOrSearchComplaintActivity.class).setup().get();
        menu.findViewById(R.id.ll_add_data).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        final AddComplaintActivity add = Robolectric.buildActivity(AddComplaintActivity.class, next).setup().get();
        // The three lists load asynchronously, and picking before they fill would index an empty
        // list, so this wait must come before any pick.
        TestServices.waitFor(() -> !add.policeStationList.isEmpty() && !add.complaintTypeList.isEmpty() && !add.officers.isEmpty());
        return add;
    }

    static void pick(Activity activity, int field, int position) {
        activity.findViewById(field).performClick();
        // Each pick field opens a dialog holding this list, and position indexes the list as
        // loaded from the services.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist);
        list.performItemClick(null, position, position);
    }

    static void pickDate(Activity activity, int field, int year, int month, int day) {
        activity.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month is zero-based, as in DatePicker, so month 2 is saved as 3 and month 11 as 12;
        // addComplaintWithoutPhoto checks both stored values.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work queued by the OK click, so the chosen date is in the field
        // before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static void fill(AddComplaintActivity add) {
        type(add, R.id.edt_avedak_name, "Sita Ram");
        type(add, R.id.edt_anavedk_name, "Mohan Lal");
        type(add, R.id.edt_complaint_vishay, "Water pipe broken by neighbour");
        type(add, R.id.edt_duration, "10");
        type(add, R.id.edt_avedak_mobile_number, "9826012345");
        type(add, R.id.edt_complaint_kraman, "CMP-000777");
        pick(add, R.id.edt_poloce_thana, 1);     // Vijay Nagar
        pick(add, R.id.edt_officer_name, 4);     // after "All": Manoj Yadav (14)
        pick(add, R.id.edt_complaint_type, 0);   // Land dispute
        pickDate(add, R.id.edt_complaint_date, 2024, 2, 5);
        pickDate(add, R.id.edt_complaint_end_date, 2099, 11, 31);
    }

    /** The stored complaint with this number, through the search service. */
    static JSONObject stored(String complaintNo) throws Exception {
        String json = TestServices.call("GetComplaintDetailByJson", "SearchComplaintJson",
                "[{\"ComplaintNo\":\"" + complaintNo + "\"}]");
        // Takes the first match; with no match, getJSONObject(0) throws a JSONException and the
        // test fails.
        return new JSONObject(json).getJSONArray("ComplaintDetail").getJSONObject(0);
    }

    @Test
    public void addComplaintWithoutPhoto() throws Exception {
        AddComplaintActivity add = openAdd();
        fill(add);
        add.findViewById(R.id.btn_submit).performClick();
        // Submit is asynchronous, so the test waits for the saved alert before reading the stored
        // record.
        TestServices.waitFor(() -> SAVED.equals(alert()));
        JSONObject c = stored("CMP-000777");
        assertEquals("Sita Ram", c.getString("Complainant"));
        assertEquals("Vijay Nagar", c.getString("PoliceStation"));
        assertEquals("Manoj Yadav", c.getString("OfficerName"));
        assertEquals("Land dispute", c.getString("ComplaintType"));
        assertEquals("3/5/2024", c.getString("ComplaintDate"));
        assertEquals("12/31/2099", c.getString("ComplaintDurationDate"));
        // A new complaint is stored with status Due.
        assertEquals("Due", c.getString("Status"));
    }

    @Test
    public void addComplaintWithCameraPhoto() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AddComplaintActivity add = openAdd();
        fill(add);
        add.findViewById(R.id.ImageView_complaint).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_camera).performClick();
        Intent camera = shadowOf(add).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera writes its photo to the file it was given
        writeJpeg(CommonFunction.getFileLocation(add, add.profileImageName));
        // A camera result carries no data. The screen then starts the uCrop step, and the test
        // fills that step's output file before returning it.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(add).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        writeJpeg(new File(cropped.getPath()));
        shadowOf(add).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        add.findViewById(R.id.btn_submit).performClick();
        TestServices.waitFor(() -> SAVED.equals(alert()));
        String name = add.s_profileImagename;
        // The uploaded file's name is the one the screen kept in s_profileImagename, and the
        // complaint stores that same name.
        assertTrue(TestServices.server.files.containsKey(name));
        assertEquals(name, stored("CMP-000777").getString("ComplaintImages"));
    }

    @Test
    public void emptyComplainantIsRefused() throws Exception {
        AddComplaintActivity add = openAdd();
        // With nothing filled in, submit stops at the complainant name check. msg holds that
        // check's message and the screen stays open.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("आवेदक का नाम दर्ज करें ", add.msg);
        assertTrue(!add.isFinishing());
    }

    /**
     * The screen's message after a successful save; tests in both classes wait for it as the sign
     * that the save finished.
     */
    static final String SAVED = "रिकॉर्ड सफलतापूर्वक अपडेट हो गया है ";

    /** The message of the latest alert (a ProgressDialog is an AlertDialog too). */
    static String alert() {
        // Returns null until any alert has shown, so SAVED.equals(alert()) stays false until then.
        // Waiting on the message rather than checking once lets a progress alert come and go
        // first.
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    static void writeJpeg(File file) throws Exception {
        // Parent folders may not exist yet, and ImageIO doesn't create them. The 8x8 RGB image is
        // written as a small real JPEG file.
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }
}
