/*
 * Builds a search form for preventive-action records and passes the chosen filters to
 * ShowDataPreventiveActionActivity. On creation it loads police stations over SOAP in the
 * background. Tapping the thana, booth, crime or preventive-action field either opens a list
 * dialog at once or first fetches that list through its own AsyncTask, whose onPostExecute parses
 * the JSON reply and then opens the dialog. Each list dialog puts "All" at position 0 ahead of the
 * server items, so a tapped position p maps to server item p - 1. Four date fields open pickers
 * that keep a month/day/year string for the query and show day-month-year on screen.
 */
package com.info.preventiveindore.PreventiveActions;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.BoothDto;
import com.info.preventiveindore.dto.CrimeDto;
import com.info.preventiveindore.dto.PoliceStationDto;
import com.info.preventiveindore.dto.PreventiveActionDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Serves as the click listener for every tappable field and for the search button; onClick
 * dispatches by view id.
 */
public class SearchPreventiveActionsActivity extends AppCompatActivity implements View.OnClickListener {

    TextView txt_ti_name, txt_thana;
    /**
     * Holds whichever list dialog was opened last. Each dialog method replaces it, and each item
     * listener dismisses whatever this field holds at tap time.
     */
    Dialog spinnerDialog;
    /**
     * Filled only by parsePoliceStationResponse. If that load fails the list stays empty, and the
     * station dialog then offers only All.
     */
    List<PoliceStationDto.PoliceStation> policeStationList = new ArrayList<>();
    /**
     * Replaced as a whole by Gson on each "True" booth reply; read at dialog position minus one.
     */
    List<BoothDto.Booth> boothList = new ArrayList<>();
    /**
     * Labels for the booth dialog: "All" first, then one booth number per boothList entry, so the
     * two lists stay aligned with an offset of one.
     */
    ArrayList<String> booth_NameStringList = new ArrayList<>();
    /**
     * Appended to element by element in parsePreventiveActionResponse. onClick therefore clears it
     * before each fetch; without that, repeated taps would stack duplicate entries.
     */
    List<PreventiveActionDto.PreventiveAction> preventiveActionList = new ArrayList<>();
    /**
     * Labels for the preventive-action dialog: "All" followed by each action in
     * preventiveActionList.
     */
    ArrayList<String> preventiveActionStringList = new ArrayList<>();

    /**
     * Replaced as a whole by Gson on each "True" crime reply; label p in crime_NameStringList
     * matches entry p - 1 here.
     */
    List<CrimeDto.ModusOperandi> crimeList = new ArrayList<>();
    ArrayList<String> crime_NameStringList = new ArrayList<>();

    EditText edt_criminal_name, edt_crime, edt_Prevantive_action;
    EditText edt_mobile_no, edt_aadhar_no, edt_poloce_thana, edt_booth;
    EditText edt_preventive_start_from_date, edt_preventive_start_to_date, edt_preventive_end_from_date, edt_preventive_end_to_date;
    EditText edt_criminal_fathers_name;
    Button btn_search;

    /**
     * One progress dialog shared by all four AsyncTasks. The first task to run creates it, and
     * after that it is only shown or dismissed.
     */
    private ProgressDialog pd;
    /**
     * policeStation_Id starts at "0", the same id the station dialog assigns to All, so a search
     * made without choosing a station sends "0". booth_Id and crime_Id stay empty until a booth or
     * crime is picked, then hold "0" for All or the server id.
     */
    private String policeStation_Id = "0", booth_Id = "", crime_Id = "";
    String fname = "", lname = "", PoliceStation = "";
    /**
     * Last tapped positions in the station and crime dialogs, with "All" counting as 0.
     */
    private int pos, posCrime;
    /**
     * Query-format dates (month/day/year) written by the picker callbacks. Each stays empty until
     * its picker is confirmed, and an empty value goes into the search intent unchanged.
     */
    String str_preventive_start_from_date = "", str_preventive_start_to_date = "", str_preventive_end_from_date = "", str_preventive_end_to_date = "";
    /**
     * Today's date as read by datePicker, used only as the picker's starting date.
     */
    int mYear1, mMonth1, mDay1;
    /**
     * Preventive-action filter built when search is tapped: empty for All, otherwise the trimmed
     * field text.
     */
    String str_PreventiveAction = "";

    /**
     * Last message set by checkValidation; it is also shown as the error on the failing field.
     */
    String msg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_police_thana);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Name parts and station come from values saved in shared preferences. init shows fname
        // and lname in the header, so they must be read before init runs.
        fname = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.fname);
        lname = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.lname);
        PoliceStation = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.PoliceStation);

        setToolbar();
        // init must follow setContentView, because every findViewById in it resolves against that
        // layout.
        init();

        // The station list is fetched once, here, with city id "1". Without a connection only an
        // alert appears and the list stays empty, since nothing on this screen retries the load.
        if (CommonFunction.haveInternet(this)) {
            new GetPoliceStationServiceAsynTask().execute("1");
        } else {
            CommonFunction.AlertBox("Please check internet connection", this);
        }

    }

    /**
     * Binds the views and registers this activity as the click listener on the date fields, the
     * selector fields and the search button, so every tap reaches onClick.
     */
    private void init() {
        txt_ti_name = (TextView) findViewById(R.id.txt_ti_name);
        txt_thana = (TextView) findViewById(R.id.txt_thana);

        txt_ti_name.setText(fname + " " + lname);
        txt_thana.setText("Palasia Thana");

        edt_criminal_name = (EditText) findViewById(R.id.edt_criminal_name);
        edt_aadhar_no = (EditText) findViewById(R.id.edt_aadhar_no);
        edt_mobile_no = (EditText) findViewById(R.id.edt_mobile_no);
        edt_aadhar_no = (EditText) findViewById(R.id.edt_aadhar_no);
        edt_preventive_start_from_date = (EditText) findViewById(R.id.edt_preventive_start_from_date);
        edt_preventive_start_to_date = (EditText) findViewById(R.id.edt_preventive_start_to_date);
        edt_preventive_end_from_date = (EditText) findViewById(R.id.edt_preventive_end_from_date);
        edt_preventive_end_to_date = (EditText) findViewById(R.id.edt_preventive_end_to_date);

        // Date fields open pickers on tap. The chosen value is kept separately in the
        // str_preventive_* fields, and that stored value, not the field text, is what gets sent.
        edt_preventive_start_from_date.setOnClickListener(this);
        edt_preventive_start_to_date.setOnClickListener(this);
        edt_preventive_end_from_date.setOnClickListener(this);
        edt_preventive_end_to_date.setOnClickListener(this);

        edt_criminal_fathers_name = (EditText) findViewById(R.id.edt_criminal_fathers_name);
        edt_poloce_thana = (EditText) findViewById(R.id.edt_poloce_thana);
        edt_crime = (EditText) findViewById(R.id.edt_crime);

        edt_Prevantive_action = (EditText) findViewById(R.id.edt_Prevantive_action);

        edt_booth = (EditText) findViewById(R.id.edt_booth);

        btn_search = (Button) findViewById(R.id.btn_search);

        btn_search.setOnClickListener(this);

        edt_poloce_thana.setOnClickListener(this);
        edt_booth.setOnClickListener(this);
        edt_crime.setOnClickListener(this);
        edt_Prevantive_action.setOnClickListener(this);

    }

    /**
     * Installs the toolbar as the action bar with a title, white title text and a back icon.
     * Tapping the icon runs the normal back handling.
     */
    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Search Record");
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

    /**
     * Reads the Result field of the JSON reply. Only "True" (in any case) fills policeStationList
     * through Gson. "False", "No Record Found" and parse errors leave the current list as it was.
     * Nothing is shown here; the list is used later, when the thana field is tapped.
     */
    public void parsePoliceStationResponse(String response) {

        JSONObject jobj;
        String Result;

        try {
            jobj = new JSONObject(response);
            // getString throws if Result is missing; control then lands in the catch and the list
            // is left unchanged.
            Result = jobj.getString("Result");
            if (Result.equalsIgnoreCase("True")) {
                String jsonString = jobj.toString();
                Gson gson = new Gson();
                PoliceStationDto policeStationDtoObj = gson.fromJson(jsonString, PoliceStationDto.class);
                policeStationList = policeStationDtoObj.getPoliceStation();
            } else if (Result.equalsIgnoreCase("False")) {

            } else if (Result.equalsIgnoreCase("No Record Found")) {
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Runs on the AsyncTask's worker thread. Sends a SOAP 1.1 request carrying the given city id
     * and the police station id saved at login. It returns the service's single string reply,
     * which the parser reads as JSON.
     */
    public String CallApiForPoliceStationData(String city_id) {

        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_POLICE_STATION_NEW);


        PropertyInfo propCITY_ID = new PropertyInfo();
        propCITY_ID.setName(ParameterUtils.CityId);
        propCITY_ID.setValue(city_id);
        request.addProperty(propCITY_ID);

        PropertyInfo propPOLICE_STATION_ID = new PropertyInfo();
        propPOLICE_STATION_ID.setName(ParameterUtils.PoliceStationId);
        propPOLICE_STATION_ID.setValue(SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.PoliceStationIdLOGIN));
        request.addProperty(propPOLICE_STATION_ID);


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Sets ksoap2's dotNet flag, which changes how request parameters are serialized for
        // .NET-style services; the other calls here set it too.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_POLICE_STATION_NEW, envelope);

            // The reply is read as one primitive value, so the service is expected to return its
            // JSON text as a single string.
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            return response.toString();
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        // Reached only after an IOException or XmlPullParserException has been logged. This string
        // contains neither "True" nor "False", so onPostExecute only dismisses the progress
        // dialog.
        return "{\"Result\":\"" + "No Record Found" + "\"" + "["
                + "{\"Result\":\"" + "No Record Found\"" + "}]}";
    }

    /**
     * Loads police stations off the main thread; execute takes the city id as its only argument.
     */
    public class GetPoliceStationServiceAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Creates the dialog only when pd is still null; pd is an activity field, so every
            // task on this screen reuses the same instance.
            if (pd == null) {
                pd = new ProgressDialog(SearchPreventiveActionsActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... arg) {
            String city_id = arg[0];
            Log.e("city_id......", city_id + "...");
            return CallApiForPoliceStationData(city_id);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The substring test is a quick check on the raw text; parsePoliceStationResponse then
            // tests the Result field itself. The dialog is dismissed on both branches, before any
            // parsing.
            if (result.toString().trim().contains("True")) {
                pd.dismiss();
                parsePoliceStationResponse(result);
            } else {
                pd.dismiss();
            }


        }
    }

    /**
     * The action bar's home item closes the screen; every item still goes on to the default
     * handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Dispatches taps by view id. The search button packs the filters into an intent, and the
     * selector fields start a fetch or open a dialog. The date fields open pickers: calander
     * serves the from dates and datePicker the to dates, with code "1" for the start range and "2"
     * for the end range.
     */
    @Override
    public void onClick(View view) {
        String allstation_id, crimName, fatherName, aadharNo, criminalMobNo, fromStartDate, toStartDate, fromendoDate,
                toEndDate, courtId;

        switch (view.getId()) {
            case R.id.btn_search:
                // The station filter comes from the dialog selection, not from the field text, so
                // "0" is sent unless a specific station was picked.
                allstation_id = policeStation_Id;
                crimName = edt_criminal_name.getText().toString().trim();

                // Picking All in the preventive-action dialog sends an empty filter; any other
                // value is sent trimmed.
                if (edt_Prevantive_action.getText().toString().equalsIgnoreCase("All")) {
                    str_PreventiveAction = "";
                } else {
                    str_PreventiveAction = edt_Prevantive_action.getText().toString().trim();
                }
                fatherName = edt_criminal_fathers_name.getText().toString().trim();
                aadharNo = edt_aadhar_no.getText().toString().trim();
                criminalMobNo = edt_mobile_no.getText().toString().trim();
                // Dates come from the stored month/day/year strings, not from the displayed
                // day-month-year text, so a date never picked is sent as an empty string.
                fromStartDate = str_preventive_start_from_date;
                toStartDate = str_preventive_start_to_date;
                fromendoDate = str_preventive_end_from_date;
                toEndDate = str_preventive_end_to_date;
                // The court id is read from preferences at search time rather than chosen on this
                // screen.
                courtId = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.CourtId);

                // The stored search result array is set to an empty string before the results
                // screen starts.
                SharedPreferencesUtility.setSharedPreference(this, SharedPreferencesUtility.JsonArray_Search, "");

                Intent i = new Intent(this, ShowDataPreventiveActionActivity.class);
                i.putExtra("PoliceStationId", allstation_id);
                i.putExtra("CriminalName", crimName);
                i.putExtra("CriminalFatherName", fatherName);
                i.putExtra("PreventiveAction", str_PreventiveAction);
                i.putExtra("AadharCardNo", aadharNo);
                i.putExtra("CriminalMobileNo", criminalMobNo);
                i.putExtra("PreventiveActionFromStartDate", fromStartDate);
                i.putExtra("PreventiveActionToStartDate", toStartDate);
                i.putExtra("PreventiveActionFromEndDate", fromendoDate);
                i.putExtra("PreventiveActionToEndDate", toEndDate);
                i.putExtra("CourtId", courtId);

                startActivity(i);
                break;
            case R.id.edt_Prevantive_action:
                // Both lists are cleared before the fetch because the parser appends rather than
                // replaces. The dialog opens later, from the task's onPostExecute, once data
                // arrives.
                if (CommonFunction.haveInternet(this)) {
                    preventiveActionList.clear();
                    preventiveActionStringList.clear();
                    new PreventiveActionAsynTask().execute();
                } else {
                    Toast.makeText(this, "Please Check Internet Connection!", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.edt_crime:
                // Both crime lists are cleared before the fetch. On success Gson replaces
                // crimeList and setCrimeList rebuilds the labels.
                if (CommonFunction.haveInternet(this)) {
                    crime_NameStringList.clear();
                    crimeList.clear();
                    new CrimeServiceAsynTask().execute();
                } else {
                    Toast.makeText(this, "Please Check Internet Connection!", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.edt_booth:
                // A booth list needs a station, so the thana field must show a value first. If All
                // was picked, the booth fetch runs with station id "0".
                if (edt_poloce_thana.getText().toString().equalsIgnoreCase("")) {
                    CommonFunction.AlertBox("Please Select Police Thana First!", SearchPreventiveActionsActivity.this);
                } else {
                    if (CommonFunction.haveInternet(this)) {
                        boothList.clear();
                        booth_NameStringList.clear();
                        new BoothServiceAsynTask().execute(policeStation_Id);
                    } else {
                        Toast.makeText(this, "Please Check Internet Connection!", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.edt_poloce_thana:
                // Station data was loaded in onCreate, so this dialog opens at once, with no
                // network call.
                ShowPoliceStationDailog("Select Police Station");
                break;
            case R.id.edt_preventive_start_from_date:
                String start_from_date = "1";
                calander(start_from_date);
                break;
            case R.id.edt_preventive_start_to_date:

                String start_to_date = "1";
                datePicker(start_to_date);
                break;
            case R.id.edt_preventive_end_from_date:
                String end_from_date = "2";
                calander(end_from_date);
                break;
            case R.id.edt_preventive_end_to_date:
                String end_to_date = "2";
                datePicker(end_to_date);
                break;
        }
    }

    /**
     * Opens a picker at today's date for a "to" date. The query string is month/day/year, using
     * the zero-based month plus one. For example, monthOfYear 2 and dayOfMonth 5 store 3/5/
     * followed by the year and show 5-3- followed by the year. Code "1" writes the start range;
     * any other code writes the end range.
     */
    private void datePicker(final String id) {
        final Calendar c = Calendar.getInstance();
        mYear1 = c.get(Calendar.YEAR);
        mMonth1 = c.get(Calendar.MONTH);
        mDay1 = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (id.equalsIgnoreCase("1")) {
                    str_preventive_start_to_date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                    Log.e("prevntive_start_to_date", str_preventive_start_to_date);
                    edt_preventive_start_to_date.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                } else {
                    str_preventive_end_to_date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                    Log.e("prevntive_end_to_date", str_preventive_end_to_date);
                    edt_preventive_end_to_date.setText(dayOfMonth + "-" + (monthOfYear + 1) + " -" + year);
                }
            }
        }, mYear1, mMonth1, mDay1);
        datePickerDialog.show();
    }

    /**
     * Opens a picker at today's date for a "from" date, formatted as in datePicker. Code "1"
     * writes the start range and "2" the end range; any other code leaves both unchanged.
     */
    private void calander(final String value) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        if (value.equalsIgnoreCase("1")) {
                            str_preventive_start_from_date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                            Log.e("prevtie_start_from_date", str_preventive_start_from_date);
                            edt_preventive_start_from_date.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        } else if (value.equalsIgnoreCase("2")) {
                            str_preventive_end_from_date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                            Log.e("preventie_start_to_date", str_preventive_end_from_date);
                            edt_preventive_end_from_date.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        }

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Builds the station labels fresh on each call from policeStationList, with "All" first, and
     * shows them in a dialog without a title.
     */
    private void
    ShowPoliceStationDailog(String title) {
        Log.e("in dialog", "yesssss");
        spinnerDialog = new Dialog(this);
        // Android requires window features to be requested before content is set, so this call
        // must come before setContentView.
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        spinnerDialog.show();
        ListView listview = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);

        txtdialogtitle.setText(title);
        // Declared final so the item listener can read the same labels the dialog displayed.
        final ArrayList<String> PoliceStationArrayList = new ArrayList<>();
        PoliceStationArrayList.add("All");
        for (int i = 0; i < policeStationList.size(); i++) {
            PoliceStationArrayList.add(policeStationList.get(i).getPolicestation());
        }

        listview.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_style, PoliceStationArrayList));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                spinnerDialog.dismiss();

                try {

                    // Position 0 is All and maps to id "0". A position p above 0 maps to
                    // policeStationList entry p - 1, so tapping position 2 takes the station at
                    // index 1.
                    if (position == 0) {
                        policeStation_Id = "0";
                    } else {
                        policeStation_Id = String.valueOf(policeStationList.get(position - 1).getPolicestationid());
                    }
                    pos = position;

                    edt_poloce_thana.setText(PoliceStationArrayList.get(position));
                    Log.e("policeStation_Id on edittext", policeStation_Id + "..");
                    Log.e("policeStation name on edittext", PoliceStationArrayList.get(position) + "..");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void getData() {

    }

    /**
     * Checks the thana, booth and crime fields in that order and stops at the first empty one,
     * setting msg, focusing that field and showing the error on it. Returns true only when all
     * three hold text after trimming.
     */
    private boolean checkValidation() {
        if (edt_poloce_thana.getText().toString().trim().equalsIgnoreCase("")) {
            msg = "Police thana Required !";
            edt_poloce_thana.requestFocus();
            edt_poloce_thana.setError(msg);

            return false;
        } else if (edt_booth.getText().toString().trim().equalsIgnoreCase("")) {
            msg = "Booth Required";
            edt_booth.requestFocus();
            edt_booth.setError(msg);

            return false;
        } else if (edt_crime.getText().toString().trim().equalsIgnoreCase("")) {
            msg = "crime Required";
            edt_crime.requestFocus();
            edt_crime.setError(msg);

            return false;
        }

        return true;

    }

    /**
     * On a "True" Result, Gson replaces crimeList, setCrimeList rebuilds the labels and the crime
     * dialog opens. Any other Result, or a parse error, shows nothing.
     */
    public void parseCrimeResponse(String response) {

        JSONObject jobj;
        String Result;

        try {
            jobj = new JSONObject(response);
            Result = jobj.getString("Result");
            if (Result.equalsIgnoreCase("True")) {
                String jsonString = jobj.toString();
                Gson gson = new Gson();
                CrimeDto criminalCatagoryhDto = gson.fromJson(jsonString, CrimeDto.class);
                crimeList = criminalCatagoryhDto.getModusOperandi();
                setCrimeList();
                showCrimeDialog("Select Crime");


            } else if (Result.equalsIgnoreCase("False")) {

            } else if (Result.equalsIgnoreCase("No Record Found")) {
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the crime list off the main thread; it takes no arguments.
     */
    public class CrimeServiceAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (pd == null) {
                pd = new ProgressDialog(SearchPreventiveActionsActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... arg) {

            return CallApiForCrimeData();

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.e("MODUS_OPERANDI in post from server", result);
            // Only a reply containing "True" reaches the parser, so when no crimes come back no
            // dialog opens, unlike the booth and preventive-action flows.
            if (result.toString().trim().contains("True")) {
                pd.dismiss();
                parseCrimeResponse(result);

            } else {
                pd.dismiss();
            }


        }
    }

    /**
     * Rebuilds the labels as All plus one name per crimeList entry, keeping label p aligned with
     * crimeList entry p - 1. The field is assigned a new list object, so showCrimeDialog must run
     * after this to bind its adapter to that object.
     */
    public ArrayList<String> setCrimeList() {
        crime_NameStringList.clear();
        crime_NameStringList = new ArrayList<String>();
        crime_NameStringList.add("All");

        for (int i = 0; i < crimeList.size(); i++) {
            crime_NameStringList.add(crimeList.get(i).getModusOperandiName());
        }
        return crime_NameStringList;
    }


    /**
     * Shows the crime labels. A tap stores the matching id in crime_Id ("0" for All), the position
     * in posCrime and the label in the crime field.
     */
    public void showCrimeDialog(String title) {
        spinnerDialog = new Dialog(SearchPreventiveActionsActivity.this);


        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        ListView listview = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);

        txtdialogtitle.setText(title);

        Log.e("div  showStateDialog", crime_NameStringList.size() + "");

        listview.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_style, crime_NameStringList));

        // The dialog is shown after its adapter is set; the tap listener is attached right
        // afterwards, on the UI thread, before any tap can be handled.
        spinnerDialog.show();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                spinnerDialog.dismiss();


                Log.e("position crime", "" + position);

                // Uses the same offset as the station dialog: a position p above 0 reads crimeList
                // entry p - 1.
                if (position == 0) {
                    crime_Id = "0";
                } else {
                    crime_Id = String.valueOf(crimeList.get(position - 1).getMOId());

                }

                posCrime = position;


                edt_crime.setText(crime_NameStringList.get(position));
                Log.e("crime name on edittext", crime_NameStringList.get(position));
                Log.e(" crime id on edittext", crime_Id + "");


            }
        });
    }

    /**
     * Follows the same SOAP pattern as the station call but sends no parameters. On an IOException
     * or XmlPullParserException it returns the same fallback string, which holds neither "True"
     * nor "False".
     */
    public String CallApiForCrimeData() {

        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_MODUS_OPERANDI);


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_MODUS_OPERANDI, envelope);

            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            Log.e("Response MODUS_OPERANDI", response + "---");
            return response.toString();
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        return "{\"Result\":\"" + "No Record Found" + "\"" + "["
                + "{\"Result\":\"" + "No Record Found\"" + "}]}";
    }

    /**
     * A "True" Result replaces boothList and opens the dialog with its booth numbers. "False"
     * opens the dialog with only All and leaves boothList unchanged. "No Record Found" and parse
     * errors show nothing.
     */
    public void parseBoothResponse(String response) {

        JSONObject jobj;
        String Result;

        try {
            jobj = new JSONObject(response);
            Result = jobj.getString("Result");
            if (Result.equalsIgnoreCase("True")) {
                String jsonString = jobj.toString();
                Gson gson = new Gson();
                BoothDto boothdto = gson.fromJson(jsonString, BoothDto.class);
                boothList = boothdto.getBooth();
                setBoothList();
                showBoothDialog("Select Booth");

            } else if (Result.equalsIgnoreCase("False")) {
                booth_NameStringList.clear();
                booth_NameStringList = new ArrayList<String>();
                booth_NameStringList.add("All");
                showBoothDialog("Select Booth");
            } else if (Result.equalsIgnoreCase("No Record Found")) {

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other parsers, this one walks the PreventiveAction array by hand, appending one
     * new item per element and reading only its PreventiveAction string. A "True" reply opens the
     * dialog with All plus those values; "False" opens it with All alone.
     */
    public void parsePreventiveActionResponse(String response) {

        JSONObject jobj;
        String Result;

        try {
            jobj = new JSONObject(response);
            Result = jobj.getString("Result");
            if (Result.equalsIgnoreCase("True")) {
                JSONArray jsonArray = jobj.getJSONArray("PreventiveAction");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getString throws if an element lacks PreventiveAction. The loop then stops,
                    // entries already appended stay in the list and no dialog opens.
                    String preventive = jsonArray.getJSONObject(i).getString("PreventiveAction");

                    PreventiveActionDto.PreventiveAction preventiveactiondto = new PreventiveActionDto.PreventiveAction();
                    preventiveactiondto.setPreventiveAction(preventive);
                    preventiveActionList.add(preventiveactiondto);
                }

                Log.e("preventiveActionList", preventiveActionList.size() + "");
                setPreventiveList();
                showPreventiveActionDialog("Select Preventive Acion");


            } else if (Result.equalsIgnoreCase("False")) {
                preventiveActionStringList.clear();
                preventiveActionStringList = new ArrayList<String>();
                preventiveActionStringList.add("All");
                showPreventiveActionDialog("Select Preventive Acion");
            } else if (Result.equalsIgnoreCase("No Record Found")) {

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the labels as All plus each stored action. The field is assigned a new list object,
     * so showPreventiveActionDialog must run afterwards to bind it.
     */
    public ArrayList<String> setPreventiveList() {
        preventiveActionStringList.clear();
        preventiveActionStringList = new ArrayList<String>();
        preventiveActionStringList.add("All");
        for (int i = 0; i < preventiveActionList.size(); i++) {
            preventiveActionStringList.add(preventiveActionList.get(i).getPreventiveAction());
        }
        return preventiveActionStringList;
    }

    /**
     * A tap only writes the chosen label into the field; onClick later turns All into an empty
     * filter.
     */
    public void showPreventiveActionDialog(String title) {
        spinnerDialog = new Dialog(SearchPreventiveActionsActivity.this);


        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        ListView listview = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);

        txtdialogtitle.setText(title);

        Log.e("div  showStateDialog", preventiveActionStringList.size() + "");

        listview.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_style, preventiveActionStringList));

        spinnerDialog.show();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                spinnerDialog.dismiss();


                edt_Prevantive_action.setText(preventiveActionStringList.get(position));
                Log.e("Preventive Action name ", preventiveActionStringList.get(position));


            }
        });
    }

    /**
     * Labels are booth numbers taken from getBoothNo; label p matches boothList entry p - 1.
     */
    public ArrayList<String> setBoothList() {
        booth_NameStringList.clear();
        booth_NameStringList = new ArrayList<String>();
        booth_NameStringList.add("All");
        for (int i = 0; i < boothList.size(); i++) {
            booth_NameStringList.add(boothList.get(i).getBoothNo());
        }
        return booth_NameStringList;
    }

    /**
     * A tap writes the label into the booth field and sets booth_Id to "0" for All or to the
     * booth's id.
     */
    public void showBoothDialog(String title) {
        spinnerDialog = new Dialog(SearchPreventiveActionsActivity.this);


        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        ListView listview = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);

        txtdialogtitle.setText(title);

        Log.e("div  showStateDialog", booth_NameStringList.size() + "");

        listview.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_style, booth_NameStringList));

        spinnerDialog.show();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                spinnerDialog.dismiss();


                edt_booth.setText(booth_NameStringList.get(position));

                // After a "False" reply only All is listed, so position 0 is the only choice and
                // boothList is never read.
                if (position == 0) {
                    booth_Id = "0";
                } else {
                    booth_Id = String.valueOf(boothList.get(position - 1).getBoothId());

                }

                Log.e("booth name on edittext", booth_NameStringList.get(position));
                Log.e(" booth_Id on edittext", booth_Id + "");


            }
        });
    }

    /**
     * Sends the station id passed in as its only parameter; it can be "0" after All was picked.
     * Failures return the same fallback string as the other calls.
     */
    public String CallApiForBoothData(String policeStation_Id) {

        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_BOOTH);


        PropertyInfo propPOLICE_STATION_ID = new PropertyInfo();
        propPOLICE_STATION_ID.setName(ParameterUtils.PoliceStationId);
        propPOLICE_STATION_ID.setValue(policeStation_Id);
        request.addProperty(propPOLICE_STATION_ID);


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_BOOTH, envelope);

            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            Log.e("Response booth", response + "---");
            return response.toString();
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        return "{\"Result\":\"" + "No Record Found" + "\"" + "["
                + "{\"Result\":\"" + "No Record Found\"" + "}]}";
    }

    /**
     * Fetches booths for the station id given to execute, on a worker thread.
     */
    public class BoothServiceAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (pd == null) {
                pd = new ProgressDialog(SearchPreventiveActionsActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... arg) {
            String policeStation_Id = arg[0];

            Log.e("PoliceStationId......", policeStation_Id + "...");
            return CallApiForBoothData(policeStation_Id);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.e("booth in post from server", result);
            // Both "True" and "False" replies reach the parser, so the dialog still opens, with
            // only All, when the service reports no booths.
            if (result.toString().trim().contains("True")) {
                pd.dismiss();
                parseBoothResponse(result);
            } else if (result.toString().trim().contains("False")) {
                pd.dismiss();
                parseBoothResponse(result);
            } else {
                pd.dismiss();
            }


        }
    }

    /**
     * Fetches preventive actions off the main thread; it takes no arguments.
     */
    public class PreventiveActionAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (pd == null) {
                pd = new ProgressDialog(SearchPreventiveActionsActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... arg) {
            return CallApiForPreventiveAction();

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.e("preventive action response", result);
            // As with booths, a "False" reply still opens the dialog, with All alone.
            if (result.toString().trim().contains("True")) {
                pd.dismiss();
                parsePreventiveActionResponse(result);
            } else if (result.toString().trim().contains("False")) {
                pd.dismiss();
                parsePreventiveActionResponse(result);
            } else {
                pd.dismiss();
            }


        }
    }

    /**
     * Parameterless SOAP call for the preventive-action list. It returns the reply string, or the
     * fallback string, which holds neither "True" nor "False".
     */
    public String CallApiForPreventiveAction() {

        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_PREVENTIVE_ACTION);


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_PREVENTIVE_ACTION, envelope);

            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            Log.e("Response booth", response + "---");
            return response.toString();
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        return "{\"Result\":\"" + "No Record Found" + "\"" + "["
                + "{\"Result\":\"" + "No Record Found\"" + "}]}";
    }

}
