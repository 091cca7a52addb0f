/*
 * Shows a duty chart for a date range and unit, with a map and the address near the device or map
 * centre. onCreate runs initMap, setToolbar and initialize in that order. initialize fetches units
 * and today's chart through two AsyncTasks that call SOAP methods and share one progress dialog,
 * pd. The chart JSON is parsed with Gson into list, shown through DutyAdapter, and its
 * comma-separated phone fields fill four tappable dial links. A Timer polls the location helper
 * every 5 seconds until it returns a non-zero coordinate, then reverse-geocodes it into
 * tvDutyPoint. Each camera move later replaces that text with the new centre's address.
 */
package com.info.preventiveindore.attandanceMark;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.DutyDto;
import com.info.preventiveindore.dto.UnitDto;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

/**
 * Long clicks reach the empty onMapLongClick, so a long press on the map does nothing.
 * setMapOnClick places markers but is not wired to a map listener here.
 */
public class DutyChartActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMapLongClickListener {
    TextView txt_control_room2,txt_no_record,txt_near_police_station,txt_control_room1,txt_trafic_helpline1,txt_trafic_helpline2,txt_no_data_found;
    /**
     * Backing list for DutyAdapter. parseDutyResponse clears and refills it before any new adapter
     * is created.
     */
    public ArrayList<DutyDto> list = new ArrayList<>();
    /**
     * Location-poll timer. It is cancelled after the first usable fix, when startTimer restarts
     * it, and in onDestroy.
     */
    private Timer mTimer1;
    private TimerTask mTt1;
    /**
     * Zoom level applied both when the poll finds a fix and in setMapLocation.
     */
    public static int ZOOM_LEVEL = 18;
    /**
     * Reassigned in each initMap call. onStop and onResume forward the activity lifecycle to it.
     */
    public static GetLocationLatitudeLongitude getLocationLatitudeLongitude;
    /**
     * Built during construction on the main thread. TimerTask work is posted here so map and view
     * calls run on that thread rather than the Timer's.
     */
    private Handler mTimerHandler = new Handler();
    /**
     * Null until onMapReady, so code that touches the map before then must check it.
     */
    private GoogleMap myMap;
    /**
     * Null until setMapLocation reads the map's own location.
     */
    Location location;
    RipplePulseLayout mRipplePulseLayout;
    TextView tvDutyPoint;
    RecyclerView recyclerView;
    DutyAdapter adapter;
    /**
     * address keeps the last background geocoding result. destination is the marker title built by
     * setMapOnClick, or the offline text set on camera change.
     */
    String address ="",destination ="Address Not Found";
    /**
     * Appended to the geocode URL in onCameraChange, and that URL is only logged.
     */
    String language = "&language=en";
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    /**
     * One dialog shared by ServiceUnit and ServiceDutyServices. Whichever task finishes first
     * dismisses it for both.
     */
    private ProgressDialog pd;
    private ProgressDialog pg = null;
    Dialog spinnerDialog;
    EditText edt_from_date,edt_to_date;
    LinearLayout linear_bottom,linear_parent;
    Context context;
    View view;
    AnimationDrawable Anim;
    String s_lat, s_longi;
    /**
     * Today's date as MM/dd/yyyy, set in initialize and used as both bounds of the first chart
     * request.
     */
    String dateTime = "";
    String getCode;
    /**
     * Unit names for the unit picker. parseUnitResponse appends to it without clearing.
     */
    List<UnitDto> UnitList = new ArrayList<>();
    Button btnUnit;
    /**
     * Latest camera centre, updated on every camera change.
     */
    double destinationlat, destinationlng;
    Toolbar toolbar;
    /**
     * Date bounds sent with a unit selection. initialize sets both to today (zero-padded), and the
     * date pickers overwrite them unpadded.
     */
    String str_from_date = "";
    String str_to_date = "";
    /**
     * Builder that GetAddress replaces on each call and returns as a string.
     */
    StringBuilder strReturnedAddress = new StringBuilder();
    ScrollTextView scrolltext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first: initMap looks up the ripple layout and the map fragment,
        // and initialize looks up every other view.
        setContentView(R.layout.activity_duty);
        initMap();
        setToolbar();
        initialize();
    }
    /**
     * Installs the toolbar as the action bar. Its back icon runs the normal back behaviour.
     */
    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Duty Chart");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Binds views and click handlers. When online, it starts the unit fetch and a chart fetch for
     * today with no unit filter.
     */
    private void initialize() {
        scrolltext= findViewById(R.id.scrolltext);
        Bundle bundle = this.getIntent().getExtras();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        tvDutyPoint = (TextView)findViewById(R.id.tvDutyPoint);
        txt_near_police_station=(TextView)findViewById(R.id.txt_near_police_station);
        txt_control_room1=(TextView)findViewById(R.id.txt_control_room1);
        txt_control_room2=(TextView)findViewById(R.id.txt_control_room2);
        txt_trafic_helpline1=(TextView)findViewById(R.id.txt_trafic_helpline1);
        txt_trafic_helpline2=(TextView)findViewById(R.id.txt_trafic_helpline2);
        txt_no_data_found=(TextView)findViewById(R.id.txt_no_data_found);

        recyclerViewLayoutManager = new LinearLayoutManager(DutyChartActivity.this);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        btnUnit=(Button) findViewById(R.id.btnUnit);
        edt_from_date=(EditText)findViewById(R.id.edt_from_date);
        edt_to_date=(EditText)findViewById(R.id.edt_to_date);
        // "1" makes the picker write the from-date, and "2" (next listener) the to-date. Picking a
        // date alone sends no request; only choosing a unit does.
        edt_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calander("1");
            }
        });
        edt_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                calander("2");
            }
        });
        // The dialog lists whatever UnitList holds when it opens, which is empty if the unit fetch
        // has not finished or failed.
        btnUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CommonFunction.haveInternet(getApplicationContext())) {
                    ShowUnitDialog("Select Unit");
                }else {
                    CommonFunction.AlertBox("Please check internet connection", DutyChartActivity.this);
                }
            }
        });
        if (CommonFunction.haveInternet(getApplicationContext())) {
            // AsyncTask.execute queues tasks on one serial background executor, so the chart
            // request below runs after the unit call's background work.
            new ServiceUnit().execute("");
            String OfficerId = SharedPreferencesUtility.getSharedPreference(DutyChartActivity.this, SharedPreferencesUtility.OfficerId);
            // The pattern zero-pads month and day, e.g. month 3 day 5 gives "03/05/" plus the
            // four-digit year. The pickers instead produce "3/5/...".
            DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            Date date = new Date();
            dateTime = dateFormat.format(date);
            Log.e("dateTime",dateTime+"..");
            str_from_date=dateTime;
            str_to_date=dateTime;
            edt_from_date.setText(dateTime);
            edt_to_date.setText(str_to_date);
            try {
                // Filter object: zero ids and an empty unit, with both bounds on today. It is sent
                // as its JSON text.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("TrafficDutyPointId", 0);
                jsonObject.put("OfficerId", 0);
                jsonObject.put("ShiftId", 0);
                jsonObject.put("Unit", "");
                jsonObject.put("AssignFromDateTime", dateTime);
                jsonObject.put("AssignToDateTime", dateTime);
                if (CommonFunction.haveInternet(DutyChartActivity.this)) {
                    Log.e("jsonObject----------------alex here","" + jsonObject);
                    new ServiceDutyServices().execute("" + jsonObject);
                } else {
                    CommonFunction.AlertBox("Please check internet connection", DutyChartActivity.this);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

        }else {
            // Offline start: nothing is fetched, and the list stays empty until a unit is picked
            // while online.
            CommonFunction.AboutBox("Please check internet connection.", DutyChartActivity.this);
        }
        // Underlines the four phone numbers to mark them as tappable. Each listener below opens
        // the dialer with the shown number.
        txt_control_room1.setPaintFlags(txt_control_room1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txt_control_room2.setPaintFlags(txt_control_room2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txt_trafic_helpline1.setPaintFlags(txt_trafic_helpline1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txt_trafic_helpline2.setPaintFlags(txt_trafic_helpline2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txt_trafic_helpline1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills the number into the dialer, so no call-phone permission
                // is needed. An empty view gives a bare "tel:" URI.
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                intent1.setData(Uri.parse("tel:" + txt_trafic_helpline1.getText().toString()));
                startActivity(intent1);
            }
        });

        txt_trafic_helpline2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                intent2.setData(Uri.parse("tel:" + txt_trafic_helpline2.getText().toString()));
                startActivity(intent2);
            }
        });

        txt_control_room1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent3 = new Intent(Intent.ACTION_DIAL);
                intent3.setData(Uri.parse("tel:" + txt_control_room1.getText().toString()));
                startActivity(intent3);
            }
        });

        txt_control_room2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent4 = new Intent(Intent.ACTION_DIAL);
                intent4.setData(Uri.parse("tel:" + txt_control_room2.getText().toString()));
                startActivity(intent4);
            }
        });
    }
    /**
     * Fetches the duty chart for one filter JSON string, passed as the only parameter.
     */
    public class ServiceDutyServices extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is built only once. Later runs of either task reuse it.
            if (pd == null) {

                pd = new ProgressDialog(DutyChartActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();

        }

        @Override
        protected String doInBackground(String... params) {
            String jasonstring = params[0];

            Log.e("username......", jasonstring + "...");
            return CallApiForDuty(jasonstring);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.e("Duty Chart post response from server", result);
            // This is a substring test on the raw response, not on the Result field. The IO
            // fallback from CallApiForDuty contains neither word, so it only dismisses the dialog
            // and leaves the current list on screen.
            if (result.trim().contains("True")) {

                pd.dismiss();
                parseDutyResponse(result);

            } else if (result.toString().trim().contains("False")) {
                pd.dismiss();
                txt_no_data_found.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                pd.dismiss();
            }
        }
    }
    /**
     * Turns the server JSON into DutyDto rows. It shows the list, or the no-data text for "False"
     * and "No Record Found".
     */
    public void parseDutyResponse(String json) {
        try {
            Log.e("Location Dropdown result", "" + json);
            JSONObject jsonObject = new JSONObject(json);
            String Status = jsonObject.getString("Result");
            // Cleared before the status check, so the old rows are dropped even when the new
            // response has none.
            list.clear();
            if (Status.equalsIgnoreCase("True")) {
                txt_no_data_found.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                List<DutyDto> dutyDtos = gson.fromJson(String.valueOf(jsonObject.getJSONArray("DutyChart")), new TypeToken<List<DutyDto>>() {
                }.getType());
                list.addAll(dutyDtos);
                Log.e("DutyChart size", String.valueOf(list.size()));
                // A new adapter is attached on each successful parse, so the RecyclerView never
                // keeps an adapter over stale data.
                if (list.size() > 0) {
                    adapter = new DutyAdapter(DutyChartActivity.this, list);
                    recyclerView.setAdapter(adapter);
                    // Each record overwrites the same shared views, so after the loop the phone
                    // links and scrolling text show the last record's values.
                    for (int i = 0; i < list.size(); i++) {
                        DutyDto dutyDto = list.get(i);

                        Log.e("DUTYPOINT",dutyDto.getTrafficDutyPoint());
                        String tempPoliceControlRoomNo =null,ControlRoom2 = null,trafficHelpLineNo=null;
                        try {
                             // For a value "A,B", [0] is "A" and [1] is "B". With one number, [1]
                             // throws, so the second helpline is null. A null field throws before
                             // either is set.
                             tempPoliceControlRoomNo = dutyDto.getTrafficHelpLineNo().split(",")[0];

                             trafficHelpLineNo = dutyDto.getTrafficHelpLineNo().split(",")[1];

                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        txt_trafic_helpline1.setText(tempPoliceControlRoomNo);
                        txt_trafic_helpline2.setText(trafficHelpLineNo);
                        // Reset so that, if the control-room field is null, the first control-room
                        // view is not given the helpline number left from above.
                        tempPoliceControlRoomNo = null;
                        try{
                            tempPoliceControlRoomNo =dutyDto.getPoliceControlRoomNo().split(",")[0];
                            ControlRoom2 = dutyDto.getPoliceControlRoomNo().split(",")[1];
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        txt_control_room1.setText(tempPoliceControlRoomNo);
                        txt_control_room2.setText(ControlRoom2);
                        scrolltext.setText(dutyDto.getTrafficDutyPoint());
                        scrolltext.setTextColor(Color.parseColor("#333333"));
                        scrolltext.startScroll();

                    }

                }else {
                    // "True" with an empty DutyChart array shows a message and leaves the old
                    // adapter in place.
                    CommonFunction.AboutBox("Data not available",DutyChartActivity.this);
                }
            } else if (Status.equalsIgnoreCase("False")) {
                txt_no_data_found.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            else if (Status.equalsIgnoreCase("No Record Found")) {
                txt_no_data_found.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Blocking SOAP call, run from doInBackground. Despite its name, the parameter carries the
     * whole filter JSON, sent as DutyChartSearchMdl.
     */
    public String CallApiForDuty(String TrafficDutyPointId) {
        String response = "";
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_GetDutyChart);
        PropertyInfo pi;
        pi = new PropertyInfo();
        pi.setName("DutyChartSearchMdl");
        pi.setValue(TrafficDutyPointId);
        request.addProperty(pi);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Sets the .NET-style serialization flag that ksoap2 provides for services of that kind.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL_ATTANDANCE);
        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_GetDutyChart, envelope);
            // The reply is read as one primitive, whose string form is the JSON text parsed later.
            SoapPrimitive sa = (SoapPrimitive) envelope.getResponse();
            response = sa.toString();
            Log.e("Response Login", response + "---");
        } catch (IOException e) {
            Log.e("IOException", e.toString());
            // On an IO or XML parse failure, this fixed text is returned. It holds neither "True"
            // nor "False", so onPostExecute just dismisses the dialog.
            response = "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }
        catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
            response = "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }
        return response;
    }
    /**
     * With GPS on, checks location settings and starts polling for a fix. With GPS off, it only
     * checks settings, so polling starts only when the my-location button is pressed.
     */
    private void initMap() {
        getLocationLatitudeLongitude = new GetLocationLatitudeLongitude(this);
        mRipplePulseLayout = (RipplePulseLayout) findViewById(R.id.layout_ripplepulse);
        if (CommonFunction.CheckGpsStatus(DutyChartActivity.this)) {
            Log.e("Location is enabled", "Location setting is enabled");
            getLocationLatitudeLongitude.checkLocationSettings();
            getLocationLatitudeLongitude.getLatitude();
            getLocationLatitudeLongitude.getLongitude();
            startTimer();
            // Reads the coordinates at once; the timer overwrites them when a non-zero fix
            // arrives.
            s_lat = "" + getLocationLatitudeLongitude.getLatitude();
            s_longi = "" + getLocationLatitudeLongitude.getLongitude();
            Log.e("lati  through GPS ", s_lat + " ");
            Log.e("Long through GPS ", " " + s_longi);
        } else {

            getLocationLatitudeLongitude.checkLocationSettings();
        }
        setAnimation(view);
        // Requests the map last. onMapReady then runs later on this activity.
        getMapView();
    }
    private void getMapView() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_g);
        mapFragment.getMapAsync(this);
    }
    /**
     * Forward-geocodes a place name and only logs the first match. An empty name shows a message,
     * and an empty match list throws inside the try and is logged.
     */
    public void getLatLongByAddress(String name) {
        if (name.equals("")) {
            CommonFunction.AboutBox("Address/Destination name is Required", DutyChartActivity.this);
        } else {
            Geocoder geocoder = new Geocoder(this);
            List<Address> addresses = null;
            try {
                addresses = geocoder.getFromLocationName(name, 1);
                if (addresses != null) {

                    Log.e("Getting lat lng by Address------------->>>>>>>>>", addresses.get(0).getLatitude() + " " + addresses.get(0).getLongitude());
                }
            } catch (Exception e) {
                Log.e("exception", "" + e);
            }
        }
    }
    @Override
    public void onMapLongClick(LatLng latLng) {
    }
    /**
     * Reverse-geocodes synchronously on the calling thread, then replaces all markers with one
     * titled by the address.
     */
    public void setMapOnClick(LatLng latLng) {
        if (myMap != null) {
            myMap.clear();
            destination = GetAddress(latLng.latitude, latLng.longitude);
            Log.e("destination address", destination);
            // Drops the last character of the address. For four lines, "l0,l1,l2,l3,\n" loses the
            // newline and keeps the trailing comma; for two lines, "l0,l1," becomes "l0,l1".
            if (destination.length() > 0)
                destination = destination.substring(0, destination.length() -1);
            myMap.addMarker(new MarkerOptions().title(destination).position(latLng));
            myMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }
    /**
     * Offline, it returns "" at once. On a lookup error, it returns whatever lines were appended
     * before the failure.
     */
    private String GetAddress(double latitude, double longitude) {
        if (CommonFunction.haveInternet(DutyChartActivity.this)) {
            try {
                Geocoder geocoder = new Geocoder(this, Locale.ENGLISH);
                strReturnedAddress = new StringBuilder();
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                Log.e("Address", addresses.toString());
                if (addresses != null) {
                    Address returnedAddress = addresses.get(0);

                    for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                        // A newline follows only the fourth line (index 3); every other line ends
                        // with a plain comma.
                        if (i == 3) {
                            strReturnedAddress.append(returnedAddress.getAddressLine(i)).append(",\n");
                        } else {
                            strReturnedAddress.append(returnedAddress.getAddressLine(i)).append(",");
                        }
                    }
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
     * Builds a looping two-frame animation and starts it after 5 seconds. Any failure, such as the
     * drawable not being a bitmap, is silently ignored.
     */
    public void setAnimation(View v) {
        BitmapDrawable bg = null;
        BitmapDrawable bg1 = null;
        try {
            bg = (BitmapDrawable) getResources().getDrawable(R.drawable.error);
            bg1 = (BitmapDrawable) getResources().getDrawable(R.drawable.error);

            Anim = new AnimationDrawable();
            // Both frames use the same drawable for 200 ms each.
            Anim.addFrame(bg, 200);
            Anim.addFrame(bg1, 200);
            // this will give infinite loop to the image
            Anim.setOneShot(false);

            final Handler handler = new Handler();
            final Runnable r = new Runnable() {
                public void run() {
                    Anim.start();
                }
            };
            handler.postDelayed(r, 5000);
        } catch (Exception ex) {
        }
    }

    /**
     * Cancelling the old timer first keeps repeated calls, such as my-location button taps, from
     * running parallel polls.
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
                        // A fix counts as found when either coordinate is non-zero. Lat 0.0 with
                        // lng 0.0 retries in 5 seconds, while lat 10.5 with lng 0.0 is accepted.
                        if (!String.valueOf(getLocationLatitudeLongitude.getLatitude()).equalsIgnoreCase("0.0") || !String.valueOf(getLocationLatitudeLongitude.getLongitude()).equalsIgnoreCase("0.0")) {
                            s_lat = getLocationLatitudeLongitude.getLatitude() + "";
                            s_longi = getLocationLatitudeLongitude.getLongitude() + "";
                            Log.e("inside address else", "inside address else");
                            // The address is fetched on a background thread and written into
                            // tvDutyPoint when it returns.
                            new GetAddressAsynTask().execute(String.valueOf(getLocationLatitudeLongitude.getLatitude()), String.valueOf(getLocationLatitudeLongitude.getLongitude()));
                            LatLng latlng = new LatLng(getLocationLatitudeLongitude.getLatitude(), getLocationLatitudeLongitude.getLongitude());

                            // myMap is set only in onMapReady, so the camera moves only once the map is ready.
                            if (myMap != null)
                                myMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, ZOOM_LEVEL));
                            // Pulses the ripple view around the found position.
                            mRipplePulseLayout.startRippleAnimation();
                            // One good fix ends polling. Only startTimer starts it again.
                            mTimer1.cancel();
                        }

                    }
                });
            }

        };

        // poll for a location fix every 5 seconds until one is found
        mTimer1.schedule(mTt1, 1, 5000);

    }

    /** Looks the address of a point up off the main thread and shows it once it is found. */
    public class GetAddressAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            // Parameters are latitude then longitude, as strings.
            return GetAddressNew(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            address = result;
            Log.e("address", address);
            // An empty result, from an error or no match, keeps the previous text in tvDutyPoint,
            // though address is still overwritten.
            if (!address.equals("")) {
                tvDutyPoint.setText(address);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mTimer1 != null) {
            mTimer1.cancel();
        }
        // Removes timer runnables already posted, so none touches views after destruction.
        mTimerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Reverse-geocodes one point in the device locale and returns its lines, one per row. An
     * unparsable coordinate or a lookup error returns "". It blocks on the network, so
     * GetAddressAsynTask runs it and writes the lines into tvDutyPoint.
     */
    private String GetAddressNew(String latitude, String longitude) {
        String strAdd = "";
        double lati = 0.0;
        double lngi = 0.0;


        try {
            // A non-numeric coordinate throws here, and the outer catch returns "".
            lati = Double.parseDouble(latitude);
            lngi = Double.parseDouble(longitude);
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                List<Address> addresses = geocoder.getFromLocation(lati, lngi, 1);
                // A null list returns "". An empty list throws at get(0), the inner catch logs it,
                // and "" is returned. Lines "X" and "Y" give "X\nY\n".
                if (addresses != null) {
                    Address returnedAddress = addresses.get(0);
                    StringBuilder str = new StringBuilder("");

                    for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                        str.append(returnedAddress.getAddressLine(i));
                        str.append("\n");
                    }
                    strAdd = str.toString();
                    Log.e("My Current  address", str.toString());

                } else {
                    Log.e("My Current  address", "No Address returned!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("My Current  address", "Canont get Address!");
            }
        } catch (Exception e) {
            strAdd = "";
        }
        return strAdd;
    }
    @Override
    public void onStop() {
        super.onStop();
        getLocationLatitudeLongitude.onStop();
    }
    @Override
    public void onResume() {
        super.onResume();
        getLocationLatitudeLongitude.onResume();
    }
    /**
     * Without fine or coarse location permission it returns early, so the my-location layer, zoom
     * controls and all map listeners stay off. The timer can still move the camera.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        myMap = googleMap;
        myMap.clear();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        myMap.setMyLocationEnabled(true);
        myMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        myMap.getUiSettings().setZoomControlsEnabled(true);
        myMap.setOnMapLongClickListener(this);
        setMapLocation();

        // Returning false keeps the map's default centring behaviour after settings are re-checked
        // and polling restarts.
        myMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                getLocationLatitudeLongitude.checkLocationSettings();

                // restart polling for the current location
                startTimer();

                return false;
            }
        });

        // After each camera move, markers are cleared and the new centre is reverse-geocoded in
        // the background. The centre is kept in destinationlat and destinationlng, and its
        // address is shown in tvDutyPoint.
        myMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                myMap.clear();
                // This URL is built only for the log below. The address itself comes from Geocoder
                // in GetAddressAsynTask.
                String newUrl = "http://maps.googleapis.com/maps/api/geocode/json?latlng=" + position.target.latitude + "," + position.target.longitude + language;

                Log.e("", newUrl + "&sensor=false");

                destinationlat = position.target.latitude;
                destinationlng = position.target.longitude;
                Log.e("centerLat---------------", String.valueOf(destinationlat));
                Log.e("centerLong--------------", String.valueOf(destinationlng));
                new GetAddressAsynTask().execute(String.valueOf(destinationlat), String.valueOf(destinationlng));

                // Offline, the geocoding task above is still started and will just return "".
                if (!CommonFunction.haveInternet(DutyChartActivity.this)) {
                    destination ="Address Not found";
                }


            }
        });


    }
     /**
      * Centres and zooms on the cached location, or else on the map's own current location. With
      * neither known, the camera is left alone.
      */
     public void setMapLocation(){
        Log.e("location", "" + location);
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            myMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(ZOOM_LEVEL);
            myMap.animateCamera(zoom);

        } else {
            location = myMap.getMyLocation();
            if (location != null) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                myMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(ZOOM_LEVEL);
                myMap.animateCamera(zoom);
            }
        }
    }
    /**
     * Fetches the unit list through the same dialog and response handling as ServiceDutyServices.
     */
    public class ServiceUnit extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(DutyChartActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();

        }

        @Override
        protected String doInBackground(String... params) {
            String type = params[0];
            Log.e("Type......", type + "...");
            return CallApiForUnit(type);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("parseUnitResponse response from server unit", result);
            // A response containing "False" hides the duty list and shows the no-data text even
            // though this is the unit request.
            if (result.trim().contains("True")) {
                pd.dismiss();
                parseUnitResponse(result);
            } else if (result.toString().trim().contains("False")) {
                pd.dismiss();
                txt_no_data_found.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                pd.dismiss();
            }
        }
    }
    /**
     * Appends the parsed Unit array to UnitList. "No Record Found" and parse errors leave the list
     * as it was.
     */
    public void parseUnitResponse(String json) {
        try {
            Log.e("Unit Dropdown result", "" + json);
            JSONObject jsonObject = new JSONObject(json);
            String Status = jsonObject.getString("Result");
            if (Status.equalsIgnoreCase("True")) {
                Log.e(" jsonArray", "" + jsonObject.getJSONArray("Unit"));
                Gson gson = new Gson();
                List<UnitDto> unitDtos = gson.fromJson(String.valueOf(jsonObject.getJSONArray("Unit")), new TypeToken<List<UnitDto>>() {
                }.getType());
                UnitList.addAll(unitDtos);
                Log.e("UnitList size", String.valueOf(UnitList.size()));
            } else if (Status.equalsIgnoreCase("False")) {
                CommonFunction.showMessage("Something went wrong!", DutyChartActivity.this);
            } else if (Status.equalsIgnoreCase("No Record Found")) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Blocking SOAP call for units, with the type from initialize (an empty string) sent under
     * ParameterUtils.Type. Failures return the same fallback text as CallApiForDuty.
     */
    public String CallApiForUnit(String type) {
        String response = "";
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_GetUnit);
        PropertyInfo pi;
        pi = new PropertyInfo();
        pi.setName(ParameterUtils.Type);
        pi.setValue(type);
        request.addProperty(pi);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL_ATTANDANCE);
        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_GetUnit, envelope);
            SoapPrimitive sa = (SoapPrimitive) envelope.getResponse();
            response = sa.toString();
            Log.e("Response Unit", response + "---");
        } catch (IOException e) {
            Log.e("IOException", e.toString());
            response = "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }
        catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
            response = "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }
        return response;
    }
    /**
     * Opens a new list dialog of unit names. Cancelling clears the unit button, and picking an
     * item sends a chart request for that unit over the current date bounds.
     */
    private void ShowUnitDialog(final String title) {
        Log.e("in dialog", "yes");
        spinnerDialog=new Dialog(DutyChartActivity.this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.list_dialog);
        spinnerDialog.show();
        final ListView lv = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        final TextView tv = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);
        tv.setText(title);
        ImageView cmd = (ImageView) spinnerDialog.findViewById(R.id.ll_cancel);
        cmd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnUnit.setText("");
                spinnerDialog.dismiss();
            }
        });
        // Built from UnitList at open time, so positions match the names shown.
        final ArrayList<String> areapoliceArrayList = new ArrayList<String>();
        for (int i = 0; i < UnitList.size(); i++) {
            areapoliceArrayList.add(UnitList.get(i).getUnit());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(DutyChartActivity.this, R.layout.spinner_style, areapoliceArrayList);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinnerDialog.dismiss();

                try {
                    btnUnit.setText(areapoliceArrayList.get(position));
                    Log.e("Unit name on edittext", areapoliceArrayList.get(position) + "..");
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("TrafficDutyPointId", 0);
                        // OfficerId is sent here as the string "0", while the first request sends
                        // the number 0.
                        jsonObject.put("OfficerId", "0");
                        jsonObject.put("ShiftId", 0);
                        // The unit comes back from the button text just set, so it equals the
                        // picked name.
                        jsonObject.put("Unit", btnUnit.getText().toString());
                        jsonObject.put("AssignFromDateTime", str_from_date);
                        jsonObject.put("AssignToDateTime", str_to_date);
                        if (CommonFunction.haveInternet(DutyChartActivity.this)) {
                            Log.e("jsonObject----------------alex here","" + jsonObject);
                            new ServiceDutyServices().execute("" + jsonObject);
                        } else {
                            CommonFunction.AlertBox("Please check internet connection", DutyChartActivity.this);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Opens a picker preset to today. "1" sets the from-date, "2" the to-date, and any other value
     * is ignored.
     */
    private void calander(String value) {
        Calendar c = Calendar.getInstance();
        int myear = c.get(Calendar.YEAR);
        int mmonth = c.get(Calendar.MONTH);
        int mday = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog;

        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if(value.equalsIgnoreCase("1")) {
                    // monthOfYear is zero-based, so 2 with day 5 yields "3/5/" plus the year for
                    // the request, and "3-5-" plus the year on screen.
                    str_from_date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                    Log.e("str_from_date", str_from_date);
                    String dsf = (monthOfYear + 1) + "-" + dayOfMonth + "-" + year;
                    edt_from_date.setText(dsf);
                }else if(value.equalsIgnoreCase("2")) {
                    str_to_date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                    Log.e("str_to_date", str_to_date);
                    String dst = (monthOfYear + 1) + "-" + dayOfMonth + "-" + year;
                    edt_to_date.setText(dst);
                }
            }
        }, myear, mmonth, mday);
        datePickerDialog.show();

    }
}
