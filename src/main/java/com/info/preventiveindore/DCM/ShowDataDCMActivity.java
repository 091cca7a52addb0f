/*
 * Shows criminal-record search results fetched page by page from a SOAP service and lets the user
 * filter them locally by text. onCreate reads the search criteria from the launching intent, then
 * init sends the first request at offset 0 and, when online, attaches a scroll listener that
 * requests further pages. Each GetCriminalRecord_task sends the criteria plus the current row
 * count on a background thread. On the UI thread, parseOfficersListResponse appends the decoded
 * rows to dcmSearchList, the list that the adapter and the filter read from. Typing in the search
 * box refilters that list by criminal or police station name, and does nothing until a first page
 * has created the adapter.
 */
package com.info.preventiveindore.DCM;

import android.app.ProgressDialog;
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
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.UrlUtil;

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

/**
 * Implements TextWatcher itself so that edits in the search box reach afterTextChanged.
 */
public class ShowDataDCMActivity extends AppCompatActivity implements TextWatcher {
    RecyclerView recycler_view;
    DCMDataAdapter adapter;
    EditText edt_search;

    /**
     * All rows received so far, in arrival order; pages only append to it and nothing clears it.
     * Its size is the offset for the next request.
     */
    List<DCMShowDataDto.DCMCrime> dcmSearchList = new ArrayList<>();
    /**
     * Shared by every task: each onPreExecute stores a new dialog here and each onPostExecute
     * dismisses whichever dialog is stored at that moment.
     */
    ProgressDialog mDialog;

    /**
     * Search criteria sent unchanged with every page request, the first and all later ones alike.
     */
    String CriminalName = "",ApplicantName = "",ApplicantFatherName = "",PoliceStationId = "",CrimeNo = "",CrimeYear = ""
            ,Vidhan = "",VidhanVargikaran = "",Section = "",CrimeType = "",IsGiraftar = "",KayamiDate = "";

    LinearLayoutManager linearLayoutManager;
    /**
     * Together with loading, lets the scroll listener test the end of the list only once per
     * change of the last visible position.
     */
    private int previsibleItemPos = 0;
    private boolean loading = true;
    /**
     * This is the row offset sent to the service, not a page index: the number of rows loaded.
     */
    private int current_page = 0;

    TextView txt_no_record, total_task_txt;
    LinearLayout linear_bottom, linear_parent;


    String Toolbar_title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dcmshow_data);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // getStringExtra returns null for any extra that was not supplied, so these fields may
        // hold null instead of their "" defaults, and that value is sent to the service as is.
        Toolbar_title = getIntent().getStringExtra("Toolbar_title");

        CriminalName = getIntent().getStringExtra("CriminalName");
        ApplicantName = getIntent().getStringExtra("ApplicantName");
        ApplicantFatherName = getIntent().getStringExtra("ApplicantFatherName");
        PoliceStationId = getIntent().getStringExtra("PoliceStationId");
        CrimeNo = getIntent().getStringExtra("CrimeNo");
        CrimeYear = getIntent().getStringExtra("CrimeYear");
        Vidhan = getIntent().getStringExtra("Vidhan");
        VidhanVargikaran = getIntent().getStringExtra("VidhanVargikaran");
        Section = getIntent().getStringExtra("Section");
        CrimeType = getIntent().getStringExtra("CrimeType");
        IsGiraftar = getIntent().getStringExtra("IsGiraftar");
        KayamiDate = getIntent().getStringExtra("KayamiDate");

        total_task_txt = (TextView) findViewById(R.id.total_task_txt);
        setToolbar();
        init();

    }


    /**
     * Reads Toolbar_title, so it must run after the intent extras are read; the navigation arrow
     * behaves like the system back action.
     */
    private void setToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(Toolbar_title);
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

    /**
     * linearLayoutManager must be set before the scroll listener runs, because the listener
     * queries it for visible positions and item count.
     */
    private void init(){
        txt_no_record = (TextView) findViewById(R.id.txt_no_record);
        linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);
        linear_parent = (LinearLayout) findViewById(R.id.linear_parent);

        dcmSearchList = new ArrayList<>();
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);

        edt_search = (EditText) findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(this);

        linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);

        // The first request is sent whatever the connectivity; if the call fails, the fallback
        // result carries no rows and the list stays empty.
        GetCriminalRecord_task getCriminalRecord_task = new GetCriminalRecord_task();
        getCriminalRecord_task.execute(CriminalName,ApplicantName,ApplicantFatherName,PoliceStationId,CrimeNo,CrimeYear,
                Vidhan,VidhanVargikaran,Section,CrimeType,IsGiraftar,KayamiDate,""+current_page);

        // Connectivity is checked once, here; if the device is offline at this moment no listener
        // is added, so no later pages load even after reconnecting.
        if (CommonFunction.haveInternet(getApplicationContext())) {
            // Loads the next page of 20 records when the last item becomes visible
            recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Both values come from the adapter now attached, which may hold a filtered
                    // list, while the offset below always uses the full list size.
                    int visibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int allItemCount = linearLayoutManager.getItemCount();

                    Log.d("addOnScrollListener", visibleItemPosition + ":::" + allItemCount);

                    // Example: loading is true and an event reports last visible index 19, so
                    // loading becomes false and 19 is stored; further events at 19 are ignored.
                    // Once the last visible index becomes 18 or 20, loading turns true and the
                    // next event tests the end again.
                    if (loading) {
                        loading = false;
                        previsibleItemPos = visibleItemPosition;
                        // A page is requested only when the last loaded row is on screen. The
                        // offset is the number of rows held (0, 20, 40, …), sent as PageRowCount,
                        // so a page that failed or came back empty is asked for again.
                        if (visibleItemPosition + 1 == allItemCount) {
                            // With 20 rows held, last visible index 19 and item count 20, 19 + 1
                            // == 20, so the offset becomes 20.
                            current_page = dcmSearchList.size();
                            Log.e("current_page", String.valueOf(current_page));
                            GetCriminalRecord_task getCriminalRecord_task = new GetCriminalRecord_task();
                            getCriminalRecord_task.execute(CriminalName,ApplicantName,ApplicantFatherName,PoliceStationId,CrimeNo,CrimeYear,
                                    Vidhan,VidhanVargikaran,Section,CrimeType,IsGiraftar,KayamiDate,""+current_page);

                        }
                    } else if (previsibleItemPos != visibleItemPosition) {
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

    /**
     * Required by TextWatcher; only afterTextChanged acts on edits.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int count, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trimming makes a spaces-only search behave like an empty one, which shows the full list.
        String text = editable.toString().trim();
        onSearchText_test(text);
    }
    /**
     * When nothing matches, the no-record views are shown and the previous adapter stays attached
     * but hidden. The count label is set from the filtered size.
     */
    public void onSearchText_test(String text) {

        if (adapter != null) {
            List<DCMShowDataDto.DCMCrime> list = applYFilter(text);
            total_task_txt.setText("Total Complaints: "+ list.size());
            if (list.size()>0){
                linear_parent.setVisibility(View.VISIBLE);
                linear_bottom.setVisibility(View.GONE);
                txt_no_record.setVisibility(View.GONE);
                // A non-empty search gets its own adapter over a new list, so dcmSearchList
                // itself is never reduced by filtering.
                adapter = new DCMDataAdapter(this, text.length() == 0 ? dcmSearchList : list);
                recycler_view.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                Log.e("list.....size", String.valueOf(list.size()));
            }else{
                linear_parent.setVisibility(View.GONE);
                linear_bottom.setVisibility(View.VISIBLE);
                txt_no_record.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns a new list. An empty query copies every row; otherwise a row is kept when its
     * criminal name or police station name contains the query, ignoring case, so "ram" matches
     * "Ramesh". Any exception stops the scan and the matches found so far are returned.
     */
    public  ArrayList<DCMShowDataDto.DCMCrime> applYFilter(String s) {
        ArrayList<DCMShowDataDto.DCMCrime> list = new ArrayList<DCMShowDataDto.DCMCrime>();
        // Both the query and each compared name are lowercased with the same default locale, so
        // the comparison is consistent.
        String charText = s.toLowerCase(Locale.getDefault());
        if (charText.length() == 0) {
            list.addAll(dcmSearchList);
        } else {
            try {
                for (DCMShowDataDto.DCMCrime item : dcmSearchList) {

                    if (item.getDSRCriminalName().toLowerCase(Locale.getDefault()).contains(charText) ||
                            item.getDSRPS_Name().toLowerCase(Locale.getDefault()).contains(charText)) {
                        list.add(item);
                        Log.e("TAG_KEYWORD1111", charText);
                    }else{
                        Log.e("codition not match","ohhh no");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.e("arrayList size", String.valueOf(list.size()));
        return list;
    }



    /**
     * One instance per page request. It takes thirteen positional strings, the twelve criteria
     * followed by the row offset.
     */
    public class GetCriminalRecord_task extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Indeterminate spinner shown until onPostExecute dismisses it.
            mDialog = ProgressDialog.show(ShowDataDCMActivity.this, "", "Loading. Please wait...", true);
        }

        @Override
        protected String doInBackground(String... params) {
            // Requires exactly thirteen params in the order used by the execute calls; fewer would
            // raise an array index error here.
            return CallApiForGetcomplaintcategory(params[0],params[1],params[2],params[3],params[4],params[5],
                    params[6],params[7],params[8],params[9],params[10],params[11],params[12]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            if (mDialog != null) {
                // A failed dismiss is ignored so that the result is still examined.
                try {
                    mDialog.dismiss();
                } catch (Exception ignored) {
                }
                Log.e("result", s);
                // The order matters: "No Record Found" is tested first, so the fallback string
                // never reaches the parser. Only text containing "True" is parsed, and the match
                // is a plain substring test, not a JSON check.
                if (s.trim().contains("No Record Found")) {
                    mDialog.dismiss();
                } else if (s.trim().contains("True")) {
                    mDialog.dismiss();
                    parseOfficersListResponse(s);
                } else if (s.trim().contains("False")) {
                    mDialog.dismiss();
                }
            }
        }

        /**
         * Builds a SOAP 1.1 request with thirteen named properties; some names come from
         * ParameterUtils constants and others are literals. PageRowCount carries the offset. The
         * response body is returned as a string.
         */
        public String CallApiForGetcomplaintcategory(String CriminalName,String ApplicantName,String ApplicantFatherName,String PoliceStationId,String CrimeNo,String CrimeYear,
                                                     String Vidhan,String VidhanVargikaran,String Section,String CrimeType,String IsGiraftar,String KayamiDate,String PageRowCount) {

            SoapObject request = new SoapObject(UrlUtil.NAMESPACE__DCM, UrlUtil.METHOD_NAME_GET_DCM_CRIME);

            PropertyInfo proCriminal_Name = new PropertyInfo();
            proCriminal_Name.setName(ParameterUtils.CriminalName);
            proCriminal_Name.setValue(CriminalName);
            request.addProperty(proCriminal_Name);

            PropertyInfo propApplicantName = new PropertyInfo();
            propApplicantName.setName("ApplicantName");
            propApplicantName.setValue(ApplicantName);
            request.addProperty(propApplicantName);

            PropertyInfo propApplicantFatherName = new PropertyInfo();
            propApplicantFatherName.setName("ApplicantFatherName");
            propApplicantFatherName.setValue(ApplicantFatherName);
            request.addProperty(propApplicantFatherName);

            PropertyInfo propPoliceStationId = new PropertyInfo();
            propPoliceStationId.setName(ParameterUtils.PoliceStationId);
            propPoliceStationId.setValue(PoliceStationId);
            request.addProperty(propPoliceStationId);

            PropertyInfo propCrimeNo = new PropertyInfo();
            propCrimeNo.setName(ParameterUtils.CrimeNo);
            propCrimeNo.setValue(CrimeNo);
            request.addProperty(propCrimeNo);

            PropertyInfo propCrimeYear = new PropertyInfo();
            propCrimeYear.setName("CrimeYear");
            propCrimeYear.setValue(CrimeYear);
            request.addProperty(propCrimeYear);

            PropertyInfo propVidhan = new PropertyInfo();
            propVidhan.setName("Vidhan");
            propVidhan.setValue(Vidhan);
            request.addProperty(propVidhan);

            PropertyInfo propVidhanVargikaran = new PropertyInfo();
            propVidhanVargikaran.setName("VidhanVargikaran");
            propVidhanVargikaran.setValue(VidhanVargikaran);
            request.addProperty(propVidhanVargikaran);

            PropertyInfo propSection = new PropertyInfo();
            propSection.setName(ParameterUtils.Section);
            propSection.setValue(Section);
            request.addProperty(propSection);

            PropertyInfo propCrimeType = new PropertyInfo();
            propCrimeType.setName(ParameterUtils.CrimeType);
            propCrimeType.setValue(CrimeType);
            request.addProperty(propCrimeType);

            PropertyInfo propIsGiraftar = new PropertyInfo();
            propIsGiraftar.setName("IsGiraftar");
            propIsGiraftar.setValue(IsGiraftar);
            request.addProperty(propIsGiraftar);

            PropertyInfo propKayamiDate = new PropertyInfo();
            propKayamiDate.setName("KayamiDate");
            propKayamiDate.setValue(KayamiDate);
            request.addProperty(propKayamiDate);

            PropertyInfo propPageRowCount = new PropertyInfo();
            propPageRowCount.setName("PageRowCount");
            propPageRowCount.setValue(PageRowCount);
            request.addProperty(propPageRowCount);


            Log.e("REQUEST PARAMETERS", request.toString());
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Sets ksoap2's .NET compatibility flag for how the envelope is written.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL_DCM);

            try {
                // Blocking network call; it is made only from doInBackground, off the UI thread.
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_DCM_CRIME, envelope);
                // The reply is expected to be a single primitive value holding the JSON text.
                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                return result.toString();
            } catch (IOException ex) {
                Log.e("IOException", ex.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            // Returned after an IO or XML parsing error. It contains "No Record Found", so
            // onPostExecute takes the no-data branch and the rows stay unchanged.
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        /**
         * Runs on the UI thread from onPostExecute, so it can update views. It expects a JSON
         * object with a "Result" field and a "DCMCrime" array. An exception before addAll leaves
         * dcmSearchList unchanged.
         */
        public void parseOfficersListResponse(String result) {
            try {

                JSONObject object = new JSONObject(result);
                String Response = object.getString("Result");

                if (Response.equalsIgnoreCase("True")) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<DCMShowDataDto.DCMCrime>>() {
                    }.getType();

                    List<DCMShowDataDto.DCMCrime> dcmCrimes = gson.fromJson(String.valueOf(object.getJSONArray("DCMCrime")), listType);
                    // Rows are appended with no duplicate check.
                    dcmSearchList.addAll(dcmCrimes);
                    Log.e("dcmSearchList", "" + dcmSearchList.size());

                    // The label counts the full list, not the filtered view.
                    total_task_txt.setText("Total Criminals:" + dcmSearchList.size());

                    // The first page (up to 20 rows) creates the adapter over dcmSearchList
                    // itself. Later pages append to that same list and notify, or re-apply the
                    // current search. For example, after the second page the size is 40, so the
                    // else branches run.
                    if (dcmSearchList.size() < 21) {
                        adapter = new DCMDataAdapter(ShowDataDCMActivity.this, dcmSearchList);
                        recycler_view.setAdapter(adapter);
                    } else if (edt_search.getText().toString().trim().length() > 0) {
                        // The position is saved before onSearchText_test replaces the adapter,
                        // which resets scrolling. findFirstVisibleItemPosition gives -1 when
                        // nothing is visible, so Math.max clamps it to 0.
                        int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
                        onSearchText_test(edt_search.getText().toString().trim());
                        recycler_view.scrollToPosition(Math.max(firstPos, 0));
                    } else {
                        // With an empty search, the attached adapter reads dcmSearchList itself,
                        // either from the first page or from onSearchText_test with empty text, so
                        // notifying is enough to show the appended rows.
                        adapter.notifyDataSetChanged();
                    }


                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


}
