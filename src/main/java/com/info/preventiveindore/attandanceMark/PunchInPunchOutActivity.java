/*
 * Shows today's weekday and date, tracks the device's position, and marks attendance by sending a
 * scanned QR code and that position to a SOAP service. On each resume the punch buttons are
 * enabled or dimmed from the stored date and status. A fresh location helper is created, and a
 * five-second poll starts. Once any fix other than 0.0, 0.0 arrives, the poll stores it in s_lat
 * and s_longi and geocodes it in the background for display. A punch button opens the scanner for
 * a result. The returned code, officer id, time, position and device id are packed into JSON and
 * posted by AttandanceMarkAsynTask, and its reply picks either an alert or the thank-you screen.
 */
package com.info.preventiveindore.attandanceMark;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.model.LatLng;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class PunchInPunchOutActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    private ProgressDialog pd_1;
    TextView txt_current_location, txt_date_day, txtDayDetails, txtMyProfile;
    Button btn_punch_in, btn_punch_out;
    String address = "", destination = "Address Not Found";
    /**
     * Static, and replaced by a new instance on every initMap call, so onStop and onResume act on
     * the one created by the latest resume.
     */
    public static GetLocationLatitudeLongitude getLocationLatitudeLongitude;
    String dayOfTheWeek = "", formattedDate = "", dateTime = "", AttendanceStatus = "";
    /**
     * s_lat and s_longi hold latitude and longitude as decimal strings and feed the attendance
     * JSON; initMap fills them when GPS is on and the poll refreshes them.
     */
    String strQRCodeScanResult = "", s_lat, s_longi, str_current_date = "", str_sharedpref_date = "";

    /**
     * Poll timer and its task, both replaced by startTimer; mTimerHandler is created on the main
     * thread, so posting through it lets each tick touch views, which the Timer's own thread may
     * not.
     */
    private Timer mTimer1;
    private TimerTask mTt1;
    private Handler mTimerHandler = new Handler();
    /**
     * Request code that ties the scanner's result back to onActivityResult.
     */
    public static int SET_DESTINATION = 100;
    String androidId = "";

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punchinpunchout);
        setToolbar();
        // getCurrentDay_Date must run before initialize, which writes dayOfTheWeek and
        // formattedDate into txt_date_day; in the other order the label would show only empty
        // strings.
        getCurrentDay_Date();
        initialize();

        // Today in MM/dd/yyyy, the form manageButtons compares with the stored date; it is set
        // here because onResume, which calls manageButtons, always follows onCreate.
        DateFormat df_current_date = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        Date currentdate_sharedpref = new Date();
        str_current_date = df_current_date.format(currentdate_sharedpref);

    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Punch In/Punch Out ");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_icon);
        // The back arrow behaves like the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Runs on every resume. With GPS on it copies whatever fix the helper holds now, possibly 0.0,
     * so s_lat and s_longi have a value even before the poll finds a better one; with GPS off it
     * only asks the helper to check location settings.
     */
    private void initMap() {
        getLocationLatitudeLongitude = new GetLocationLatitudeLongitude(this);
        boolean CheckGpsStatus = CommonFunction.CheckGpsStatus(this);
        if (CheckGpsStatus) {
            Log.e("Location is enabled", "Location setting is enabled");

            getLocationLatitudeLongitude.checkLocationSettings();
            getLocationLatitudeLongitude.getLatitude();
            getLocationLatitudeLongitude.getLongitude();
            startTimer();
            s_lat = "" + getLocationLatitudeLongitude.getLatitude();
            s_longi = "" + getLocationLatitudeLongitude.getLongitude();
            Log.e("lati  through GPS ", s_lat + " ");
            Log.e("Long through GPS ", " " + s_longi);

        } else {
            getLocationLatitudeLongitude.checkLocationSettings();
        }
    }

    public void initialize() {
        // The device's ANDROID_ID, later sent as SecureKey in the attendance JSON.
        androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.e("androidId",androidId);
        btn_punch_in = findViewById(R.id.btn_punch_in);
        btn_punch_out = findViewById(R.id.btn_punch_out);
        btn_punch_in.setOnClickListener(this);
        btn_punch_out.setOnClickListener(this);
        txt_current_location = findViewById(R.id.txt_current_location);
        txt_date_day = findViewById(R.id.txt_date_day);
        txtDayDetails = findViewById(R.id.txtDayDetails);
        txtMyProfile = findViewById(R.id.txtMyProfile);
        txtDayDetails.setOnClickListener(this);
        txtMyProfile.setOnClickListener(this);
        txt_date_day.setText(dayOfTheWeek + " " + formattedDate);

    }

    @Override
    public void onClick(View v) {
        // Both punch buttons open the same scanner with request code SET_DESTINATION; the status
        // set here is replaced in onActivityResult by the one read from shared preferences.
        if (v.getId() == R.id.btn_punch_in) {
            AttendanceStatus = "enter";
            startActivityForResult(new Intent(getApplicationContext(), QRCodeScaneerActivity.class), SET_DESTINATION);

        }
        if (v.getId() == R.id.btn_punch_out) {
            AttendanceStatus = "leave";
            startActivityForResult(new Intent(getApplicationContext(), QRCodeScaneerActivity.class), SET_DESTINATION);

        }
        if (v.getId() == R.id.txtDayDetails) {
            startActivity(new Intent(getApplicationContext(), DayDetailsActivity.class));
        }

        if (v.getId() == R.id.txtMyProfile) {
            startActivity(new Intent(getApplicationContext(), DutyChartActivity.class));
        }

    }

    public void getCurrentDay_Date() {
        // "EEEE" gives the full weekday name; "dd-MMM-yyyy" gives a two-digit day, short month
        // name and four-digit year, both in the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE");
        Date d = new Date();
        dayOfTheWeek = simpleDateFormat.format(d);

        Date currentDate = Calendar.getInstance().getTime();
        formattedDate = new SimpleDateFormat("dd-MMM-yyyy").format(currentDate);

    }

    /**
     * Cancelling any earlier timer first keeps repeated resumes from running several polls at
     * once. The task first runs after 1 ms and then every 5000 ms until a fix is found.
     */
    private void startTimer() {
        if (mTimer1 != null) {
            mTimer1.cancel();
        }
        mTimer1 = new Timer();
        mTt1 = new TimerTask() {
            public void run() {
                mTimerHandler.post(new Runnable() {
                    public void run() {
                        Log.e("lat long by location api....", getLocationLatitudeLongitude.getLatitude() + ", " + getLocationLatitudeLongitude.getLongitude());
                        // A fix of exactly 0.0, 0.0 counts as "no fix yet", because String.valueOf
                        // of a zero double is "0.0". Only when both are zero does it keep waiting,
                        // so a single zero coordinate still counts as a fix.
                        if (String.valueOf(getLocationLatitudeLongitude.getLatitude()).equalsIgnoreCase("0.0") && String.valueOf(getLocationLatitudeLongitude.getLongitude()).equalsIgnoreCase("0.0")) {
                            txt_current_location.setText("Please Wait, Getting Address...");

                        } else {

                            s_lat = "" + getLocationLatitudeLongitude.getLatitude();
                            s_longi = "" + getLocationLatitudeLongitude.getLongitude();
                            Log.e("inside address else", "inside address else");
                            // Coordinates travel as strings and are parsed back in GetAddressNew.
                            // Cancelling the timer right after means the address is looked up once
                            // per poll run.
                            new GetAddressAsynTask().execute(String.valueOf(getLocationLatitudeLongitude.getLatitude()), String.valueOf(getLocationLatitudeLongitude.getLongitude()));
                            LatLng latLng = new LatLng(getLocationLatitudeLongitude.getLatitude(), getLocationLatitudeLongitude.getLongitude());
                            mTimer1.cancel();
                        }
                    }
                });

            }
        };
        mTimer1.schedule(mTt1, 1, 5000);
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer and clearing queued runnables keeps a late tick from touching the
        // views of a destroyed activity.
        if (mTimer1 != null) {
            mTimer1.cancel();
        }
        mTimerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Returns the geocoded address with one line per address line, each ending in "\n". It returns
     * "" if parsing or geocoding fails. Geocoder.getFromLocation makes a blocking call, so it runs
     * in GetAddressAsynTask, off the main thread.
     */
    private String GetAddressNew(String lat, String lon) {
        String getAddress = "";
        // The outer catch covers parseDouble on malformed strings; the result then stays "".
        try {
            double latitude = Double.parseDouble(lat);
            double longitude = Double.parseDouble(lon);
            Address returnedAddress;
            List<Address> addresses;
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null) {
                    // An empty list makes get(0) throw, and the inner catch turns that into an
                    // empty result.
                    returnedAddress = addresses.get(0);
                    StringBuilder strReturnedAddress = new StringBuilder("");
                    // Indices run from 0 to getMaxAddressLineIndex inclusive: a max index of 1
                    // gives "line0\nline1\n", and -1 gives "".
                    for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                        strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                    }

                    getAddress = strReturnedAddress.toString();
                } else {
                    Log.e("My Current  address", "No Address returned!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("My Current  address", "Can't get Address!");
            }
        } catch (Exception e) {

        }
        return getAddress;
    }

    /** Looks the fix's address up in the background and shows it once it is found. */
    public class GetAddressAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            return GetAddressNew(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            address = result;
            Log.e("address", address);
            // An empty result leaves the waiting text in place.
            if (!address.equals("")) {
                txt_current_location.setText(address);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Forwards to the location helper created by the most recent initMap.
        getLocationLatitudeLongitude.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: initMap creates the helper that the next line calls onResume on.
        manageButtons();
        initMap();
        getLocationLatitudeLongitude.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only a successful scan with data goes further, so a cancelled scan does nothing. A
            // missing scanResult extra makes toString throw, and the outer catch swallows it, so
            // nothing is sent.
            if (requestCode == SET_DESTINATION) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        strQRCodeScanResult = data.getStringExtra("scanResult").toString();
                        Log.e("QR CODE RESULT NUMBE", " " + strQRCodeScanResult);
                        String OfficerId = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.OfficerId);
                        // HH is the 00–23 hour, followed by the AM/PM marker from "a", so an
                        // afternoon time reads like 14:05:09 PM.
                        DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss a", Locale.getDefault());
                        Date date = new Date();
                        dateTime = df.format(date);
                        Log.e("dateTime", dateTime + "..");
                        AttendanceStatus = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.AttendanceStatus);
                        Log.e("AttendanceStatus at time of json prepare from SharedPreferencesUtility----------------------->>>", AttendanceStatus + "......");
                        // Stored "0", "" or "enter" become "enter", "leave" stays "leave", and any
                        // other stored value is sent unchanged.
                        if (AttendanceStatus.equalsIgnoreCase("0") || AttendanceStatus.equalsIgnoreCase("") || AttendanceStatus.equalsIgnoreCase("enter")) {
                            AttendanceStatus = "enter";
                        } else if (AttendanceStatus.equalsIgnoreCase("leave")) {
                            AttendanceStatus = "leave";
                        }
                        Log.e("AttendanceStatus final for json object----------------------------sam here", AttendanceStatus + "..");
                        try {
                            JSONObject jsonObject = new JSONObject();

                            // A non-numeric OfficerId makes parseInt throw; the inner catch logs
                            // it and no request is made.
                            jsonObject.put("OfficerId", Integer.parseInt(OfficerId));
                            jsonObject.put("QRCode", strQRCodeScanResult);
                            jsonObject.put("AttendanceStatus", AttendanceStatus);
                            jsonObject.put("AttendanceMobileDateTime", dateTime);
                            // These may still be "0.0" if no real fix has arrived yet.
                            jsonObject.put("Latitude", s_lat);
                            jsonObject.put("Longitude", s_longi);
                            jsonObject.put("AttendanceImage", "");
                            jsonObject.put("SecureKey", androidId);
                            jsonObject.put("IsMask", SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.is_mask_available));

                            if (CommonFunction.haveInternet(PunchInPunchOutActivity.this)) {
                                // The whole JSON object is passed as one string.
                                new AttandanceMarkAsynTask().execute("" + jsonObject);
                            } else
                                CommonFunction.AlertBox("Please check internet connection", PunchInPunchOutActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String CallApiForMarkAttandance(String json) {
        // Builds a SOAP 1.1 request whose only parameter, TrafficPointAttendanceMdl, carries the
        // JSON text; dotNet = true makes ksoap2 encode it in the .NET style. It returns the
        // reply's primitive text, which onPostExecute parses as JSON with Result and Msg.
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE_ATTANDANCE, UrlUtil.METHOD_NAME_MARK_ATTANDANCE);
        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("TrafficPointAttendanceMdl");
        pi1.setValue(json);
        request.addProperty(pi1);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL_ATTANDANCE);
        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_MARK_ATTANDANCE, envelope);
            SoapPrimitive sodresponse = (SoapPrimitive) envelope.getResponse();
            String responseString = sodresponse.toString();
            return responseString;
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        // A refusal that onPostExecute shows in an alert, so a network failure is not silent.
        return "{\"Result\":\"False\",\"Msg\":\"Please Try Again\"}";
    }

    public class AttandanceMarkAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is built once and reused across punches. It cannot be cancelled, so the
            // screen stays blocked until the reply is handled.
            if (pd_1 == null) {
                pd_1 = new ProgressDialog(PunchInPunchOutActivity.this);
                pd_1.setMessage("Please wait...");
                pd_1.setIndeterminate(false);
                pd_1.setCancelable(false);
            }
            pd_1.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String json = params[0];
            Log.e("TrafficPointAttendanceMdl......", json + "...");
            return CallApiForMarkAttandance(json);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pd_1.dismiss();
            Log.e("MARK ATTANDANCE in post MAIN ACTIVITY", result);
            try {
                // True with a Msg containing "location" (a case-sensitive check) or one of two
                // fixed messages shows an alert, and any other True message opens ThankYouActivity
                // and closes this screen. False shows Msg, while "No Record Found" and any other
                // Result do nothing. Malformed JSON is caught and only logged.
                JSONObject response = new JSONObject(result);
                String Result = response.getString("Result");
                String Msg = response.getString("Msg");


                if (Result.equalsIgnoreCase("True")) {
                    if (Msg.contains("location")) {
                        CommonFunction.AlertBox(Msg, PunchInPunchOutActivity.this);
                    } else if (Msg.equalsIgnoreCase("You are not able to mark attendance on this point")) {
                        CommonFunction.AlertBox(Msg, PunchInPunchOutActivity.this);

                    } else if (Msg.equalsIgnoreCase("Attendance not marked")) {
                        // Shows the whole raw reply rather than just Msg.
                        CommonFunction.AlertBox(result, PunchInPunchOutActivity.this);

                    } else {
                        Intent startMainActivity = new Intent(PunchInPunchOutActivity.this, ThankYouActivity.class);
                        startMainActivity.putExtra("msg", Msg);
                        startActivity(startMainActivity);
                        finish();
                    }

                } else if (Result.equalsIgnoreCase("False")) {
                    CommonFunction.AlertBox(Msg, PunchInPunchOutActivity.this);

                } else if (Result.equalsIgnoreCase("No Record Found")) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * When today's date equals the stored one, the stored status picks the button to disable, and
     * a status other than "enter" or "leave" changes nothing. On any other stored date only punch
     * out is disabled.
     */
    public void manageButtons() {
        if (str_current_date.equalsIgnoreCase(SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.date_sharedpref))) {
            Log.e("inside main if condition------------------------------------------", "inside main if condition");

                if (SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.AttendanceStatus).equalsIgnoreCase("enter")) {
                    Log.e("inside enter if condition-----------------------------------------", "inside enter if condition");

                    // "enter" disables punch out and "leave" disables punch in; setAlpha(80) out
                    // of 255 dims the disabled button's background.
                    btn_punch_out.getBackground().setAlpha(80);
                    btn_punch_out.setEnabled(false);
                    btn_punch_in.setEnabled(true);
                }

                if (SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.AttendanceStatus).equalsIgnoreCase("leave")) {
                    Log.e("inside leave if condition-----------------------------------------------", "inside leave if condition");
                    btn_punch_in.getBackground().setAlpha(80);
                    btn_punch_in.setEnabled(false);
                    btn_punch_out.setEnabled(true);

                }

        } else {
            Log.e("inside main else condition-----------------------------------------------", "inside main else condition");
            btn_punch_out.getBackground().setAlpha(80);
            btn_punch_out.setEnabled(false);

        }

    }
}
