/*
 * Shows jail release records fetched from a server and lets the user narrow them by typing.
 * onCreate reads the search values from the starting intent and appends each non-empty one to
 * server_url as an encoded query parameter. init then wires the views and, when online,
 * GetJailRehaiFromServer sends one Volley GET request. The JSON reply is parsed with Gson into
 * jailRehaiList, and setDataOnAdapter shows it. Each edit of the search box then filters that full
 * list locally through applYFilter and swaps in a new adapter for the matches, leaving
 * jailRehaiList intact.
 */
package com.info.preventiveindore.JailRehai;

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
import com.androidquery.AQuery;
import com.google.gson.Gson;
import com.info.preventiveindore.Dsr.DsrDto;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.DSRCriminalDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class ShowDataJailRehaiActivity extends AppCompatActivity implements  TextWatcher{
    private Activity activity;
    /**
     * Search values taken from the intent in onCreate; each one that is non-empty becomes one
     * query parameter.
     */
    String Dhara = "",Jail_bnd_date="",Jail_rehai_date="",remark="",Jail_thana="", Aaropi_name="";
    private RecyclerView recyclerView;
    private String endDate, sp, date, policeId, gambhirta;
    private List<DsrDto.DSRReport> dsrDtos;

    TextView txt_no_record, total_task_txt;
    LinearLayout linear_bottom, linear_parent;
    EditText edt_search;

    private List<DSRCriminalDto.User> mList;
    JailRehaiAdapter adapter;

    private AQuery aq;
    private ProgressDialog pd;
    ProgressDialog pg;

    /**
     * Starts as the endpoint and grows in onCreate with one "&name=value" pair per filled-in
     * filter, so it must be complete before init sends the request.
     */
    String server_url = UrlUtil.FACTS_API_URL + "search_JailRihai";

    /**
     * Holds the full server result; the search filter always reads from this list, so the total in
     * "x/y" stays the full count.
     */
    private List<JailRehailDto.User> jailRehaiList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jail_rehai);
        activity = this;

        // Each of these five extras must be present, because a null value would throw at the
        // equalsIgnoreCase checks below.
        Dhara = getIntent().getStringExtra("Dhara");
        Jail_thana = getIntent().getStringExtra("Jail_thana");
        Aaropi_name = getIntent().getStringExtra("Aaropi_name");
        Jail_bnd_date= getIntent().getStringExtra("Jail_bnd_date");
        Jail_rehai_date = getIntent().getStringExtra("Jail_rehai_date");

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Append only the filters that were filled in
        if (!Aaropi_name.equalsIgnoreCase("")) {
            // Uri.encode escapes the value so it cannot break the query string; for example "Ram
            // Kumar" is sent as "Ram%20Kumar".
            server_url = server_url + "&aaropi_name=" + Uri.encode(Aaropi_name);
        } else {

        }
        Log.e("ser_url Aaropi_name", server_url);

        if (!Jail_thana.equalsIgnoreCase("")) {
            server_url = server_url + "&band_thana=" + Uri.encode(Jail_thana);
        } else {

        }

        Log.e("ser_url Jail_thana", server_url);

        if (!Dhara.equalsIgnoreCase("")) {
            server_url = server_url + "&dhara=" + Uri.encode(Dhara);
        } else {

        }

        Log.e("ser_url Dhara", server_url);

        if (!Jail_bnd_date.equalsIgnoreCase("")) {
            server_url = server_url + "&band_date=" + Uri.encode(Jail_bnd_date);
        } else {

        }
        Log.e("ser_url Jail_bnd_date", server_url);

        if (!Jail_rehai_date.equalsIgnoreCase("")) {
            server_url = server_url + "&rehai_date=" + Uri.encode(Jail_rehai_date);
        } else {

        }

        Log.e("ser_url Jail_rehai_date", server_url);

        if (!remark.equalsIgnoreCase("")) {
            server_url = server_url + "&remark=" + Uri.encode(remark);
        } else {

        }

        Log.e("ser_url remark", server_url);

        setToolbar();
        init();
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Jail Rehai");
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
        if (pd == null)
        {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
        }

        linear_bottom = findViewById(R.id.linear_bottom);
        linear_parent = findViewById(R.id.linear_parent);
        txt_no_record = findViewById(R.id.txt_no_record);
        total_task_txt = findViewById(R.id.total_task_txt);
        edt_search = findViewById(R.id.edt_search);
        // The activity is its own TextWatcher, so every edit of the search box ends in
        // afterTextChanged.
        edt_search.addTextChangedListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.act_dsr_det_rv);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // Without a connection no request is made, so the list stays empty and typing in the
        // search box has no effect.
        if (CommonFunction.haveInternet(this)) {
            GetJailRehaiFromServer();
        } else {
            CommonFunction.AlertBox("Please check internet connection",this);
        }


    }

    private void GetJailRehaiFromServer() {
        try {

            // The dialog is built once and reused; because it cannot be cancelled, it blocks the
            // screen until the response, parse failure or network error path dismisses it.
            if (pg==null){
                pg=new ProgressDialog(this);
            }
            pg.setCancelable(false);
            pg.setMessage("Please Wait...");
            pg.show();


            // Parsing and rebuilding the string through Uri keeps the same URL text; the query
            // values were already encoded in onCreate.
            String ServerUrl = Uri.parse(server_url).buildUpon().build().toString();
            Log.e("URL>>>>>>>>>", "  " + ServerUrl);


            StringRequest stringRequest = new StringRequest(Request.Method.GET, ServerUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        Log.e("Response", "  " + response);

                        if (response != null) {
                            try {
                                JSONObject obj = new JSONObject(response.toString());

                                // The reply must carry a boolean "error" and a string "message";
                                // if either is missing, getBoolean or getString throws, and the
                                // catch below shows "Please Try Again".
                                if (!obj.getBoolean("error")) {

                                    // A successful reply whose message is "No Records Found" shows
                                    // an alert and leaves the list and adapter as they were.
                                    if (!obj.getBoolean("error") && obj.getString("message").equalsIgnoreCase("No Records Found")) {
                                        CommonFunction.AlertBox("No Data Found", ShowDataJailRehaiActivity.this);
                                        pg.dismiss();

                                    }  else {
                                        pg.dismiss();

                                        String dd=response.toString();

                                        // Gson maps the whole reply into JailRehailDto, and its
                                        // user records replace jailRehaiList before the list is
                                        // drawn.
                                        JailRehailDto obj1 = new Gson().fromJson(dd, JailRehailDto.class);

                                         jailRehaiList = obj1.getUser();

                                        setDataOnAdapter();

                                    }

                                } else {
                                    pg.dismiss();
                                    Toast.makeText(ShowDataJailRehaiActivity.this, "Please Try Again", Toast.LENGTH_LONG).show();
                                    Log.e("inside error 0", "inside error 0");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                pg.dismiss();
                                CommonFunction.AlertBox("Please Try Again", ShowDataJailRehaiActivity.this);

                            }
                        }
                    } catch (Exception e) {
                        // Any exception that escapes the inner handler is only logged, so the user
                        // sees no message here.
                        Log.e("Exception", "Exception  " + e.toString());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("onErrorResponse", "  " + error);
                    // On a network or server error the dialog is dismissed but nothing is shown to
                    // the user, and the list keeps its earlier contents.
                    if (pg != null) {
                        pg.dismiss();
                    }
                }
            });
            // A new request queue is created for each call rather than shared across calls.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            // Allows 60 seconds per attempt, with Volley's default retry count and backoff
            // multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);


        } catch (
                Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * With records, this sets the adapter, shows the list and a count such as "Total Criminals
     * :5". With none, it shows the no-record view and hides the count. The dialog is dismissed
     * again in both branches, in case it is still showing.
     */
    private void setDataOnAdapter() {

        int listSize=jailRehaiList.size();
        Log.e("listSize.... JAIL",listSize+"");

        if (jailRehaiList.size() > 0) {
            adapter = new JailRehaiAdapter(activity, jailRehaiList);
            recyclerView.setAdapter(adapter);

            total_task_txt.setText("Total Criminals :" + listSize);

            linear_parent.setVisibility(View.VISIBLE);
            linear_bottom.setVisibility(View.GONE);
            txt_no_record.setVisibility(View.GONE);

            if (pg != null) {
                pg.dismiss();
            }
        } else {
            linear_parent.setVisibility(View.GONE);
            linear_bottom.setVisibility(View.VISIBLE);
            txt_no_record.setVisibility(View.VISIBLE);
            total_task_txt.setVisibility(View.GONE);

            if (pg != null) {
                pg.dismiss();
            }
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
        // The text is trimmed first, so "  ram " searches for "ram" and a box holding only spaces
        // shows the whole list.
        onSearchText_test(editable.toString().trim());
    }

    /**
     * Does nothing until the first adapter exists, so typing before data arrives is ignored. Each
     * call builds a new adapter over the filtered copy. For example, 3 matches out of 10 records
     * shows "Total Criminals: 3/10".
     */
    public void onSearchText_test(String searchTxt) {
        if (adapter != null) {
            ArrayList<JailRehailDto.User> arrayList = applYFilter(searchTxt);
            if (arrayList.size() > 0) {
                linear_parent.setVisibility(View.VISIBLE);
                linear_bottom.setVisibility(View.GONE);
                txt_no_record.setVisibility(View.GONE);
                // The count is shown again here because an earlier empty search hid it.
                total_task_txt.setVisibility(View.VISIBLE);

                adapter = new JailRehaiAdapter(this, arrayList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                total_task_txt.setText("Total Criminals: " + arrayList.size() + "/" + jailRehaiList.size());
                Log.e("list.....size", String.valueOf(arrayList.size()));

            } else {
                linear_parent.setVisibility(View.GONE);
                linear_bottom.setVisibility(View.VISIBLE);
                txt_no_record.setVisibility(View.VISIBLE);
                total_task_txt.setText("Total Criminals: 0");
                total_task_txt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Compares case-insensitively in the default locale against the accused name, section,
     * detention date and release date, but not the police station. An empty query returns a copy
     * of the whole list. For example, "302" matches a record whose section is "IPC 302".
     */
    public ArrayList<JailRehailDto.User> applYFilter(String keyword) {
        ArrayList<JailRehailDto.User> arrayList = new ArrayList<>();
        String query = keyword.toLowerCase(Locale.getDefault());

        if (query.length() == 0) {
            arrayList.addAll(jailRehaiList);

        } else {
            // The try wraps the whole loop, so an exception on any record, such as a null field,
            // ends the scan and returns only the matches found before it.
            try {
                for (JailRehailDto.User dsr : jailRehaiList) {

                    if (dsr.getRehai_aaropi_name().toLowerCase(Locale.getDefault()).contains(query) ||
                            dsr.getRehai_dhara().toLowerCase(Locale.getDefault()).contains(query) ||
                            dsr.getRehai_band_date().toLowerCase(Locale.getDefault()).contains(query) ||
                            dsr.getRehai_rehai_date().toLowerCase(Locale.getDefault()).contains(query)) {

                        arrayList.add(dsr);
                        Log.e("TAG_KEYWORD1111", query);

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
