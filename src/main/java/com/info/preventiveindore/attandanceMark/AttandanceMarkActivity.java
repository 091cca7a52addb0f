/*
 * Marks a traffic officer's attendance at a point by finding the device position, showing it on a
 * Google map with its reverse-geocoded address, and posting a JSON record to a SOAP service when
 * the punch button is pressed. onCreate reads the stored status and officer name, then starts a
 * Timer that polls the location helper every 5 seconds until a non-zero fix arrives. That fix
 * fills s_lat and s_longi, moves the camera and starts an address lookup. Camera moves, the search
 * icon and the location timer all update the shared fields s_lat, s_longi, address and myMap, and
 * myMap stays null until onMapReady runs. A punch sends the current coordinates with the intent's
 * QRCode, and a successful reply flips the stored status between enter and leave.
 */
package com.info.preventiveindore.attandanceMark;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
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

/**
 * Silences lint on location calls such as setMyLocationEnabled; onMapReady still checks the fine
 * and coarse permissions at runtime before making that call.
 */
@SuppressLint("MissingPermission")
public class AttandanceMarkActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMapLongClickListener, View.OnClickListener {
    /**
     * Used by every zoomTo and newLatLngZoom in this class, so changing this public static changes
     * all later camera zooms.
     */
    public static int ZOOM_LEVEL = 18;
    /**
     * Replaced on each onCreate; the timer callbacks, the my-location button and the onStop and
     * onResume forwarding all read this one static instance.
     */
    public static GetLocationLatitudeLongitude getLocationLatitudeLongitude;
    AnimationDrawable Anim;
    Button btnPunch;
    /**
     * Centre of the most recent camera change, written in onCameraChange just before its address
     * lookup starts.
     */
    double destinationlat, destinationlng;
    TextView edt_Address, edt_name;
    ImageView iv1, imgSearch;
    /**
     * Null until setMapLocation copies the map's own my-location into it; later calls then reuse
     * that cached value.
     */
    Location location;
    RipplePulseLayout mRipplePulseLayout;
    private Timer mTimer1;
    Toolbar mToolbar;
    private GoogleMap myMap;
    private ProgressDialog pd_;
    /**
     * The coordinates sent as Latitude and Longitude in the punch request, kept as text; the GPS
     * read in onCreate, the polling timer and a successful search all write them.
     */
    String s_lat, s_longi;
    private TimerTask mTt1;
    private Handler mTimerHandler = new Handler();
    /**
     * destination becomes the title of the marker placed by setMapOnClick; language is only
     * appended to the geocode URL that onCameraChange logs.
     */
    String address = "", destination = "Address Not Found", language = "&language=en";
    String dateTime = "";
    String QRCode = "";
    /**
     * Normalised to "enter" or "leave" in onCreate and onClick; any other stored value is kept as
     * read.
     */
    String AttendanceStatus = "";
    String TrafficOfficerName = "";
    /**
     * Shared buffer for GetAddress, rebuilt at the start of each lookup that runs while internet
     * is available.
     */
    StringBuilder strReturnedAddress = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attandance_mark2);
        // Comes from the launching intent and is sent unchanged with every punch from this screen.
        QRCode = getIntent().getStringExtra("QRCode");
        // The equalsIgnoreCase calls below are made on this value, so it must not be null here.
        AttendanceStatus = SharedPreferencesUtility.getSharedPreference(AttandanceMarkActivity.this, SharedPreferencesUtility.AttendanceStatus);
        TrafficOfficerName = SharedPreferencesUtility.getSharedPreference(AttandanceMarkActivity.this, SharedPreferencesUtility.TrafficOfficerName);
        Log.e("TrafficOfficerName", TrafficOfficerName + "");
        setToolbar();

        edt_Address = findViewById(R.id.edt_Address);
        edt_name = findViewById(R.id.edt_name);
        edt_name.setText(TrafficOfficerName);
        btnPunch = findViewById(R.id.btnPunch);
        btnPunch.setOnClickListener(this);
        // "0", an empty value or "enter" in any case all mean the next punch is an entry; for
        // example a stored "LEAVE" becomes "leave" and labels the button Punch Out, while any
        // other value leaves the layout's label.
        if (AttendanceStatus.equalsIgnoreCase("0") || AttendanceStatus.equalsIgnoreCase("") || AttendanceStatus.equalsIgnoreCase("enter")) {
            AttendanceStatus = "enter";
            btnPunch.setText("Punch In");
        } else if (AttendanceStatus.equalsIgnoreCase("leave")) {
            AttendanceStatus = "leave";
            btnPunch.setText("Punch Out");
        }
        Log.e("AttendanceStatus", AttendanceStatus+"..");

        // Created before the GPS check because both branches below call checkLocationSettings on
        // it.
        getLocationLatitudeLongitude = new GetLocationLatitudeLongitude(AttandanceMarkActivity.this);
        mRipplePulseLayout = findViewById(R.id.layout_ripplepulse);
        // The polling timer starts only when GPS is on; otherwise s_lat and s_longi stay null
        // until a search succeeds or the my-location button starts the timer.
        if (CommonFunction.CheckGpsStatus(AttandanceMarkActivity.this)) {
            Log.e("Location", "Location setting is enabled");
            getLocationLatitudeLongitude.checkLocationSettings();

            getLocationLatitudeLongitude.getLatitude();
            getLocationLatitudeLongitude.getLongitude();
            startTimer();
            // Captures whatever the helper holds at this moment; the timer overwrites these once a
            // non-zero fix arrives.
            s_lat = getLocationLatitudeLongitude.getLatitude() + "";
            s_longi = getLocationLatitudeLongitude.getLongitude() + "";
            Log.e("lati  through GPS ", s_lat + " ");
            Log.e("Long through GPS ", " " + s_longi);
        } else {
            getLocationLatitudeLongitude.checkLocationSettings();
        }

        setAnimation();
        // Only requests the map; onMapReady runs later, so myMap is still null for the rest of
        // onCreate.
        getMapView();
        imgSearch = (ImageView) findViewById(R.id.imgsearch);
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the coordinates first lets an empty string mark a failed search;
                // getLatLongByAddress refills them only on success with the map ready, otherwise
                // the saved pair is restored. For example, text that geocodes to nothing leaves ""
                // and the previous fix comes back.
                String prevLat = s_lat, prevLongi = s_longi;
                s_lat = "";
                s_longi = "";
                // Runs the Geocoder lookup synchronously inside this click handler.
                getLatLongByAddress(edt_Address.getText().toString());
                if ("".equals(s_lat) || "".equals(s_longi)) {
                    s_lat = prevLat;
                    s_longi = prevLongi;
                }
                // Cleared so that the next GetAddressAsynTask result supplies the address again.
                address = "";
            }
        });
    }

    /**
     * The navigation icon acts as the back button.
     */
    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Mark Attandance");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void getMapView() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_g);
        // Registers this activity as the OnMapReadyCallback; the map arrives later through
        // onMapReady.
        mapFragment.getMapAsync(this);
    }

    /**
     * Forward-geocodes the typed text to its first match and accepts it only when latitude and
     * longitude are both above zero, so a 0,0 result from a failed or thrown lookup is reported as
     * invalid. For example 22.7, 75.8 is accepted, while -33.8, 151.2 is rejected.
     */
    public void getLatLongByAddress(String address) {

        // An empty query shows a dialog and sets no coordinates, so the caller restores the
        // previous pair.
        if (address.equals("")) {
            CommonFunction.AboutBox("Address/Destination name is Required", AttandanceMarkActivity.this);
        } else {
            double latitude = 0, longitude = 0;
            try {
                Geocoder coder = new Geocoder(this);
                List<Address> address1 = coder.getFromLocationName(address, 1);
                if (address1 == null) {
                    latitude = 0;
                    longitude = 0;
                } else {
                    latitude = address1.get(0).getLatitude();
                    longitude = address1.get(0).getLongitude();
                    Log.e("Getting lat lng by Address------------->>>>>>>>>", latitude + " " + longitude);
                }
            } catch (Exception ex) {
                Log.e("exception", ex + "");
            }

            // On success the keyboard is hidden and a marker is placed before the camera is moved
            // to the result.
            if ((latitude > 0) && (longitude > 0)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(imgSearch.getWindowToken(), 0);
                setMapOnClick(new LatLng(latitude, longitude));
                // The coordinates are saved only while the map exists; otherwise the caller
                // restores the previous pair even though the lookup succeeded.
                if (myMap != null) {
                    myMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
                    myMap.animateCamera(CameraUpdateFactory.zoomTo(ZOOM_LEVEL));
                    s_lat = String.valueOf(latitude);
                    s_longi = String.valueOf(longitude);
                    Log.e("sam here", s_lat + " " + s_longi);
                }
            } else {
                CommonFunction.AboutBox("Invalid Address/Destination Name", AttandanceMarkActivity.this);
            }
        }
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
    }

    /**
     * Does nothing until the map is ready; otherwise it clears all markers and adds one titled
     * with the reverse-geocoded address of the point.
     */
    public void setMapOnClick(LatLng latLng) {
        if (myMap != null) {
            myMap.clear();
            destination = GetAddress(latLng.latitude, latLng.longitude);
            Log.e("destination address", destination);
            // Drop the trailing separator appended by GetAddress
            if (destination.length() > 0) {
                // GetAddress returns "" without internet, so the length check keeps substring from
                // running on an empty string.
                destination = destination.substring(0, destination.length() - 1);
            }
            myMap.addMarker(new MarkerOptions()
                    .title(destination)
                    .position(latLng));
            myMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    /**
     * Returns "" at once without internet; otherwise it joins the address lines with commas,
     * adding a line break after the comma of line index 3, and on an exception returns whatever
     * was appended before it.
     */
    private String GetAddress(double lat, double lng) {
        if (CommonFunction.haveInternet(AttandanceMarkActivity.this)) {
            try {
                // Uses English names, unlike GetAddressNew, which uses the device locale.
                Geocoder geocoder = new Geocoder(this, Locale.ENGLISH);
                strReturnedAddress = new StringBuilder();
                List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
                Log.e("Address", addresses.toString());
                if (addresses != null) {
                    Address returnedAddress = addresses.get(0);

                    for (int i = 0; i < returnedAddress.getMaxAddressLineIndex(); i++) {
                        if (i == 3) {
                            strReturnedAddress.append(returnedAddress.getAddressLine(i)).append(",").append("\n");
                        } else {
                            strReturnedAddress.append(returnedAddress.getAddressLine(i)).append(",");
                        }
                    }
                    return strReturnedAddress.toString();
                }
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            return strReturnedAddress.toString();
        } else {
            return "";
        }
    }

    /**
     * Builds a looping two-frame animation, 200 ms per frame, from the same drawable twice and
     * starts it 5 seconds later; any exception is swallowed so onCreate carries on.
     */
    public void setAnimation() {
        try {
            BitmapDrawable bmpDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.error);
            BitmapDrawable bmpDraw1 = (BitmapDrawable) getResources().getDrawable(R.drawable.error);
            Anim = new AnimationDrawable();
            Anim.addFrame(bmpDraw, 200);
            Anim.addFrame(bmpDraw1, 200);
            Anim.setOneShot(false);
            iv1.setImageDrawable(Anim);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Anim.start();
                }
            }, 5000);
        } catch (Exception e) {

        }
    }

    // Polls every 5 seconds until a location fix is available, then shows it and stops
    private void startTimer() {
        // Cancelling the previous Timer keeps at most one poller running when this is called again
        // from the my-location button.
        if (mTimer1 != null) {
            mTimer1.cancel();
        }
        mTimer1 = new Timer();
        mTt1 = new TimerTask() {
            public void run() {
                // The TimerTask runs on the Timer's own thread, so the work is posted to
                // mTimerHandler, which was created with the activity, so that views and the map
                // are touched there.
                mTimerHandler.post(new Runnable() {
                    public void run() {
                        Log.e("lat long by location api....", getLocationLatitudeLongitude.getLatitude() + ", " + getLocationLatitudeLongitude.getLongitude());
                        // A fix counts as missing only when both values print as exactly "0.0"; a
                        // reading such as 0.0, 75.8 is accepted.
                        if (!((String.valueOf(getLocationLatitudeLongitude.getLatitude())).equalsIgnoreCase("0.0") && (String.valueOf(getLocationLatitudeLongitude.getLongitude())).equalsIgnoreCase("0.0"))) {
                            s_lat = getLocationLatitudeLongitude.getLatitude() + "";
                            s_longi = getLocationLatitudeLongitude.getLongitude() + "";
                            Log.e("inside address else", "inside address else");
                            new GetAddressAsynTask().execute((String.valueOf(getLocationLatitudeLongitude.getLatitude())), (String.valueOf(getLocationLatitudeLongitude.getLongitude())));

                            LatLng target = new LatLng(getLocationLatitudeLongitude.getLatitude(), getLocationLatitudeLongitude.getLongitude());
                            // myMap is set only in onMapReady, so the camera moves only once the map is ready.
                            if (myMap != null)
                                myMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, ZOOM_LEVEL));
                            mRipplePulseLayout.startRippleAnimation();
                            // Cancelled from inside the posted runnable, so no further polls run
                            // after the first accepted fix.
                            mTimer1.cancel();
                        } else {
                            edt_Address.setText("Please Wait, Getting Address...");
                        }
                    }
                });
            }
        };
        // First poll after 1 ms, then every 5000 ms until a fix is accepted or the activity is
        // destroyed.
        mTimer1.schedule(mTt1, 1, 5000);
    }
    @SuppressLint("WrongConstant")
    private String GetAddressNew(String latitude, String longitude) {
        String strAdd = "";
        try {
            double l1 = Double.parseDouble(latitude);
            double l2 = Double.parseDouble(longitude);
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                List<Address> addresses = geocoder.getFromLocation(l1, l2, 1);
                if (addresses != null) {
                    Address returnedAddress = addresses.get(0);
                    StringBuilder strReturnedAddress = new StringBuilder("");
                    for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                        strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                    }
                    strAdd = strReturnedAddress.toString();
                    Log.e("My Current  address", strReturnedAddress.toString());
                } else {
                    Log.e("My Current  address", "No Address returned!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("My Current  address", "Canont get Address!");
            }
        } catch (Exception e) {

        }
        return strAdd;
    }
    /** Geocoder.getFromLocation waits on the network, so the address is looked up here, off the main thread. */
    public class GetAddressAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            // params must hold the latitude then the longitude as text, as both callers pass them.
            return GetAddressNew(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The result replaces both the address field and the label, so an empty lookup blanks
            // the label.
            address = result;
            edt_Address.setText(address);
            Log.e("address", address);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Forwards the lifecycle to the location helper so it follows the activity's visibility.
        getLocationLatitudeLongitude.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        getLocationLatitudeLongitude.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer and dropping its posted runnables keeps any poll from touching views
        // after the activity is gone.
        if (mTimer1 != null) {
            mTimer1.cancel();
        }
        mTimerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btnPunch) {
            // The officer id is read from preferences on every press rather than cached in
            // onCreate.
            String trafficOfficerId = SharedPreferencesUtility.getSharedPreference(AttandanceMarkActivity.this, SharedPreferencesUtility.TrafficOfficerId);
            Log.e("trafficOfficerId", trafficOfficerId+"..");
            // Month/day/year with 24-hour time in the device's time zone, taken at the moment of
            // the press.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
            dateTime = sdf.format(new Date());
            Log.e("dateTime", dateTime+"..");
            // Re-read from preferences so the request matches the status saved by the last
            // successful reply rather than the value read at startup.
            AttendanceStatus = SharedPreferencesUtility.getSharedPreference(AttandanceMarkActivity.this, SharedPreferencesUtility.AttendanceStatus);
            Log.e("AttendanceStatus", AttendanceStatus+"..");
            if (AttendanceStatus.equalsIgnoreCase("0") || AttendanceStatus.equalsIgnoreCase("") || AttendanceStatus.equalsIgnoreCase("enter")) {
                AttendanceStatus = "enter";
            } else if (AttendanceStatus.equalsIgnoreCase("leave")) {
                AttendanceStatus = "leave";
            }
            Log.e("AttendanceStatus", AttendanceStatus+"..");
            try {
                // The whole record travels as one JSON string, which is built with parameters + ""
                // below.
                JSONObject parameters = new JSONObject();
                parameters.put("TrafficOfficerId", trafficOfficerId);
                parameters.put("AttendanceMobileDateTime", dateTime);
                parameters.put("AttendanceStatus", AttendanceStatus);
                // s_lat and s_longi are cleared when a search starts and restored if the search
                // sets none. They are refilled when a search succeeds with the map ready, or when
                // the timer gets a fix, so this can send null coordinates if no fix was read in onCreate.
                parameters.put("Latitude", s_lat);
                parameters.put("Longitude", s_longi);
                // org.json drops a key whose value is null, so a missing intent extra leaves
                // QRCode out of the record.
                parameters.put("QRCode", QRCode);
                // No image is attached; the key is always sent with an empty string.
                parameters.put("AttendanceImage", "");
                AttandanceMarkAsynTask task = new AttandanceMarkAsynTask();
                // The task receives the serialised JSON text as its only parameter.
                task.execute(parameters + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Once this is set, the timer, the search and setMapOnClick can move the camera.
        myMap = googleMap;
        myMap.clear();
        // Without either location permission it returns here, so no listeners are attached, the
        // my-location button never appears and camera moves never refresh the address.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        myMap.setMyLocationEnabled(true);
        myMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        myMap.getUiSettings().setZoomControlsEnabled(true);
        myMap.setOnMapLongClickListener(this);
        // Centres the map on a known position if one is available yet.
        setMapLocation();
        myMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                getLocationLatitudeLongitude.checkLocationSettings();
                // Each button press cancels any earlier Timer and starts a new one.
                startTimer();
                // Returning false lets the map run its default my-location move, which fires
                // onCameraChange and refreshes the address.
                return false;
            }
        });

        myMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition position) {
                // Every camera move clears markers and reverse-geocodes the new centre in the
                // background, replacing the address text. This overwrites any marker placed by
                // setMapOnClick as soon as its moveCamera fires.
                myMap.clear();
                // This URL is only logged; the address comes from the Geocoder inside
                // GetAddressAsynTask.
                String Url = "http://maps.googleapis.com/maps/api/geocode/json?latlng=" + position.target.latitude + "," + position.target.longitude + language;
                Log.e("", Url + "&sensor=false");
                destinationlat = position.target.latitude;
                destinationlng = position.target.longitude;
                Log.e("centerLat---------------", String.valueOf(destinationlat));
                Log.e("centerLong--------------", String.valueOf(destinationlng));
                // Without internet the lookup is not started and the no-connection message shows.
                if (!CommonFunction.haveInternet(AttandanceMarkActivity.this)) {
                    destination = "Address Not found";
                    edt_Address.setText("No Internet Connection");
                } else {
                    new GetAddressAsynTask().execute(String.valueOf(destinationlat), String.valueOf(destinationlng));
                }
            }
        });
    }

    /**
     * The first call has no cached location and takes the map's my-location, which can still be
     * null just after it is enabled, so the camera may not move.
     */
    public void setMapLocation() {
        Log.e("location", location + "");
        if (location != null) {
            LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
            myMap.moveCamera(CameraUpdateFactory.newLatLng(latlng));
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(ZOOM_LEVEL);
            myMap.animateCamera(zoom);
        } else {
            location = myMap.getMyLocation();
            if (location != null) {
                LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
                myMap.moveCamera(CameraUpdateFactory.newLatLng(latlng));
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(ZOOM_LEVEL);
                myMap.animateCamera(zoom);
            }
        }
    }

    public class AttandanceMarkAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // One dialog is created lazily and reused for every punch; it cannot be cancelled, so
            // the screen stays blocked until the reply arrives.
            if (pd_ == null) {
                pd_ = new ProgressDialog(AttandanceMarkActivity.this);
                pd_.setMessage("Please wait...");
                pd_.setIndeterminate(false);
                pd_.setCancelable(false);
            }
            pd_.show();
        }

        @Override
        protected String doInBackground(String... parameters) {
            String TrafficPointAttendanceMdl = parameters[0];
            Log.e("TrafficPointAttendanceMdl......", TrafficPointAttendanceMdl+"...");
            // Runs the SOAP call on the worker thread and returns its text, or the fallback JSON,
            // to onPostExecute.
            String mResult = CallApiForMarkAttandance(TrafficPointAttendanceMdl);
            return mResult;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismissed before parsing so the dialog closes even when the reply is not valid JSON.
            pd_.dismiss();
            Log.e("MARK ATTANDANCE in post from server", result);
            try {
                JSONObject jObject = new JSONObject(result);
                // getString throws if Result or Msg is missing; the catch below then leaves the
                // status unchanged.
                String mCheckAccount = jObject.getString("Result");
                String mMsg = jObject.getString("Msg");
                if (mCheckAccount.equalsIgnoreCase("True")) {
                    CommonFunction.AlertBox(mMsg, AttandanceMarkActivity.this);
                    // This toggles the stored status only after the server returns Result "True"
                    // without one of the refusals that PunchInPunchOutActivity also shows. On a
                    // refusal, "False", "No Record Found" or a parse failure, the stored status and
                    // button label stay unchanged, so a retry sends the same status.
                    if (mMsg.contains("location") || mMsg.equalsIgnoreCase("You are not able to mark attendance on this point")) {
                    } else if (AttendanceStatus.equalsIgnoreCase("enter")) {
                        // After a successful entry the stored status becomes leave, so the next
                        // onClick sends "leave" and the button reads Punch Out.
                        SharedPreferencesUtility.setSharedPreference(AttandanceMarkActivity.this, SharedPreferencesUtility.AttendanceStatus, "leave");
                        btnPunch.setText("Punch Out");
                    } else if (AttendanceStatus.equalsIgnoreCase("leave")){
                        // A successful exit stores enter again, so the cycle repeats on the next
                        // press.
                        SharedPreferencesUtility.setSharedPreference(AttandanceMarkActivity.this, SharedPreferencesUtility.AttendanceStatus, "enter");
                        btnPunch.setText("Punch In");
                    }
                } else if (mCheckAccount.equalsIgnoreCase("False")) {
                    CommonFunction.AlertBox(mMsg, AttandanceMarkActivity.this);
                } else if (mCheckAccount.equalsIgnoreCase("No Record Found")) {

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the JSON text in a SOAP 1.1 request as a single property named
     * TrafficPointAttendanceMdl, sends it to the attendance URL and returns the text of the
     * primitive reply; it blocks, so it is called only from AttandanceMarkAsynTask.
     */
    public String CallApiForMarkAttandance(String TrafficPointAttendanceMdl) {
        SoapObject Request1 = new SoapObject(UrlUtil.NAMESPACE_ATTANDANCE,
                UrlUtil.METHOD_NAME_MARK_ATTANDANCE);
        // This local named QRCode hides the QRCode field inside this method; it carries the whole
        // JSON record, not the code alone.
        PropertyInfo QRCode = new PropertyInfo();
        QRCode.setName("TrafficPointAttendanceMdl");
        QRCode.setValue(TrafficPointAttendanceMdl);
        Request1.addProperty(QRCode);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        // The dotNet flag makes ksoap2 serialise the request in the form .NET SOAP services
        // expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(Request1);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(
                UrlUtil.URL_ATTANDANCE);
        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_MARK_ATTANDANCE, envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            return response.toString();
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        // Returned when the SOAP call throws IOException or XmlPullParserException. onPostExecute
        // shows it in an alert and leaves the status unchanged.
        return "{\"Result\":\"False\",\"Msg\":\"Please Try Again\"}";
    }
}
