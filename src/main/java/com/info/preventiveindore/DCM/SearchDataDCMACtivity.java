/*
 * Builds a search form for DCM records: plain text fields, picker fields whose choices come from a
 * SOAP web service, and a search button that sends every value to ShowDataDCMActivity as Intent
 * extras. The police station list is requested once when the screen is created and kept in
 * policeStationList, while the vidhan, vidhan vargikaran and crime type lists are requested each
 * time their field is tapped, and their dialog opens only after the reply parses. Each request
 * runs in its own AsyncTask: doInBackground makes the SOAP call, and onPostExecute, on the UI
 * thread, checks the raw text for "True", lets Gson fill the shared list and opens a ListView
 * dialog that writes the chosen name back into its EditText. Crime types are fetched for the text
 * in the vidhan field, so that field must hold a value first.
 */
package com.info.preventiveindore.DCM;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.UrlUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements View.OnClickListener so that one onClick method can serve all picker fields and the
 * search button registered in init.
 */
public class SearchDataDCMACtivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Each progress dialog belongs to one AsyncTask type: pd to police stations, pd1 to crime
     * type, pd2 to vidhan and pd3 to vidhan vargikaran. Each is created the first time its task
     * runs and reused after that.
     */
    private ProgressDialog pd, pd1, pd2,pd3;

    //spinner templates
    Dialog spinnerDialog, spinner1, spinner2, spinner3;
    /**
     * Holds the ps_id of the chosen police station as text. It stays empty until a station is
     * picked in the dialog, and the search sends it in place of the station name shown in the
     * field.
     */
    private String policeStation_Id = "";
    /**
     * Overwritten with the row index by every picker dialog, so it holds the row of whichever
     * dialog was used last, not of one particular list.
     */
    private int pos;

    Button btn_search;

    //date calendar
    int mYear1;
    int mMonth1;
    int mDay1;
    /**
     * Date sent with the search in month/day/year form, filled only by the date picker. It stays
     * empty when no date is picked, and it differs from the day-month-year text shown in
     * edt_kayami_date.
     */
    String str_kayami_date = "";

    //edit text
    EditText edt_criminal_name,edt_applicant_name,edt_applicant_fathers_name,edt_police_station,edt_crime_type,edt_crime_no,edt_crime_year,edt_vidhan,edt_vidhan_vargikaran,edt_section,edt_is_girftar,edt_kayami_date;

    // dto lists
    List<DCMPoliceStationDto.PoliceStation> policeStationList = new ArrayList<>();
    /**
     * The vidhan, vargikaran and crime type lists start empty and are replaced as a whole by each
     * successful parse, so a dialog always shows the result of the latest reply.
     */
    List<VidhanDcmDto.Vidhan> vidhanList = new ArrayList<>();
    List<VidhanVargikaranDCMDto.VidhanVargikaran> vidhanVargikaranList = new ArrayList<>();
    List<CrimeTypeDcmDto.CrimeType> crimeTypeList = new ArrayList<>();


    /**
     * Set in onCreate and used as the Context for the list adapters and the AboutBox calls made
     * from the inner AsyncTask classes.
     */
    private Activity activity;  // current activity.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dcmsearch);
        // Keeps the soft keyboard hidden when the screen opens. Many fields open dialogs on tap
        // rather than taking typed text.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        activity = this;
        // The police station fetch starts before init runs. onPostExecute runs later on the UI
        // thread, so the views exist by then, but the list stays empty until that reply is parsed.
        new GetPoliceStationServiceAsynTask().execute();
        setToolbar();
        init();
    }


    /**
     * Sets up the toolbar as the support action bar and makes its back icon act like the system
     * Back button.
     */
    private void setToolbar() {

        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        toolBar.setTitle("DCM ");
        setSupportActionBar(toolBar);
        toolBar.setTitleTextColor(getResources().getColor(R.color.white));
        toolBar.setNavigationIcon(R.drawable.back_icon);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();


            }
        });
    }



    /**
     * In init we initialize our variable
     */
    private void init() {

        
        //edit text
        edt_criminal_name = (EditText) findViewById(R.id.edt_criminal_name);
        edt_applicant_name = (EditText) findViewById(R.id.edt_applicant_name);
        edt_applicant_fathers_name = (EditText) findViewById(R.id.edt_applicant_fathers_name);
        edt_police_station = (EditText) findViewById(R.id.edt_police_station);
        edt_crime_type = (EditText) findViewById(R.id.edt_crime_type);
        edt_crime_no = (EditText) findViewById(R.id.edt_crime_no);
        edt_crime_year = (EditText) findViewById(R.id.edt_crime_year);
        edt_vidhan = (EditText) findViewById(R.id.edt_vidhan);
        edt_vidhan_vargikaran = (EditText) findViewById(R.id.edt_vidhan_vargikaran);
        edt_section = (EditText) findViewById(R.id.edt_section);
        edt_is_girftar = (EditText) findViewById(R.id.edt_is_girftar);
        edt_kayami_date = (EditText) findViewById(R.id.edt_kayami_date);
        
        
        // Only the picker fields and the search button get this listener. The name, applicant,
        // crime number, year and section fields stay plain text entry.
        btn_search = (Button) findViewById(R.id.btn_search);

        // on click listner
        edt_police_station.setOnClickListener(this);
        edt_crime_type.setOnClickListener(this);
        edt_vidhan.setOnClickListener(this);
        edt_vidhan_vargikaran.setOnClickListener(this);
        edt_is_girftar.setOnClickListener(this);
        edt_kayami_date.setOnClickListener(this);
        btn_search.setOnClickListener(this);


    }

    /**
     * Sends each tap to its picker or to the search. Police station and gender use lists already
     * held in memory, while vidhan, vargikaran and crime type start a new network request on every
     * tap.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // select police station
            case R.id.edt_police_station:
                // Shows whatever policeStationList holds at this moment. If the startup fetch has
                // not finished or did not parse, the dialog opens with no rows.
                ShowPoliceStationDailog("Select Police Station", "2");
                break;


            case R.id.edt_is_girftar:
                showGenderDialog("लिंग चुने ");
                break;


            // The crime type request needs the current vidhan text as its parameter. An empty
            // field shows an alert box and sends no request. Any non-empty text is accepted,
            // including text typed by hand.
            case R.id.edt_crime_type: {
                String str_vidhan = edt_vidhan.getText().toString();
                if (!str_vidhan.equalsIgnoreCase("")) {
                    Log.e("str_vidhan", str_vidhan);
                    new GetCrimeTypeServiceAsynTask().execute(str_vidhan);
                } else {
                    CommonFunction.AlertBox("Pleasen Select Vidhan First", SearchDataDCMACtivity.this);
                }
                break;
            }


            case R.id.edt_kayami_date:
                showCalander();
                break;


            case R.id.edt_vidhan:
                new GetVidhanServiceAsynTask().execute();
                break;


            case R.id.edt_vidhan_vargikaran:
                new GetVidhanVargikaranServiceAsynTask().execute();
                break;



            // Reads the current text of every field when the button is pressed. Nothing is checked
            // first, so empty fields go through as empty strings and the search can start with no
            // criteria at all.
            case R.id.btn_search:


                // getting all edit text data
                String str_ApplicantName = edt_applicant_name.getText().toString();
                String str_CriminalName = edt_criminal_name.getText().toString();
                String str_crime_no = edt_crime_no.getText().toString();
                String str_crime_year = edt_crime_year.getText().toString();
                String str_vidhan = edt_vidhan.getText().toString();
                String str_VidhanVargikaran = edt_vidhan_vargikaran.getText().toString();
                String str_section = edt_section.getText().toString();
                String str_ApplicantFatherName = edt_applicant_fathers_name.getText().toString();
                // The police station is sent as its stored id, not as the name shown in
                // edt_police_station.
                String str_policeStationId = policeStation_Id;
                String str_crime_type = edt_crime_type.getText().toString();
                String str_is_girftar = edt_is_girftar.getText().toString();



                // Uses the month/day/year string from the date picker, not the edit text, so a
                // date typed by hand into edt_kayami_date is not sent.
                String str_kayami_date_s = str_kayami_date;
                Intent intrProceed = new Intent(SearchDataDCMACtivity.this, ShowDataDCMActivity.class);
                intrProceed.putExtra("CriminalName", str_CriminalName);
                intrProceed.putExtra("ApplicantName", str_ApplicantName);
                intrProceed.putExtra("ApplicantFatherName", str_ApplicantFatherName);
                intrProceed.putExtra("PoliceStationId", str_policeStationId);
                intrProceed.putExtra("CrimeNo", str_crime_no);
                intrProceed.putExtra("CrimeYear", str_crime_year);
                intrProceed.putExtra("Vidhan", str_vidhan);
                intrProceed.putExtra("VidhanVargikaran", str_VidhanVargikaran);
                intrProceed.putExtra("Section", str_section);
                intrProceed.putExtra("CrimeType", str_crime_type);
                intrProceed.putExtra("IsGiraftar", str_is_girftar);
                intrProceed.putExtra("KayamiDate", str_kayami_date_s);
                intrProceed.putExtra("Toolbar_title","DCM Data");
                startActivity(intrProceed);
                break;
        }
    }

    /*
    this dailog is for is giraftar Y/N
     */
    Dialog spinner_genderDialog;
    /**
     * The two choices offered by showGenderDialog, in row order. Row 0 and row 1 map to the two
     * cases in its click handler.
     */
    private final String[] sections = {"हाँ", "नहीं "};

    /**
     * Builds a new dialog on each call from the spinercustom layout. It puts the given header in
     * txtdialogtitle, lists sections, and writes the chosen row's text into edt_is_girftar.
     */
    private void showGenderDialog(String hader) {
            spinner_genderDialog = new Dialog(SearchDataDCMACtivity.this);
            spinner_genderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            spinner_genderDialog.setContentView(R.layout.spinercustom);
            spinner_genderDialog.show();
            ListView lv = (ListView) spinner_genderDialog.findViewById(R.id.spinneritemlist);
            TextView textHeader = (TextView) spinner_genderDialog.findViewById(R.id.txtdialogtitle);
            textHeader.setText(hader);
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(SearchDataDCMACtivity.this,R.layout.spinner_style, sections);
            lv.setAdapter(spinnerAdapter);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The dialog closes before the field is set. Row positions 0 and 1 match
                    // sections[0] and sections[1]. The text written carries a trailing space, so
                    // the value sent with the search includes that space.
                    spinner_genderDialog.dismiss();
                    switch (position) {
                        case 0:
                            edt_is_girftar.setText("हाँ ");
                            break;
                        case 1:
                            edt_is_girftar.setText("नहीं ");
                            break;

                    }
                }
            });
    }



    /*
     * This dailog is for calendar
     */
    private void showCalander() {
        // The picker opens on today's date each time, since mYear1, mMonth1 and mDay1 are reloaded
        // from a fresh Calendar instead of the last chosen date.
        final Calendar c = Calendar.getInstance();
        mYear1 = c.get(Calendar.YEAR);
        mMonth1 = c.get(Calendar.MONTH);
        mDay1 = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(SearchDataDCMACtivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months start at zero, so one is added. Choosing day 9 of the fourth
                // month gives monthOfYear 3, which stores 4/9/year for the search and shows
                // 9-4-year in the field.
                str_kayami_date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                Log.e("str_kayami_date", str_kayami_date);
                edt_kayami_date.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
            }
        }, mYear1, mMonth1, mDay1);
        dialog.show();

    }


    /*
   this dailog is for police station spinner
    */
    private void ShowPoliceStationDailog(String Headertxt, String str) {
        // Rows are built from policeStationList on each call, so the row order matches the list
        // and a clicked position indexes both lists.
        Log.e("in dialog", "yesssss");
        spinnerDialog = new Dialog(SearchDataDCMACtivity.this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        spinnerDialog.show();
        ListView lv = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView textHeader = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);
        textHeader.setText(Headertxt);
        final ArrayList<String> PoliceStationArrayList = new ArrayList<>();
        for (int i = 0; i < policeStationList.size(); i++) {
            PoliceStationArrayList.add(policeStationList.get(i).getPs_name());
        }
        ArrayAdapter<String> PoliceStation = new ArrayAdapter<String>(activity, R.layout.spinner_style, PoliceStationArrayList);
        lv.setAdapter(PoliceStation);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinnerDialog.dismiss();
                try {
                    // policeStationList and PoliceStationArrayList have the same length and order,
                    // so the same position gives both the id and the name. Any exception is
                    // printed and the field is left unchanged.
                    policeStation_Id = String.valueOf(policeStationList.get(position).getPs_id());
                    
                    pos = position;
                    edt_police_station.setText(PoliceStationArrayList.get(position));
                    Log.e("policeStation_Id on edittext", policeStation_Id + "..");
                    Log.e("policeStation name on edittext", PoliceStationArrayList.get(position) + "..");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

    }


    /*
this dailog is for Crime type
 */
    private void ShowCrimeTypeDailog(String Headertxt, String str) {
        // Lists the getCrimeType text of each crimeTypeList entry. It is called only from
        // parseCrimeTypeResponse after a "True" result has replaced the list.
        Log.e("in dialog", "yesssss");
        spinner1 = new Dialog(SearchDataDCMACtivity.this);
        spinner1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinner1.setContentView(R.layout.spinercustom);
        spinner1.show();
        ListView lv = (ListView) spinner1.findViewById(R.id.spinneritemlist);
        TextView textHeader = (TextView) spinner1.findViewById(R.id.txtdialogtitle);
        textHeader.setText(Headertxt);
        final ArrayList<String> CrimetTypeArrayList = new ArrayList<>();
        for (int i = 0; i < crimeTypeList.size(); i++) {
            CrimetTypeArrayList.add(crimeTypeList.get(i).getCrimeType());
        }
        ArrayAdapter<String> PoliceStation = new ArrayAdapter<String>(activity, R.layout.spinner_style, CrimetTypeArrayList);
        lv.setAdapter(PoliceStation);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinner1.dismiss();
                try {
                    
                    pos = position;
                    // Only the crime type text is kept. No id is stored, so the search sends the
                    // displayed name.
                    edt_crime_type.setText(CrimetTypeArrayList.get(position));
                    Log.e("policeStation name on edittext", CrimetTypeArrayList.get(position) + "..");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

    }

/*
this dailog is for Vidhan spinner
*/
    private void ShowVidhanDailog(String Headertxt, String str) {
        // Opens after parseVidhanResponse has loaded vidhanList and lists each entry's getVidhan
        // text. The chosen text is what the crime type request later sends as its Vidhan
        // parameter.
        Log.e("in dialog", "yesssss");
        spinner2 = new Dialog(SearchDataDCMACtivity.this);
        spinner2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinner2.setContentView(R.layout.spinercustom);
        spinner2.show();
        ListView lv = (ListView) spinner2.findViewById(R.id.spinneritemlist);
        TextView textHeader = (TextView) spinner2.findViewById(R.id.txtdialogtitle);
        textHeader.setText(Headertxt);
        final ArrayList<String> VidhanArrayList = new ArrayList<>();
        for (int i = 0; i < vidhanList.size(); i++) {
            VidhanArrayList.add(vidhanList.get(i).getVidhan());
        }
        ArrayAdapter<String> Vidhan = new ArrayAdapter<String>(activity, R.layout.spinner_style, VidhanArrayList);
        lv.setAdapter(Vidhan);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinner2.dismiss();
                try {

                    pos = position;
                    edt_vidhan.setText(VidhanArrayList.get(position));
                    Log.e("policeStation name on edittext", VidhanArrayList.get(position) + "..");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

    }

    /*
this dailog is for Vidhan vargikaran spinner
*/
    private void ShowVidhanVargikaranDailog(String Headertxt, String str) {
        // Fills its rows from getVidhan of each vidhanVargikaranList entry. The chosen text goes
        // straight into edt_vidhan_vargikaran and is sent with the search as it is.
        Log.e("in dialog", "yesssss");
        spinner3 = new Dialog(SearchDataDCMACtivity.this);
        spinner3.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinner3.setContentView(R.layout.spinercustom);
        spinner3.show();
        ListView lv = (ListView) spinner3.findViewById(R.id.spinneritemlist);
        TextView textHeader = (TextView) spinner3.findViewById(R.id.txtdialogtitle);
        textHeader.setText(Headertxt);
        final ArrayList<String> VidhanVergikaranArrayList = new ArrayList<>();
        for (int i = 0; i < vidhanVargikaranList.size(); i++) {
            VidhanVergikaranArrayList.add(vidhanVargikaranList.get(i).getVidhan());
        }
        ArrayAdapter<String> VidhanVergikaran = new ArrayAdapter<String>(activity, R.layout.spinner_style, VidhanVergikaranArrayList);
        lv.setAdapter(VidhanVergikaran);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinner3.dismiss();
                try {

                    pos = position;
                    edt_vidhan_vargikaran.setText(VidhanVergikaranArrayList.get(position));
                    Log.e("policeStation name on edittext", VidhanVergikaranArrayList.get(position) + "..");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

    }



    /**
     * Loads the police station list from the server.
     */

    public class GetPoliceStationServiceAsynTask extends AsyncTask<String, String, String> {

        /**
         * The progress dialog cannot be cancelled and is shown before the network call starts.
         * onPostExecute dismisses it in both branches.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (pd == null) {
                pd = new ProgressDialog(SearchDataDCMACtivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }

            pd.show();

        }

        @Override
        protected String doInBackground(String... strings) {

            return CallApiForPoliceStationData();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.e("POLICE_STATION in post from server", s);

            // The raw reply is only searched for the substring "True" here. The exact Result value
            // is checked again after JSON parsing. The failure string returned by
            // CallApiForPoliceStationData does not contain "True", so a failed call only dismisses
            // the dialog and shows no message.
            if (s.trim().contains("True")) {
                pd.dismiss();
                parsePoliceStationResponse(s);
            } else {

                pd.dismiss();


            }


        }

        //Web Api call
        public String CallApiForPoliceStationData() {
            // Builds a SOAP 1.1 request with no parameters. Setting dotNet makes ksoap2 encode it
            // the way a .NET service expects. The response is cast to SoapPrimitive and its text
            // is returned, so the JSON arrives as one string value.
            final String NAMESPACE = UrlUtil.NAMESPACE__DCM;
            final String METHOD_NAME = UrlUtil.METHOD_NAME_GET_DCM_POLICE_STATION;
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE transport = new HttpTransportSE(UrlUtil.URL_DCM);
            try {
                transport.call(UrlUtil.SOAP_ACTION_GET_DCM_POLICE_STATION, envelope);
                SoapPrimitive resultString = (SoapPrimitive) envelope.getResponse();
                return resultString.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            // Returned when the call throws IOException or XmlPullParserException. It carries no
            // "True", so onPostExecute takes its else branch and the list stays as it was.
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }


        //parse json Police station data
        public void parsePoliceStationResponse(String responceData) {
            JSONObject jsonObj;
            try {
                jsonObj = new JSONObject(responceData);
                // getString throws when there is no Result key. The catch below then prints the
                // stack trace and shows nothing to the user.
                String result = jsonObj.getString("Result");

                if (result.equalsIgnoreCase("True")) {


                    String str = jsonObj.toString();
                    // Gson reads the whole reply into DCMPoliceStationDto, and its station list
                    // replaces policeStationList for the police station dialog to use.
                    DCMPoliceStationDto policeStationDto = new Gson().fromJson(str, DCMPoliceStationDto.class);
                    policeStationList = policeStationDto.getPoliceStation();

                    Log.e("policeStationList", "" + policeStationList.size());


                } else if (result.equalsIgnoreCase("False")) {

                    // A "False" result and any value other than "True" show the same "No Data
                    // Available!" box. Nothing else in this file tells these outcomes apart.
                    CommonFunction.AboutBox("No Data Available!", SearchDataDCMACtivity.this.activity);

                } else {
                    CommonFunction.AboutBox("No Data Available!", SearchDataDCMACtivity.this.activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Loads the vidhan list from the server and shows it in a dialog.
     */

    public class GetVidhanServiceAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (pd2 == null) {
                pd2 = new ProgressDialog(SearchDataDCMACtivity.this);
                pd2.setMessage("Please wait...");
                pd2.setIndeterminate(false);
                pd2.setCancelable(false);
            }

            // pd2 is reused across taps, because each new GetVidhanServiceAsynTask checks the
            // shared field before creating a dialog.
            pd2.show();

        }

        @Override
        protected String doInBackground(String... strings) {

            return CallApiForVidhanData();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.e("POLICE_STATION in post from server", s);

            // Works like the police station task, except that a successful parse goes on to open
            // the vidhan dialog. A reply without "True" closes the progress dialog and opens
            // nothing.
            if (s.trim().contains("True")) {
                pd2.dismiss();
                parseVidhanResponse(s);
            } else {

                pd2.dismiss();


            }


        }

        //Web Api call
        public String CallApiForVidhanData() {
            // Same SOAP setup as the police station call, aimed at the vidhan method and action in
            // UrlUtil, with no request parameters.
            final String NAMESPACE = UrlUtil.NAMESPACE__DCM;
            final String METHOD_NAME = UrlUtil.METHOD_NAME_GET_VIDHAN;
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE transport = new HttpTransportSE(UrlUtil.URL_DCM);
            try {
                transport.call(UrlUtil.SOAP_ACTION_GET_VIDHAN, envelope);
                SoapPrimitive resultString = (SoapPrimitive) envelope.getResponse();
                return resultString.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }


        //parse json Vidhan  data
        public void parseVidhanResponse(String responceData) {
            JSONObject jsonObj;
            try {
                jsonObj = new JSONObject(responceData);
                String result = jsonObj.getString("Result");

                if (result.equalsIgnoreCase("True")) {


                    String str = jsonObj.toString();
                    VidhanDcmDto vidhanDto = new Gson().fromJson(str, VidhanDcmDto.class);
                    // The old vidhanList is dropped and the parsed list takes its place. The
                    // selection dialog below is built from it right away.
                    vidhanList = vidhanDto.getVidhan();

                    Log.e("vidhanList", "" + vidhanList.size());

                    // The dialog opens only on a "True" result, so a failure or an exception
                    // leaves edt_vidhan unchanged.
                    ShowVidhanDailog("Select Vidhan", "0");

                } else if (result.equalsIgnoreCase("False")) {

                    CommonFunction.AboutBox("No Data Available!", SearchDataDCMACtivity.this.activity);

                } else {
                    CommonFunction.AboutBox("No Data Available!", SearchDataDCMACtivity.this.activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }



    /**
     * Loads the crime types for the given vidhan and shows them in a dialog.
     */

    public class GetCrimeTypeServiceAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (pd1 == null) {
                pd1 = new ProgressDialog(SearchDataDCMACtivity.this);
                pd1.setMessage("Please wait...");
                pd1.setIndeterminate(false);
                pd1.setCancelable(false);
            }

            pd1.show();

        }

        @Override
        protected String doInBackground(String... strings) {

            // Takes the vidhan text given to execute in onClick. Only the first argument is used.
            return CallApiForCrimeTypeData(strings[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.e("POLICE_STATION in post from server", s);

            // Works like the vidhan task. pd1 is closed first, then a successful parse opens the
            // crime type dialog.
            if (s.trim().contains("True")) {
                pd1.dismiss();
                parseCrimeTypeResponse(s);
            } else {
                pd1.dismiss();

            }


        }

        //Web Api call
        public String CallApiForCrimeTypeData(String str_vidhan) {
            final String NAMESPACE = UrlUtil.NAMESPACE__DCM;
            final String METHOD_NAME = UrlUtil.METHOD_NAME_GET_CRIME_TYPE;
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            // Adds the vidhan text as a property named Vidhan, so the service filters crime types
            // by it. The name must match the parameter name the web method expects.
            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.setName("Vidhan");
            propertyInfo.setValue(str_vidhan);
            request.addProperty(propertyInfo);
            Log.e("request", "" + request);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE transport = new HttpTransportSE(UrlUtil.URL_DCM);
            try {
                transport.call(UrlUtil.SOAP_ACTION_GET_CRIME_TYPE, envelope);
                SoapPrimitive resultString = (SoapPrimitive) envelope.getResponse();
                return resultString.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }


        //parse json Crime type data
        public void parseCrimeTypeResponse(String responceData) {
            JSONObject jsonObj;
            try {
                jsonObj = new JSONObject(responceData);
                String result = jsonObj.getString("Result");

                if (result.equalsIgnoreCase("True")) {


                    String str = jsonObj.toString();
                    CrimeTypeDcmDto crimeType = new Gson().fromJson(str, CrimeTypeDcmDto.class);
                    // Replaces crimeTypeList with the types for the vidhan just sent. A later tap
                    // after changing the vidhan fetches a new list instead of reusing this one.
                    crimeTypeList = crimeType.getCrimeType();

                    Log.e("crimeTypeList", "" + crimeTypeList.size());

                    // Reached only when Result equals "True", ignoring case. Other results fall
                    // through to the alert boxes below.
                    ShowCrimeTypeDailog("Select Crime Type", "0");

                } else if (result.equalsIgnoreCase("False")) {

                    CommonFunction.AboutBox("No Data Available!", SearchDataDCMACtivity.this.activity);

                } else {
                    CommonFunction.AboutBox("No Data Available!", SearchDataDCMACtivity.this.activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Loads the vidhan vargikaran list from the server and shows it in a dialog.
     */

    public class GetVidhanVargikaranServiceAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (pd3 == null) {
                pd3 = new ProgressDialog(SearchDataDCMACtivity.this);
                pd3.setMessage("Please wait...");
                pd3.setIndeterminate(false);
                pd3.setCancelable(false);
            }

            pd3.show();

        }

        @Override
        protected String doInBackground(String... strings) {

            // Sends no parameters, so the vargikaran list does not depend on the vidhan chosen on
            // this screen.
            return CallApiForVidhanVargikaranData();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.e("POLICE_STATION in post from server", s);

            // Same check as the other tasks: the raw text must contain "True" before parsing is
            // attempted, and pd3 is closed either way.
            if (s.trim().contains("True")) {
                pd3.dismiss();
                parseVidhanVargikarnResponse(s);
            } else {

                pd3.dismiss();


            }


        }

        //Web Api call
        public String CallApiForVidhanVargikaranData() {
            // Same SOAP 1.1 .NET-style setup, aimed at the vidhan vargikaran method and action in
            // UrlUtil.
            final String NAMESPACE = UrlUtil.NAMESPACE__DCM;
            final String METHOD_NAME = UrlUtil.METHOD_NAME_GET_VIDHAN_VARGIKARAN;
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE transport = new HttpTransportSE(UrlUtil.URL_DCM);
            try {
                transport.call(UrlUtil.SOAP_ACTION_GET_VIDHAN_VARGIKARAN, envelope);
                SoapPrimitive resultString = (SoapPrimitive) envelope.getResponse();
                return resultString.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }


        //parse json Vidhan vargikaran data
        public void parseVidhanVargikarnResponse(String responceData) {
            JSONObject jsonObj;
            try {
                jsonObj = new JSONObject(responceData);
                String result = jsonObj.getString("Result");

                if (result.equalsIgnoreCase("True")) {


                    String str = jsonObj.toString();
                    VidhanVargikaranDCMDto vidhanVargikaranDCMDto = new Gson().fromJson(str, VidhanVargikaranDCMDto.class);
                    // The vargikaran list is replaced whole and then shown at once in
                    // ShowVidhanVargikaranDailog.
                    vidhanVargikaranList = vidhanVargikaranDCMDto.getVidhanVargikaran();

                    Log.e("vidhanVargikaranList", "" + vidhanVargikaranList.size());

                    ShowVidhanVargikaranDailog("Select Vidhan Vergikaran", "0");

                } else if (result.equalsIgnoreCase("False")) {

                    // A "False" result and any other value both show the same "No Data Available!"
                    // box, and the dialog does not open.
                    CommonFunction.AboutBox("No Data Available!", SearchDataDCMACtivity.this.activity);

                } else {
                    CommonFunction.AboutBox("No Data Available!", SearchDataDCMACtivity.this.activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }



}
