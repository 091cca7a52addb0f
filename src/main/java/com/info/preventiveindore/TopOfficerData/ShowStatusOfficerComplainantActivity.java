/*
 * Shows the complaints of one status assigned to the signed-in officer, fetched from a SOAP web
 * service, and filters them as the user types. onCreate reads the status from the launching intent
 * and the city and officer ids from shared preferences, then starts MobileDashboadAsynTask. That
 * task calls CallApiForCrimanalData off the main thread and passes a successful JSON reply to
 * parseLoginResponse, which stores the full list and binds it through a ComplaintRecordAdapter.
 * Each edit of the search box then rebuilds the adapter from applYFilter, which always filters
 * that stored full list. One progress dialog is kept in pd_ and reused for every task run.
 */
package com.info.preventiveindore.TopOfficerData;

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

/**
 * The activity registers itself as the search box's TextWatcher, so typing reaches
 * afterTextChanged below.
 */
public class ShowStatusOfficerComplainantActivity extends AppCompatActivity implements TextWatcher {

    RecyclerView recyclerView;
    Context context;
    EditText edt_search;

    LinearLayout linear_bottom, linear_parent;
    TextView total_task_txt, txt_no_record;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    ComplaintRecordAdapter adapter;
    /**
     * Holds the full, unfiltered result of the last successful load; the filter never replaces it,
     * only reads it.
     */
    List<ComplaintRecordDto.ComplaintDetail> complaintDetailList = new ArrayList<>();

    /**
     * These three values are the task's arguments, in the order city, status, officer id.
     */
    String Status = "", city_id = "", complaintOfficer_Id = "";
    private ProgressDialog pd_;

    String PoliceStationId = "", BoothId = "", ModusOperandiId = "", PreventiveAction = "";
    String str_SearchCriminalJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_criminal_detail);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Status = getIntent().getStringExtra("Status");
        city_id = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.CityId);

        complaintOfficer_Id = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.OfficerId);

        // When offline, only an alert is shown and no adapter is ever set, so typing in the search
        // box changes nothing.
        if (CommonFunction.haveInternet(getApplicationContext())) {
            new MobileDashboadAsynTask().execute(city_id, Status, complaintOfficer_Id);
        } else {
            CommonFunction.AlertBox("Please Check Internet Connection", ShowStatusOfficerComplainantActivity.this);
        }
        context = this;
        // init runs after the task is started, but onPostExecute is delivered on the main thread,
        // which is busy with onCreate until it returns, so the views are found before
        // parseLoginResponse uses them.
        init();
        setToolbar();

    }

    private void init() {
        total_task_txt = (TextView) findViewById(R.id.total_task_txt);
        txt_no_record = (TextView) findViewById(R.id.txt_no_record);

        linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);
        linear_parent = (LinearLayout) findViewById(R.id.linear_parent);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        recyclerViewLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        edt_search = (EditText) findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(this);

    }

    public class MobileDashboadAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is built once per activity and only shown again on later runs.
            if (pd_ == null) {
                pd_ = new ProgressDialog(ShowStatusOfficerComplainantActivity.this);
                pd_.setMessage("Please wait...");
                pd_.setIndeterminate(false);
                pd_.setCancelable(false);
            }
            pd_.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Index order must match the execute call in onCreate: city id, status, officer id.
            String cityId = strings[0];
            String status = strings[1];
            String officerid = strings[2];
            String result = CallApiForCrimanalData(cityId, status, officerid);

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A plain substring test on the raw reply picks the branch; each branch dismisses the
            // dialog before anything else. The fallback text set in CallApiForCrimanalData
            // contains neither word, so a failed call ends in the last branch.
            if (result.trim().contains("True")) {
                pd_.dismiss();
                parseLoginResponse(result);
            } else if (result.toString().trim().contains("False")) {
                pd_.dismiss();
                CommonFunction.AboutBox("Please Try Again", ShowStatusOfficerComplainantActivity.this);

            } else {
                pd_.dismiss();
                CommonFunction.AboutBox("Please Try Again", ShowStatusOfficerComplainantActivity.this);
            }
        }
    }

    public void parseLoginResponse(String responseStr) {
        try {
            JSONObject jobj = new JSONObject(responseStr);
            // getString throws when the reply has no "Result" key; the catch below then swallows
            // it.
            String STATUS_STR = jobj.getString("Result");

            if (STATUS_STR.equalsIgnoreCase("True")) {
                // The parsed object is turned back into text so Gson can map the whole reply onto
                // ComplaintRecordDto.
                String MobileDashboadJson = jobj.toString();
                ComplaintRecordDto complaintRecordDto = new Gson().fromJson(MobileDashboadJson,
                        ComplaintRecordDto.class);
                complaintDetailList = complaintRecordDto.getComplaintDetail();
                Log.e("complaintDetailList size", "" + complaintDetailList.size());
                // If getComplaintDetail returns null, size throws and the catch below leaves the
                // screen unchanged.
                if (complaintDetailList.size() > 0) {

                    total_task_txt.setText("Total Complaints : " + complaintDetailList.size());

                    linear_bottom.setVisibility(View.GONE);
                    linear_parent.setVisibility(View.VISIBLE);
                    // Setting the adapter here is what enables searching, since onSearchText_test
                    // does nothing while adapter is null.
                    adapter = new ComplaintRecordAdapter(this, complaintDetailList);

                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty list hides the counter and the list area and shows the no-record
                    // text instead.
                    total_task_txt.setVisibility(View.GONE);
                    linear_parent.setVisibility(View.GONE);
                    linear_bottom.setVisibility(View.VISIBLE);
                    txt_no_record.setVisibility(View.VISIBLE);

                }

            } else if (STATUS_STR.equalsIgnoreCase("False")) {
                CommonFunction.AboutBox("No Data Available!", ShowStatusOfficerComplainantActivity.this);
            } else {
                CommonFunction.AboutBox("No Data Available!", ShowStatusOfficerComplainantActivity.this);
            }
        } catch (Exception e) {
            // Any failure is only printed; the dialog has already been dismissed by onPostExecute.
            e.printStackTrace();
        }
    }

    public String CallApiForCrimanalData(String py_city_id, String Py_Status, String OfficerId) {
        // This text is returned unchanged when the call throws IOException or
        // XmlPullParserException.
        String result = "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";

        // Three named properties are added in this order, with names taken from ParameterUtils;
        // the officer id is sent under the assigned-officer name.
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_DYNAMIC_DASHBOARD_COMPLAINT_DETAIL);
        PropertyInfo unameProp1 = new PropertyInfo();
        unameProp1.setName(ParameterUtils.city_id);
        unameProp1.setValue(py_city_id);
        request.addProperty(unameProp1);

        PropertyInfo unameProp2 = new PropertyInfo();
        unameProp2.setName(ParameterUtils.Status);
        unameProp2.setValue(Py_Status);
        request.addProperty(unameProp2);

        PropertyInfo unameProp3 = new PropertyInfo();
        unameProp3.setName(ParameterUtils.AssignToOfficerId);
        unameProp3.setValue(OfficerId);
        request.addProperty(unameProp3);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Makes the envelope use the .NET style of encoding for the SOAP 1.1 request.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
        Log.e("ShowStatusOfficerComplainantActivitywebservice", "" + UrlUtil.SOAP_ACTION_GET_DYNAMIC_DASHBOARD_COMPLAINT_DETAIL);
        Log.e("request", "" + request);
        try {

            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_DYNAMIC_DASHBOARD_COMPLAINT_DETAIL, envelope);

            // The cast expects the service to answer with a single string value whose text is the
            // JSON document.
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            result = response.toString();

        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }

        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's home button closes the activity; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void setToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Criminals");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_icon);
        // The navigation icon behaves like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Leading and trailing spaces are removed before filtering, so a search of only spaces
        // shows the full list.
        onSearchText_test(s.toString().trim());
    }

    public void onSearchText_test(String searchstring) {
        // adapter stays null until a load returned at least one complaint, so the search box is
        // inert before that.
        if (adapter != null) {
            ArrayList<ComplaintRecordDto.ComplaintDetail> list = applYFilter(searchstring);
            // The counter shows the filtered count, for example "Total Complaints : 0" when
            // nothing matches.
            total_task_txt.setText("Total Complaints : " + String.valueOf(list.size()));

            if (list.size() > 0) {
                linear_parent.setVisibility(View.VISIBLE);
                linear_bottom.setVisibility(View.GONE);
                txt_no_record.setVisibility(View.GONE);
                // A fresh adapter is built for every edit; complaintDetailList is left untouched,
                // so clearing the search brings every complaint back.
                adapter = new ComplaintRecordAdapter(this, list);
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

    public ArrayList<ComplaintRecordDto.ComplaintDetail> applYFilter(String keyword) {
        ArrayList<ComplaintRecordDto.ComplaintDetail> arrayList = new ArrayList<ComplaintRecordDto.ComplaintDetail>();

        // Both the keyword and the fields are lowercased with the default locale, making the match
        // case-insensitive.
        String searchstring = keyword.toLowerCase(Locale.getDefault());

        // An empty keyword returns a new list holding every loaded complaint.
        if (searchstring.length() == 0) {
            arrayList.addAll(complaintDetailList);
        } else {
            // If a field getter returns null, the exception stops the loop and only the matches
            // gathered so far are returned.
            try {

                for (ComplaintRecordDto.ComplaintDetail pList : complaintDetailList) {
                    // A complaint matches when either its complainant text or its duration-days
                    // text contains the keyword; for example keyword "5" matches a duration of
                    // "15".
                    if (pList.getComplainant().toLowerCase(Locale.getDefault()).contains(searchstring) ||
                            pList.getComplaintDurationDays().toLowerCase(Locale.getDefault()).contains(searchstring)) {
                        arrayList.add(pList);
                        Log.e("TAG_KEYWORD1111", searchstring);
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
}
