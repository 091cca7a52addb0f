/*
 * Entry point that either skips straight to the home screen for a stored session or checks user
 * name and password against the GetLogin SOAP service. onClick checks the inputs and connectivity,
 * then runs LoginAsyncTask. The task sends both values and parses the JSON reply on the UI thread.
 * A "True" result passes the first "Login" row to saveLogin, which copies its fields into the
 * preferences that the other screens read, and then home is opened. Any other result, or a reply
 * that cannot be parsed, shows an alert and keeps the form.
 */
package com.info.preventiveindore.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;

import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * The app's start: user name and password are checked with GetLogin; a good login stores the
 * officer's details in the preferences the screens read and opens the home screen.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    EditText edt_user_name, edt_password;
    Button btn_login;
    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored LoginValue of "1" means a session is saved; the return stops the login layout
        // from being set up for an activity that is already finishing.
        if (SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.LoginValue).equals("1")) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        edt_user_name = (EditText) findViewById(R.id.edt_user_name);
        edt_password = (EditText) findViewById(R.id.edt_password);
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed, so input made only of spaces counts as empty.
        String userName = edt_user_name.getText().toString().trim();
        String password = edt_password.getText().toString().trim();
        // Checks run in order (name, password, connectivity), and only the first failure is
        // reported.
        if (userName.isEmpty()) {
            CommonFunction.AlertBox("Please Enter User Name", this);
        } else if (password.isEmpty()) {
            CommonFunction.AlertBox("Please Enter Password", this);
        } else if (!CommonFunction.haveInternet(this)) {
            CommonFunction.AlertBox("Please check internet connection.", this);
        } else {
            // Argument order matters: doInBackground pairs str[0] with "UserName" and str[1] with
            // "Password".
            new LoginAsyncTask().execute(userName, password);
        }
    }

    /** Writes the logged-in officer's row of the GetLogin reply to the preferences the screens read. */
    public static void saveLogin(Context context, JSONObject login) {
        // Each pair maps a preference key to a key in the reply. optString stores "" for any key
        // missing from the reply, so every preference gets written.
        String[][] keys = {
                {SharedPreferencesUtility.role, "Role"}, {SharedPreferencesUtility.fname, "FirstName"},
                {SharedPreferencesUtility.lname, "LastName"}, {SharedPreferencesUtility.LoginId, "LoginId"},
                {SharedPreferencesUtility.OfficerId, "OfficerId"}, {SharedPreferencesUtility.CityId, "CityId"},
                {SharedPreferencesUtility.PoliceStationIdLOGIN, "PoliceStationId"},
                {SharedPreferencesUtility.PoliceStation, "PoliceStation"},
                {SharedPreferencesUtility.CourtId, "CourtId"}, {SharedPreferencesUtility.CourtName, "CourtName"}};
        for (String[] key : keys) {
            SharedPreferencesUtility.setSharedPreference(context, key[0], login.optString(key[1]));
        }
        // the attendance-on-the-map screen names the officer by these keys
        SharedPreferencesUtility.setSharedPreference(context, SharedPreferencesUtility.TrafficOfficerId, login.optString("OfficerId"));
        SharedPreferencesUtility.setSharedPreference(context, SharedPreferencesUtility.TrafficOfficerName,
                login.optString("FirstName") + " " + login.optString("LastName"));
        // The session flag is written last, after every detail field has been stored.
        SharedPreferencesUtility.setSharedPreference(context, SharedPreferencesUtility.LoginValue, "1");
    }

    public class LoginAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(LoginActivity.this);
            pd.setMessage("Please wait...");
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... str) {
            // Sent on when the call throws; its "Result" is not "True", so the user sees the
            // check-credentials alert.
            String result = "{\"Result\":\"fail\"}";
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_LOGIN);
            String[] names = {"UserName", "Password"};
            // Builds one SOAP property for each name, taking values by the same index from the
            // task arguments.
            for (int i = 0; i < names.length; i++) {
                PropertyInfo property = new PropertyInfo();
                property.setName(names[i]);
                property.setValue(str[i]);
                request.addProperty(property);
            }
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // Connection timeout of 60000 ms, which is 60 seconds.
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL, 60000);
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_LOGIN, envelope);
                SoapPrimitive sa = (SoapPrimitive) envelope.getResponse();
                result = sa.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pd.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("Result").equalsIgnoreCase("True")) {
                    // Only the first object of the "Login" array is stored.
                    saveLogin(LoginActivity.this, jsonObject.getJSONArray("Login").getJSONObject(0));
                    startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                    finish();
                } else {
                    CommonFunction.AlertBox("Please Check User Name And Password.", LoginActivity.this);
                }
            } catch (Exception e) {
                // Reached when the reply is not JSON or has no "Result" or "Login" array; nothing
                // is saved.
                CommonFunction.AlertBox("Please Try Again", LoginActivity.this);
            }
        }
    }
}
