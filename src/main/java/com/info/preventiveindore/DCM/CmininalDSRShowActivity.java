/*
 * Reads search criteria from intent extras, sends them with a row offset to a SOAP service on a
 * background task, and parses the JSON text reply's DCMCriminal array into the shared list
 * dcmSearchList shown in a RecyclerView. When the last row becomes visible, the scroll listener
 * requests more rows with the offset set to the current list size, and the reply is appended to
 * the same list. Text typed in the search box filters the loaded rows by criminal name or
 * ARRThana, ignoring case. The loading flag and previsibleItemPos together keep one scroll
 * position from firing repeated checks.
 */
package com.info.preventiveindore.DCM;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.google.gson.reflect.TypeToken;
import com.info.preventiveindore.R;
import com.info.preventiveindore.adapter.CmininalDSRShowAdapter;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.CmininalDSRShowDto;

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

public class CmininalDSRShowActivity extends AppCompatActivity implements TextWatcher {

    LinearLayoutManager linearLayoutManager;
    TextView total_task_txt;
    LinearLayout linear_parent, linear_bottom;
    RecyclerView recycler_view;
    EditText edt_search;
    CmininalDSRShowAdapter adapter;
    TextView txt_no_record;
    /**
     * Search criteria read from intent extras in onCreate; the same values go unchanged into the
     * first request and every paged one.
     */
    String areaofCrime;
    String criminalName;

    String fatherName;
    String crimeNo;
    String arrestPoliceStationId;
    String residentPoliceStationId;
    String jailInFromDate;
    String jailInToDate;
    String jailOutFromDate;
    String jailOutToDate;
    String texture;
    String hulia;
    String bodyIdentificationMark;
    String height;
    String eye;
    String complexion;
    String hair;
    /**
     * Accumulates every parsed page; after init replaces it with an empty list it is only appended
     * to, and the unfiltered adapter is built over it.
     */
    List<CmininalDSRShowDto> dcmSearchList = new ArrayList<>();
    /**
     * Assigned by each task's onPreExecute and dismissed in its onPostExecute.
     */
    ProgressDialog mDialog;
    String Section = "";
    String CrimeType = "";
    String IsGiraftar = "";
    String KayamiDate = "";
    String CriminalName = "";
    String ApplicantName = "";
    String ApplicantFatherName = "";
    String PoliceStationId = "";
    String CrimeNo = "";
    String CrimeYear = "";
    String Vidhan = "";
    String VidhanVargikaran = "";
    /**
     * Row offset sent as PageRowCount; it starts at 0 and is then set to the number of rows loaded.
     */
    private int current_page = 0;
    /**
     * Last visible position recorded when the listener last ran a load check; a different position
     * later re-arms loading.
     */
    private int previsibleItemPos = 0;
    /**
     * True when the next onScrolled call may check for the end of the list; each check clears it
     * until the last visible position changes.
     */
    private boolean loading = true;
    String Toolbar_title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmininal_dsrshow);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // getStringExtra returns null for a missing extra, and that null is carried into the
        // request unchanged.
        areaofCrime = getIntent().getStringExtra("AreaofCrime");
        criminalName = getIntent().getStringExtra("CriminalName");
        Log.e("areaofCrime", areaofCrime + "..");
        Log.e("criminalName", criminalName + "..");
        fatherName = getIntent().getStringExtra("FatherName");
        crimeNo = getIntent().getStringExtra("CrimeNo");
        arrestPoliceStationId = getIntent().getStringExtra("ArrestPoliceStationId");
        residentPoliceStationId = getIntent().getStringExtra("ResidentPoliceStationId");
        jailInFromDate = getIntent().getStringExtra("JailInFromDate");
        jailInToDate = getIntent().getStringExtra("JailInToDate");
        jailOutFromDate = getIntent().getStringExtra("JailOutFromDate");
        jailOutToDate = getIntent().getStringExtra("JailOutToDate");
        texture = getIntent().getStringExtra("Texture");
        hulia = getIntent().getStringExtra("Hulia");
        bodyIdentificationMark = getIntent().getStringExtra("BodyIdentificationMark");
        height = getIntent().getStringExtra("Height");
        eye = getIntent().getStringExtra("Eye");
        complexion = getIntent().getStringExtra("Complexion");
        hair = getIntent().getStringExtra("Hair");
        Log.e("fatherName", fatherName + "..");
        Log.e("crimeNo", crimeNo + "..");
        Log.e("arrestPoliceStationId", arrestPoliceStationId + "..");
        Log.e("residentPoliceStationId", residentPoliceStationId + "..");
        Log.e("jailInFromDate", jailInFromDate + "..");
        Log.e("jailInToDate", jailInToDate + "..");
        Log.e("jailOutFromDate", jailOutFromDate + "..");
        Log.e("jailOutToDate", jailOutToDate + "..");
        Log.e("texture", texture + "..");
        Log.e("hulia", hulia + ">.");
        Log.e("bodyIdentificationMark", bodyIdentificationMark + "..");
        Log.e("height", height + "..");
        Log.e("eye", eye + "..");
        Log.e("complexion", complexion + "..");
        Log.e("hair", hair + "..");
        // Looked up before init because the parse and filter paths both write counts into this
        // view.
        total_task_txt = (TextView) findViewById(R.id.total_task_txt);
        setToolbar();
        init();
    }

    /**
     * Titles the toolbar, installs it as the action bar and makes its navigation icon act as the
     * back button.
     */
    private void setToolbar() {
        Toolbar dsr_relevent_toolbar = findViewById(R.id.toolbar);
        dsr_relevent_toolbar.setTitle("DCM Criminals");
        setSupportActionBar(dsr_relevent_toolbar);
        dsr_relevent_toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        dsr_relevent_toolbar.setNavigationIcon(R.drawable.back_icon);
        dsr_relevent_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void init() {
        txt_no_record = (TextView) findViewById(R.id.txt_no_record);
        linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);
        linear_parent = (LinearLayout) findViewById(R.id.linear_parent);
        // Starts the result list empty before the first request is sent.
        dcmSearchList = new ArrayList<>();
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        edt_search = (EditText) findViewById(R.id.edt_search);
        // The activity itself is the listener; of the three TextWatcher callbacks only
        // afterTextChanged does any work.
        edt_search.addTextChangedListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        // The first request uses offset 0 and is sent before the connectivity check; the argument
        // order must match the params indices read in doInBackground.
        new GetCriminalRecord_task().execute(areaofCrime, criminalName, fatherName, crimeNo, arrestPoliceStationId,
                residentPoliceStationId, jailInFromDate, jailInToDate,
                jailOutFromDate, jailOutToDate, texture, hulia, bodyIdentificationMark,
                height, eye, complexion, hair, "" + current_page);
        // The paging listener is attached only if a connection exists at this moment, so without
        // one no later pages are requested while this activity lives.
        if (CommonFunction.haveInternet(getApplicationContext())) {
            recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Holds the last visible adapter position rather than a count, hence the +1
                    // when comparing with the item count.
                    int visibleItemCount = linearLayoutManager.findLastVisibleItemPosition();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    Log.d("addOnScrollListener", visibleItemCount + ":::" + totalItemCount);

                    // Fetch the next page of 20 rows once the last item becomes visible
                    if (loading) {
                        loading = false;
                        previsibleItemPos = visibleItemCount;
                        // Example: with 20 rows at positions 0 to 19, showing position 19 gives 19
                        // + 1 == 20, so the next request is sent with offset 20.
                        if ((visibleItemCount + 1) == totalItemCount) {
                            // The offset equals the number of rows already held, so each reply
                            // continues where the previous one ended.
                            current_page = dcmSearchList.size();
                            Log.e("current_page", String.valueOf(current_page));
                            new GetCriminalRecord_task().execute(areaofCrime, criminalName, fatherName, crimeNo, arrestPoliceStationId,
                                    residentPoliceStationId, jailInFromDate, jailInToDate,
                                    jailOutFromDate, jailOutToDate, texture, hulia, bodyIdentificationMark,
                                    height, eye, complexion, hair, "" + current_page);
                        }
                    } else if (previsibleItemPos != visibleItemCount) {
                        loading = true;
                    }
                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        onSearchText_test(text);
    }

    /**
     * Does nothing until an adapter exists, which first happens when a reply is parsed; typing
     * earlier leaves the view unchanged.
     */
    public void onSearchText_test(String text) {
        if (adapter != null) {
            List<CmininalDSRShowDto> arrayList = applYFilter(text);
            // Shows the filtered count, overwriting the total written after parsing.
            total_task_txt.setText("Total Complaints: " + arrayList.size());
            if (arrayList.size() > 0) {
                linear_parent.setVisibility(View.VISIBLE);
                linear_bottom.setVisibility(View.GONE);
                txt_no_record.setVisibility(View.GONE);
                // A fresh adapter replaces the current one; with no filter text it is built over
                // dcmSearchList itself, otherwise over the filtered copy, which is rebuilt after
                // each later page.
                adapter = new CmininalDSRShowAdapter((Context) this, text.length() == 0 ? dcmSearchList : arrayList);
                recycler_view.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                Log.e("list.....size", String.valueOf(arrayList.size()));
            } else {
                linear_parent.setVisibility(View.GONE);
                linear_bottom.setVisibility(View.VISIBLE);
                txt_no_record.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns a new list: a full copy of dcmSearchList when the filter is empty, otherwise the
     * rows whose criminal name or ARRThana contains the lowercased keyword, so "ram" matches
     * "Ramesh".
     */
    public ArrayList<CmininalDSRShowDto> applYFilter(String filter) {
        ArrayList<CmininalDSRShowDto> arrayList = new ArrayList<CmininalDSRShowDto>();
        String keyword = filter.toLowerCase(Locale.getDefault());

        if (keyword.length() == 0) {
            arrayList.addAll(dcmSearchList);
        } else {
            // If a checked name or ARRThana getter returns null, the NullPointerException ends the
            // loop here and the rows matched so far are returned.
            try {
                for (CmininalDSRShowDto menuData1 : dcmSearchList) {
                    if (menuData1.getDSRCriminalName().toLowerCase(Locale.getDefault()).contains(keyword)
                            || menuData1.getARRThana().toLowerCase(Locale.getDefault()).contains(keyword)) {
                        arrayList.add(menuData1);
                        Log.e("TAG_KEYWORD1111", keyword);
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Takes eighteen string parameters in the order of CallApiForGetcomplaintcategory, the last
     * being the row offset; the SOAP call runs off the main thread and the reply is parsed back on
     * it.
     */
    public class GetCriminalRecord_task extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows an indeterminate dialog and keeps it in the shared mDialog field for
            // onPostExecute to dismiss.
            mDialog = ProgressDialog.show(CmininalDSRShowActivity.this, "", "Loading. Please wait...", true);
        }

        @Override
        protected String doInBackground(String... params) {
            // Indices 0 to 17 must line up with the order used in init's execute calls; fewer than
            // eighteen values throws ArrayIndexOutOfBoundsException.
            return CallApiForGetcomplaintcategory(params[0], params[1],
                    params[2], params[3], params[4], params[5], params[6], params[7],
                    params[8], params[9], params[10], params[11], params[12], params[13],
                    params[14], params[15], params[16], params[17]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The reply is handled only while mDialog is set, which onPreExecute does before every
            // request.
            if (mDialog != null) {
                // A failure while dismissing the dialog is swallowed so the reply is still
                // handled.
                try {
                    mDialog.dismiss();
                } catch (Exception e) {

                }

                Log.e("result", result);
                // A reply containing "No Record Found", including the fallback text built after a
                // network or XML error, is ignored and the list stays as it was; any other reply
                // is parsed only if it contains "True" somewhere.
                if (result.trim().contains("No Record Found")) {

                } else {
                    if (result.trim().contains("True")) {
                        parseOfficersListResponse(result);
                    }
                }
            }
        }

        /**
         * Builds one SOAP request with eighteen named properties in a fixed order and returns the
         * service's primitive reply as text, or a fixed fallback text after an IOException or
         * XmlPullParserException.
         */
        public String CallApiForGetcomplaintcategory(String areaofCrime, String criminalName,
                                                     String fatherName, String crimeNo,
                                                     String arrestPoliceStationId, String residentPoliceStationId,
                                                     String jailInFromDate, String jailInToDate,
                                                     String jailOutFromDate, String jailOutToDate, String texture,
                                                     String hulia, String bodyIdentificationMark,
                                                     String height, String eye, String complexion, String hair,
                                                     String current_page) {

            SoapObject request = new SoapObject(UrlUtil.NAMESPACE__DCM, UrlUtil.METHOD_NAME_GET_CRIMINAL_DSRSHOW);
            // PropertyInfo is a class that we use for define the property that we are going to use

            PropertyInfo pi1 = new PropertyInfo(); // create a new property
            pi1.setName("AreaofCrime"); // set the name of property that we are going to use
            pi1.setValue(areaofCrime); // set the value of the property that we are going to use
            request.addProperty(pi1);

            PropertyInfo pi2 = new PropertyInfo();
            // Two property names come from ParameterUtils constants while the rest are written as
            // literals; each must match a parameter name the service expects.
            pi2.setName(ParameterUtils.CriminalName);
            pi2.setValue(criminalName);
            request.addProperty(pi2);

            PropertyInfo pi3 = new PropertyInfo();
            pi3.setName("FatherName");
            pi3.setValue(fatherName);
            request.addProperty(pi3);

            PropertyInfo pi4 = new PropertyInfo();
            pi4.setName(ParameterUtils.CrimeNo);
            pi4.setValue(crimeNo);
            request.addProperty(pi4);

            PropertyInfo pi5 = new PropertyInfo();
            pi5.setName("ArrestPoliceStationId");
            pi5.setValue(arrestPoliceStationId);
            request.addProperty(pi5);

            PropertyInfo pi6 = new PropertyInfo();
            pi6.setName("ResidentPoliceStationId");
            pi6.setValue(residentPoliceStationId);
            request.addProperty(pi6);

            PropertyInfo pi7 = new PropertyInfo();
            pi7.setName("JailInFromDate");
            pi7.setValue(jailInFromDate);
            request.addProperty(pi7);

            PropertyInfo pi8 = new PropertyInfo();
            pi8.setName("JailInToDate");
            pi8.setValue(jailInToDate);
            request.addProperty(pi8);


            PropertyInfo pi9 = new PropertyInfo();
            pi9.setName("JailOutFromDate");
            pi9.setValue(jailOutFromDate);
            request.addProperty(pi9);

            PropertyInfo pi10 = new PropertyInfo();
            pi10.setName("JailOutToDate");
            pi10.setValue(jailOutToDate);
            request.addProperty(pi10);

            PropertyInfo pi11 = new PropertyInfo();
            pi11.setName("Texture");
            pi11.setValue(texture);
            request.addProperty(pi11);

            PropertyInfo pi12 = new PropertyInfo();
            pi12.setName("Hulia");
            pi12.setValue(hulia);
            request.addProperty(pi12);

            PropertyInfo pi13 = new PropertyInfo();
            pi13.setName("BodyIdentificationMark");
            pi13.setValue(bodyIdentificationMark);
            request.addProperty(pi13);

            PropertyInfo pi14 = new PropertyInfo();
            pi14.setName("Height");
            pi14.setValue(height);
            request.addProperty(pi14);

            PropertyInfo pi15 = new PropertyInfo();
            pi15.setName("Eye");
            pi15.setValue(eye);
            request.addProperty(pi15);

            PropertyInfo pi16 = new PropertyInfo();
            pi16.setName("Complexion");
            pi16.setValue(complexion);
            request.addProperty(pi16);

            PropertyInfo pi17 = new PropertyInfo();
            pi17.setName("Hair");
            pi17.setValue(hair);
            request.addProperty(pi17);

            PropertyInfo pi18 = new PropertyInfo();
            // PageRowCount carries the row offset as text, such as "20" for a second request after
            // twenty rows.
            pi18.setName("PageRowCount");
            pi18.setValue(current_page);
            request.addProperty(pi18);


            Log.e("REQUEST PARAMETERS", request.toString());
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Selects ksoap2's .NET-compatible encoding of the request.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL_DCM);
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_CRIMINAL_DSRSHOW, envelope);
                // The reply is read as a single primitive value whose string form is the JSON text
                // parsed later.
                SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                return response.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            // The fallback is only searched for the substring "No Record Found" in onPostExecute
            // and is never parsed.
            String result = "{" +
                    "\"Result\":\"No Record Found\"" +
                    "[{" +
                    "\"Result\":\"No Record Found\"" +
                    "}]" +
                    "}";

            return result;
        }

        /**
         * Reads Result and, when it equals "True" ignoring case, deserialises the DCMCriminal
         * array with Gson and appends it to dcmSearchList before refreshing the view.
         */
        public void parseOfficersListResponse(String result) {


            try {
                JSONObject dataJ = new JSONObject(result);
                String result_stat = dataJ.getString("Result");

                if (result_stat.equalsIgnoreCase("True")) {
                    // The TypeToken keeps the generic element type for Gson, which a plain
                    // List.class would lose.
                    List<CmininalDSRShowDto> dcmSearchList1 = new Gson().fromJson(
                            String.valueOf(dataJ.getJSONArray("DCMCriminal")), new TypeToken<List<CmininalDSRShowDto>>() {
                            }.getType());
                    dcmSearchList.addAll(dcmSearchList1);
                    Log.e("dcmSearchList", "" + dcmSearchList.size());
                    // Shows the running total of all pages loaded, not the size of this reply.
                    total_task_txt.setText("Total Criminals:" + dcmSearchList.size());
                    // With at most 21 rows this is taken to be the first page, so the adapter is
                    // created; above that the filter is applied again, or without filter text the
                    // existing adapter is refreshed over the grown list.
                    if (dcmSearchList.size() < 21) {
                        adapter = new CmininalDSRShowAdapter((Context) CmininalDSRShowActivity.this, dcmSearchList);
                        recycler_view.setAdapter(adapter);
                    } else if (edt_search.getText().toString().trim().length() > 0) {
                        // The first visible position is taken before onSearchText_test swaps
                        // adapters, because setting a new adapter resets the scroll; it is clamped
                        // to 0 since findFirstVisibleItemPosition returns -1 when no row is shown.
                        int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
                        onSearchText_test(edt_search.getText().toString().trim());
                        recycler_view.scrollToPosition(Math.max(firstPos, 0));
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                // Any JSON, Gson or view error is only printed, and rows already appended before
                // the failure stay in the list.
                e.printStackTrace();
            }

        }
    }
}
