/*
 * Shows complaints returned by a SOAP search as a filterable list with a running count, using a
 * JSON query read from shared preferences. onCreate reads that query and an optional officer name
 * from the launching intent. init then starts CriminalDetailAsynTask, which calls
 * CallApiForCrimanalData in the background and hands the reply to parseComplaintListResponse on
 * the UI thread. onResume re-reads the stored query and reloads only when the shared-preference
 * flag isEdit is "true", resetting it afterwards so each setting of the flag triggers one reload.
 * criminalDetailList holds the latest full result, and the search box filters a copy of it by
 * complainant or status.
 */
package com.info.preventiveindore.Complaints;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.info.preventiveindore.R;
import com.info.preventiveindore.adapter.CriminalsListAdapter;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.NewComplaintDto;

import java.io.IOException;
import java.lang.reflect.Type;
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

public class ShowComplaintActivity extends AppCompatActivity implements TextWatcher {
    Context context;
    EditText edt_search;
    private ProgressDialog pd;
    RecyclerView recyclerView;
    CriminalsListAdapter adapter;
    TextView txt_no_record, total_task_txt;
    LinearLayout linear_bottom, linear_parent;
    List<NewComplaintDto> criminalDetailList = new ArrayList<>();
    String PoliceStationId = "", BoothId = "", ModusOperandiId = "", PreventiveAction = "";
    /**
     * officer, when the launching intent supplies it, becomes the toolbar title.
     */
    String str_SearchCriminalJson = "", officer = "";
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    /**
     * Holds the isEdit shared preference for the current onResume; set back to false once a reload
     * starts.
     */
    boolean isEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_criminal_detail);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra gives null when the extra is absent; setToolbar then chooses the
            // title.
            officer = intent.getStringExtra("officer");
        }
        // The stored query JSON is sent unchanged as the SearchComplaintJson parameter.
        str_SearchCriminalJson = SharedPreferencesUtility.getSharedPreference(this,
                SharedPreferencesUtility.JsonArraySearchCriminal);
        Log.e("INPUT_RESPONSE", str_SearchCriminalJson);
        context = this;
        init();
        setToolbar();

    }


    private void init() {

        txt_no_record = (TextView) findViewById(R.id.txt_no_record);
        linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);
        linear_parent = (LinearLayout) findViewById(R.id.linear_parent);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerViewLayoutManager = new LinearLayoutManager(ShowComplaintActivity.this);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        edt_search = (EditText) findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(this);
        // Clearing the text fires afterTextChanged, but adapter is still null here, so that call
        // does nothing.
        edt_search.setText("");
        total_task_txt = (TextView) findViewById(R.id.total_task_txt);

        // Unlike onResume, this first load runs without checking for a connection. If the call
        // fails, CallApiForCrimanalData returns its default reply.
        criminalDetailList.clear();
        new CriminalDetailAsynTask().execute(str_SearchCriminalJson);


    }

    @Override
    protected void onResume() {
        super.onResume();

        getIntent();
        String s_isEdit = SharedPreferencesUtility.getSharedPreference(ShowComplaintActivity.this, SharedPreferencesUtility.isEdit);
        // onResume also runs right after onCreate, so a flag already "true" at launch starts a
        // second load after the one from init.
        if (s_isEdit.equalsIgnoreCase("true")) {
            isEdit = true;
        }
        str_SearchCriminalJson = SharedPreferencesUtility.getSharedPreference(this,
                SharedPreferencesUtility.JsonArraySearchCriminal);
        Log.e("INPUT_RESPONSE", str_SearchCriminalJson);
        if (isEdit) {
            if (CommonFunction.haveInternet(this)) {
                criminalDetailList.clear();
                // The reload uses the freshly read query, so a new query stored in preferences
                // takes effect here.
                new CriminalDetailAsynTask().execute(str_SearchCriminalJson);
                isEdit = false;
                // The flag is reset only when a reload actually starts. With no connection it
                // stays "true", and the next onResume tries again.
                SharedPreferencesUtility.setSharedPreference(ShowComplaintActivity.this, SharedPreferencesUtility.isEdit, "false");
            }
        }
    }

    public class CriminalDetailAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // One dialog is created and reused across loads. It is not cancellable, so it stays
            // until the response handling dismisses it.
            if (pd == null) {
                pd = new ProgressDialog(ShowComplaintActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... str) {

            String str_fir_no = str[0];
            Log.e("SEARCH COMPLAINT JSON......", str_fir_no + "...");
            return CallApiForCrimanalData(str_fir_no);

        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A reply containing "fail" only closes the dialog; any other reply goes to the
            // parser.
            if (!(result.toString().trim().contains("fail"))) {
                parseComplaintListResponse(result);
            } else {
                pd.dismiss();
            }
        }

    }

    public void parseComplaintListResponse(String response) {

        try {
            // Cleared first, so a reload replaces the previous results instead of appending to
            // them.
            criminalDetailList.clear();
            JSONObject jsonObject = new JSONObject(response);
            String str_result = jsonObject.getString("Result");
            if (str_result.equalsIgnoreCase("True")) {
                Log.e("Complaint Response>>", jsonObject.toString() + "<<");
                Gson gson = new Gson();
                Type type = new TypeToken<List<NewComplaintDto>>() {
                }.getType();
                String str_data = String.valueOf(jsonObject.getJSONArray("ComplaintDetail"));
                List<NewComplaintDto> list = gson.fromJson(str_data, type);
                criminalDetailList.addAll(list);
                if (criminalDetailList.size() > 0) {
                    // Shows the full result size; searching later rewrites this as shown/total.
                    total_task_txt.setText("Total Complaints : " + criminalDetailList.size());
                    linear_bottom.setVisibility(View.GONE);
                    linear_parent.setVisibility(View.VISIBLE);
                    // The adapter gets the live criminalDetailList, the same list applYFilter
                    // reads from.
                    adapter = new CriminalsListAdapter(this, criminalDetailList);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    // total_task_txt is hidden here, and nothing in this class makes it visible
                    // again, even after a later non-empty reload.
                    total_task_txt.setVisibility(View.GONE);
                    linear_parent.setVisibility(View.GONE);
                    linear_bottom.setVisibility(View.VISIBLE);
                    txt_no_record.setVisibility(View.VISIBLE);
                }
                pd.dismiss();


            } else if (str_result.equalsIgnoreCase("False")) {
                // A "False" result shows the empty state, while "No Record Found" only shows a
                // toast and leaves the current list in place.
                pd.dismiss();
                linear_parent.setVisibility(View.GONE);
                linear_bottom.setVisibility(View.VISIBLE);
                txt_no_record.setVisibility(View.VISIBLE);
            } else if (str_result.equalsIgnoreCase("No Record Found")) {
                pd.dismiss();
                Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any parse error closes the dialog and asks the user to retry.
            pd.dismiss();
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
        }

    }

    public String CallApiForCrimanalData(String str_cityid) {
        // Returned unchanged when the call throws an IOException or XmlPullParserException, so the
        // caller gets a string either way.
        String result = "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        SoapObject request = new
                SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_CRIMINAL_DETAIL_BY_JSON_NEW);
        PropertyInfo paraCity = new PropertyInfo();
        paraCity.setName(ParameterUtils.SearchComplaintJson);
        paraCity.setValue(str_cityid);
        request.addProperty(paraCity);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet makes ksoap2 encode the request the way a .NET web service expects. The HTTP call
        // below times out after 60000 ms.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL, 60000);
        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_CRIMINAL_DETAIL_BY_JSON_NEW, envelope);
            // The service replies with one primitive value holding the JSON text that
            // parseComplaintListResponse reads.
            SoapPrimitive sa = (SoapPrimitive) envelope.getResponse();
            result = sa.toString();
            Log.e("res...", "" + result);

        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        return result;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home item closes the screen, while the toolbar's own navigation listener
        // calls onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // When CommonFunction.checkStringValidity(officer) is false, the officer name becomes the
        // title; otherwise the title is "Complaints".
        if (!CommonFunction.checkStringValidity(officer)) {
            toolbar.setTitle(officer);
        } else {
            toolbar.setTitle("Complaints");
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
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        // Trimmed so surrounding spaces don't block a match.
        onSearchText_test(text);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void onSearchText_test(String charText) {
        // adapter stays null until a load returns at least one complaint, so typing earlier has no
        // effect.
        if (adapter != null) {
            ArrayList<NewComplaintDto> arrayList = applYFilter(charText);
            // Shows matches over the full count; for example, 3 matches out of 10 complaints reads
            // "Total Complaints : 3/10".
            total_task_txt.setText("Total Complaints : " + arrayList.size() + "/" + criminalDetailList.size());
            if (arrayList.size() > 0) {
                linear_parent.setVisibility(View.VISIBLE);
                linear_bottom.setVisibility(View.GONE);
                txt_no_record.setVisibility(View.GONE);
                // A new adapter over the filtered copy replaces the old one, so criminalDetailList
                // itself is never narrowed by a search.
                adapter = new CriminalsListAdapter(this, arrayList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                Log.e("list.....size", String.valueOf(arrayList.size()));

            } else {
                // With no match the list is hidden and the no-record text shown; the count line
                // still shows 0 over the total.
                linear_parent.setVisibility(View.GONE);
                linear_bottom.setVisibility(View.VISIBLE);
                txt_no_record.setVisibility(View.VISIBLE);

            }
        }
    }

    public ArrayList<NewComplaintDto> applYFilter(String charText) {
        ArrayList<NewComplaintDto> arrayList = new ArrayList<>();
        // Both sides are lowercased with the default locale, so matching is case-insensitive:
        // "pend" matches status "Pending". An empty keyword returns a copy of the whole list.
        String KEYWORD = charText.toLowerCase(Locale.getDefault());
        if (KEYWORD.length() == 0) {
            arrayList.addAll(criminalDetailList);
        } else {
            // A null complainant or status throws inside the loop. The catch ends the scan, so
            // only matches found before that point are returned.
            try {
                for (NewComplaintDto array : criminalDetailList) {
                    if (array.getComplainant().toLowerCase(Locale.getDefault()).contains(KEYWORD)
                            || array.getStatus().toLowerCase(Locale.getDefault()).contains(KEYWORD)) {
                        arrayList.add(array);
                        Log.e("TAG_KEYWORD1111", KEYWORD);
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
