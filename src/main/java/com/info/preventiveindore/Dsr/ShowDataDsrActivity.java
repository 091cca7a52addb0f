/*
 * Builds a search_DSR GET URL from the Intent extras in onCreate; init then sets up the views and,
 * if the device is online, sends one Volley request. A successful response is parsed with Gson
 * into dsrList, which setDataOnAdapter shows along with a total count. After that, each edit of
 * the search box runs onSearchText, which filters dsrList through applyFilter and swaps in a new
 * adapter over the filtered copy. The URL must be complete before init runs, because the request
 * reads server_url.
 */
package com.info.preventiveindore.Dsr;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.DSRCriminalDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Lists the DSR reports of the search_DSR endpoint for the values SearchDSRActivity passes
 * (police station, SP token, gambhirta, date range, crime number), with a local text filter over
 * the loaded rows, the way ShowDataJailRehaiActivity lists jail releases.
 */
public class ShowDataDsrActivity extends AppCompatActivity implements TextWatcher {
    private Activity activity;
    /**
     * Each filter defaults to "" so addParam can test it without a null check.
     */
    private String endDate = "", sp = "", date = "", policeId = "", gambhirta = "", crimeNo = "";
    private RecyclerView recyclerView;

    TextView txt_no_record, total_task_txt;
    LinearLayout linear_bottom, linear_parent;
    EditText edt_search;

    DsrAdapter adapter;
    ProgressDialog pg;

    /**
     * Starts as the bare endpoint; onCreate appends the filled filters to it.
     */
    String server_url = UrlUtil.FACTS_API_URL_DSR + "search_DSR";

    /**
     * Holds the full result set of the last successful load; filtering never changes it.
     */
    private List<DSRCriminalDto.User> dsrList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dsr_detail);
        activity = this;

        policeId = extra("policeId");
        sp = extra("sp");
        gambhirta = extra("gambhirta");
        date = extra("date_");
        endDate = extra("end_date");
        crimeNo = extra("crime_no").trim();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Append only the filters that were filled in
        server_url = addParam(server_url, "thana", policeId);
        server_url = addParam(server_url, "sp", sp);
        server_url = addParam(server_url, "gambhirta", gambhirta);
        server_url = addParam(server_url, "start_date", date);
        server_url = addParam(server_url, "end_date", endDate);
        server_url = addParam(server_url, "crime_number", crimeNo);
        Log.e("ser_url", server_url);

        setToolbar();
        init();
    }

    /**
     * Returns the Intent's string extra, or "" when it is absent, so the trim in onCreate and the
     * tests in addParam never see null.
     */
    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    /**
     * Appends "&name=value" with the value percent-encoded by Uri.encode, or returns the URL
     * unchanged; a crime number of "45/20", for example, adds "&crime_number=45%2F20". Only an
     * exactly empty string is skipped, so a value made of spaces is still sent.
     */
    private static String addParam(String url, String name, String value) {
        if (!value.equalsIgnoreCase("")) {
            return url + "&" + name + "=" + Uri.encode(value);
        }
        return url;
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("DSR");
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

    private void init() {
        linear_bottom = findViewById(R.id.linear_bottom);
        linear_parent = findViewById(R.id.linear_parent);
        txt_no_record = findViewById(R.id.txt_no_record);
        total_task_txt = findViewById(R.id.total_task_txt);
        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(this);
        recyclerView = findViewById(R.id.act_dsr_det_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // Without a connection the screen shows only the alert and no request is made; nothing
        // retries later.
        if (CommonFunction.haveInternet(this)) {
            GetDsrFromServer();
        } else {
            CommonFunction.AlertBox("Please check internet connection", this);
        }
    }

    private void GetDsrFromServer() {
        try {
            // One ProgressDialog is kept and reused; it cannot be cancelled, so it blocks the
            // screen until a listener dismisses it.
            if (pg == null) {
                pg = new ProgressDialog(this);
            }
            pg.setCancelable(false);
            pg.setMessage("Please Wait...");
            pg.show();

            String ServerUrl = Uri.parse(server_url).buildUpon().build().toString();
            Log.e("URL>>>>>>>>>", "  " + ServerUrl);

            StringRequest stringRequest = new StringRequest(Request.Method.GET, ServerUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("Response", "  " + response);
                    // Dismissed before parsing, so every path through the response closes the
                    // dialog.
                    pg.dismiss();
                    try {
                        JSONObject obj = new JSONObject(response);
                        // "error" is false also when nothing matched; the message tells the two apart.
                        if (!obj.getBoolean("error")) {
                            // The message is compared ignoring case; on a match, dsrList and the
                            // adapter stay as they were.
                            if (obj.optString("message").equalsIgnoreCase("No Records Found")) {
                                CommonFunction.AlertBox("No Data Found", ShowDataDsrActivity.this);
                            } else {
                                // Gson reads the whole response into DSRCriminalDto, and its user
                                // list replaces dsrList.
                                dsrList = new Gson().fromJson(response, DSRCriminalDto.class).getUser();
                                setDataOnAdapter();
                            }
                        } else {
                            // When "error" is true the user sees a toast rather than an alert.
                            Toast.makeText(ShowDataDsrActivity.this, "Please Try Again", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonFunction.AlertBox("Please Try Again", ShowDataDsrActivity.this);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("onErrorResponse", "  " + error);
                    pg.dismiss();
                }
            });
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            // Each attempt times out after 60000 ms, with Volley's default retry count and backoff
            // multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDataOnAdapter() {
        // An empty list hides the result panel and shows the bottom and no-record views instead.
        if (dsrList.size() > 0) {
            adapter = new DsrAdapter(activity, dsrList, policeId);
            recyclerView.setAdapter(adapter);
            // Ten rows, for example, show "Total DSR : 10".
            total_task_txt.setText("Total DSR : " + dsrList.size());
            linear_parent.setVisibility(View.VISIBLE);
            linear_bottom.setVisibility(View.GONE);
            txt_no_record.setVisibility(View.GONE);
        } else {
            linear_parent.setVisibility(View.GONE);
            linear_bottom.setVisibility(View.VISIBLE);
            txt_no_record.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Whitespace around the typed text is dropped before filtering.
        onSearchText(editable.toString().trim());
    }

    /**
     * Until the first non-empty load creates the adapter, typing is ignored. The adapter is
     * rebuilt from the filtered copy, so dsrList always keeps the full result set.
     */
    public void onSearchText(String searchTxt) {
        if (adapter != null) {
            ArrayList<DSRCriminalDto.User> arrayList = applyFilter(searchTxt);
            // policeId is passed to each new adapter along with the rows.
            adapter = new DsrAdapter(this, arrayList, policeId);
            recyclerView.setAdapter(adapter);
            // Shows the matches over the full count; 3 matching rows out of 10, for example, give
            // "Total DSR : 3/10".
            total_task_txt.setText("Total DSR : " + arrayList.size() + "/" + dsrList.size());
            if (arrayList.size() > 0) {
                linear_parent.setVisibility(View.VISIBLE);
                linear_bottom.setVisibility(View.GONE);
                txt_no_record.setVisibility(View.GONE);
            } else {
                linear_parent.setVisibility(View.GONE);
                linear_bottom.setVisibility(View.VISIBLE);
                txt_no_record.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Case-insensitive substring match on complainant name, crime number, main section and
     * registration date. An empty keyword returns a copy of every row.
     */
    public ArrayList<DSRCriminalDto.User> applyFilter(String keyword) {
        ArrayList<DSRCriminalDto.User> arrayList = new ArrayList<>();
        // The keyword is lowercased with the default locale, the same locale contains uses for
        // each field, so case is ignored the same way on both sides.
        String query = keyword.toLowerCase(Locale.getDefault());
        for (DSRCriminalDto.User dsr : dsrList) {
            // A row matches when any of the four fields contains the query; a row whose four
            // fields are all null never matches, even for an empty keyword.
            if (contains(dsr.getFariyadi_name(), query) || contains(dsr.getCrime_no(), query)
                    || contains(dsr.getMain_dhara(), query) || contains(dsr.getKaymi_date(), query)) {
                arrayList.add(dsr);
            }
        }
        return arrayList;
    }

    private static boolean contains(String value, String query) {
        // A null field counts as no match rather than throwing.
        return value != null && value.toLowerCase(Locale.getDefault()).contains(query);
    }
}
