/*
 * Robolectric tests cover marking attendance. A punch screen's button starts the QR scanner, and
 * the scanner's result is handed back to the screen. A direct scanner screen and a map screen
 * punch by themselves. Day details and the duty chart list the day's records. setUp logs in as
 * "officer", sets the device's ANDROID_ID and grants location permissions. The shared
 * ShadowLocationManager turns GPS on or off and supplies fixes. Outcomes are read from the
 * ThankYouActivity that starts, from the latest alert's message, and from the AttendanceStatus
 * preference, which tests also set to choose a case.
 */
package com.info.preventiveindore.attandanceMark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.info.preventiveindore.R;
import com.info.preventiveindore.TestServices;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set in setUp and used by every test to simulate fixes or turn the GPS provider off and on.
     */
    private ShadowLocationManager gps;

    @Before
    public void setUp() throws Exception {
        TestServices.start();
        TestServices.login(app, "officer");
        // The screens read this as the device id they send.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // Granted up front, so the screens can read the location without a runtime prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    @After
    public void tearDown() {
        TestServices.stop();
    }

    /** The device stands at Palasia Square, duty point TDP-0001 of officer 14. */
    private void standAtPalasia() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.7244);
        here.setLongitude(75.8840);
        gps.simulateLocation(here);
    }

    private static Result qr(String code) {
        // Only the text and the format matter to handleResult; raw bytes and points are left null.
        return new Result(code, null, null, BarcodeFormat.QR_CODE);
    }

    /** Presses a punch button, scans the code in the scanner the screen starts, and hands the result back. */
    private static void punch(PunchInPunchOutActivity screen, int button, String code) {
        screen.findViewById(button).performClick();
        Intent scan = shadowOf(screen).getNextStartedActivity();
        // The scanner is built from the screen's intent, then its result is passed back by hand,
        // as Android would on finish.
        QRCodeScaneerActivity scanner = Robolectric.buildActivity(QRCodeScaneerActivity.class, scan).setup().get();
        scanner.handleResult(qr(code));
        // handleResult must set RESULT_OK and a result intent that carries the code.
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }

    private static ThankYouActivity thankYou(Activity from) throws Exception {
        // peek leaves the intent queued until the punch request finishes and the screen starts the
        // next one.
        TestServices.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ThankYouActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ThankYouActivity.class, next).setup().get();
    }

    private static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void punchInThenPunchOutByQrCode() throws Exception {
        standAtPalasia();
        PunchInPunchOutActivity screen = Robolectric.buildActivity(PunchInPunchOutActivity.class).setup().get();
        // Before any punch, only punch in is enabled.
        assertFalse(screen.findViewById(R.id.btn_punch_out).isEnabled());
        punch(screen, R.id.btn_punch_in, "TDP-0001");
        ThankYouActivity done = thankYou(screen);
        assertEquals("Your attendance has been marked successfully.", ((TextView) done.findViewById(R.id.thanku_msg)).getText().toString());
        assertEquals("Manoj Yadav", ((TextView) done.findViewById(R.id.txt_name)).getText().toString());

        // A new screen reads the state the last punch left, so after punch in only punch out is
        // enabled.
        screen = Robolectric.buildActivity(PunchInPunchOutActivity.class).setup().get();
        assertFalse(screen.findViewById(R.id.btn_punch_in).isEnabled());
        assertTrue(screen.findViewById(R.id.btn_punch_out).isEnabled());
        punch(screen, R.id.btn_punch_out, "TDP-0001");
        done = thankYou(screen);
        assertEquals("Your attendance has been unmarked successfully.", ((TextView) done.findViewById(R.id.thanku_msg)).getText().toString());
        // After a punch out the stored status is "enter".
        assertEquals("enter", SharedPreferencesUtility.getSharedPreference(app, SharedPreferencesUtility.AttendanceStatus));
    }

    @Test
    public void anotherOfficersPointIsRefused() throws Exception {
        standAtPalasia();
        PunchInPunchOutActivity screen = Robolectric.buildActivity(PunchInPunchOutActivity.class).setup().get();
        punch(screen, R.id.btn_punch_in, "TDP-0002");
        TestServices.waitFor(() -> alert().equals("You are not able to mark attendance on this point"));
        // A refused point leaves the screen open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void dayDetailsListThePunchesMarked() throws Exception {
        standAtPalasia();
        PunchInPunchOutActivity screen = Robolectric.buildActivity(PunchInPunchOutActivity.class).setup().get();
        punch(screen, R.id.btn_punch_in, "TDP-0001");
        thankYou(screen);

        screen = Robolectric.buildActivity(PunchInPunchOutActivity.class).setup().get();
        screen.findViewById(R.id.txtDayDetails).performClick();
        // The day's details are opened from the punch screen's link.
        DayDetailsActivity details = Robolectric.buildActivity(DayDetailsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView rows = details.findViewById(R.id.recycler_view);
        TestServices.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 1);
        assertEquals("Manoj Yadav", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals("9425000014", ((TextView) rows.getChildAt(0).findViewById(R.id.txtContact)).getText().toString());
        // One punch in and no punch out yields a duty time such as "Duty Time - 09:15 AM To " with
        // nothing after "To".
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.txt_duty_time)).getText().toString().matches("Duty Time - \\d\\d:\\d\\d [AP]M To "));
    }

    @Test
    public void dutyChartListsTodaysDutiesAndFiltersByUnit() throws Exception {
        standAtPalasia();
        DutyChartActivity chart = Robolectric.buildActivity(DutyChartActivity.class).setup().get();
        RecyclerView rows = chart.findViewById(R.id.recycler_view);
        // Five duties and three units have loaded by default; unit position 2 is picked below.
        TestServices.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5 && chart.UnitList.size() == 3);
        assertEquals("07312544444", ((TextView) chart.findViewById(R.id.txt_trafic_helpline1)).getText().toString());

        // a from-date after the to-date finds nothing; the next search with duties shows them again
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Tomorrow as from-date lies after the to-date, so the search that follows finds nothing.
        pickFromDate(chart, tomorrow);
        // The unit pick starts the search, so it follows each date change.
        pickUnit(chart, 2);
        TestServices.waitFor(() -> chart.findViewById(R.id.txt_no_data_found).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows.getVisibility());
        pickFromDate(chart, Calendar.getInstance());
        pickUnit(chart, 2);
        // Today's date with the same unit finds one duty, and the list is shown again.
        TestServices.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(View.GONE, chart.findViewById(R.id.txt_no_data_found).getVisibility());
        assertEquals("Traffic Central", ((Button) chart.findViewById(R.id.btnUnit)).getText().toString());
        assertEquals("Rajwada", ((TextView) chart.findViewById(R.id.scrolltext)).getText().toString());
        // The control room number opens the dialer with a tel: Uri and does not place a call.
        chart.findViewById(R.id.txt_control_room2).performClick();
        Intent dial = shadowOf(chart).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:07312533112", dial.getDataString());
    }

    private static void pickFromDate(DutyChartActivity chart, Calendar day) {
        chart.findViewById(R.id.edt_from_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button fires the date listener with the values set above.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the listener's posted work, so the field is updated before the unit pick.
        ShadowLooper.idleMainLooper();
    }

    private static void pickUnit(DutyChartActivity chart, int position) {
        chart.findViewById(R.id.btnUnit).performClick();
        // The unit list appears in the latest dialog; the position counts from 0.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist);
        shadowOf(list).performItemClick(position);
    }

    @Test
    public void trafficDutyScannerMarksAttendance() throws Exception {
        standAtPalasia();
        TrafficDutyChartActivity scanner = Robolectric.buildActivity(TrafficDutyChartActivity.class).setup().get();
        // Here the activity is itself the scanner, so no result is passed back.
        scanner.handleResult(qr("TDP-0001"));
        ThankYouActivity done = thankYou(scanner);
        assertEquals("Punch In Time", ((TextView) done.findViewById(R.id.punch_in_label_time)).getText().toString());
    }

    @Test
    public void trafficDutyScannerShowsARefusalAndFindsLocationTurnedOnLater() throws Exception {
        // With status "leave", a scan on this screen is refused.
        SharedPreferencesUtility.setSharedPreference(app, SharedPreferencesUtility.AttendanceStatus, "leave");
        standAtPalasia();
        TrafficDutyChartActivity scanner = Robolectric.buildActivity(TrafficDutyChartActivity.class).setup().get();
        scanner.handleResult(qr("TDP-0001"));
        TestServices.waitFor(() -> alert().equals("Please punch in first"));

        // location off at the start, turned on from the prompt: the punch carries the fix
        SharedPreferencesUtility.setSharedPreference(app, SharedPreferencesUtility.AttendanceStatus, "enter");
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // A new screen checks the provider as it starts, so the alert is there straight after
        // setup.
        TrafficDutyChartActivity later = Robolectric.buildActivity(TrafficDutyChartActivity.class).setup().get();
        assertEquals("Please turn on location (GPS) to mark attendance.", alert());
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        standAtPalasia();
        // The fix arrives through the location listener after GPS comes back, so s_lat is waited
        // for rather than read at once.
        TestServices.waitFor(() -> later.s_lat != null);
        later.handleResult(qr("TDP-0001"));
        thankYou(later);
    }

    @Test
    public void refusedOrUnsentPunchesSaySoAndKeepTheStatus() throws Exception {
        // 600 m from the duty point, the map screen's punch is refused and stays a punch in
        Location away = new Location(LocationManager.GPS_PROVIDER);
        // 22.7300 − 22.7244 = 0.0056° of latitude, about 620 m north of the Palasia fix.
        away.setLatitude(22.7300);
        away.setLongitude(75.8840);
        gps.simulateLocation(away);
        AttandanceMarkActivity map = Robolectric.buildActivity(AttandanceMarkActivity.class).setup().get();
        Button punch = map.findViewById(R.id.btnPunch);
        punch.performClick();
        TestServices.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && alert().equals("You are not at the duty point location"));
        // The refused punch leaves the button at "Punch In".
        assertEquals("Punch In", punch.getText().toString());
        // The status preference is still the empty string it held before.
        assertEquals("", SharedPreferencesUtility.getSharedPreference(app, SharedPreferencesUtility.AttendanceStatus));

        // a punch that can't reach the service says so
        standAtPalasia();
        PunchInPunchOutActivity screen = Robolectric.buildActivity(PunchInPunchOutActivity.class).setup().get();
        // Port 1 on the loopback address has no listener, so the punch request cannot connect.
        UrlUtil.URL_ATTANDANCE = "http://127.0.0.1:1/trafficattendancewebservice.asmx?op=";
        punch(screen, R.id.btn_punch_in, "TDP-0001");
        // A failed request shows "Please Try Again" and the screen stays open.
        TestServices.waitFor(() -> alert().equals("Please Try Again"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void attendanceOnTheMapPunchesWithoutTheMap() throws Exception {
        standAtPalasia();
        AttandanceMarkActivity screen = Robolectric.buildActivity(AttandanceMarkActivity.class).setup().get();
        // The map screen fills the logged-in officer's name.
        assertEquals("Manoj Yadav", ((TextView) screen.findViewById(R.id.edt_name)).getText().toString());
        Button punch = screen.findViewById(R.id.btnPunch);
        assertEquals("Punch In", punch.getText().toString());
        punch.performClick();
        // The button label flips once the punch request succeeds.
        TestServices.waitFor(() -> punch.getText().toString().equals("Punch Out"));
        assertEquals("Attendance marked successfully", alert());
        // After a punch in the stored status is "leave".
        assertEquals("leave", SharedPreferencesUtility.getSharedPreference(app, SharedPreferencesUtility.AttendanceStatus));
    }

    @Test
    public void aSearchWithoutAddressKeepsTheFixForThePunch() throws Exception {
        standAtPalasia();
        AttandanceMarkActivity screen = Robolectric.buildActivity(AttandanceMarkActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.edt_Address)).setText("");
        // An empty address is refused before any search runs.
        screen.findViewById(R.id.imgsearch).performClick();
        assertEquals("Address/Destination name is Required", alert());
        Button punch = screen.findViewById(R.id.btnPunch);
        // The refused search leaves the GPS fix in place, so the punch still succeeds.
        punch.performClick();
        TestServices.waitFor(() -> punch.getText().toString().equals("Punch Out"));
        assertEquals("Attendance marked successfully", alert());
    }

    @Test
    public void withoutGpsThePunchIsRefusedForLocation() throws Exception {
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With GPS off, the screen prompts as it starts.
        PunchInPunchOutActivity screen = Robolectric.buildActivity(PunchInPunchOutActivity.class).setup().get();
        assertEquals("Please turn on location (GPS) to mark attendance.", alert());
        // The scanner still opens and returns the code; the refusal comes after it.
        punch(screen, R.id.btn_punch_in, "TDP-0001");
        TestServices.waitFor(() -> alert().contains("location is not available"));
        assertFalse(screen.isFinishing());
        // The status stays empty, so no punch was recorded.
        assertEquals("", SharedPreferencesUtility.getSharedPreference(app, SharedPreferencesUtility.AttendanceStatus));
    }
}
