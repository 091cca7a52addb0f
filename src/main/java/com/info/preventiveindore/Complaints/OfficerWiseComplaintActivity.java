/*
 * Loads a per-officer complaint count list from a SOAP service once, when the screen opens, and
 * shows it in a RecyclerView that the search box filters by officer name or designation. init
 * wires the views and starts CriminalDetailAsynTask only when CommonFunction.haveInternet reports
 * a connection. The task shows the shared progress dialog, calls the service on a background
 * thread, and parses the JSON reply on the UI thread into complaintDetailList. complaintDetailList
 * is the unfiltered source: every keystroke builds a fresh filtered copy and a new adapter over
 * it, so searching never changes the source list. Searching has no effect until a load has
 * produced a non-empty list and set the adapter.
 */
package com.info.preventiveindore.Complaints;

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
import com.info.preventiveindore.adapter.OfficerWiseComplaintAdapter;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.NewComplaintDto;
import com.info.preventiveindore.dto.OfficerWiseComplaintDto;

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

public class OfficerWiseComplaintActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {
    Context context;
    EditText edt_search;
    private ProgressDialog pd;
    RecyclerView recyclerView;
    OfficerWiseComplaintAdapter adapter;
    TextView txt_no_record;
    LinearLayout linear_bottom, linear_parent;
    List<NewComplaintDto> criminalDetailList = new ArrayList<>();
    /**
     * Full list from the parsed reply. The parser appends to it and applYFilter reads from it, so
     * every search result is taken from here.
     */
    List<OfficerWiseComplaintDto.ComplaintOfficer> complaintDetailList = new ArrayList<>();

    RecyclerView.LayoutManager recyclerViewLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_criminal_wise_complaint);
        // Keeps the soft keyboard hidden when the screen opens, even though edt_search can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        context = this;
        init();
        setToolbar();

    }

    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Officer Wise Complaints");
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

    private void init() {

        txt_no_record = (TextView) findViewById(R.id.txt_no_record);
        linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);
        linear_parent = (LinearLayout) findViewById(R.id.linear_parent);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerViewLayoutManager = new LinearLayoutManager(OfficerWiseComplaintActivity.this);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        edt_search = (EditText) findViewById(R.id.edt_search);
        // Registered before the load starts, but afterTextChanged does nothing until a successful
        // parse sets adapter.
        edt_search.addTextChangedListener(this);

        // With no connection nothing is loaded and no message is shown, so the list stays empty.
        // The argument "1" is sent to the service as the city id parameter.
        if (CommonFunction.haveInternet(getApplicationContext())) {
            criminalDetailList.clear();
            new CriminalDetailAsynTask().execute("1");
        }

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed so leading or trailing spaces don't stop a match; for example "  insp " searches
        // for "insp".
        String text = s.toString().trim();
        onSearchText_test(text);
    }


    public void onSearchText_test(String charText) {
        // adapter stays null until a parse finds at least one record, so typing before then
        // changes nothing.
        if (adapter != null) {
            ArrayList<OfficerWiseComplaintDto.ComplaintOfficer> arrayList = applYFilter(charText);
            Log.e("FilterListSize>>>", arrayList.size() + "<<<");
            if (arrayList.size() > 0) {
                linear_bottom.setVisibility(View.GONE);
                linear_parent.setVisibility(View.VISIBLE);
                // A new adapter is built over the filtered copy each time instead of changing
                // complaintDetailList. Empty search text gives back a copy of the full list.
                adapter = new OfficerWiseComplaintAdapter(this, arrayList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                // With no match the list is hidden and the no-record text shown; the previous
                // adapter stays attached but out of view.
                linear_parent.setVisibility(View.GONE);
                linear_bottom.setVisibility(View.VISIBLE);
                txt_no_record.setVisibility(View.VISIBLE);
            }

        }
    }


    public ArrayList<OfficerWiseComplaintDto.ComplaintOfficer> applYFilter(String charText) {
        ArrayList<OfficerWiseComplaintDto.ComplaintOfficer> arrayList = new ArrayList<>();
        // Both sides are lowercased with the default locale, so matching is case-insensitive:
        // keyword "insp" matches designation "Inspector".
        String keyword = charText.toLowerCase(Locale.getDefault());
        if (keyword.length() == 0) {
            arrayList.addAll(complaintDetailList);
        } else {
            // A null officer name or designation throws inside the loop. The catch then ends the
            // scan, so only matches found before that point are returned.
            try {
                for (OfficerWiseComplaintDto.ComplaintOfficer array : complaintDetailList) {
                    if (array.getOfficerName().toLowerCase(Locale.getDefault()).contains(keyword)
                            || array.getDesignation().toLowerCase(Locale.getDefault()).contains(keyword)) {
                        arrayList.add(array);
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

    public class CriminalDetailAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is created once and reused by later runs. It cannot be cancelled by the
            // user, so it stays up until onPostExecute or the parser dismisses it.
            if (pd == null) {
                pd = new ProgressDialog(OfficerWiseComplaintActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();

        }

        @Override
        protected String doInBackground(String... str) {
            // str[0] is the value given to execute, here "1", and is sent as the city id.
            String str_fir_no = str[0];
            return CallApiForCrimanalData(str_fir_no);
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("RESA", "" + result);
            // A reply containing "fail" only closes the dialog. Everything else, including the
            // default text from a failed call, goes to the parser.
            if (!(result.toString().trim().contains("fail"))) {
                parseOfficerWiseComplaintResponse(result);
            } else {
                pd.dismiss();
            }
        }

        public void parseOfficerWiseComplaintResponse(String response) {

            try {

                // Dismissed first, so the dialog closes whether parsing then succeeds or throws.
                pd.dismiss();
                JSONObject jsonObject = new JSONObject(response);
                String str_result = jsonObject.getString("Result");
                // Only "True" leads to the list; any other Result value shows the same "No Data
                // Available!" box.
                if (str_result.equalsIgnoreCase("True")) {

                    Gson gson = new Gson();
                    Type type = new TypeToken<List<OfficerWiseComplaintDto.ComplaintOfficer>>() {
                    }.getType();
                    // The OfficerComplaintCount array is turned back into a string so Gson can map
                    // each element to a ComplaintOfficer.
                    String str_data = String.valueOf(jsonObject.getJSONArray("OfficerComplaintCount"));
                    List<OfficerWiseComplaintDto.ComplaintOfficer> list = gson.fromJson(str_data, type);
                    // Appended rather than replaced. This screen loads only once, from init, so
                    // the list holds a single reply.
                    complaintDetailList.addAll(list);

                    Log.e("complaintDetailList size", String.valueOf(complaintDetailList.size()));

                    if (complaintDetailList.size() > 0) {
                        linear_bottom.setVisibility(View.GONE);
                        linear_parent.setVisibility(View.VISIBLE);
                        adapter = new OfficerWiseComplaintAdapter(OfficerWiseComplaintActivity.this, complaintDetailList);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        linear_parent.setVisibility(View.GONE);
                        linear_bottom.setVisibility(View.VISIBLE);
                        txt_no_record.setVisibility(View.VISIBLE);
                    }


                } else if (str_result.equalsIgnoreCase("False")) {
                    CommonFunction.AboutBox("No Data Available!", OfficerWiseComplaintActivity.this);
                } else {
                    CommonFunction.AboutBox("No Data Available!", OfficerWiseComplaintActivity.this);
                }
            } catch (Exception e) {
                // JSON errors, such as a reply with no Result key, are only logged, and the screen
                // stays as it was.
                e.printStackTrace();
            }

        }


        public String CallApiForCrimanalData(String str_cityid) {
            // Returned unchanged when the call throws an IOException or XmlPullParserException, so
            // the caller gets a string either way.
            String result = "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_OFFICER_WISE_COMPLAINT);
            PropertyInfo paraCity = new PropertyInfo();
            paraCity.setName(ParameterUtils.cityid);
            paraCity.setValue(str_cityid);
            request.addProperty(paraCity);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet makes ksoap2 encode the request the way a .NET web service expects.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            // The HTTP call times out after 60000 ms.
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL, 60000);
            try {

                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_OFFICER_WISE_COMPLAINT, envelope);
                Log.e("Response", "IN TRY");
                // The service answers with one primitive value: the JSON text the parser reads.
                SoapPrimitive sa = (SoapPrimitive) envelope.getResponse();
                result = sa.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }

            return result;
        }
    }
}
