/*
 * Shows today's punch in and punch out records for the logged-in officer. onCreate builds the
 * request model from the stored officer id and today's date, and starts ServiceEmployeeAttendance
 * only when there is a connection. The task calls CallApiForEmployeeAttendance on a worker thread
 * and, on the UI thread, refills the shared list and sets a new adapter on it. The no-data label
 * is shown whenever the list ends up empty.
 */
package com.info.preventiveindore.attandanceMark;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.DayDetailDto;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
 * The logged-in officer's punch in / punch out records of today, from GetEmployeeAttendance. The
 * request is the JSON model {"OfficerId","FromDate","ToDate"} (MM/dd/yyyy); the reply holds
 * "Result" and the "EmployeeAttendance" array of DayDetailDto rows.
 */
public class DayDetailsActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    TextView txt_no_data_found;
    DayDetailsAdapter adapter;
    /**
     * Cleared and refilled by each reply, and then handed to a new adapter.
     */
    public ArrayList<DayDetailDto> list = new ArrayList<>();
    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_details);
        setToolbar();
        recyclerView = findViewById(R.id.recycler_view);
        txt_no_data_found = findViewById(R.id.txt_no_data_found);
        recyclerView.setLayoutManager(new LinearLayoutManager(DayDetailsActivity.this));
        if (CommonFunction.haveInternet(DayDetailsActivity.this)) {
            try {
                // Today is used as both FromDate and ToDate, so the range covers this one day in
                // the device's time zone.
                String today = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date());
                JSONObject jsonObject = new JSONObject();
                // The stored officer id must parse as an int; if it does not, the catch below is
                // reached and no request is sent.
                jsonObject.put("OfficerId", Integer.parseInt(SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.OfficerId)));
                jsonObject.put("FromDate", today);
                jsonObject.put("ToDate", today);
                // Concatenating with "" turns the model into its JSON text, which goes out as a
                // single string parameter.
                new ServiceEmployeeAttendance().execute("" + jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            CommonFunction.AboutBox("Please check internet connection.", DayDetailsActivity.this);
        }
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Day Details");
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

    public class ServiceEmployeeAttendance extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(DayDetailsActivity.this);
            pd.setMessage("Please wait...");
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            Log.e("EmployeeAttendanceMdl......", params[0] + "...");
            return CallApiForEmployeeAttendance(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismissed before parsing, so a failed parse does not leave the dialog on screen.
            pd.dismiss();
            Log.e("Day details response from server", result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Cleared first, so a non-"True" result shows an empty list and not earlier rows.
                list.clear();
                if (jsonObject.getString("Result").equalsIgnoreCase("True")) {
                    List<DayDetailDto> dayDetailDtos = new Gson().fromJson(String.valueOf(jsonObject.getJSONArray("EmployeeAttendance")), new TypeToken<List<DayDetailDto>>() {
                    }.getType());
                    list.addAll(dayDetailDtos);
                }
                adapter = new DayDetailsAdapter(DayDetailsActivity.this, list);
                recyclerView.setAdapter(adapter);
                // For example, a "True" reply with an empty array gives size 0, and the label is
                // shown.
                txt_no_data_found.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                // The empty string returned after a failed call cannot be parsed as a JSONObject,
                // so a network failure also ends in this alert.
                CommonFunction.AlertBox("Please Try Again", DayDetailsActivity.this);
            }
        }
    }

    public String CallApiForEmployeeAttendance(String json) {
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE_ATTANDANCE, UrlUtil.METHOD_NAME_GetEmployeeAttendance);
        PropertyInfo pi = new PropertyInfo();
        pi.setName("EmployeeAttendanceMdl");
        pi.setValue(json);
        request.addProperty(pi);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        // No timeout is passed here, unlike the other SOAP calls, so ksoap2's own default applies.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL_ATTANDANCE);
        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GetEmployeeAttendance, envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            return response.toString();
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        // Returned after either caught exception; onPostExecute turns it into the retry alert.
        return "";
    }
}
