/*
 * Shows criminal search results in two tabs, built from filter values passed in the launching
 * Intent. One fragment gets the criminal-search fields and the other gets the DCM fields, each in
 * its own Bundle. The activity also holds two in-memory result lists, which the TextWatcher
 * callbacks filter by name or age while swapping adapters and toggling the no-record views. Two
 * AsyncTask inner classes call SOAP services off the main thread: one fetches a total shown in
 * total_task_txt, and the other fetches rows that are appended to alphabetcriminallist and shown
 * in recycler_view. Both tasks share the single mDialog.
 */
package com.info.preventiveindore.CriminalSearch;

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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.info.preventiveindore.Complaints.CriminalSearchFragment;
import com.info.preventiveindore.Complaints.DsrFragment;
import com.info.preventiveindore.R;
import com.info.preventiveindore.adapter.CmininalDSRShowAdapter;
import com.info.preventiveindore.adapter.ComplaintAdapter;
import com.info.preventiveindore.adapter.ComplaintPagerAdapter;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.AlphabeticCriminalDto;
import com.info.preventiveindore.dto.CmininalDSRShowDto;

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
 * Implements TextWatcher so afterTextChanged can filter the rows that are already loaded, with no
 * new server call.
 */
public class ShowDataComplaintsActivity extends AppCompatActivity implements TextWatcher {

    private TabLayout show_comp_tab;
    private ViewPager show_comp_vp;
    ComplaintPagerAdapter pagerAdapter;

    LinearLayout linear_bottom, linear_parent;
    RecyclerView recycler_view,recycler_view_two;
    CmininalDSRShowAdapter adapterTwo;
    ComplaintAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    List<AlphabeticCriminalDto> alphabeticCriminallist;
    /**
     * Starts as an empty list rather than null, so applYFilterDsr can iterate it at any time.
     */
    List<CmininalDSRShowDto> dcmSearchList = new ArrayList<>();
    AlphabeticCriminalDto alphabeticCriminalDto;
    TextView total_task_txt,txt_no_record;
    /**
     * One progress dialog is shared by both AsyncTask classes; it is created by whichever task
     * runs first and reused after that.
     */
    ProgressDialog mDialog;
    // ListView
    ListView List_DisplayingResult;
    EditText edt_search;
    /**
     * DCM filter values, copied from the Intent in onCreate and forwarded unchanged to
     * DsrFragment.
     */
    String areaofCrime, criminalName, fatherName, crimeNo, arrestPoliceStationId, residentPoliceStationId, jailInFromDate, jailInToDate, jailOutFromDate, jailOutToDate, texture, hulia, bodyIdentificationMark, height, eye, complexion, hair;
    ArrayList<AlphabeticCriminalDto> alphabetcriminallist;
    /**
     * The "" defaults do not survive onCreate for the fields it assigns, because getStringExtra
     * returns null for a missing extra and overwrites them.
     */
    String Section = "",CrimeType = "", IsGiraftar = "", KayamiDate = "", CriminalName = "", ApplicantName = "", ApplicantFatherName = "", PoliceStationId = "", CrimeNo = "", CrimeYear = "";
    String Vidhan = "", VidhanVargikaran = "",Criminaladress="",Criminalfathername="",Editsection="",PoliceStation_="",Modus_operandi_id="",Adharcardno="";

    private int current_page = 0;
    private int previsibleItemPos=0;
    private boolean loading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_displaying_complaint_result);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Criminal-search extras. CriminalName and CrimeNo use the same keys that criminalName and
        // crimeNo read below, so both tabs receive identical values for those two filters.
        CriminalName = getIntent().getStringExtra("CriminalName");
        Criminaladress = getIntent().getStringExtra("Criminaladress");
        Criminalfathername = getIntent().getStringExtra("Criminalfathername");
        Editsection = getIntent().getStringExtra("Editsection");
        Modus_operandi_id = getIntent().getStringExtra("Modus_operandi_id");
        PoliceStation_ = getIntent().getStringExtra("PoliceStation");
        Adharcardno = getIntent().getStringExtra("Adharcardno");
        CrimeNo = getIntent().getStringExtra("CrimeNo");



        areaofCrime = getIntent().getStringExtra("AreaofCrime");
        criminalName = getIntent().getStringExtra("CriminalName");
        // Appending ".." keeps the log message non-null when the extra is absent, because Log
        // throws on a null message.
        Log.e("areaofCrime",areaofCrime + "..");
        Log.e("criminalName",criminalName + "..");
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
        // Bound before init so that GetCriminalTotalNumber_task can write the total into it once
        // its call completes.
        total_task_txt = (TextView) findViewById(R.id.total_task_txt);

        setToolbar();

        init();
    }

    /**
     * Sets a titled toolbar as the action bar; the back icon just delegates to onBackPressed.
     */
    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Criminals");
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
     * Builds both tab fragments with their arguments, wires the pager and tabs, binds the result
     * views, and creates the empty list that result pages are appended to.
     */
    private void init() {

        show_comp_tab = (TabLayout) findViewById(R.id.show_comp_tab);
        show_comp_vp = (ViewPager) findViewById(R.id.show_comp_vp);

        // Bundle keys mirror the Intent extra names, so the fragment reads the same keys the
        // activity was launched with.
        CriminalSearchFragment criminalSearchFragment = new CriminalSearchFragment();
        Bundle bundle1_ = new Bundle();
        bundle1_.putString("CriminalName",CriminalName);
        bundle1_.putString("Criminaladress",Criminaladress);
        bundle1_.putString("Criminalfathername",Criminalfathername);
        bundle1_.putString("Editsection",Editsection);
        bundle1_.putString("Modus_operandi_id",Modus_operandi_id);
        bundle1_.putString("PoliceStation",PoliceStation_);
        bundle1_.putString("Adharcardno",Adharcardno);
        bundle1_.putString("CrimeNo",CrimeNo);

        criminalSearchFragment.setArguments(bundle1_);
        // Gets only the DCM field set; none of the criminal-search values above are passed to it.
        DsrFragment dcmFragment = new DsrFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("AreaofCrime",areaofCrime);
        bundle2.putString("CriminalName",criminalName);
        bundle2.putString("FatherName",fatherName);
        bundle2.putString("CrimeNo",crimeNo);
        bundle2.putString("ArrestPoliceStationId",arrestPoliceStationId);
        bundle2.putString("ResidentPoliceStationId",residentPoliceStationId);
        bundle2.putString("JailInFromDate",jailInFromDate);
        bundle2.putString("JailInToDate",jailInToDate);
        bundle2.putString("JailOutFromDate",jailOutFromDate);
        bundle2.putString("JailOutToDate",jailOutToDate);
        bundle2.putString("Texture",texture);
        bundle2.putString("Hulia",hulia);
        bundle2.putString("BodyIdentificationMark",bodyIdentificationMark);
        bundle2.putString("Height",height);
        bundle2.putString("Eye",eye);
        bundle2.putString("Complexion",complexion);
        bundle2.putString("Hair",hair);
        dcmFragment.setArguments(bundle2);

        // Pages are indexed in the order they are added: 0 is "Criminal Search" and 1 is "DCM".
        pagerAdapter = new ComplaintPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(criminalSearchFragment, "Criminal Search");
        pagerAdapter.addFragment(dcmFragment, "DCM");
        show_comp_vp.setAdapter(pagerAdapter);

        // Creates one tab per pager page and keeps the selected tab and page in step in both
        // directions.
        show_comp_tab.setupWithViewPager(show_comp_vp);
        txt_no_record = (TextView) findViewById(R.id.txt_no_record);
        linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);
        linear_parent = (LinearLayout) findViewById(R.id.linear_parent);

        // Must exist before any GetCriminalRecord_task result is parsed, because
        // parseOfficersListResponse calls addAll on it.
        alphabetcriminallist = new ArrayList<AlphabeticCriminalDto>();
        recycler_view=(RecyclerView)findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(this);

        CommonFunction.haveInternet(ShowDataComplaintsActivity.this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * The text is trimmed first, so "  ab " filters as "ab", and input that is only spaces
     * restores the full lists.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString().trim();
        onSearchText_test(text);
    }
    /**
     * Does nothing until adapter is set, which happens when the first page of criminals is parsed.
     * Each filtered list gets a fresh adapter, so alphabetcriminallist itself is never reduced. An
     * empty DSR result leaves the previous DSR adapter in place. An empty criminal result hides
     * linear_parent and shows linear_bottom and txt_no_record; a non-empty result reverses those
     * visibilities.
     */
    public void onSearchText_test(String text) {
        if (adapter != null) {
            ArrayList<AlphabeticCriminalDto> arrayList = applYFilter(text);
            ArrayList<CmininalDSRShowDto> arrayList1 = applYFilterDsr(text);

            if (arrayList1.size() > 0) {
                adapterTwo = new CmininalDSRShowAdapter(ShowDataComplaintsActivity.this, arrayList1);
                recycler_view_two.setAdapter(adapterTwo);
                adapterTwo.notifyDataSetChanged();
            }
            if (arrayList.size() > 0) {
                linear_parent.setVisibility(View.VISIBLE);
                linear_bottom.setVisibility(View.GONE);
                txt_no_record.setVisibility(View.GONE);

                adapter = new ComplaintAdapter(ShowDataComplaintsActivity.this, arrayList);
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
     * Case-insensitive substring match, using the default locale, on either criminal name or age.
     * Example: "Ra" becomes "ra"; a row named "Raju" matches, while a row named "Mohan" with age
     * "27" does not. An empty keyword returns a copy of every row.
     */
    public ArrayList<AlphabeticCriminalDto> applYFilter(String text) {

        ArrayList<AlphabeticCriminalDto> arrayList = new ArrayList<AlphabeticCriminalDto>();
        String keyword = text.toLowerCase(Locale.getDefault());
        if (keyword.length() == 0) {

            arrayList.addAll(alphabetcriminallist);

        } else {
            // Any exception, such as a null name or age, ends the loop early; the method then
            // returns the matches collected up to that row.
            try {
                for (AlphabeticCriminalDto ic : alphabetcriminallist) {
                    if (ic.getCriminalName().toLowerCase(Locale.getDefault()).contains(keyword) || ic.getAge().toLowerCase(Locale.getDefault()).contains(keyword)) {
                        arrayList.add(ic);
                        Log.e("TAG_KEYWORD1111", keyword);
                    } else {
                        Log.e("codition not match", "ohhh no");
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        Log.e("arrayList size", String.valueOf(arrayList.size()));
        return arrayList;
    }

    /**
     * Same matching as applYFilter, but applied to dcmSearchList with the DSR criminal name and
     * age.
     */
    public ArrayList<CmininalDSRShowDto> applYFilterDsr(String text) {

        ArrayList<CmininalDSRShowDto> arrayList = new ArrayList<CmininalDSRShowDto>();
        String keyword = text.toLowerCase(Locale.getDefault());
        if (keyword.length() == 0) {

            arrayList.addAll(dcmSearchList);

        } else {
            try {
                for (CmininalDSRShowDto ic : dcmSearchList) {
                    if (ic.getDSRCriminalName().toLowerCase(Locale.getDefault()).contains(keyword) || ic.getAge().toLowerCase(Locale.getDefault()).contains(keyword)) {
                        arrayList.add(ic);
                        Log.e("TAG_KEYWORD1111", keyword);
                    } else {
                        Log.e("codition not match", "ohhh no");
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        Log.e("arrayList size", String.valueOf(arrayList.size()));
        return arrayList;
    }

    /**
     * Requires exactly eight params in this order: criminal name, father name, address, section,
     * modus operandi code, Aadhaar number, police station, crime number. Fewer params would make
     * the array reads in doInBackground throw.
     */
    public class GetCriminalTotalNumber_task extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is non-cancelable, so the user cannot dismiss it while the call is in
            // flight.
            if (mDialog == null) {

                mDialog = new ProgressDialog(ShowDataComplaintsActivity.this);
                mDialog.setMessage("Loading. Please wait...");
                mDialog.setIndeterminate(false);
                mDialog.setCancelable(false);

            } else {
                mDialog.show();
            }

        }

        @Override
        protected String doInBackground(String[] params) {
            // Runs on a background thread, because the blocking SOAP call cannot run on the main
            // thread.
            String response = CallApiForGetcomplaintCount(params[0],params[1],params[2],params[3],params[4],params[5],params[6],params[7]);
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (mDialog != null){
                // Any exception from dismiss is swallowed so that the response is still logged and
                // parsed.
                try {
                    mDialog.dismiss();
                } catch (Exception e) {
                }}
            Log.e(" response...", response);
            // A quick substring check first, then an exact case-insensitive check on the Result
            // field. Example: {"Result":"True","AlphabeticCount":"42"} sets the text to "Total
            // Criminals : 42". The fallback string has no "True", so a failed call leaves the text
            // unchanged.
            if (response.trim().contains("True")) {
                try {
                    JSONObject mJsonObject = new JSONObject(response);
                    String result = mJsonObject.getString("Result");
                    if (result.equalsIgnoreCase("True")) {
                        String AlphabeticCount = mJsonObject.getString("AlphabeticCount");
                        Log.e("AlphabeticCount number",AlphabeticCount);
                        total_task_txt.setText("Total Criminals : "+AlphabeticCount);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Properties are added in a fixed order, which sets the order of the child elements in the
         * request. Most names come from ParameterUtils; "CriminalAddress" and "PoliceStation" are
         * literal strings.
         */
        public String CallApiForGetcomplaintCount(String CriminalName,String CriminalFatherName, String CriminalAddress, String Section,
                                                  String ModusOperandiCode, String AadharCardNo,String PoliceStation,String CrimeNo){

            SoapObject request = new SoapObject(UrlUtil.NAMESPACE1, UrlUtil.METHOD_NAME_GET_ALPHABETIC_COUNT);
            PropertyInfo P1 = new PropertyInfo();
            P1.setName(ParameterUtils.CriminalName);
            P1.setValue(CriminalName);
            request.addProperty(P1);

            PropertyInfo P2 = new PropertyInfo();
            P2.setName(ParameterUtils.CriminalFatherName);
            P2.setValue(CriminalFatherName);
            request.addProperty(P2);

            PropertyInfo P3 = new PropertyInfo();
            P3.setName("CriminalAddress");
            P3.setValue(CriminalAddress);
            request.addProperty(P3);

            PropertyInfo P4 = new PropertyInfo();
            P4.setName(ParameterUtils.Section);
            P4.setValue(Section);
            request.addProperty(P4);

            PropertyInfo P5 = new PropertyInfo();
            P5.setName(ParameterUtils.ModusOperandiCode);
            P5.setValue(ModusOperandiCode);
            request.addProperty(P5);

            PropertyInfo P6 = new PropertyInfo();
            P6.setName(ParameterUtils.AadharCardNo);
            P6.setValue(AadharCardNo);
            request.addProperty(P6);

            PropertyInfo P7 = new PropertyInfo();
            P7.setName("PoliceStation");
            P7.setValue(PoliceStation);
            request.addProperty(P7);

            PropertyInfo P8 = new PropertyInfo();
            P8.setName(ParameterUtils.CrimeNo);
            P8.setValue(CrimeNo);
            request.addProperty(P8);


            Log.e("REQUEST_+", request.toString());
            // A SOAP 1.1 envelope; dotNet=true switches ksoap2 to the element encoding expected by
            // .NET ASMX services.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE ht = new HttpTransportSE(UrlUtil.URL1);

            try {
                ht.call(UrlUtil.SOAP_ACTION_GET_ALPHABETIC_COUNT, envelope);
                // The service is expected to return a single primitive holding a JSON string. Any
                // other response type would make this cast throw, and that exception is not one of
                // the two caught below.
                SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                Log.e("Response GetAlphabetic", "" + response);
                return response.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }

            // Returned after an IO or XML parsing failure. It contains no "True", so onPostExecute
            // skips parsing.
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }
    }
    /**
     * Requires nine params: the same eight as the count task, followed by PageRowCount.
     */
    public class GetCriminalRecord_task extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Unlike the count task, this path shows the dialog immediately after creating it.
            if (mDialog == null) {

                mDialog = new ProgressDialog(ShowDataComplaintsActivity.this);
                mDialog.setMessage("Loading. Please wait...");
                mDialog.setIndeterminate(false);
                mDialog.setCancelable(false);
                mDialog.show();

            } else {
                mDialog.show();
            }

        }

        @Override
        protected String doInBackground(String[] params) {
            // The ninth param is forwarded as PageRowCount, which tells the service how many rows
            // to return.
            String response = CallApiForGetcomplaintcategory(params[0],params[1],params[2],params[3],params[4],params[5],params[6],params[7],params[8]);
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // onPreExecute always sets mDialog before this point, so parsing is effectively never
            // skipped by this check.
            if (mDialog != null){
                mDialog.dismiss();

                Log.e("Officers resp...", response);
                // The same substring pre-check as the count task; the fallback failure string
                // never reaches the parser.
                if (response.trim().contains("True")) {
                    parseOfficersListResponse(response);
                }
            }
        }

        public String CallApiForGetcomplaintcategory(String CriminalName,String CriminalFatherName, String CriminalAddress, String Section,
                                                     String ModusOperandiCode, String AadharCardNo,String PoliceStation,String CrimeNo,String PageRowCount){

            // Uses a different service method and SOAP action from the count call, but sends the
            // same eight filters plus PageRowCount.
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE1, UrlUtil.METHOD_NAME_GetAlphabeticCriminal1);
            PropertyInfo P1 = new PropertyInfo();
            P1.setName(ParameterUtils.CriminalName);
            P1.setValue(CriminalName);
            request.addProperty(P1);

            PropertyInfo P2 = new PropertyInfo();
            P2.setName(ParameterUtils.CriminalFatherName);
            P2.setValue(CriminalFatherName);
            request.addProperty(P2);

            PropertyInfo P3 = new PropertyInfo();
            P3.setName("CriminalAddress");
            P3.setValue(CriminalAddress);
            request.addProperty(P3);

            PropertyInfo P4 = new PropertyInfo();
            P4.setName(ParameterUtils.Section);
            P4.setValue(Section);
            request.addProperty(P4);

            PropertyInfo P5 = new PropertyInfo();
            P5.setName(ParameterUtils.ModusOperandiCode);
            P5.setValue(ModusOperandiCode);
            request.addProperty(P5);

            PropertyInfo P6 = new PropertyInfo();
            P6.setName(ParameterUtils.AadharCardNo);
            P6.setValue(AadharCardNo);
            request.addProperty(P6);

            PropertyInfo P7 = new PropertyInfo();
            P7.setName("PoliceStation");
            P7.setValue(PoliceStation);
            request.addProperty(P7);

            PropertyInfo P8 = new PropertyInfo();
            P8.setName(ParameterUtils.CrimeNo);
            P8.setValue(CrimeNo);
            request.addProperty(P8);

            PropertyInfo P9 = new PropertyInfo();
            P9.setName("PageRowCount");
            P9.setValue(PageRowCount);
            request.addProperty(P9);


            Log.e("REQUEST_+", request.toString());
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE ht = new HttpTransportSE(UrlUtil.URL1);

            try {
                // The action constant must belong to the same operation as
                // METHOD_NAME_GetAlphabeticCriminal1 above, or the service will reject the call.
                ht.call(UrlUtil.SOAP_ACTION_GetAlphabeticCriminal1, envelope);
                SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                Log.e("Response GetAlphabetic", "" + response);
                return response.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }

            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }
        /**
         * Parses the Result flag, then maps the AlphabeticCriminal array into DTOs with Gson. The
         * TypeToken keeps the List element type that erasure would otherwise lose.
         */
        public void parseOfficersListResponse(String resp) {
            try {
                JSONObject mJsonObject = new JSONObject(resp);
                String result = mJsonObject.getString("Result");

                if (result.equalsIgnoreCase("True")) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<AlphabeticCriminalDto>>() {
                    }.getType();

                    JSONArray jOfficerArray = mJsonObject.getJSONArray("AlphabeticCriminal");
                    List<AlphabeticCriminalDto> phoneList = gson.fromJson(String.valueOf(jOfficerArray), listType);
                    // Rows accumulate across calls instead of replacing earlier ones. Example: a
                    // first page of 20 rows gives a size of 20, which is under 21, so a new
                    // adapter is attached. A second page of 20 gives 40, so the existing adapter
                    // is only refreshed.
                    alphabetcriminallist.addAll(phoneList);
                    Log.e("keystatus",String.valueOf(alphabetcriminallist.size()));
                    // first page: attach a new adapter; later pages only refresh it
                    if (alphabetcriminallist.size()<21){
                        adapter = new ComplaintAdapter(ShowDataComplaintsActivity.this, alphabetcriminallist);
                        recycler_view.setAdapter(adapter);
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                // Any parsing failure, such as a missing key or a JSON shape Gson cannot map, is
                // reported to the user as a retry prompt instead of crashing the activity.
                Toast.makeText(ShowDataComplaintsActivity.this, "Please Try Again", Toast.LENGTH_LONG).show();
            }
        }

    }
}
