/*
 * Runs a search screen for complaints assigned to the signed-in officer and shows that officer's
 * dashboard counts. On launch, two background tasks run at the same time: one loads the
 * police-station list for the stored city, and one fetches dashboard counts, which are filled into
 * the five tiles. Tapping a field starts a SOAP call or opens a picker dialog. Each picker writes
 * the chosen id into a shared field. The search button packs those ids and the typed name into a
 * JSON array in shared preferences, then opens the results screen. Each status tile opens a status
 * list with a fixed status label.
 */
package com.info.preventiveindore.TopOfficerData;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.Gson;
import com.info.preventiveindore.Complaints.ShowComplaintActivity;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.ComplaintOfficerDto;
import com.info.preventiveindore.dto.Complaint_Type;
import com.info.preventiveindore.dto.PoliceStationDto;

import java.io.IOException;
import java.util.ArrayList;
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
 * Every network call follows the same pattern: an AsyncTask shows its own progress dialog, calls a
 * SOAP method off the UI thread, and on the UI thread passes any reply containing "True" to a
 * parse method. The parse method uses Gson to fill a list or sets the tile texts.
 */
public class SearchOfficerComplaintActivity extends AppCompatActivity implements View.OnClickListener {
    EditText edt_criminal_name, edt_adhikari_name, edt_poloce_thana, edt_complaint_type;
    LinearLayout ll_total, ll_overdue, ll_due, ll_action_taken, ll_completed;
    Button btn_search;
    TextView txt_total_task, txt_task_action_taken, txt_task_due, txt_task_completed,
            txt_task_overdue, date_txt,txt_officer_name;
    private Activity activity;
    /**
     * There is one progress dialog per task type. Each is created on the first run and reused
     * after that. The two tasks started in onCreate therefore show and dismiss separate dialogs
     * rather than one shared dialog.
     */
    private ProgressDialog pd_, pd, pd1, pd2;
    /**
     * Each dialog is kept in a field so that the anonymous click listener can dismiss the same
     * instance that its picker method showed.
     */
    Dialog spinnerDialog, spinnerDialog1, spinnerDialog2;
    /**
     * The two ids start at 0 and stay 0 until the user picks from a list. A search without a pick
     * therefore sends 0. All three pickers write the selected row index into pos.
     */
    private int pos, pos_1, policeStation_Id = 0, complaintType_Id = 0;
    /**
     * This list starts empty and is replaced only when a police-station reply has Result "True". A
     * picker opened before that reply arrives lists nothing.
     */
    List<PoliceStationDto.PoliceStation> policeStationList = new ArrayList<PoliceStationDto.PoliceStation>();
    /**
     * This list is filled by parseCriminalAdhikariResponse just before the officer picker is
     * shown. The picker maps list positions back to it.
     */
    List<ComplaintOfficerDto.ComplaintOfficer> complaintOfficerList = new ArrayList<ComplaintOfficerDto.ComplaintOfficer>();
    /**
     * This list is filled by parseCriminalComplaintType. The complaint-type picker reads positions
     * back from it.
     */
    List<Complaint_Type.ComplaintType> complaintTypeList = new ArrayList<Complaint_Type.ComplaintType>();
    /**
     * complaintOfficer_Id starts as the stored officer id from onCreate. It is sent both to the
     * dashboard call and with every search, unless the officer picker replaces it.
     */
    String city_id,complaintOfficer_Id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_criminal);
        // The city id is read once here. It is then passed as a parameter to both startup tasks,
        // not read again inside them.
        city_id = SharedPreferencesUtility.getSharedPreference(SearchOfficerComplaintActivity.this, SharedPreferencesUtility.CityId);
        activity = SearchOfficerComplaintActivity.this;
        // This keeps the soft keyboard closed when the screen opens. The text fields that act as
        // pickers respond to taps instead of typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        complaintOfficer_Id = SharedPreferencesUtility.getSharedPreference(SearchOfficerComplaintActivity.this, SharedPreferencesUtility.OfficerId);
        setToolbar();
        initViews();
        // The two tasks run independently, so the order in which they finish is not fixed. The
        // police-station list and the dashboard tiles each fill in whenever their own reply lands.
        new GetPoliceStationServiceAsynTask().execute(city_id);
        new MobileDashboadAsynTask().execute(city_id,complaintOfficer_Id);
    }

    /**
     * Looks up every view, wires click listeners, and starts the tile animations. The officer name
     * comes from the stored first-name preference.
     */
    private void initViews() {
        txt_officer_name = (TextView) findViewById(R.id.txt_officer_name);
        String officerName = SharedPreferencesUtility.getSharedPreference(SearchOfficerComplaintActivity.this, SharedPreferencesUtility.fname);

        txt_officer_name.setText(officerName);

        edt_criminal_name = (EditText) findViewById(R.id.edt_criminal_name);
        edt_adhikari_name = (EditText) findViewById(R.id.edt_adhikari_name);
        edt_poloce_thana = (EditText) findViewById(R.id.edt_poloce_thana);
        edt_complaint_type = (EditText) findViewById(R.id.edt_complaint_type);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        edt_poloce_thana.setOnClickListener(this);
        // The officer-name field is hidden. A hidden view receives no taps, so its click listener
        // and the officer picker only run if something makes it visible again.
        edt_adhikari_name.setVisibility(View.GONE);
        edt_adhikari_name.setOnClickListener(this);
        edt_complaint_type.setOnClickListener(this);
        txt_total_task = (TextView) findViewById(R.id.txt_total_task);
        txt_task_action_taken = (TextView) findViewById(R.id.txt_task_action_taken);
        txt_task_due = (TextView) findViewById(R.id.txt_task_due);
        txt_task_completed = (TextView) findViewById(R.id.txt_task_completed);
        txt_task_overdue = (TextView) findViewById(R.id.txt_task_overdue);
        ll_overdue = (LinearLayout) findViewById(R.id.ll_overdue);
        ll_due = (LinearLayout) findViewById(R.id.ll_due);
        ll_action_taken = (LinearLayout) findViewById(R.id.ll_action_taken);
        ll_completed = (LinearLayout) findViewById(R.id.ll_completed);
        ll_total = (LinearLayout) findViewById(R.id.ll_total);

        // Each tile slides in over 2000 ms, alternating right and left. This is purely visual and
        // has no effect on the data.
        ViewAnimator.animate(ll_total).slideRight().duration(2000).start();
        ViewAnimator.animate(ll_overdue).slideRight().duration(2000).start();
        ViewAnimator.animate(ll_due).slideLeft().duration(2000).start();
        ViewAnimator.animate(ll_action_taken).slideRight().duration(2000).start();
        ViewAnimator.animate(ll_completed).slideLeft().duration(2000).start();
        // Only four tiles get listeners. The total tile is animated but does nothing when tapped.
        ll_due.setOnClickListener(this);
        ll_action_taken.setOnClickListener(this);
        ll_completed.setOnClickListener(this);
        ll_overdue.setOnClickListener(this);
    }

    /**
     * Sets up the toolbar with a white title and a back icon. The navigation tap goes through
     * onBackPressed, so it behaves the same as the system back button.
     */
    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Search Complaints");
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
     * Dispatches by view id. The police-station picker opens straight away from the list that is
     * already loaded. The officer and complaint-type pickers first fetch fresh data and open only
     * after a "True" reply.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edt_poloce_thana) {
               ShowPoliceStationDailog("पुलिस स्टेशन चुने ", "1");
        } else if (v.getId() == R.id.edt_adhikari_name) {
            new AdhikariNameAsynTask().execute();
        }
        else if (v.getId() == R.id.edt_complaint_type) {
            // The "1" argument goes unread, because doInBackground for this task ignores its
            // parameters.
            new ComplaintTypeAsynTask().execute("1");
        }
        else if (v.getId() == R.id.btn_search) {
            // Builds one JSON object inside an array. It holds the typed complainant text, which
            // may be empty, plus the current police-station, officer and complaint-type ids. Ids
            // that were never picked go out as 0.
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            String complainant = edt_criminal_name.getText().toString();
            try {
                jsonObject.put("complainant", complainant);
                jsonObject.put("PoliceStationId", policeStation_Id);
                jsonObject.put("AssignToOfficerId", complaintOfficer_Id);
                jsonObject.put("ComplaintTypeId", complaintType_Id);

                // The object is added to the array only after all four puts succeed. If a put
                // throws, the stored value is the empty array "[]".
                jsonArray.put(jsonObject);
                Log.e("JSON_ARRAY....", jsonArray + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The search criteria go through shared preferences under this key, and then the
            // results screen is started. The Intent itself carries no extras.
            SharedPreferencesUtility.setSharedPreference(SearchOfficerComplaintActivity.this, SharedPreferencesUtility.JsonArraySearchCriminal, jsonArray.toString());
            startActivity(new Intent(SearchOfficerComplaintActivity.this, ShowComplaintActivity.class));
        }
        else if (v.getId() == R.id.ll_due) {
            // The four status tiles all open the same status screen. The only difference is the
            // "Status" extra: "Due", "Action Taken", "Action Completed" or "OverDue".
            Intent intent = new Intent(SearchOfficerComplaintActivity.this, ShowStatusOfficerComplainantActivity.class);
            intent.putExtra("Status", "Due");
            startActivity(intent);

        }
        else if (v.getId() == R.id.ll_action_taken) {
            Intent intent = new Intent(SearchOfficerComplaintActivity.this, ShowStatusOfficerComplainantActivity.class);
            intent.putExtra("Status", "Action Taken");
            startActivity(intent);

        }
        else if (v.getId() == R.id.ll_completed) {

            Intent intent = new Intent(SearchOfficerComplaintActivity.this, ShowStatusOfficerComplainantActivity.class);
            intent.putExtra("Status", "Action Completed");
            startActivity(intent);

        }
        else if (v.getId() == R.id.ll_overdue) {

            Intent intent = new Intent(SearchOfficerComplaintActivity.this, ShowStatusOfficerComplainantActivity.class);
            intent.putExtra("Status", "OverDue");
            startActivity(intent);

        }
    }

    /**
     * Builds a display list of station names in the same order as policeStationList. A tapped row
     * position can therefore index both lists directly; for example, position 2 gives the third
     * station's name and its id.
     */
    private void ShowPoliceStationDailog(String titile, String txt_value) {
        Log.e("in dialog", "yesssss");
        spinnerDialog = new Dialog(activity);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        spinnerDialog.show();
        ListView listView = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(titile);
        // This is a raw ArrayList, so elements come back as Object. The click handler casts the
        // chosen element to CharSequence before putting it in the field.
        final ArrayList PoliceStationArrayList = new ArrayList<>();
        for (int i = 0; i < policeStationList.size(); i++) {
            PoliceStationArrayList.add(policeStationList.get(i).getPolicestation());
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, R.layout.spinner_style, PoliceStationArrayList);
        listView.setAdapter(arrayAdapter);
        // The dialog is dismissed before the lookup runs. Any exception inside the lookup is
        // printed, and the field keeps its old text.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinnerDialog.dismiss();
                try {
                    // Only the "1" mode, which is the one onClick passes, stores the selection.
                    // Any other value just closes the dialog.
                    if (txt_value.equalsIgnoreCase("1")) {
                        // The station id goes into the shared field that the search button reads,
                        // and the visible name goes into the field text.
                        policeStation_Id = policeStationList.get(position).getPolicestationid();
                        pos = position;
                        edt_poloce_thana.setText((CharSequence) PoliceStationArrayList.get(position));
                        Log.e("policeStation_Id on edittext", policeStation_Id + "..");
                        Log.e("policeStation name on edittext", PoliceStationArrayList.get(position) + "..");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Works like the police-station picker, but over complaintOfficerList. It is called only from
     * parseCriminalAdhikariResponse, after a successful fetch has replaced that list.
     */
    private void ShowAdhikariNameDailog(String titile, String txt_value) {
        Log.e("in dialog", "yesssss");
        spinnerDialog1 = new Dialog(activity);
        spinnerDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog1.setContentView(R.layout.spinercustom);
        spinnerDialog1.show();
        ListView listView = (ListView) spinnerDialog1.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog1.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(titile);
        final ArrayList AdhikariArrayList = new ArrayList<>();
        for (int i = 0; i < complaintOfficerList.size(); i++) {
            AdhikariArrayList.add(complaintOfficerList.get(i).getOfficerName());
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, R.layout.spinner_style, AdhikariArrayList);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinnerDialog1.dismiss();
                try {
                    if (txt_value.equalsIgnoreCase("1")) {
                        // The numeric officer id is turned into a string by concatenation. This
                        // replaces the logged-in officer id that searches would otherwise send.
                        complaintOfficer_Id = "" + complaintOfficerList.get(position).getOfficerId();
                        // pos is shared with the other two pickers, so after any pick it holds the
                        // most recent row index, whichever list that came from.
                        pos = position;
                        edt_adhikari_name.setText((CharSequence) AdhikariArrayList.get(position));
                        Log.e("complaintOfficer_Id on edittext", complaintOfficer_Id + "..");
                        Log.e("complaintOfficer_Id name on edittext", AdhikariArrayList.get(position) + "..");
                    }
                    if (txt_value.equalsIgnoreCase("2")) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Works like the other pickers, over complaintTypeList. Picking a row sets complaintType_Id
     * and the field text. The picker is opened only after parseCriminalComplaintType has filled
     * the list.
     */
    private void ShowComplainTypeDailog(String titile, String txt_value) {
        Log.e("in dialog", "yesssss");
        spinnerDialog2 = new Dialog(activity);
        spinnerDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog2.setContentView(R.layout.spinercustom);
        spinnerDialog2.show();
        ListView listView = (ListView) spinnerDialog2.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog2.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(titile);
        final ArrayList ComplaintTypeArrayList = new ArrayList<>();
        for (int i = 0; i < complaintTypeList.size(); i++) {
            ComplaintTypeArrayList.add(complaintTypeList.get(i).getComplaintType());
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, R.layout.spinner_style, ComplaintTypeArrayList);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinnerDialog2.dismiss();
                try {
                    if (txt_value.equalsIgnoreCase("1")) {
                        // The complaint-type id replaces the default of 0 that the search would
                        // otherwise send.
                        complaintType_Id = complaintTypeList.get(position).getComplaintTypeId();
                        pos = position;
                        edt_complaint_type.setText((CharSequence) ComplaintTypeArrayList.get(position));
                        Log.e("ComplaintType Id on edittext", complaintType_Id + "..");
                        Log.e("ComplaintType name on edittext", ComplaintTypeArrayList.get(position) + "..");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Parses the police-station reply. The whole JSON object is handed to Gson, which maps it onto
     * PoliceStationDto, and the station list is taken from that. Parse errors are caught and
     * printed, so the old list stays in place.
     */
    public void parsePoliceStationResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String result = jsonObject.getString("Result");
            // The raw reply already contained "True" somewhere to get this far. Here the Result
            // field itself must equal "True", ignoring case; otherwise the "No Data Available!"
            // box is shown.
            if (result.equalsIgnoreCase("True")) {
                String jsonResponse = jsonObject.toString();
                Gson json = new Gson();
                PoliceStationDto policeStationDto = json.fromJson(jsonResponse, PoliceStationDto.class);
                // The list is replaced, not appended to. Repeated loads never produce duplicate
                // stations.
                policeStationList = policeStationDto.getPoliceStation();
                Log.e(" POLIC STATION SIZE", policeStationList.size() + "---");

            } else if (result.equalsIgnoreCase("False")) {
                CommonFunction.AboutBox("No Data Available!", activity);
            } else {
                CommonFunction.AboutBox("No Data Available!", activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the GetPoliceStation SOAP request with one CityId property. It returns the reply text,
     * or the fixed fallback string if an I/O or XML parse error occurs. The method blocks, so it
     * is called only from doInBackground.
     */
    public String CallApiForPoliceStationData(String cityId) {
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_POLICE_STATION);

        PropertyInfo prop1 = new PropertyInfo();
        prop1.setName(ParameterUtils.CityId);
        prop1.setValue(cityId);
        request.addProperty(prop1);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // The dotNet flag makes ksoap2 encode the request in the style a .NET web service expects.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_POLICE_STATION, envelope);
            // The reply is read as a single primitive, and its string form is the JSON text that
            // the parse methods read.
            SoapPrimitive resultString = (SoapPrimitive) envelope.getResponse();
            String Response = resultString.toString();

            return Response;

        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        // The fallback text does not contain "True" or "False". The task that receives it takes
        // the branch that only dismisses the progress dialog, and no message is shown.
        String XmlResponse = "{\"Result\":\"No Record Found\"" +
                "[{\"Result\":\"No Record Found\"}]}";
        return XmlResponse;
    }

    /**
     * Loads the police-station list for the city id given as the first execute argument. It runs
     * once, from onCreate.
     */
    public class GetPoliceStationServiceAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so the user is blocked until onPostExecute dismisses
            // it. Every branch there calls dismiss.
            if (pd == null) {
                pd = new ProgressDialog(SearchOfficerComplaintActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String result = "";
            String cityId = params[0];
            result = CallApiForPoliceStationData(cityId);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
                Log.e("POLICE_STATION in post from server", result);
            // This is a substring test on the whole raw reply. A reply whose Result is not "True"
            // but that contains "True" elsewhere still reaches the parser, which then shows the
            // no-data box.
            if (result.toString().trim().contains("True")) {
                pd.dismiss();
                parsePoliceStationResponse(result);
            } else {
                pd.dismiss();
            }
        }
    }
    /**
     * Fetches the officer list, which takes no parameters. If the reply contains "True", it opens
     * the officer picker through the parse method.
     */
    public class AdhikariNameAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd1 == null) {
                pd1 = new ProgressDialog(SearchOfficerComplaintActivity.this);
                pd1.setMessage("Please wait...");
                pd1.setIndeterminate(false);
                pd1.setCancelable(false);
            }
            pd1.show();
        }
        @Override
        protected String doInBackground(String... params) {
            String result = CallApiForcriminalAdhikari();
            return result;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // If the reply has no "True", only the dialog is dismissed. The picker does not open
            // and no message is shown.
            if (result.toString().trim().contains("True")) {
                pd1.dismiss();
                parseCriminalAdhikariResponse(result);
            } else {
                pd1.dismiss();
            }
        }
    }
    /**
     * Uses Gson to map the reply onto ComplaintOfficerDto and replaces complaintOfficerList. It
     * opens the picker only when Result is "True"; any other Result shows "No Data Available!".
     */
    public void parseCriminalAdhikariResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String result = jsonObject.getString("Result");
            if (result.equalsIgnoreCase("True")) {
                String jsonResponse = jsonObject.toString();
                Gson json = new Gson();
                ComplaintOfficerDto complaintOfficerDto = json.fromJson(jsonResponse, ComplaintOfficerDto.class);
                complaintOfficerList = complaintOfficerDto.getComplaintOfficer();
                Log.e("complaintOfficerList size", complaintOfficerList.size() + "");
                // The picker is shown here, after the list has been assigned, so its rows always
                // match complaintOfficerList.
                ShowAdhikariNameDailog("अधिकारी का नाम  चुने ", "1");
            } else if (result.equalsIgnoreCase("False")) {
                CommonFunction.AboutBox("No Data Available!", activity);
            } else {
                CommonFunction.AboutBox("No Data Available!", activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Calls the complaint-officer SOAP method with no properties. On success it returns the
     * primitive reply text.
     */
    public String CallApiForcriminalAdhikari() {
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_COMPLAINT_OFFICER);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_COMPLAINT_OFFICER, envelope);
            SoapPrimitive resultString = (SoapPrimitive) envelope.getResponse();
            String Response = resultString.toString();
            Log.e("Response POLIC TATION", Response + "---");
            return Response;

        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        // This is the same fallback as the other calls. The task receiving it just dismisses its
        // dialog.
        String XmlResponse = "{\"Result\":\"No Record Found\"" +
                "[{\"Result\":\"No Record Found\"}]}";
        return XmlResponse;
    }
    /**
     * Fetches complaint types. If the reply contains "True", it opens the complaint-type picker
     * through parseCriminalComplaintType.
     */
    public class ComplaintTypeAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd2 == null) {
                pd2 = new ProgressDialog(SearchOfficerComplaintActivity.this);
                pd2.setMessage("Please wait...");
                pd2.setIndeterminate(false);
                pd2.setCancelable(false);
            }
            pd2.show();
        }
        @Override
        protected String doInBackground(String... params) {
            // The execute arguments are not used, because this SOAP call sends no parameters.
            String result = CallApiForComplaintType();
            return result;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result.toString().trim().contains("True")) {
                pd2.dismiss();
                parseCriminalComplaintType(result);
            } else {
                pd2.dismiss();
            }
        }
    }
    /**
     * Uses Gson to map the reply onto Complaint_Type and replaces complaintTypeList. It then opens
     * the picker. Any Result other than "True" shows the no-data box.
     */
    public void parseCriminalComplaintType(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String result = jsonObject.getString("Result");
            if (result.equalsIgnoreCase("True")) {
                String jsonResponse = jsonObject.toString();
                Gson json = new Gson();
                Complaint_Type complaintTypeDto = json.fromJson(jsonResponse, Complaint_Type.class);
                complaintTypeList = complaintTypeDto.getComplaintType();
                Log.e("complaintOfficerList size", complaintOfficerList.size() + "");
                // The picker is built from complaintTypeList, which was just assigned, so rows and
                // ids stay aligned.
                ShowComplainTypeDailog("शिकायत का विषय  चुने ", "1");
            } else if (result.equalsIgnoreCase("False")) {
                CommonFunction.AboutBox("No Data Available!", activity);
            } else {
                CommonFunction.AboutBox("No Data Available!", activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Calls the complaint-type SOAP method with no properties. It returns either the reply text or
     * the fallback string.
     */
    public String CallApiForComplaintType() {
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_COMPLAINT_TYPE);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_COMPLAINT_TYPE, envelope);
            SoapPrimitive resultString = (SoapPrimitive) envelope.getResponse();
            String Response = resultString.toString();

            return Response;

        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        String XmlResponse = "{\"Result\":\"No Record Found\"" +
                "[{\"Result\":\"No Record Found\"}]}";
        return XmlResponse;
    }
    /**
     * Fetches the dashboard counts for a city and an officer, passed as the first and second
     * execute arguments. It runs once, from onCreate.
     */
    public class MobileDashboadAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd_ == null) {
                pd_ = new ProgressDialog(SearchOfficerComplaintActivity.this);
                pd_.setMessage("Please wait...");
                pd_.setIndeterminate(false);
                pd_.setCancelable(false);
            }
            pd_.show();
        }
        @Override
        protected String doInBackground(String... params) {
            String result = "";
            // Both arguments must be supplied. onCreate passes the stored city id and officer id
            // in that order.
            String cityId = params[0];
            String officerId = params[1];

            Log.e("city_id......", cityId + "...");
            result = CallApiForCrimanalData(cityId, officerId);
            return result;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A reply containing "True" goes to parseLoginResponse, which fills the tiles.
            if (result.trim().contains("True")) {
                pd_.dismiss();
                parseLoginResponse(result);
            } else if (result.toString().trim().contains("False")) {
                pd_.dismiss();
                CommonFunction.AboutBox("Please Check User Name And Password.", SearchOfficerComplaintActivity.this);
            } else {
                pd_.dismiss();
            }
        }
    }
    /**
     * Fills the five tiles from the ComplaintCount array. Only Result "True" changes anything;
     * other Result values leave the tiles as they were. JSON errors, such as a missing index, are
     * caught and printed.
     */
    public void parseLoginResponse(String str_response) {
        try {
            Log.e("DASHBOARD in post from server", str_response);
            JSONObject jobj_result = new JSONObject(str_response);
            String str_result = jobj_result.getString("Result");
            if (str_result.equalsIgnoreCase("True")) {
                // The array is read by position, not by key. Indexes 0 to 3 are taken as
                // completed, action taken, due and overdue. The array needs at least four entries,
                // or getJSONObject throws and no tile is updated.
                JSONArray jsonArray = jobj_result.getJSONArray("ComplaintCount");

                // Each entry supplies its count through the same "TotalComplaint" key. Only its
                // position tells the categories apart.
                JSONObject jsonObjectCompleted = jsonArray.getJSONObject(0);
                JSONObject jsonObjectActionTaken = jsonArray.getJSONObject(1);
                JSONObject jsonObjectDueCount = jsonArray.getJSONObject(2);
                JSONObject jsonObjectOverdue = jsonArray.getJSONObject(3);

                int TotalCompleted = jsonObjectCompleted.getInt("TotalComplaint");
                int TotalActionTaken = jsonObjectActionTaken.getInt("TotalComplaint");
                int TotalDueCount = jsonObjectDueCount.getInt("TotalComplaint");
                int TotalOverDueCount = jsonObjectOverdue.getInt("TotalComplaint");

                // The total is the sum of the four counts. For example, 5 completed, 3 action
                // taken, 2 due and 1 overdue show 11 on the total tile.
                int job_total = TotalCompleted + TotalActionTaken + +TotalDueCount + TotalOverDueCount;
                txt_total_task.setText("" + job_total);
                txt_task_overdue.setText("" + TotalOverDueCount);
                txt_task_action_taken.setText("" + TotalActionTaken);
                txt_task_due.setText("" + TotalDueCount);
                txt_task_completed.setText("" + TotalCompleted);

            } else if (str_result.equalsIgnoreCase("False")) {
            } else if (str_result.equalsIgnoreCase("False")) {
            } else if (str_result.equalsIgnoreCase("No Record Found")) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the dashboard SOAP request with the city id and assigned officer id as properties, in
     * that order, then blocks for the reply. It returns the reply text, or the fallback string on
     * an I/O or XML parse error.
     */
    public String CallApiForCrimanalData(String city_id, String officerId) {
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_MOBILE_DYNAMIC_DASHBOARD);
        PropertyInfo prop1 = new PropertyInfo();
        // The parameter names come from ParameterUtils and must match the names the web method
        // expects. This call uses the city_id constant, while the police-station call uses CityId.
        prop1.setName(ParameterUtils.city_id);
        prop1.setValue(city_id);
        request.addProperty(prop1);

        PropertyInfo prop2 = new PropertyInfo();
        prop2.setName(ParameterUtils.AssignToOfficerId);
        prop2.setValue(officerId);
        request.addProperty(prop2);

        Log.e("SearchOfficerComplaintActivitywebservice", "" + UrlUtil.METHOD_NAME_GET_MOBILE_DYNAMIC_DASHBOARD);
        Log.e("request", "" + request);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
        Log.e("Response mobile dashboard", request + "---");
        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_MOBILE_DYNAMIC_DASHBOARD, envelope);
            SoapPrimitive resultsRequestSOAP = (SoapPrimitive) envelope.getResponse();
            String output = resultsRequestSOAP.toString();
            return output;
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        // If the call fails, this fallback reaches MobileDashboadAsynTask. Because it holds
        // neither "True" nor "False", the tiles keep their layout defaults.
        String XmlResponse = "{\"Result\":\"No Record Found\"" +
                "[{\"Result\":\"No Record Found\"}]}";
        return XmlResponse;
    }
}
