/*
 * Builds a complaint search filter and shows a dashboard of complaint counts for the current city.
 * onCreate loads the police stations for the stored city in the background. Each tap on the
 * officer or complaint-type field fetches that list again and then opens a list dialog. Picks from
 * these dialogs, the date picker and the status dialog are kept in activity fields. The search
 * button turns those fields into a one-element JSON array in shared preferences and opens
 * ShowComplaintActivity. onResume reloads the dashboard counts, and the count tiles open
 * ShowStatusComplainantActivity with a status name. Every SOAP helper returns the response text,
 * or a fallback text without "True" on I/O or XML errors, and results are parsed only when they
 * contain "True".
 */
package com.info.preventiveindore.Complaints;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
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
 * The activity is its own click listener: every picker field, the search button and the count
 * tiles are routed through onClick by view id.
 */
public class SearchComplaintActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Only edt_criminal_name and edt_shikayt_kramank are read as typed text at search time; the
     * other fields get click listeners that open pickers and only display the picked name.
     */
    EditText edt_status,edt_criminal_name,edt_poloce_thana,edt_adhikari_name,edt_shikayt_kramank,
            edt_complaint_type,edt_last_activity_after;
    Button  btn_search;
    String city_id;
    /**
     * pos is overwritten with the picked row index by whichever of the three list dialogs was used
     * last, so it does not belong to any one field.
     */
    private int pos,pos_1;
    /**
     * Each dialog field is reassigned every time its dialog opens, and the cancel and item
     * listeners dismiss whatever instance the field holds at that moment.
     */
    Dialog spinnerDialog,spinnerDialog1,spinnerDialog2,spinner_status;
    private Activity activity;
    private RadioGroup radio_type_job;
    /**
     * One progress dialog per task kind, created lazily on the first run of that task and reused
     * on later runs.
     */
    private ProgressDialog pd,pd1,pd2;
    private ProgressDialog pd_;
    /**
     * Zero means no police station is picked; the cancel icon resets it to 0, and it is sent
     * unchanged in the search JSON.
     */
    private int policeStation_Id = 0;
    /**
     * Zero means no complaint type is picked, with the same reset and search behaviour as
     * policeStation_Id.
     */
    private int complaintType_Id = 0;
    /**
     * Replaced as a whole by parsePoliceStationResponse; it is loaded only once, from onCreate, so
     * the station dialog reuses the first result.
     */
    List<PoliceStationDto.PoliceStation> policeStationList = new ArrayList<>();
    /**
     * Replaced as a whole on every successful officer fetch, which happens on each tap of the
     * officer field.
     */
    List<ComplaintOfficerDto.ComplaintOfficer> complaintOfficerList=new ArrayList<>();
    /**
     * Replaced as a whole on every successful complaint-type fetch, which happens on each tap of
     * the complaint-type field.
     */
    List<Complaint_Type.ComplaintType> complaintTypeList=new ArrayList<>();
    /**
     * Kept as a string: an id from the officer dialog, "" after that dialog's cancel icon, or the
     * stored officer id or "0" copied in onResume while the officer field is empty.
     */
    String complaintOfficer_Id="";
    /**
     * Holds the last-activity date in MM/dd/yyyy form, or "" when no date was picked or the picker
     * was cancelled.
     */
    String str_LastUpdatedDate ="";

    TextView txt_total_task,txt_task_action_taken,txt_task_due,txt_task_completed,txt_task_overdue,date_txt,txt_officer_name;
    LinearLayout ll_total,ll_action_taken,ll_due,ll_completed,ll_overdue;
    TextView all_task_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_criminal);
        // The city id from preferences is passed to the police station task below.
        city_id = SharedPreferencesUtility.getSharedPreference(this,SharedPreferencesUtility.CityId);
        activity = this;
        // Keeps the soft keyboard hidden when the screen opens, since most inputs are tap-to-pick
        // fields.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setToolbar();
        initViews();

        // Until this task's parse step fills policeStationList, the station dialog has nothing to
        // list; its non-cancelable progress dialog covers the screen meanwhile.
        new GetPoliceStationServiceAsynTask().execute(city_id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so the dashboard uses the current stored city even when it
        // changed while another screen was shown.
        city_id = SharedPreferencesUtility.getSharedPreference(this,SharedPreferencesUtility.CityId);
        String role = SharedPreferencesUtility.getSharedPreference(this,SharedPreferencesUtility.role);
        Log.e("role value", role +"...");
        // The stored officer id is read again on every resume for the dashboard. It becomes the
        // search filter only while no officer is shown as picked in the dialog.
        String officerId = SharedPreferencesUtility.getSharedPreference(this,SharedPreferencesUtility.OfficerId);
        // admins see the dashboard for all officers
        if (role.equalsIgnoreCase("cityadmin") || role.equalsIgnoreCase("admin")){
            // The same "0" also reaches the search filter through the empty-field check below when
            // no officer is picked.
            officerId = "0";
        }
        if (edt_adhikari_name.getText().toString().isEmpty()) {
            complaintOfficer_Id = officerId;
        }
        // Runs on every resume, so the counts refresh after returning from the result screens; it
        // sends the stored or "0" officer id, never one picked in the dialog.
        new MobileDashboadAsynTask().execute(city_id,officerId);
    }

    /**
     * Binds the views and wires click listeners; ll_total gets no listener, so only the four
     * status tiles open result lists.
     */
    private void initViews() {

        txt_officer_name = (TextView) findViewById(R.id.txt_officer_name);
        txt_officer_name.setVisibility(View.GONE);
        edt_last_activity_after = (EditText) findViewById(R.id.edt_last_activity_after);
        edt_last_activity_after.setOnClickListener(this);
        all_task_detail=(TextView) findViewById(R.id.all_task_detail);
        edt_criminal_name = (EditText) findViewById(R.id.edt_criminal_name);
        edt_shikayt_kramank = (EditText) findViewById(R.id.edt_shikayt_kramank);
        edt_adhikari_name = (EditText) findViewById(R.id.edt_adhikari_name);
        edt_status = (EditText) findViewById(R.id.edt_status);
        edt_poloce_thana = (EditText) findViewById(R.id.edt_poloce_thana);
        edt_complaint_type = (EditText) findViewById(R.id.edt_complaint_type);
        btn_search = (Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        edt_poloce_thana.setOnClickListener(this);
        edt_adhikari_name.setOnClickListener(this);
        edt_complaint_type.setOnClickListener(this);
        edt_status.setOnClickListener(this);
        txt_total_task = (TextView)findViewById(R.id.txt_total_task);
        txt_task_action_taken = (TextView)findViewById(R.id.txt_task_action_taken);
        txt_task_due = (TextView)findViewById(R.id.txt_task_due);
        txt_task_completed = (TextView)findViewById(R.id.txt_task_completed);
        txt_task_overdue = (TextView)findViewById(R.id.txt_task_overdue);
        ll_overdue = (LinearLayout) findViewById(R.id.ll_overdue);
        ll_due = (LinearLayout) findViewById(R.id.ll_due);
        ll_action_taken = (LinearLayout) findViewById(R.id.ll_action_taken);
        ll_completed = (LinearLayout) findViewById(R.id.ll_completed);
        ll_total = (LinearLayout) findViewById(R.id.ll_total);
        radio_type_job = (RadioGroup) findViewById(R.id.radio_type_job);
        ll_due.setOnClickListener(this);
        ll_action_taken.setOnClickListener(this);
        ll_completed.setOnClickListener(this);
        ll_overdue.setOnClickListener(this);
    }
    /**
     * Opens a date picker set to today; value "1" targets the last-activity field, and other
     * values make both pick and cancel do nothing. Example: day 5 with month index 2 stores 03/05/
     * plus the year and shows 05-03- plus the year.
     */
    private void calander(final String value) {
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(SearchComplaintActivity.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // DatePicker months are zero-based, so one is added before padding; padding is
                // tested after the increment, so month index 8 gives "09" and index 9 gives "10".
                String current_dateSmall = "" + (selectedmonth + 1);
                selectedmonth = selectedmonth + 1;

                String current_day = "" + selectedday;
                if (selectedmonth < 10) {
                    current_dateSmall = "0" + (selectedmonth);
                }
                if (selectedday < 10) {
                    current_day = ("0" + selectedday);
                }
                if (value.equalsIgnoreCase("1")) {
                    // the server expects MM/dd/yyyy, the field shows dd-MM-yyyy
                    str_LastUpdatedDate = "" + current_dateSmall + "/" + current_day + "/" + selectedyear;
                    Log.e("str_jail_bnd_date",str_LastUpdatedDate);
                    edt_last_activity_after.setText("" + current_day + "-" + current_dateSmall + "-" + selectedyear);

                }
            }
        }, mYear, mMonth, mDay);
        // Cancelling clears both the stored date and the field, which removes the date from the
        // next search.
        mDatePicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.e("cancel button click", "");
                if (value.equalsIgnoreCase("1")) {
                    str_LastUpdatedDate = "";
                    edt_last_activity_after.setText("");

                }
            }
        });
        mDatePicker.show();

    }

    /**
     * Sets the title and colours and makes the navigation icon behave like the back button.
     */
    private void setToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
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
     * The officer and complaint-type fields start a network fetch on every tap, while the station
     * field opens its dialog from the list loaded in onCreate.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.edt_poloce_thana) {
            ShowPoliceStationDailog("पुलिस स्टेशन चुने ", "1");
        } else if (view.getId() == R.id.edt_last_activity_after) {
            calander("1");
        } else if (view.getId() == R.id.edt_adhikari_name) {
            new AdhikariNameAsynTask().execute();
        } else if (view.getId() == R.id.edt_complaint_type) {
            new ComplaintTypeAsynTask().execute("1");

        }  else if (view.getId() == R.id.edt_status) {
            showStatusDialog("Select Status");

        } else if (view.getId() == R.id.btn_search) {
            // The search object is built from the current field state: unpicked station and type
            // go as 0, unpicked status and date as empty strings, and the officer id as last set
            // by onResume or the dialog.
            JSONArray jsonArrayCrimnal = new JSONArray();
            JSONObject jsonObjectCrimnal = new JSONObject();

            String criminal_name = edt_criminal_name.getText().toString();
            String shikayat_number = edt_shikayt_kramank.getText().toString();
            // If a put fails, the exception is printed and the array, possibly without the object,
            // is still saved and the result screen still opens.
            try {
                jsonObjectCrimnal.put("complainant", criminal_name);
                jsonObjectCrimnal.put("PoliceStationId", policeStation_Id);
                jsonObjectCrimnal.put("AssignToOfficerId", complaintOfficer_Id);
                jsonObjectCrimnal.put("ComplaintTypeId", complaintType_Id);
                jsonObjectCrimnal.put("ComplaintNo", shikayat_number);
                jsonObjectCrimnal.put("Status", str_status);
                jsonObjectCrimnal.put("LastUpdatedDate", str_LastUpdatedDate);
                jsonArrayCrimnal.put(jsonObjectCrimnal);
                Log.e("JSON_ARRAY....",""+jsonArrayCrimnal);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The filter reaches the next screen through shared preferences, not intent extras,
            // and each search overwrites the previous value.
            SharedPreferencesUtility.setSharedPreference(SearchComplaintActivity.this, SharedPreferencesUtility.JsonArraySearchCriminal,
                    jsonArrayCrimnal.toString());
            Intent i = new Intent(this, ShowComplaintActivity.class);
            startActivity(i);

        } else if (view.getId() == R.id.ll_due) {
            // The tile opens the list only when its displayed count is not exactly "0"; that text
            // is set by parseLoginResponse after the dashboard loads.
            String total_task = txt_task_due.getText().toString();
            if (total_task.equalsIgnoreCase("0")) {
                CommonFunction.AlertBox("Due complains not available", SearchComplaintActivity.this);
            } else {
                Intent i = new Intent(this, ShowStatusComplainantActivity.class);
                i.putExtra("Status", "Due");
                startActivity(i);
            }

        } else if (view.getId() == R.id.ll_action_taken) {
            String total_task = txt_task_action_taken.getText().toString();
            if (total_task.equalsIgnoreCase("0")) {
                CommonFunction.AlertBox("Action Taken complains not available", SearchComplaintActivity.this);
            } else {
                Intent i = new Intent(this, ShowStatusComplainantActivity.class);
                i.putExtra("Status", "Action Taken");
                startActivity(i);
            }

        } else if (view.getId() == R.id.ll_completed) {
            String total_task = txt_task_completed.getText().toString();
            if (total_task.equalsIgnoreCase("0")) {
                CommonFunction.AlertBox("Completed complains not available", SearchComplaintActivity.this);
            } else {
                Intent i = new Intent(this, ShowStatusComplainantActivity.class);
                // This extra is "Action Completed", the same string that the status dialog uses
                // for its fourth row.
                i.putExtra("Status", "Action Completed");
                startActivity(i);
            }

        } else if (view.getId() == R.id.ll_overdue) {
            String total_task = txt_task_overdue.getText().toString();
            if (total_task.equalsIgnoreCase("0")) {
                CommonFunction.AlertBox("OverDue complains not available", SearchComplaintActivity.this);
            } else {
                Intent i = new Intent(this, ShowStatusComplainantActivity.class);
                i.putExtra("Status", "OverDue");
                startActivity(i);
            }

        }
    }

    /**
     * Lists station names in the same order as policeStationList, so the tapped row index maps
     * straight back to the station id; only txt_value "1" acts on a pick.
     */
    private void ShowPoliceStationDailog(String title, String txt_value) {

        Log.e("in dialog", "yesssss");
        spinnerDialog = new Dialog(SearchComplaintActivity.this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.list_dialog);
        spinnerDialog.show();
        ListView spinneritemlist = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(title);
        ImageView ll_cancel = (ImageView) spinnerDialog.findViewById(R.id.ll_cancel);

        // The cancel icon clears both the shown name and the id, so the next search has no station
        // filter.
        ll_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                spinnerDialog.dismiss();
                edt_poloce_thana.setText("");
                policeStation_Id = 0;
            }
        });

        // Built fresh on each open; its indexes stay aligned with policeStationList because one
        // name is added per entry in order.
        final ArrayList<String> PoliceStationArrayList = new ArrayList<String>();
        Log.e("PoliceStationSize>>>", policeStationList.size() + "<<<");
        for (int i = 0; i < policeStationList.size(); i++) {

            PoliceStationArrayList.add(policeStationList.get(i).getPolicestation());

        }

        ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(activity,
                R.layout.spinner_style, PoliceStationArrayList);

        spinneritemlist.setAdapter(listAdapter);
        spinneritemlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, final int arg2, long arg3) {
                spinnerDialog.dismiss();

                try {

                    if (txt_value.equalsIgnoreCase("1")) {
                        // arg2 is the tapped row position and indexes both the DTO list and the
                        // name list.
                        policeStation_Id = policeStationList.get(arg2).getPolicestationid();
                        pos = arg2;
                        edt_poloce_thana.setText(PoliceStationArrayList.get(arg2));

                        Log.e("policeStation_Id on edittext", policeStation_Id + "..");
                        Log.e("policeStation name on edittext", PoliceStationArrayList.get(arg2) + "..");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Same pattern as the station dialog, over complaintOfficerList; it is opened from
     * parseCriminalAdhikariResponse right after a fresh officer list arrives.
     */
    private void ShowAdhikariNameDailog(String title, String txt_value) {

        Log.e("in dialog", "yesssss");
        spinnerDialog1 = new Dialog(SearchComplaintActivity.this);
        spinnerDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog1.setContentView(R.layout.list_dialog);
        spinnerDialog1.show();
        ListView spinneritemlist = (ListView) spinnerDialog1.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog1.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(title);
        ImageView ll_cancel = (ImageView) spinnerDialog1.findViewById(R.id.ll_cancel);

        ll_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                spinnerDialog1.dismiss();
                edt_adhikari_name.setText("");
                // Cancel sets the id to "" while the field is now empty, so the next onResume
                // copies the stored or "0" officer id back into the filter.
                complaintOfficer_Id = "";
            }
        });

        final ArrayList<String> AdhikariArrayList = new ArrayList<String>();

        for (int i = 0; i < complaintOfficerList.size(); i++) {

            AdhikariArrayList.add(complaintOfficerList.get(i).getOfficerName());

        }

        ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(activity,
                R.layout.spinner_style, AdhikariArrayList);

        spinneritemlist.setAdapter(listAdapter);
        spinneritemlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, final int arg2, long arg3) {
                spinnerDialog1.dismiss();

                try {

                    if (txt_value.equalsIgnoreCase("1")) {
                        // The numeric officer id is turned into a string by concatenation,
                        // matching the string type of complaintOfficer_Id.
                        complaintOfficer_Id = "" + complaintOfficerList.get(arg2).getOfficerId();
                        pos = arg2;
                        edt_adhikari_name.setText(AdhikariArrayList.get(arg2));

                        Log.e("complaintOfficer_Id on edittext", complaintOfficer_Id + "..");
                        Log.e("complaintOfficer_Id name on edittext", AdhikariArrayList.get(arg2) + "..");

                    } else if (txt_value.equalsIgnoreCase("2")) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern over complaintTypeList; it is opened from parseCriminalComplaintType once the
     * type list has been fetched.
     */
    private void ShowComplainTypeDailog(String title, String txt_value) {

        Log.e("in dialog", "yesssss");
        spinnerDialog2 = new Dialog(SearchComplaintActivity.this);
        spinnerDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog2.setContentView(R.layout.list_dialog);
        spinnerDialog2.show();
        ListView spinneritemlist = (ListView) spinnerDialog2.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog2.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(title);
        ImageView ll_cancel = (ImageView) spinnerDialog2.findViewById(R.id.ll_cancel);

        ll_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                spinnerDialog2.dismiss();
                edt_complaint_type.setText("");
                complaintType_Id = 0;
            }
        });

        // Names are added in list order, so the row position maps back to the same entry in
        // complaintTypeList for its id.
        final ArrayList<String> ComplaintTypeArrayList = new ArrayList<String>();
        for (int i = 0; i < complaintTypeList.size(); i++) {

            ComplaintTypeArrayList.add(complaintTypeList.get(i).getComplaintType());
        }

        ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(activity,
                R.layout.spinner_style, ComplaintTypeArrayList);

        spinneritemlist.setAdapter(listAdapter);
        spinneritemlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, final int arg2, long arg3) {
                spinnerDialog2.dismiss();

                try {

                    if (txt_value.equalsIgnoreCase("1")) {
                        complaintType_Id = complaintTypeList.get(arg2).getComplaintTypeId();
                        pos = arg2;
                        edt_complaint_type.setText(ComplaintTypeArrayList.get(arg2));

                        Log.e("ComplaintType Id on edittext", complaintType_Id + "..");
                        Log.e("ComplaintType name on edittext", ComplaintTypeArrayList.get(arg2) + "..");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Reads the "Result" field; on "True", Gson maps the whole response object to PoliceStationDto
     * and replaces the station list. Any other value shows a no-data box, and a parse error is
     * only printed, leaving the old list in place.
     */
    public void parsePoliceStationResponse(String result) {
        try {
            JSONObject responseMaindObj = new JSONObject(result);
            String status = responseMaindObj.getString("Result");
            if (status.equalsIgnoreCase("True")) {
                String responseString = responseMaindObj.toString();
                PoliceStationDto policeStationDto = new Gson().fromJson(responseString, PoliceStationDto.class);
                policeStationList = policeStationDto.getPoliceStation();
                Log.e(" POLIC STATION SIZE", policeStationList.size() + "---");
            } else if (status.equalsIgnoreCase("False")) {
                CommonFunction.AboutBox("No Data Available!", activity);
            } else {
                CommonFunction.AboutBox("No Data Available!", activity);

            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }


//POLICE STATION
    public String CallApiForPoliceStationData(String cityId) {

        // Runs on the background thread: sends the city id as the CityId property of the station
        // method and expects a primitive response holding JSON text.
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_POLICE_STATION);

        PropertyInfo id_info = new PropertyInfo();
        id_info.setName(ParameterUtils.CityId);
        id_info.setValue(cityId);
        request.addProperty(id_info);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet tells ksoap2 to build the envelope in the form .NET web services expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(
                UrlUtil.URL);
        try {
            androidHttpTransport.call(
                    UrlUtil.SOAP_ACTION_GET_POLICE_STATION, envelope); // Calling Service

            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            return response.toString();
        } catch (IOException e) {
            Log.e("IOException", "" + e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", "" + e.toString());
        }

        // The fallback text contains no "True", so the task's onPostExecute just dismisses its
        // progress dialog without parsing.
        return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
    }

    /**
     * The city id must be the first execute argument; the progress dialog is shown on the UI
     * thread before the background call starts.
     */
    public class GetPoliceStationServiceAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(SearchComplaintActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();


        }

        @Override
        protected String doInBackground(String... arg0) {
            String cityId = arg0[0];
            return CallApiForPoliceStationData(cityId);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("POLICE_STATION in post from server", result);

            // A substring check on the raw text gates parsing, while the parse step then checks
            // the "Result" field itself; the dialog is dismissed on both branches.
            if (result.toString().trim().contains("True")) {
                pd.dismiss();
                parsePoliceStationResponse(result);
            } else {
                pd.dismiss();
            }
        }
    }


    /**
     * On success it replaces the officer list and opens the officer dialog at once, so each tap on
     * the officer field shows a freshly fetched list.
     */
    public void parseCriminalAdhikariResponse(String result) {
        try {
            JSONObject responseMaindObj = new JSONObject(result);
            String status = responseMaindObj.getString("Result");
            if (status.equalsIgnoreCase("True")) {
                String responseString = responseMaindObj.toString();
                ComplaintOfficerDto complaintOfficerDto = new Gson().fromJson(responseString, ComplaintOfficerDto.class);
                complaintOfficerList = complaintOfficerDto.getComplaintOfficer();
                Log.e("complaintOfficerList size", complaintOfficerList.size()+"");
                ShowAdhikariNameDailog("अधिकारी का नाम  चुने ", "1");
            } else if (status.equalsIgnoreCase("False")) {
                CommonFunction.AboutBox("No Data Available!", activity);
            } else {
                CommonFunction.AboutBox("No Data Available!", activity);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

//ComplaintOfficer

    public String CallApiForcriminalAdhikari() {

        // Sends no properties, so the officer list is not filtered by city or role.
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_COMPLAINT_OFFICER);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(
                UrlUtil.URL);
        try {
            androidHttpTransport.call(
                    UrlUtil.SOAP_ACTION_GET_COMPLAINT_OFFICER, envelope); // Calling Service

            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            Log.e("Response POLIC TATION", response.toString() + "---");
            return response.toString();
        } catch (IOException e) {
            Log.e("IOException", "" + e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", "" + e.toString());
        }

        return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
    }


    /**
     * Executed with no arguments; the result drives parseCriminalAdhikariResponse, which opens the
     * dialog.
     */
    public class AdhikariNameAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd1 == null) {
                pd1 = new ProgressDialog(SearchComplaintActivity.this);
                pd1.setMessage("Please wait...");
                pd1.setIndeterminate(false);
                pd1.setCancelable(false);
            }
            pd1.show();
        }

        @Override
        protected String doInBackground(String... arg0) {
            return CallApiForcriminalAdhikari();

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("POLICE_STATION in post from server", result);

            // When the text lacks "True", only the progress dialog closes and no dialog or message
            // is shown to the user.
            if (result.toString().trim().contains("True")) {
                pd1.dismiss();
                parseCriminalAdhikariResponse(result);
            } else {
                pd1.dismiss();
            }
        }
    }



    /**
     * On success it replaces complaintTypeList and opens the type dialog; other results show a
     * no-data box.
     */
    public void parseCriminalComplaintType(String result) {
        try {
            JSONObject responseMaindObj = new JSONObject(result);
            String status = responseMaindObj.getString("Result");
            if (status.equalsIgnoreCase("True")) {
                String responseString = responseMaindObj.toString();
                Complaint_Type complaint_typeDto = new Gson().fromJson(responseString, Complaint_Type.class);
                complaintTypeList = complaint_typeDto.getComplaintType();
                Log.e("complaintOfficerList size", complaintOfficerList.size()+"");
                ShowComplainTypeDailog("शिकायत का प्रकार चुने ", "1");
            } else if (status.equalsIgnoreCase("False")) {
                CommonFunction.AboutBox("No Data Available!", activity);
            } else {
                CommonFunction.AboutBox("No Data Available!", activity);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    //ComplaintType

    public String CallApiForComplaintType() {

        // Sends no properties to the complaint-type method.
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_COMPLAINT_TYPE);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(
                UrlUtil.URL);
        try {
            androidHttpTransport.call(
                    UrlUtil.SOAP_ACTION_GET_COMPLAINT_TYPE, envelope); // Calling Service

            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            return response.toString();
        } catch (IOException e) {
            Log.e("IOException", "" + e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", "" + e.toString());
        }

        return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
    }


    /**
     * The "1" passed from onClick is not read by doInBackground, which calls the API without
     * arguments.
     */
    public class ComplaintTypeAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd2 == null) {
                pd2 = new ProgressDialog(SearchComplaintActivity.this);
                pd2.setMessage("Please wait...");
                pd2.setIndeterminate(false);
                pd2.setCancelable(false);
            }
            pd2.show();
        }

        @Override
        protected String doInBackground(String... arg0) {
            return CallApiForComplaintType();

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (result.toString().trim().contains("True")) {
                pd2.dismiss();
                parseCriminalComplaintType(result);
            } else {
                // Only on this failure path is the dismiss call guarded, so an exception from it
                // is printed instead of thrown.
                try {

                    pd2.dismiss();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * Fills the dashboard counts. It reads the first four entries of the ComplaintCount array by
     * fixed position; with fewer entries getJSONObject throws, the exception is printed and
     * earlier counts stay shown. Results other than "True" change nothing.
     */
    public void parseLoginResponse(String result) {
        try {
            String over_due_detail = "OverDue - ";
            String due_detail = "Due - ";
            String action_taken_detail = "Action Taken - ";
            String action_completed_detail = "Action Completed - ";
            String detail = "";
            int task_total, task_overdue, task_due, task_action_taken, task_action_completed;
            JSONObject responseObj = new JSONObject(result);
            String statusStr = responseObj.getString("Result");
            if (statusStr.equalsIgnoreCase("True")) {
                JSONArray responseArrayObj = responseObj.getJSONArray("ComplaintCount");
                if (responseArrayObj != null) {
                    // counts arrive in the order: completed, action taken, due, overdue
                    JSONObject complete_obj = responseArrayObj.getJSONObject(0);
                    JSONObject action_taken_obj = responseArrayObj.getJSONObject(1);
                    JSONObject due_obj = responseArrayObj.getJSONObject(2);
                    JSONObject overdue_obj = responseArrayObj.getJSONObject(3);

                    // Example: TotalComplaint values 2, 3, 1 and 4 at positions 0 to 3 give
                    // completed 2, action taken 3, due 1 and overdue 4.
                    task_action_completed = complete_obj.getInt("TotalComplaint");
                    task_action_taken = action_taken_obj.getInt("TotalComplaint");
                    task_due = due_obj.getInt("TotalComplaint");
                    task_overdue = overdue_obj.getInt("TotalComplaint");

                    // The total is summed on the device from the four counts; with the example
                    // above it is 10.
                    task_total = task_action_completed + task_action_taken + task_due + task_overdue;


                    txt_total_task.setText(task_total + "");
                    over_due_detail = over_due_detail + task_overdue + ", ";
                    due_detail = due_detail + task_due + ", ";
                    action_taken_detail = action_taken_detail + task_action_taken + ", ";
                    action_completed_detail = action_completed_detail + task_action_completed;
                    // With the example counts the summary line reads "OverDue - 4, Due - 1, Action
                    // Taken - 3, Action Completed - 2".
                    detail = over_due_detail + due_detail + action_taken_detail + action_completed_detail;

                    all_task_detail.setText(detail);

                    // These tile texts are the strings onClick compares with "0" before opening a
                    // status list.
                    txt_task_overdue.setText(task_overdue + "");
                    txt_task_action_taken.setText(task_action_taken + "");
                    txt_task_due.setText(task_due + "");
                    txt_task_completed.setText(task_action_completed + "");
                }
            } else if (statusStr.equalsIgnoreCase("False")) {
            } else if (statusStr.equalsIgnoreCase("False")) {
            } else if (statusStr.equalsIgnoreCase("No Record Found")) {
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the city id and the officer id ("0" for admins, set in onResume) to the dashboard
     * method and returns its JSON text or the fallback text.
     */
    public String CallApiForCrimanalData(String cityId,String complaintOfficer_Id) {

        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_MOBILE_DASHBOARD);
        PropertyInfo user_info1 = new PropertyInfo();
        user_info1.setName(ParameterUtils.city_id);
        user_info1.setValue(cityId);
        request.addProperty(user_info1);

        PropertyInfo user_info = new PropertyInfo();
        user_info.setName(ParameterUtils.AssignToOfficerId);
        user_info.setValue(complaintOfficer_Id);
        request.addProperty(user_info);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(
                UrlUtil.URL);


        // Logs the outgoing SOAP object before the call, for inspecting the parameters sent.
        Log.e("request", request+"");
        try {
            androidHttpTransport.call(
                    UrlUtil.SOAP_ACTION_GET_MOBILE_DASHBOARD, envelope); // Calling Service

            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            Log.e("Response mobile dashboard", response.toString() + "---");
            return response.toString();
        } catch (IOException e) {
            Log.e("IOException", "" + e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", "" + e.toString());
        }

        return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
    }


    /**
     * Expects the city id and then the officer id as execute arguments; the order must match what
     * doInBackground reads.
     */
    public class MobileDashboadAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd_ == null) {
                pd_ = new ProgressDialog(SearchComplaintActivity.this);
                pd_.setMessage("Please wait...");
                pd_.setIndeterminate(false);
                pd_.setCancelable(false);
            }
            pd_.show();
        }

        @Override
        protected String doInBackground(String... arg0) {

            String city_id = arg0[0];
            String officerId = arg0[1];
            return CallApiForCrimanalData(city_id,officerId);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // "True" is tested first, so a response containing both words is parsed as success;
            // "False" alone shows the credentials message, and any other text only closes the
            // progress dialog.
            if (result.trim().contains("True")) {
                pd_.dismiss();
                parseLoginResponse(result);
            } else if (result.toString().trim().contains("False")) {
                pd_.dismiss();
                CommonFunction.AboutBox("Please Check User Name And Password.",SearchComplaintActivity.this);
            } else {
                pd_.dismiss();
            }
        }
    }

    /**
     * The order here must match the switch in showStatusDialog, since the row position selects the
     * status string.
     */
    private final String status[] = {"OverDue", "Due", "Action Taken", "Action Completed"};
    /**
     * Empty means no status filter; it is set only from the status dialog and cleared by its
     * cancel icon.
     */
    String str_status = "";

    /**
     * Builds a fixed four-row list from the status array; picking a row sets both the filter
     * string and the field text, and cancel clears both.
     */
    private void showStatusDialog(String title) {
        spinner_status = new Dialog(SearchComplaintActivity.this);
        spinner_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinner_status.setContentView(R.layout.list_dialog);
        spinner_status.show();
        ListView spinneritemlist_ = (ListView) spinner_status.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinner_status.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(title);
        ImageView ll_cancel = (ImageView) spinner_status.findViewById(R.id.ll_cancel);

        ll_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                spinner_status.dismiss();
                edt_status.setText("");
                str_status = "";
            }
        });
        // A raw ArrayAdapter over the status array, so the rows appear in the array's order.
        final ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_style, status);
        spinneritemlist_.setAdapter(adapter);

        spinneritemlist_.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinner_status.dismiss();
                // Each case writes the same string to str_status and the field; a position outside
                // 0 to 3 would leave both unchanged, and the list has only four rows.
                switch (position) {
                    case 0:
                        str_status = "OverDue";
                        edt_status.setText("OverDue");
                        break;
                    case 1:
                        str_status = "Due";
                        edt_status.setText("Due");
                        break;
                    case 2:
                        str_status = "Action Taken";
                        edt_status.setText("Action Taken");
                        break;
                    case 3:
                        str_status = "Action Completed";
                        edt_status.setText("Action Completed");
                        break;
                }

            }
        });

    }


}
