/*
 * Shows one criminal record passed in the launching intent and lets the user send a checked-status
 * update for it. onCreate reads the record and title from the intent, init fills the views and
 * loads the photo, and setToolbar sets the title and back arrow. A click on the update button
 * captures today's date and the last network location. UpdateStatusAsynTask then calls the SOAP
 * service off the main thread, and on a successful reply parseUpdateStatusResponse shows the
 * reformatted date. Tapping the photo opens a full-screen zoom dialog.
 */
package com.info.preventiveindore.CriminalSearch;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.AlphabeticCriminalDto;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class ShowDataComplaintsDetailActivity extends AppCompatActivity implements View.OnClickListener
{
    TextView dob,txt_jail_khali_date,txt_warentjaridate;
    private int mYear, mMonth, mDay,mHour,mMinute;
    //you need a locationmanager instance to get a locationlistener
    LocationManager locationManager;
    Location location;
    /**
     * lat and lon start empty and are only overwritten when a location is found, so a click with
     * no fix sends the values from an earlier click, or empty strings on the first one.
     */
    String lat="",lon="",ImageNameString="";
    //boolean variable to check user is using GPS or Network Provider
    boolean usingagps=false;
    boolean InetCheck=false;
    /**
     * Like lat and lon, keeps the last geocoded address line between clicks and is sent as-is when
     * geocoding fails.
     */
    String address="";
    StringBuilder strReturnedAddress = new StringBuilder();
    Geocoder geocoder;
    /**
     * Created lazily by the first UpdateStatusAsynTask and reused for every later update, so only
     * one dialog instance exists per activity.
     */
    private ProgressDialog pd;
    String str_date = "";

    ImageView image_view;
    Button btn_update_status;
    TextView txt_updated_checked_date,txt_gender,txt_father_name,txt_age,txt_address,txt_city_id,txt_police_station_id,
            txt_preventive_action,txt_preventive_action_duration,txt_preventive_action_start_date,txt_preventive_action_end_date,
            txt_vidhan_sabha_kramank_number,txt_booth_number,txt_booth_type,txt_modus_operandi,txt_anubhag,
            txt_village_street_name,txt_village_street_code,txt_residence_police_station,txt_residence_district,txt_aadhar_card_no,txt_warrant_jari_date,txt_prakaran_pash_date;
    Context context;
    Activity activity;

    TextView txt_street_name,txt_street_code,txt_court_name;

    String toolbar_string="";
    /**
     * Must be present in the intent; onCreate, init and onClick all dereference it without a null
     * check.
     */
    AlphabeticCriminalDto criminalDetails;
    /**
     * Read from shared preferences in onCreate; in this class it is only logged.
     */
    String PoliceStationId="";
    /**
     * File name appended to UrlUtil.IMAGE_URL1 both for the header image and for the zoom dialog,
     * so both show the same picture.
     */
    String criminal_image="";

    /**
     * Set by onClick in dd/MM/yyyy form and read back by parseUpdateStatusResponse after the
     * server replies; the display step depends on this value still holding the date that was sent.
     */
    String date;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_displaying_complaint_detail);
        activity=this;

        //getting the data from bundle
        criminalDetails= (AlphabeticCriminalDto) getIntent().getSerializableExtra("BUNDLE");
        // toolbar_string is null when the record has no name; setToolbar then uses the default.
        toolbar_string= getIntent().getStringExtra("toolbar_string");
        PoliceStationId= SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.PoliceStationIdLOGIN);
        Log.e("criminalDetails name","" + criminalDetails.getCriminalName());
        Log.e("toolbar_string name","" + toolbar_string);

        context=this;
        // init must run before setToolbar only in the sense that both need setContentView to have
        // inflated the layout first.
        init();

        setToolbar();
    }

    private void init()
    {
        image_view=(ImageView)findViewById(R.id.image_view);
        image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(activity);
            }
        });

        txt_father_name=(TextView)findViewById(R.id.txt_father_name);
        txt_age=(TextView)findViewById(R.id.txt_age);
        txt_address=(TextView)findViewById(R.id.txt_address);
        txt_city_id=(TextView)findViewById(R.id.txt_city_id);
        txt_police_station_id=(TextView)findViewById(R.id.txt_police_station_id);
        txt_village_street_name=(TextView)findViewById(R.id.txt_village_street_name);
        txt_village_street_code=(TextView)findViewById(R.id.txt_village_street_code);
        txt_residence_police_station=(TextView)findViewById(R.id.txt_residence_police_station);
        txt_residence_district=(TextView)findViewById(R.id.txt_residence_district);
        txt_aadhar_card_no=(TextView)findViewById(R.id.txt_aadhar_card_no);
        txt_updated_checked_date=(TextView)findViewById(R.id.txt_updated_checked_date);

        txt_preventive_action=(TextView)findViewById(R.id.txt_preventive_action);
        txt_preventive_action_duration=(TextView)findViewById(R.id.txt_preventive_action_duration);
        txt_jail_khali_date=(TextView)findViewById(R.id.txt_jail_khali_date);
        txt_warrant_jari_date=(TextView)findViewById(R.id.txt_warrant_jari_date);
        txt_prakaran_pash_date=(TextView)findViewById(R.id.txt_prakaran_pash_date);
        txt_preventive_action_end_date=(TextView)findViewById(R.id.txt_preventive_action_end_date);
        txt_preventive_action_start_date=(TextView)findViewById(R.id.txt_preventive_action_start_date);
        txt_vidhan_sabha_kramank_number=(TextView)findViewById(R.id.txt_vidhan_sabha_kramank_number);

        txt_court_name=(TextView)findViewById(R.id.txt_court_name);

        txt_modus_operandi=(TextView)findViewById(R.id.txt_modus_operandi);

        txt_anubhag=(TextView)findViewById(R.id.txt_anubhag);
        txt_booth_number=(TextView)findViewById(R.id.txt_booth_number);
        txt_warentjaridate=(TextView)findViewById(R.id.txt_warentjaridate);
        txt_booth_type=(TextView)findViewById(R.id.txt_booth_type);

        txt_street_name=(TextView)findViewById(R.id.txt_street_name);
        txt_street_code=(TextView)findViewById(R.id.txt_street_code);
        
        btn_update_status=(Button)findViewById(R.id.btn_update_status);
     
        
        btn_update_status.setOnClickListener(this);

        Log.e("PoliceStationId",PoliceStationId);

        // Street name and code are set without the "-" fallback used for other fields, so a null
        // value leaves the view empty.
        txt_street_name.setText(criminalDetails.getVillageStreetName());

        // String concatenation turns a null Aadhaar value into the text "null", so the validity
        // check receives a non-null string rather than null.
        if(!CommonFunction.checkStringValidity(""+criminalDetails.getAadharCardNo()))
            txt_aadhar_card_no.setText(""+criminalDetails.getAadharCardNo());
        else
            txt_aadhar_card_no.setText("-");

        // The check uses the concatenated crime number, but the text set is the raw getter value.
        // Each view below shows the getter named in its branch rather than the field its id
        // suggests.
        if(!CommonFunction.checkStringValidity(""+criminalDetails.getCrimeNo()))
            txt_court_name.setText(criminalDetails.getCrimeNo());
        else
            txt_court_name.setText("-");

        txt_street_code.setText(criminalDetails.getVillageStreetCode());

        // The update button sends today's date and the last known location through
        // UpdateStatusAsynTask (see onClick).

        criminal_image=criminalDetails.getCriminalImage();

        // Picasso shows the noimage drawable while loading and again on any load error, so both
        // callbacks can stay empty.
        Picasso.with(context).load(UrlUtil.IMAGE_URL1+criminal_image).placeholder(R.drawable.noimage)
                .error(R.drawable.noimage)

                .into(image_view,new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        //no image address, then show NO image in imageview
                    }
                });

        txt_father_name.setText(criminalDetails.getCriminalFatherName());
        txt_age.setText(criminalDetails.getAge());
        txt_address.setText(criminalDetails.getAddress());

        // A value is shown only when checkStringValidity returns false; otherwise a "-"
        // placeholder keeps the row from looking blank. Section feeds both this view and
        // txt_anubhag.
        if(!CommonFunction.checkStringValidity(criminalDetails.getSection()))
            txt_police_station_id.setText(criminalDetails.getSection());
        else
            txt_police_station_id.setText("-");

        if(!CommonFunction.checkStringValidity(criminalDetails.getResidenceDistrict()))
            txt_preventive_action.setText(criminalDetails.getResidenceDistrict());
        else
            txt_preventive_action.setText("-");

        if(!CommonFunction.checkStringValidity(criminalDetails.getPunishment()))
            txt_modus_operandi.setText(criminalDetails.getPunishment());
        else
            txt_modus_operandi.setText("-");

        if(!CommonFunction.checkStringValidity(criminalDetails.getSection()))
            txt_anubhag.setText(criminalDetails.getSection());
        else
            txt_anubhag.setText("-");

        if(!CommonFunction.checkStringValidity(criminalDetails.getModusOperandiName()))
            txt_residence_police_station.setText(criminalDetails.getModusOperandiName());
        else
            txt_residence_police_station.setText("-");

        // Residence police station is set directly with no placeholder.
        txt_residence_district.setText(criminalDetails.getResidencePS());
    }

    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // A null, empty or whitespace-only title (per checkStringValidity) falls back to "Criminal".
        if(!CommonFunction.checkStringValidity(toolbar_string))
            toolbar.setTitle(toolbar_string);
        else {
            Log.e("toolbar else","yesss");
            toolbar.setTitle("Criminal");
        }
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

    @Override
    public void onClick(View view)
    {
        // Date uses the device's current day in dd/MM/yyyy, the same pattern
        // parseUpdateStatusResponse parses later.
        date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only the network provider's cached fix is used; no new location request is made, so
            // the result can be null or old.
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                lat = "" + location.getLatitude();
                lon = "" + location.getLongitude();
                geocoder = new Geocoder(this, Locale.getDefault());
                // Asks for at most one address; only its first address line is kept.
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && addresses.size() > 0)
                    address = addresses.get(0).getAddressLine(0);
            }
        } catch (SecurityException | IOException e) {
            // SecurityException covers a missing location permission and IOException a geocoder
            // failure; in both cases the update is still sent with whatever lat, lon and address
            // already hold.
            Log.e("location", e.toString());
        }
        // Argument order here must match the indices 0 to 4 that doInBackground unpacks: id,
        // latitude, longitude, address, date.
        new UpdateStatusAsynTask().execute("" + criminalDetails.getAlphabetId(), lat, lon, address, date);
    }

    /**
     * Runs the status update on a background thread because CallApiForUpdateStatus performs
     * blocking network I/O that Android rejects on the main thread.
     */
    public class UpdateStatusAsynTask extends AsyncTask<String, String, String>
    {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(ShowDataComplaintsDetailActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                // Non-cancelable so the user cannot dismiss the wait dialog and press the button
                // again while a request is in flight.
                pd.setCancelable(false);
            }
            pd.show();

        }

        @Override
        protected String doInBackground(String... aurl) {

            String CriminalId=aurl[0];
            String Lat=aurl[1];
            String Long=aurl[2];
            String Location=aurl[3];
            String CheckedDate=aurl[4];

            Log.e("CriminalId......",CriminalId+"...");
            Log.e("Lat......",Lat+"...");
            Log.e("Long......",Long+"...");
            Log.e("Location......",Location+"...");
            Log.e("CheckedDate......",CheckedDate+"...");

            // The returned string is passed unchanged to onPostExecute on the main thread.
            return CallApiForUpdateStatus(CriminalId,Lat,Long,Location,CheckedDate);
        }

        @Override
        protected void onPostExecute(String unused) {

            super.onPostExecute(unused);
            Log.e("POLICE_STATION in post from server", unused);

            // A plain substring test picks the branch. The fallback text from
            // CallApiForUpdateStatus contains only "No Record Found", so a network failure takes
            // the else branch and just closes the dialog.
            if(unused.toString().trim().contains("True")){
                pd.dismiss();
                parseUpdateStatusResponse(unused);
            } else {
                pd.dismiss();
            }
        }
    }

    /**
     * Expects a JSON object with a "Result" key. Only "True" changes the screen; "False" and "No
     * Record Found" are accepted but do nothing.
     */
    public void parseUpdateStatusResponse(String response)
    {
        try
        {
            JSONObject jsonObject=new JSONObject(response);
            String result=jsonObject.getString("Result");
            if(result.equalsIgnoreCase("True")){
                Toast.makeText(getApplicationContext(),"Status Uploaded Successfully!",Toast.LENGTH_SHORT).show();

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                // Converts the sent date from dd/MM/yyyy to dd-MMM-yyyy, so month 03 becomes "Mar"
                // in an English default locale.
                SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");

                String date2="";
                try {
                    Date Bday=sdf.parse(date);
                   date2 = df.format(Bday);

                } catch (ParseException e) {
                }
                // If parsing failed, date2 is still empty and the checked-date view is cleared.
                txt_updated_checked_date.setText(date2);

                // Only the label changes to "Done"; the button stays enabled and another click
                // sends a new update.
                btn_update_status.setText("Done");
            } else if(result.equalsIgnoreCase("False")){

            }else if(result.equalsIgnoreCase("No Record Found")){

            }

        } catch (Exception e)
        {
            // Any JSON error, such as a missing "Result" key or a non-JSON reply, is only printed,
            // leaving the screen unchanged.
            e.printStackTrace();
        }


    }

    //returning the jsonString to doInBackground() of AsyncTask
    public String  CallApiForUpdateStatus(String criminalid, String lat, String longs, String location, String checkeddate){
        // Builds one SOAP request whose five properties are added in the order and under the names
        // the service method expects, taken from ParameterUtils.
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_UPDATE_CHACKED_DATE);


        PropertyInfo propInfo = new PropertyInfo();
        propInfo.setName(ParameterUtils.CriminalId);
        propInfo.setValue(criminalid);
        request.addProperty(propInfo);

        propInfo = new PropertyInfo();
        propInfo.setName(ParameterUtils.Lat);
        propInfo.setValue(lat);
        request.addProperty(propInfo);

        propInfo = new PropertyInfo();
        propInfo.setName(ParameterUtils.Long);
        propInfo.setValue(longs);
        request.addProperty(propInfo);

        propInfo = new PropertyInfo();
        propInfo.setName(ParameterUtils.Location);
        propInfo.setValue(location);
        request.addProperty(propInfo);

        propInfo = new PropertyInfo();
        propInfo.setName(ParameterUtils.CheckedDate);
        propInfo.setValue(checkeddate);
        request.addProperty(propInfo);

        SoapSerializationEnvelope envelope = new   SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet mode makes ksoap2 serialize the request in the style an ASP.NET web service
        // expects.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE( UrlUtil.URL);
        try {
             androidHttpTransport.call(UrlUtil.SOAP_ACTION_UPDATE_CHACKED_DATE, envelope);
            // The cast assumes the service returns a single primitive string, the JSON text parsed
            // later; any other response type throws ClassCastException, which is not caught here.
            String response = ((SoapPrimitive) envelope.getResponse()).toString();
            Log.e("Response POLICE_STATION", response+"---");
            return response;

        } catch (IOException e)
        {
            Log.e("IOException",e.toString());
        } catch (XmlPullParserException e)
        {
         Log.e("Exception",e.toString());
        }
        // Returned after an I/O or XML parse failure so the caller always gets a non-null string.
        return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
    }
//creating showdialog to zoom the image
    public void showDialog(Activity activity) {
        // Full-screen translucent theme lets the enlarged photo cover the whole activity.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key does not close it; only the cancel button below does.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.imagezoomdialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        // Clears the blur-behind flag so the activity under the dialog is not blurred.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final ImageView iv = (ImageView) dialog.findViewById(R.id.userImage);
        // Loads the same URL as the header image, with the same noimage placeholder and error
        // drawable.
        Picasso.with(context).load(UrlUtil.IMAGE_URL1+criminal_image).placeholder(R.drawable.noimage)
                .error(R.drawable.noimage)

                .into(iv,new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        //no image address, then show NO image in imageview
                    }
                });
        ImageButton imagebtncancel = (ImageButton) dialog.findViewById(R.id.imagebtncancel);

        imagebtncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
