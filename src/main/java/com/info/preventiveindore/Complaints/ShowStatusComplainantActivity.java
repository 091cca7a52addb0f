/*
 * Fetches the complaints that have one status from a SOAP service and lists them, with a search
 * box that filters the list as the user types. onResume reads the status extra and the city and
 * officer ids from shared preferences, then starts MobileDashboadAsynTask. That task shows a
 * progress dialog, calls CallApiForCrimanalData off the main thread, and passes any response
 * containing "True" to parseLoginResponse. The parse replaces complaintDetailList and builds the
 * adapter. After that, each edit of the search box runs applYFilter over the full list and swaps
 * in a new adapter holding the matches. Because the fetch runs in onResume, the list reloads every
 * time the screen returns to the front.
 */
package com.info.preventiveindore.Complaints;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.info.preventiveindore.R;
import com.info.preventiveindore.adapter.ComplaintRecordAdapter;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.ComplaintRecordDto;

import java.io.IOException;
import java.util.ArrayList;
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

public class ShowStatusComplainantActivity extends AppCompatActivity implements TextWatcher {
    Context context;
    /**
     * Status label taken from the launching intent; it is both the toolbar title and the status
     * parameter sent to the service.
     */
    String Status = "";
    String city_id = "";
    RecyclerView recyclerView;
    ComplaintRecordAdapter adapter;
    LinearLayout linear_bottom,linear_parent;
    TextView txt_no_record, total_task_txt;
    EditText edt_search;
    /**
     * Created once, on the first fetch, and reused by every later fetch.
     */
    private ProgressDialog pd_;
    /**
     * Full result of the last successful fetch. Filtering always starts from this list, never from
     * the rows currently shown, so deleting search text brings hidden rows back.
     */
    List<ComplaintRecordDto.ComplaintDetail> complaintDetailList = new ArrayList<>();
    RecyclerView.LayoutManager recyclerViewLayoutManager;

    String PoliceStationId = "";
    String BoothId = "";
    String ModusOperandiId = "";
    String PreventiveAction = "";
    String Str_AssignToOfficerId = "";


    String str_SearchCriminalJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_criminal_detail);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Read here as well as in onResume because setToolbar, called below, needs the title
        // before onResume runs.
        Status = getIntent().getStringExtra("Status");
        city_id = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.CityId);
        Str_AssignToOfficerId = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.OfficerId);
        context = this;
        init();
        setToolbar();
    }
    @Override
    protected void onResume() {
        super.onResume();
        Status = getIntent().getStringExtra("Status");
        city_id = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.CityId);
        // Re-read on every resume. The role check below must run after this read, or the admin
        // override to "0" would be overwritten.
        Str_AssignToOfficerId = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.OfficerId);
        // admins list the complaints of all officers, as SearchComplaintActivity's dashboard counts them
        String role = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.role);
        if (role.equalsIgnoreCase("cityadmin") || role.equalsIgnoreCase("admin")) {
            Str_AssignToOfficerId = "0";
        }
        // Without a connection nothing is fetched, and the list keeps whatever the previous fetch
        // left on screen.
        if (CommonFunction.haveInternet(getApplicationContext())) {
            // City and status go in as task parameters, but the officer id is read from the field
            // inside CallApiForCrimanalData.
            new MobileDashboadAsynTask().execute(city_id,Status);
        } else {
            CommonFunction.AlertBox("Please Check Internet Connection", ShowStatusComplainantActivity.this);
        }
    }
    private void init() {
        total_task_txt = (TextView) findViewById(R.id.total_task_txt);
        txt_no_record = (TextView) findViewById(R.id.txt_no_record);
        linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);
        linear_parent = (LinearLayout) findViewById(R.id.linear_parent);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerViewLayoutManager = new LinearLayoutManager(ShowStatusComplainantActivity.this);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        edt_search = (EditText) findViewById(R.id.edt_search);
        // The activity itself is the watcher, and only afterTextChanged does any work.
        edt_search.addTextChangedListener(this);

    }

    //Parse complaint list response
    public void parseLoginResponse(String response) {
        // Any JSON or Gson error is caught and only printed, so the screen stays as it was before
        // the call.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String Res = jsonObject.getString("Result");
            // Result is compared case-insensitively, and any value other than "True" ends in the
            // same "No Data Available!" box.
            if (Res.equalsIgnoreCase("True")) {
                String jsonData = jsonObject.toString();

                Gson gson = new Gson();
                // The whole response object is mapped onto ComplaintRecordDto, and only its
                // ComplaintDetail list is kept, replacing the previous list.
                complaintDetailList = gson.fromJson(jsonData, ComplaintRecordDto.class).getComplaintDetail();
                Log.e("complaintDetailList size", "" + complaintDetailList.size());

                if (complaintDetailList.size() > 0) {

                    total_task_txt.setText("Total Complaints : " + complaintDetailList.size());
                    linear_bottom.setVisibility(View.GONE);
                    linear_parent.setVisibility(View.VISIBLE);

                    // The adapter is created only here, for a non-empty list, and
                    // onSearchText_test does nothing while it is null. Searching therefore has no
                    // effect until a fetch returns at least one complaint.
                    adapter = new ComplaintRecordAdapter(ShowStatusComplainantActivity.this,complaintDetailList);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } else {
                    total_task_txt.setVisibility(View.GONE);
                    linear_parent.setVisibility(View.GONE);
                    linear_bottom.setVisibility(View.VISIBLE);
                    txt_no_record.setVisibility(View.VISIBLE);

                }

            } else if (Res.equalsIgnoreCase("False")) {
                CommonFunction.AboutBox("No Data Available!", ShowStatusComplainantActivity.this);
            } else {
                CommonFunction.AboutBox("No Data Available!", ShowStatusComplainantActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //call complaint detail service
    public String CallApiForCrimanalData(String city_id,String status) {
        // Builds one SOAP call with three named properties. City and status come from the
        // arguments; the officer id comes from Str_AssignToOfficerId, which onResume sets to "0"
        // for admins.
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_DYNAMIC_DASHBOARD_COMPLAINT_DETAIL);

        PropertyInfo p0 = new PropertyInfo();
        p0.setName(ParameterUtils.city_id);
        p0.setValue(city_id);
        request.addProperty(p0);

        PropertyInfo p1 = new PropertyInfo();
        p1.setName(ParameterUtils.Status);
        p1.setValue(status);
        request.addProperty(p1);

        PropertyInfo p2 = new PropertyInfo();
        p2.setName(ParameterUtils.AssignToOfficerId);
        p2.setValue(Str_AssignToOfficerId);
        request.addProperty(p2);

        SoapSerializationEnvelope envelope = new
                SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Switches ksoap2 to its .NET-compatible serialization for this request.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_DYNAMIC_DASHBOARD_COMPLAINT_DETAIL, envelope);
            // The service is expected to reply with a single string value holding the JSON text;
            // any other reply type makes this cast throw.
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            return response.toString();

        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        // Returned after a network or XML error. It contains neither "True" nor "False", so
        // onPostExecute shows "Please Try Again" without parsing it.
        return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
    private void setToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(Status);
        setSupportActionBar(toolbar); // Setting toolbar as the ActionBar with setSupportActionBar() call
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
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trimmed, so a query of only spaces becomes empty and shows every row.
        String text = editable.toString().trim();
        onSearchText_test(text);
    }
    public void onSearchText_test(String text) {
        // Each keystroke builds a fresh adapter over the filtered copy, and the label shows the
        // match count. For example, if two of five complainants contain the typed text, it shows
        // "Total Complaints : 2".
        if (adapter != null) {
            ArrayList<ComplaintRecordDto.ComplaintDetail> list = applYFilter(text);
            total_task_txt.setText("Total Complaints : " + list.size());

            if (list.size() > 0) {

                linear_parent.setVisibility(View.VISIBLE);
                linear_bottom.setVisibility(View.GONE);
                txt_no_record.setVisibility(View.GONE);

                adapter = new ComplaintRecordAdapter(ShowStatusComplainantActivity.this, list);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                Log.e("list.....size", String.valueOf(list.size()));
            } else {
                linear_parent.setVisibility(View.GONE);
                linear_bottom.setVisibility(View.VISIBLE);
                txt_no_record.setVisibility(View.VISIBLE);
            }
        }
    }
    public ArrayList<ComplaintRecordDto.ComplaintDetail> applYFilter(String text) {
        // Both the query and the fields are lower-cased with the default locale, which makes the
        // match case-insensitive; for example, "RAM" matches a complainant "Ramesh".
        text = text.toLowerCase(Locale.getDefault());
        ArrayList<ComplaintRecordDto.ComplaintDetail> arrayList = new ArrayList<>();
        if (text.length() == 0) {
            // Empty text returns a copy of every complaint.
            arrayList.addAll(complaintDetailList);
        } else {
            try {
                for (ComplaintRecordDto.ComplaintDetail complaintDetail : complaintDetailList) {
                    // A row matches when its complainant name or its duration-days text contains
                    // the query, so typing "5" also matches a duration of "15".
                    if (complaintDetail.getComplainant().toLowerCase(Locale.getDefault()).contains(text) || complaintDetail.getComplaintDurationDays().toLowerCase(Locale.getDefault()).contains(text)) {
                        arrayList.add(complaintDetail);
                        Log.e("TAG_KEYWORD1111", text);
                    } else {
                        Log.e("codition not match", "ohhh no");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.e("arrayList size", String.valueOf(arrayList.size()));

        return arrayList;
    }
    //fetch complaint details
    public class MobileDashboadAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
            if (pd_ == null) {
                pd_ = new ProgressDialog(ShowStatusComplainantActivity.this);
                pd_.setMessage("Please wait...");
                pd_.setIndeterminate(false);
                pd_.setCancelable(false);
            }
            pd_.show();
        }

        @Override
        protected String doInBackground(String... arg0) {

            // Expects exactly two parameters, the city id and then the status, in the order
            // onResume passes them.
            String city_id = arg0[0];
            String str_status = arg0[1];

            Log.e("city_id......", city_id+"...");
            Log.e("status......", str_status+"...");
            return CallApiForCrimanalData(city_id,str_status);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Tests the raw text for "True" anywhere in it, and parseLoginResponse then checks the
            // Result field itself. Every branch dismisses the dialog before showing anything.
            if (result.trim().contains("True")) {
                pd_.dismiss();
                parseLoginResponse(result);

            } else if (result.toString().trim().contains("False")) {
                pd_.dismiss();
                CommonFunction.AboutBox("Please Try Again", ShowStatusComplainantActivity.this);
            } else {
                pd_.dismiss();
                CommonFunction.AboutBox("Please Try Again", ShowStatusComplainantActivity.this);

            }
        }
    }
}
