/*
 * Fetches each officer's task count for the logged-in city and lists them, or shows a no-record
 * panel when the list is empty. onCreate reads the city id from the preferences and starts
 * OfficerTaskAsynTask. That task shows a blocking progress dialog, makes the SOAP call through
 * CallApiForOfficerTask on a worker thread, then parses the JSON reply on the UI thread. The
 * progress dialog is held in an activity field so the task's callbacks can close it.
 */
package com.info.preventiveindore.TaskModule;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.OfficerWiseComplaintDto;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Lists the task count of each officer of the logged-in city (GetOfficerWiseTaskCount). A row opens
 * that officer's tasks through OfficerWiseTaskAdapter.
 */
public class OfficerWiseTaskActivity extends AppCompatActivity {
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it is only valid while a request
     * is running.
     */
    private ProgressDialog pd;
    RecyclerView recyclerView;
    TextView txt_no_record;
    LinearLayout linear_bottom, linear_parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_criminal_detail);
        // The criminal-detail layout is reused here, and its search box has no use on this screen.
        findViewById(R.id.edt_search).setVisibility(View.GONE);
        txt_no_record = findViewById(R.id.txt_no_record);
        linear_bottom = findViewById(R.id.linear_bottom);
        linear_parent = findViewById(R.id.linear_parent);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setToolbar();
        // The city id stored at login is the only request parameter, and it goes in as the task's
        // first argument.
        new OfficerTaskAsynTask().execute(SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.CityId));
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Officer Wise Tasks");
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

    public class OfficerTaskAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(OfficerWiseTaskActivity.this);
            pd.setMessage("Please wait...");
            // Not cancelable, so the user cannot leave the dialog while the network call runs.
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... str) {
            // Runs off the UI thread; only str[0], the city id, is read.
            return CallApiForOfficerTask(str[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("OfficerTaskResp>>>", "" + result);
            // The dialog is closed before parsing, so it also goes away when the reply cannot be
            // parsed.
            pd.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Only a "Result" of "True" (in any case) leads on to read the "OfficerTaskCount"
                // array; any other value shows the no-data box instead.
                if (jsonObject.getString("Result").equalsIgnoreCase("True")) {
                    List<OfficerWiseComplaintDto.ComplaintOfficer> list = new Gson().fromJson(
                            String.valueOf(jsonObject.getJSONArray("OfficerTaskCount")),
                            new TypeToken<List<OfficerWiseComplaintDto.ComplaintOfficer>>() {
                            }.getType());
                    // A "True" reply with an empty array hides the list and shows the bottom panel
                    // with its no-record text.
                    if (list.size() > 0) {
                        linear_bottom.setVisibility(View.GONE);
                        linear_parent.setVisibility(View.VISIBLE);
                        recyclerView.setAdapter(new OfficerWiseTaskAdapter(OfficerWiseTaskActivity.this, list));
                    } else {
                        linear_parent.setVisibility(View.GONE);
                        linear_bottom.setVisibility(View.VISIBLE);
                        txt_no_record.setVisibility(View.VISIBLE);
                    }
                } else {
                    CommonFunction.AboutBox("No Data Available!", OfficerWiseTaskActivity.this);
                }
            } catch (Exception e) {
                // A reply that is not JSON, or a missing key, ends here with only a stack trace,
                // so the screen stays as laid out.
                e.printStackTrace();
            }
        }
    }

    public String CallApiForOfficerTask(String str_cityid) {
        // This string is returned unchanged when the SOAP call throws, and it then goes to
        // onPostExecute in place of a server reply.
        String result = "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_OFFICER_TASK);
        PropertyInfo paraCity = new PropertyInfo();
        paraCity.setName(ParameterUtils.cityid);
        paraCity.setValue(str_cityid);
        request.addProperty(paraCity);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Sets ksoap2's .NET encoding mode for the request.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        // Connection timeout of 60000 ms, which is 60 seconds.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL, 60000);
        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_OFFICER_TASK, envelope);
            // The service returns its JSON as a single string value, which is read back as a
            // SoapPrimitive.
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
