/*
 * Shows a paged, searchable list of criminal records that match filter values passed in the
 * starting Intent, fetched from a SOAP web service. onCreate reads the filters, and onResume
 * clears the held rows and requests the first rows with offset 0; the scroll listener asks for
 * more once the last row is visible. Each request is a one-element JSON array sent through
 * CriminalDetailAsynTask, whose background step calls the service and whose result step parses the
 * reply and appends rows to criminalDetailList through addCriminalDetails. That list is the shared
 * state: the unfiltered adapter shows it directly, while typed search text builds a filtered copy
 * with its own adapter.
 */
package com.info.preventiveindore.PreventiveActions;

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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.info.preventiveindore.R;
import com.info.preventiveindore.adapter.PreventiveActionAdapter;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.CriminalDetailDto;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
 * Acts as its own TextWatcher on the search box, so each edit reruns the filter over the rows
 * loaded so far rather than asking the server.
 */
public class ShowDataPreventiveActionActivity extends AppCompatActivity implements TextWatcher {

    RecyclerView recyclerView;
    /**
     * Every row loaded so far across all requests, in arrival order; cleared in onResume, appended
     * by addCriminalDetails, and passed by reference to the unfiltered adapter, so appended rows
     * show after notifyDataSetChanged.
     */
    List<CriminalDetailDto.CriminalDetail> criminalDetailList = new ArrayList<>();
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    PreventiveActionAdapter adapter;
    Context context;
    String str_SearchCriminalJson = "";
    /**
     * Row offset sent as PageRowCount with scroll-triggered requests; it is set from the list size
     * just before each such request.
     */
    private int current_page = 0;
    /**
     * Together with loading, gates the scroll listener: once an event is handled with loading
     * true, later events are ignored until the last visible position differs from the one recorded
     * here.
     */
    private int previsibleItemPos = 0;
    private boolean loading = true;

    TextView total_task_txt;
    private ProgressDialog pd;
    EditText edt_search;
    LinearLayout linear_bottom,linear_parent;
    TextView txt_no_record;

    /**
     * Search filters copied from the Intent extras and sent unchanged in every request; a missing
     * extra makes the field null, and org.json's put with a null value leaves that key out of the
     * JSON.
     */
    String PoliceStationId ="", CriminalName="",CriminalFatherName="",PreventiveAction="",AadharCardNo="",CriminalMobileNo="",PreventiveActionFromStartDate="",PreventiveActionToStartDate="",PreventiveActionFromEndDate="",PreventiveActionToEndDate="",CourtId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_criminal_detail);
        // Keeps the keyboard hidden on entry so the list is visible until the search box is
        // tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        PoliceStationId = getIntent().getStringExtra("PoliceStationId");
        CriminalName = getIntent().getStringExtra("CriminalName");
        CriminalFatherName = getIntent().getStringExtra("CriminalFatherName");
        PreventiveAction = getIntent().getStringExtra("PreventiveAction");
        AadharCardNo = getIntent().getStringExtra("AadharCardNo");
        CriminalMobileNo = getIntent().getStringExtra("CriminalMobileNo");
        PreventiveActionFromStartDate = getIntent().getStringExtra("PreventiveActionFromStartDate");
        PreventiveActionToStartDate = getIntent().getStringExtra("PreventiveActionToStartDate");
        PreventiveActionFromEndDate = getIntent().getStringExtra("PreventiveActionFromEndDate");
        PreventiveActionToEndDate = getIntent().getStringExtra("PreventiveActionToEndDate");
        CourtId = getIntent().getStringExtra("CourtId");

        total_task_txt = (TextView) findViewById(R.id.total_task_txt);
        // context must be set before any task finishes, since addCriminalDetails builds the first
        // adapter with it; the first task starts in onResume, after onCreate returns.
        context = this;
        init();
        setToolbar();
    }

    private void init() {
        txt_no_record = (TextView) findViewById(R.id.txt_no_record);
        linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);
        linear_parent = (LinearLayout) findViewById(R.id.linear_parent);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerViewLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(this);
        // The scroll listener is attached only if a connection exists when the screen is created;
        // without one, scrolling never requests more rows, even after the connection returns.
        if (CommonFunction.haveInternet(getApplicationContext())) {
            // Load the next page of 20 records when the last item becomes visible
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int visibleItemPos = ((LinearLayoutManager) recyclerViewLayoutManager).findLastVisibleItemPosition();
                    int totalItems = recyclerViewLayoutManager.getItemCount();
                    Log.d("addOnScrollListener", visibleItemPos + ":::" + totalItems);
                    // Example: with 20 rows and the last one visible, the first handled event sees
                    // 19 + 1 == 20, clears loading and sends a request with offset 20; events at
                    // the same position then do nothing, and the first event at another position
                    // sets loading again so the next check can run.
                    if (loading) {
                        loading = false;
                        previsibleItemPos = visibleItemPos;
                        if (visibleItemPos + 1 == totalItems) {
                            // PageRowCount is a row offset, not a page number: the number of rows
                            // held, so the second request asks from row 20, the third from row 40,
                            // and a page that did not load is asked for again.
                            current_page = criminalDetailList.size();
                            Log.e("current_page", String.valueOf(current_page));

                            try {
                                JSONArray obj_convertJson = new JSONArray();
                                JSONObject obj1 = new JSONObject();
                                obj1.put("PoliceStationId", PoliceStationId);
                                obj1.put("CriminalName", CriminalName);
                                obj1.put("CriminalFatherName", CriminalFatherName);
                                obj1.put("PreventiveAction", PreventiveAction);
                                obj1.put("AadharCardNo", AadharCardNo);
                                obj1.put("CriminalMobileNo", CriminalMobileNo);
                                obj1.put("PreventiveActionFromStartDate", PreventiveActionFromStartDate);
                                obj1.put("PreventiveActionToStartDate", PreventiveActionToStartDate);
                                obj1.put("PreventiveActionFromEndDate", PreventiveActionFromEndDate);
                                obj1.put("PreventiveActionToEndDate", PreventiveActionToEndDate);
                                obj1.put("CourtId", CourtId);
                                obj1.put("PageRowCount",current_page);
                                obj_convertJson.put(obj1);
                                Log.e("JSON_ARRAY....", "" + obj_convertJson);
                                // The task runs asynchronously, so the listener returns at once;
                                // repeat requests are held back by the loading flag, not by
                                // waiting for this one to finish.
                                new CriminalDetailAsynTask().execute("" + obj_convertJson);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } else {
                        if (previsibleItemPos != visibleItemPos) {
                            loading = true;
                        }
                    }
                }

            });


        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume loads the first page again, so changes made from a record's detail show.
        // addCriminalDetails appends, so the held rows are cleared first.
        if (CommonFunction.haveInternet(getApplicationContext())) {
            criminalDetailList.clear();
            // adapter is still null on the first resume, before any reply has created it.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            try {
                JSONArray obj_convertJson = new JSONArray();
                JSONObject obj1 = new JSONObject();
                obj1.put("PoliceStationId", PoliceStationId);
                obj1.put("CriminalName", CriminalName);
                obj1.put("CriminalFatherName", CriminalFatherName);
                obj1.put("PreventiveAction", PreventiveAction);
                obj1.put("AadharCardNo", AadharCardNo);
                obj1.put("CriminalMobileNo", CriminalMobileNo);
                obj1.put("PreventiveActionFromStartDate", PreventiveActionFromStartDate);
                obj1.put("PreventiveActionToStartDate", PreventiveActionToStartDate);
                obj1.put("PreventiveActionFromEndDate", PreventiveActionFromEndDate);
                obj1.put("PreventiveActionToEndDate", PreventiveActionToEndDate);
                obj1.put("CourtId", CourtId);
                // Offset 0 asks the server for the first rows; later rows come from the scroll
                // listener.
                obj1.put("PageRowCount",0);
                obj_convertJson.put(obj1);
                Log.e("JSON_ARRAY....", "" + obj_convertJson);
                new CriminalDetailAsynTask().execute("" + obj_convertJson);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home item closes this screen; every item also falls through to the default
        // handling.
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
        //Set toolbar navigation icon and click listener
        toolbar.setNavigationIcon(R.drawable.back_icon);
        // The toolbar's back arrow goes through onBackPressed so it behaves like the system back
        // key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * Only afterTextChanged acts; this and onTextChanged are empty because the TextWatcher
     * interface requires them.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trimmed, so text of only spaces counts as empty and restores the full list.
        String text = editable.toString().trim();
        onSearchText_test(text);

    }

    public void onSearchText_test(String txt) {
        // Before the first reply creates an adapter, typing has no effect; addCriminalDetails
        // reapplies the search once rows arrive.
        if (adapter != null) {
            ArrayList<CriminalDetailDto.CriminalDetail> list = applYFilter(txt);
            // This count is the filtered size among loaded rows, whereas addCriminalDetails shows
            // the server's CriminalCount; example: 40 loaded rows with 3 matches show 3 here.
            total_task_txt.setText("Total Criminals : "+list.size());
            if (list.size() > 0) {
                linear_parent.setVisibility(View.VISIBLE);
                linear_bottom.setVisibility(View.GONE);
                txt_no_record.setVisibility(View.GONE);
                // A search gets its own adapter over the filtered copy; an empty one shows
                // criminalDetailList itself, so later pages appear.
                adapter = new PreventiveActionAdapter(ShowDataPreventiveActionActivity.this, txt.length() == 0 ? criminalDetailList : list);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                Log.e("list.....size", String.valueOf(list.size()));


            } else {
                // With no match the list area is hidden and the current adapter is kept, so
                // clearing the search later rebuilds it from the full list.
                linear_parent.setVisibility(View.GONE);
                linear_bottom.setVisibility(View.VISIBLE);
                txt_no_record.setVisibility(View.VISIBLE);

            }
        }


    }

    public ArrayList<CriminalDetailDto.CriminalDetail> applYFilter(String charText) {
        ArrayList<CriminalDetailDto.CriminalDetail> arrayList = new ArrayList<>();
        // Matching is case-insensitive using the default locale; example: "ram" matches a name
        // "Ramesh".
        charText = charText.toLowerCase(Locale.getDefault());
        if (charText.length() == 0) {
            // Empty text gives a copy of every loaded row, so the caller can take its size without
            // touching criminalDetailList.
            arrayList.addAll(criminalDetailList);

        } else {


            try {
                for (CriminalDetailDto.CriminalDetail detailList : criminalDetailList) {

                    // A row is kept when its name or its preventive action contains the text; any
                    // exception, such as from a null field, ends the loop and the rows matched so
                    // far are returned.
                    if (detailList.getCriminalName().toLowerCase(Locale.getDefault()).contains(charText)||detailList.getPreventiveAction().toLowerCase(Locale.getDefault()).contains(charText)) {
                        arrayList.add(detailList);

                        Log.e("TAG_KEYWORD1111", charText);
                    }else {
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

    /**
     * One request per instance: onPreExecute and onPostExecute run on the UI thread, while
     * doInBackground makes the SOAP call off it.
     */
    public class CriminalDetailAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog appears only for a request made while no rows are held, such as the one
            // from onResume, so scroll requests load without it; the ProgressDialog is created
            // once and reused.
            if (criminalDetailList.size() == 0) {
                if (pd == null) {
                    pd = new ProgressDialog(ShowDataPreventiveActionActivity.this);
                    pd.setMessage("Please wait...");
                    pd.setIndeterminate(false);
                    pd.setCancelable(false);
                }
                pd.show();
            }
        }

        @Override
        protected String doInBackground(String... voids) {

            String SearchCriminalJson = voids[0];
            Log.e("SearchCriminalJson......", SearchCriminalJson + "...");
            // Network access must stay off the main thread, which is why the call happens here
            // rather than in onPostExecute.
            return CallApiForCrimanalData(SearchCriminalJson);
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            try {

                // The dialog is only shown by onPreExecute while the list is empty, so it is
                // dismissed under the same condition. The list is still empty here because new
                // rows are added only later in addCriminalDetails.
                if (criminalDetailList.size() == 0) {
                    pd.dismiss();
                }

                // A reply whose text contains "fail" is treated as an error without parsing.
                if (!response.trim().contains("fail")) {

                    try {
                        JSONObject result_object = new JSONObject(response);
                        Log.e("result object", "" + result_object);
                        // Only a Result of True is handed on; any other Result leaves the list
                        // unchanged and shows no message.
                        if (result_object.getString("Result").equalsIgnoreCase("True")) {
                            addCriminalDetails(result_object.toString());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(),"Please Try Again",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"Please Try Again",Toast.LENGTH_SHORT).show();
                }

            } catch(Exception e){
                e.printStackTrace();
                Toast.makeText(getApplicationContext(),"Please Try Again",Toast.LENGTH_SHORT).show();
            }


        }

        /**
         * Builds a SOAP 1.1 request carrying the JSON text as a single named parameter and returns
         * the service's primitive reply as a string.
         */
        public String CallApiForCrimanalData(String SearchCriminalJson) {
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_CRIMINAL_DETAIL_BY_JSON);

            // *********************parameter call in Object form**************************//

            PropertyInfo SearchCriminalJsonlocprop = new PropertyInfo();
            SearchCriminalJsonlocprop.setName(ParameterUtils.SearchCriminalJson);
            SearchCriminalJsonlocprop.setValue(SearchCriminalJson);
            request.addProperty(SearchCriminalJsonlocprop);

            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet makes ksoap2 encode the request in the form a .NET web service expects.
            soapEnvelope.dotNet = true;
            soapEnvelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport = new HttpTransportSE(UrlUtil.URL);
            try {
                // The SOAP action and URL come from UrlUtil; the call blocks this background
                // thread until the reply arrives or an error is thrown.
                httpTransport.call(UrlUtil.SOAP_ACTION_GET_CRIMINAL_DETAIL_BY_JSON, soapEnvelope);
                // Get the response
                SoapPrimitive sa =(SoapPrimitive) soapEnvelope.getResponse();
                return sa.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            // After an IOException or XmlPullParserException the method returns this fixed text
            // instead of throwing, and onPostExecute handles it like any other reply.
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        private void addCriminalDetails(String responseJson) {
            try {
                JSONObject result_object = new JSONObject(responseJson);


                String Result = result_object.getString("Result");
                // CriminalCount is read before Result is checked, so a reply without it throws and
                // ends in the "Please Try Again" toast.
                int criminalCount = result_object.getInt("CriminalCount");
                if (Result.equalsIgnoreCase("True")) {
                    Gson gson = new Gson();

                    // The CriminalDetail array is turned back into text so Gson can map it to the
                    // row type; the TypeToken keeps the generic element type that a plain class
                    // literal would lose.
                    String act = String.valueOf(result_object.getJSONArray("CriminalDetail"));
                    Type listType = new TypeToken<List<CriminalDetailDto.CriminalDetail>>() {
                    }.getType();
                    List<CriminalDetailDto.CriminalDetail> pageList = gson.fromJson(act, listType);
                    // Rows are appended, never replaced; onResume clears the list first so a
                    // reload does not duplicate them.
                    criminalDetailList.addAll(pageList);
                    Log.e("criminalListSIZE...", String.valueOf(criminalDetailList.size()));

                    // The label shows the server's total match count, not the number of rows
                    // loaded.
                    total_task_txt.setText("Total Criminals : "+criminalCount);

                    // The first response fills at most 20 rows, so a size under 21 means this is
                    // the first page and the adapter must be created and attached; later pages
                    // append to the same list and notify the adapter. With search text the filter
                    // is applied again.
                    if (criminalDetailList.size()<21) {
                        adapter = new PreventiveActionAdapter(context, criminalDetailList);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else if (edt_search.getText().toString().trim().length() == 0) {
                        adapter.notifyDataSetChanged();
                    }
                    if (edt_search.getText().toString().trim().length() > 0) {
                        // The first visible position is read before onSearchText_test sets a new
                        // adapter, which would otherwise leave the list at the top; Math.max turns
                        // the -1 returned when nothing is visible into 0.
                        int firstPos = ((LinearLayoutManager) recyclerViewLayoutManager).findFirstVisibleItemPosition();
                        onSearchText_test(edt_search.getText().toString().trim());
                        recyclerView.scrollToPosition(Math.max(firstPos, 0));
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ShowDataPreventiveActionActivity.this, "Please Try Again", Toast.LENGTH_LONG).show();
            }
        }
    }

}
