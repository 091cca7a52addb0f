/*
 * Robolectric tests open each add form (sections 122, 110 and 107/116, NSA and externment) through
 * the landing and add screens. They fill the form, answer its camera and uCrop requests, and tap
 * save. Camera and crop are handled by reading the intent the form started for a result, writing a
 * small JPEG where it asked, and feeding a result back. Each saved record is then read back
 * through the same search service call the result screen uses, and uploaded files are checked in
 * TestServices.server.files. The static helpers openForm, classOf, saveAndWait and records are
 * also used by PreventiveSearchTest.
 */
package com.info.preventiveindore.PreventiveActions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.info.preventiveindore.R;
import com.info.preventiveindore.TestServices;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.yalantis.ucrop.UCrop;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The add forms, each opened as a person does: landing screen, "add", then the form's tile. */
@RunWith(RobolectricTestRunner.class)
public class PreventiveFormsTest {

    /**
     * The exact alert text saveAndWait expects after a save, trailing space included, since the
     * comparison is equals.
     */
    static final String SAVED = "रिकॉर्ड सफलतापूर्वक अपडेट हो गया है ";

    @Before
    public void setUp() throws Exception {
        TestServices.start();
        // Every test starts logged in as "court"; courtPickerOpensEmptyForACityAdminOffline logs
        // in again with another role.
        TestServices.login(RuntimeEnvironment.getApplication(), "court");
        // Reports external storage as mounted, so form code that checks the storage state before
        // writing photo files goes ahead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        TestServices.stop();
    }

    /** Landing screen → "add" → the tile; returns the form the tile starts. */
    static Activity openForm(int tile) {
        // Each screen is built from the intent the previous one started, so extras pass along
        // exactly as they would at runtime.
        Activity landing = Robolectric.buildActivity(AddOrSearchPreventiveActionsActivity.class).setup().get();
        landing.findViewById(R.id.ll_add_data).performClick();
        Activity add = Robolectric.buildActivity(AddDataActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        add.findViewById(tile).performClick();
        Intent form = shadowOf(add).getNextStartedActivity();
        // Tiles start different form classes, so the class is read from the intent rather than
        // hard-coded.
        return Robolectric.buildActivity(classOf(form), form).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent intent) {
        try {
            // A class name that cannot be loaded becomes an AssertionError and fails the test
            // directly.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a picker field and the first entry of the list it opens (after the list has loaded). */
    static void pick(Activity a, int id) throws Exception {
        // waitFor repeats this lambda until it returns true, so the list's loading is retried
        // rather than timed.
        TestServices.waitFor(() -> {
            a.findViewById(id).performClick();
            ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist);
            // An empty list means the entries have not loaded yet; dismissing the dialog stops
            // dialogs piling up, and the next round's getLatestDialog returns the new one.
            if (list.getCount() == 0) {
                ShadowDialog.getLatestDialog().dismiss();
                return false;
            }
            // Always the first entry; assertions such as PoliceStation "Palasia" depend on which
            // entry comes first.
            shadowOf(list).performItemClick(0);
            return true;
        });
    }

    static void writeJpeg(Uri uri) throws Exception {
        // A 20×20 RGB image is enough for a decodable JPEG.
        BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        // The camera's content Uri names the form's file (FileProvider path); uCrop's is a file Uri.
        File file = "file".equals(uri.getScheme()) ? new File(uri.getPath())
                : CommonFunction.getFileLocation(RuntimeEnvironment.getApplication(), uri.getLastPathSegment());
        // ImageIO writes into the existing path the form chose; the form later reads this file as
        // the photo.
        ImageIO.write(image, "jpg", file);
    }

    /** Acts as the camera app: writes a JPEG where the form asked, and returns RESULT_OK. */
    static void takePhoto(Activity a) throws Exception {
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        // Fails the test if the form started anything other than an image capture.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        writeJpeg((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // A camera given EXTRA_OUTPUT returns no data intent, so null is passed, as a device
        // would.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** The profile photo: chooser → camera → uCrop, which returns its cropped file. */
    static String profilePhoto(Activity a) throws Exception {
        a.findViewById(R.id.ImageViewProfile_edit_profile).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_camera).performClick();
        takePhoto(a);
        // Only after the camera result does the form start uCrop; its output Uri says where the
        // cropped file must go.
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        writeJpeg(output);
        // uCrop reports its output as the EXTRA_OUTPUT_URI extra of the result, so the form reads
        // the cropped path from there.
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        // The file name is what the stored record should hold as CriminalImage, and the key it is
        // uploaded under.
        return new File(output.getPath()).getName();
    }

    static void saveAndWait(Activity a) throws Exception {
        // The forms' save button has the id btn_search.
        a.findViewById(R.id.btn_search).performClick();
        // ProgressDialog is itself an AlertDialog, so it is skipped to reach the outcome alert
        // that follows it.
        TestServices.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals(SAVED, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** The stored records, searched as the result screen does. */
    static JSONArray records(String filterJson) throws Exception {
        // The filter object is wrapped in a JSON array and sent as SearchCriminalJson to
        // GetCriminalDetailByJson.
        JSONObject reply = new JSONObject(TestServices.call("GetCriminalDetailByJson", "SearchCriminalJson", "[" + filterJson + "]"));
        // A reply without CriminalDetail counts as no matches, so "{}" with nothing stored gives
        // length 0 rather than an exception.
        return reply.has("CriminalDetail") ? reply.getJSONArray("CriminalDetail") : new JSONArray();
    }

    /**
     * Shared by the 122, 110 and 107/116 forms; the police station comes from the picker's first
     * entry.
     */
    static void fillSection122(Activity a, String name) throws Exception {
        type(a, R.id.edt_criminal_name, name);
        type(a, R.id.edt_criminal_father_name, "Mohan");
        type(a, R.id.edt_criminal_age, "35");
        pick(a, R.id.edt_police_istagasa_thana);
        type(a, R.id.edt_criminal_istagasa, "IST-7");
    }

    @Test
    public void addsSection122RecordWithPhotoAndAttachment() throws Exception {
        Activity a = openForm(R.id.ll_dhara_122);
        fillSection122(a, "Ramesh");
        // Taken before the attachment, so the profile photo's camera and crop results are consumed
        // first.
        String photo = profilePhoto(a);
        // The record attachment goes through the same chooser and camera, without a crop step.
        a.findViewById(R.id.img_record).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_camera).performClick();
        takePhoto(a);
        saveAndWait(a);

        // getJSONObject(0) fails the test if no record with this name was stored.
        JSONObject record = records("{\"CriminalName\":\"Ramesh\"}").getJSONObject(0);
        assertEquals("धारा 122", record.getString("PreventiveAction"));
        assertEquals("Palasia", record.getString("PoliceStation"));
        assertEquals("ACP Court Palasia", record.getString("CourtName"));
        assertEquals(photo, record.getString("CriminalImage"));
        String attachment = record.getString("CriminalHistoryAttachment");
        // Both files must have been uploaded under the names stored in the record.
        assertTrue(TestServices.server.files.containsKey(photo));
        assertTrue(TestServices.server.files.containsKey(attachment));
    }

    @Test
    public void addsNsaAndExternmentRecords() throws Exception {
        Activity nsa = openForm(R.id.ll_nsa);
        type(nsa, R.id.edt_criminal_name, "Suresh");
        type(nsa, R.id.edt_criminal_father_name, "Mohan");
        type(nsa, R.id.edt_criminal_age, "40");
        pick(nsa, R.id.edt_police_gender);
        pick(nsa, R.id.edt_poloce_niwas_thana);
        type(nsa, R.id.edt_criminal_istagasa, "IST-8");
        String photo = profilePhoto(nsa);
        nsa.findViewById(R.id.img_record).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_camera).performClick();
        takePhoto(nsa);
        saveAndWait(nsa);

        // Without a reset, saveAndWait on the second form would see the first form's success alert
        // and return too early.
        ShadowAlertDialog.reset();
        Activity externment = openForm(R.id.ll_jilabather);
        type(externment, R.id.edt_criminal_name, "Mahesh");
        type(externment, R.id.edt_criminal_father_name, "Gopal");
        type(externment, R.id.edt_criminal_age, "28");
        // The externment form is saved without a profile photo; only its attachment is checked
        // below.
        pick(externment, R.id.edt_poloce_niwas_thana);
        externment.findViewById(R.id.img_record).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_camera).performClick();
        takePhoto(externment);
        saveAndWait(externment);

        // Each record is found by its action label, which differs per form.
        JSONObject first = records("{\"PreventiveAction\":\"NSA\"}").getJSONObject(0);
        assertEquals("Suresh", first.getString("CriminalName"));
        assertEquals("IST-8", first.getString("CrimeNo"));
        assertEquals(photo, first.getString("CriminalImage"));
        assertTrue(TestServices.server.files.containsKey(photo));
        assertTrue(TestServices.server.files.containsKey(first.getString("CriminalHistoryAttachment")));
        JSONObject second = records("{\"PreventiveAction\":\"जिलाबदर\"}").getJSONObject(0);
        assertEquals("Mahesh", second.getString("CriminalName"));
        assertTrue(TestServices.server.files.containsKey(second.getString("CriminalHistoryAttachment")));
    }

    @Test
    public void addsSection110And107116RecordsThroughTheirOwnForms() throws Exception {
        int[] tiles = {R.id.ll_dhara_110, R.id.ll_dhara_107_116};
        String[] actions = {"धारा 110", "धारा 107/116"};
        for (int i = 0; i < tiles.length; i++) {
            // Cleared on each pass, so the previous save's alert cannot satisfy this pass's
            // saveAndWait.
            ShadowAlertDialog.reset();
            Activity a = openForm(tiles[i]);
            // Each form shows its action label as the toolbar title, and the same label is stored
            // as PreventiveAction.
            assertEquals(actions[i], ((Toolbar) a.findViewById(R.id.toolbar)).getTitle().toString());
            fillSection122(a, "Person " + i);
            saveAndWait(a);
            assertEquals("Person " + i, records("{\"PreventiveAction\":\"" + actions[i] + "\"}").getJSONObject(0).getString("CriminalName"));
        }
    }

    @Test
    public void formsRefuseAMissingName() throws Exception {
        for (int tile : new int[]{R.id.ll_dhara_122, R.id.ll_nsa, R.id.ll_jilabather}) {
            Activity a = openForm(tile);
            // the previous form's snackbar (50 s) would otherwise hold this one back
            TestServices.clearSnackbars();
            // Saving with an empty name must stop at validation.
            a.findViewById(R.id.btn_search).performClick();
            // The snackbar is posted, so the main looper must run before its text view exists.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Both sides are trimmed, so trailing spaces in the message do not matter.
            assertEquals("अपराधी का नाम दर्ज करें  !".trim(), ((TextView) a.findViewById(R.id.snackbar_text)).getText().toString().trim());
        }
        // Validation blocked all three forms, so nothing was stored.
        assertEquals(0, records("{}").length());
    }

    @Test
    public void externmentSendsThePickedStartDateAfterAnEndFromDate() throws Exception {
        Activity a = openForm(R.id.ll_jilabather);
        type(a, R.id.edt_criminal_name, "Mahesh");
        type(a, R.id.edt_criminal_father_name, "Gopal");
        type(a, R.id.edt_criminal_age, "28");
        pick(a, R.id.edt_poloce_niwas_thana);
        for (int[] date : new int[][]{{R.id.edt_preventive_start_to_date, 4}, {R.id.edt_preventive_end_from_date, 20}}) {
            // Start-to date is set to day 4, then end-from date to day 20, both in January 2024
            // (month 0).
            a.findViewById(date[0]).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(2024, 0, date[1]);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the date listener's posted work before the next picker opens.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        ShadowAlertDialog.reset(); // the date pickers are alert dialogs too
        saveAndWait(a);
        // updateDate(2024, 0, 4) is stored as "1/4/2024" (month + 1, day, year), so the later
        // end-from pick did not overwrite the start date.
        assertEquals("1/4/2024", records("{\"CriminalName\":\"Mahesh\"}").getJSONObject(0).getString("PreventiveActionStartDate1"));
    }

    @Test
    public void courtPickerOpensEmptyForACityAdminOffline() throws Exception {
        TestServices.login(RuntimeEnvironment.getApplication(), "cityadmin");
        // With no active network, the form cannot load courts, so the court picker has nothing to
        // list.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int tile : new int[]{R.id.ll_nsa, R.id.ll_dhara_122, R.id.ll_jilabather}) {
            Activity a = openForm(tile);
            // For this role the court field is shown on each of the three forms.
            assertEquals(View.VISIBLE, a.findViewById(R.id.edt_police_court).getVisibility());
            a.findViewById(R.id.edt_police_court).performClick();
            assertEquals(0, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist)).getCount());
        }
    }

    @Test
    public void cancelledProfileCameraStartsNoCropAndTheSaveKeepsNoPhoto() throws Exception {
        Activity a = openForm(R.id.ll_dhara_122);
        fillSection122(a, "Ramesh");
        a.findViewById(R.id.ImageViewProfile_edit_profile).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        // Clearing the queue means any crop started after the cancelled result would be the only
        // intent left.
        shadowOf(a).clearNextStartedActivities();
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        // A cancelled capture must not start uCrop.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        saveAndWait(a);
        // The record is still saved, with an empty string as CriminalImage.
        assertEquals("", records("{\"CriminalName\":\"Ramesh\"}").getJSONObject(0).getString("CriminalImage"));
    }
}
