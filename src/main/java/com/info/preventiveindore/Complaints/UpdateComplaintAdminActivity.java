/*
 * Lets an admin change the status of one complaint or one task, chosen by the isTask extra, and
 * sends the change to a SOAP service. onCreate reads the item's id, description and current status
 * from the launching Intent, and initViews fills a status spinner whose listener keeps the status
 * field in step with the choice. On submit, an empty status shows a snackbar, "Action Taken" runs
 * UpdateStatusAsyc directly, and "Action Completed" first asks whether to delete the item instead.
 * Deletes run DelTaskTask or DelComplaintTask on the shared pd dialog, and both the delete and
 * update paths finish the activity when their call succeeds.
 */
package com.info.preventiveindore.Complaints;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.info.preventiveindore.R;
import com.info.preventiveindore.TaskModule.ShowTaskActivity;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class UpdateComplaintAdminActivity extends AppCompatActivity implements View.OnClickListener{

    private TextView txt_title,txt_name;
    private Button btn_submit;
    private Activity activity;
    String title = "";
    String name = "";
    String id="";
    String compTitle ="";
    /**
     * Holds the item's current status as passed in; initViews preselects the spinner entry whose
     * text equals it exactly.
     */
    String status_intent ="";
    /**
     * Decides on every path whether the task or the complaint labels, SOAP methods, delete call
     * and return screen are used.
     */
    boolean isTask;
    /**
     * Reused by both delete tasks and created only once; pd_ below is made fresh for each status
     * update.
     */
    private ProgressDialog pd;
    private ProgressDialog pd_;
    private Spinner spn_status;
    /**
     * Index order must match the switch in the spinner listener: positions 1 and 2 are also the
     * exact status strings sent to the server.
     */
    private final String[] sections = {"Select Status", "Action Taken", "Action Completed"};
    /**
     * Set only by the spinner listener; position 0 maps back to an empty string, which onClick
     * treats as no choice made.
     */
    String status = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_complaint_admin);
        Intent i = getIntent();
        // When an extra is absent, getStringExtra returns null, which replaces the empty-string
        // default of that field.
        if (i != null) {
            title = i.getStringExtra("toolbarTitle");
            Log.e("TITLE>>>",title+"<<<");
            name = i.getStringExtra("name");
            id = i.getStringExtra("id");
            compTitle = i.getStringExtra("desc");
            status_intent = i.getStringExtra("status_intent");
            isTask = i.getBooleanExtra("isTask",false);
            Log.e("status_intent",status_intent);
        }
        activity = this;
        setToolbar();
        initViews();



    }

    private void setToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        // Both branches set the same title, so the toolbar reads "Status" whatever the
        // toolbarTitle extra holds.
        if (!CommonFunction.checkStringValidity(title)) {
            mToolbar.setTitle("Status");
        } else {
            Log.e("toolbar else", "yesss");
            mToolbar.setTitle("Status");
        }

        setSupportActionBar(mToolbar);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.white));

        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    private void initViews() {

        txt_title = findViewById(R.id.txt_title);
        if (isTask) {
            txt_title.setText("Task Title");
        } else {
            txt_title.setText("Complain Title");
        }
        txt_name = findViewById(R.id.txt_name);
        // The description is shown when checkStringValidity returns false for it; otherwise the
        // label falls back to "N/A".
        if (!CommonFunction.checkStringValidity(compTitle)) {
            txt_name.setText(compTitle);
        } else {
            txt_name.setText("N/A");
        }
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        spn_status = findViewById(R.id.spn_status);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                R.layout.spinner_style, sections);

        spn_status.setAdapter(adapter);
        // Example: status_intent "Action Taken" matches index 1, so setSelection(1) runs; a value
        // matching no entry, or null, leaves the spinner on "Select Status".
        for(int i=0; i< sections.length; i++) {
            if(sections[i].equals(status_intent)) {
                Log.e("Sections>>",sections[i]);
                Log.e("status",status_intent);
                spn_status.setSelection(i);
            }
        }

        spn_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        status = "";
                        break;
                    case 1:
                        status = "Action Taken";
                        break;
                    case 2:
                        status = "Action Completed";
                        break;


                    default:
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The task and complaint branches below run the same status checks; only the complaint
        // branch writes the isEdit preference first.
        if(view.getId()==R.id.btn_submit){

            if(isTask){
                if (!status.equalsIgnoreCase("")) {
                    if (status.equalsIgnoreCase("Action Completed")) {
                        showDeleteDialog();
                    } else {
                        new UpdateStatusAsyc().execute(id, status);
                    }
                } else {
                    errorMessageSnackBar("कृपया स्टेटस का चयन करें|");
                }
            } else {
                // The flag is written before validation, so it is set even when the empty-status
                // snackbar is shown and nothing is sent.
                SharedPreferencesUtility.setSharedPreference(UpdateComplaintAdminActivity.this, SharedPreferencesUtility.isEdit,"true");
                if (!status.equalsIgnoreCase("")) {
                    if (status.equalsIgnoreCase("Action Completed")) {
                        showDeleteDialog();
                    } else {
                        new UpdateStatusAsyc().execute(id, status);
                    }
                } else {
                    errorMessageSnackBar("कृपया स्टेटस का चयन करें|");
                }
            }
        }
    }

    /**
     * OK deletes the item, while No still sends "Action Completed" as a plain status update, so
     * either button leads to a server call; the dialog cannot be dismissed by tapping outside it.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        if(isTask) {
            builder.setTitle("Delete Task?");
            builder.setMessage("Do you want to delete this Task?");
        } else {
            builder.setTitle("Delete Complaint?");
            builder.setMessage("Do you want to delete this Complaint?");
        }
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if(isTask) {
                    runDeleteTaskApi();
                } else {
                    runDeleteComplaintApi();
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Uses the status field, which is "Action Completed" here because only that value
                // opens this dialog.
                new UpdateStatusAsyc().execute(id, status);
            }
        });
        builder.show();
    }

    private void runDeleteComplaintApi() {
        new DelComplaintTask().execute();
    }

    private void runDeleteTaskApi() {
        new DelTaskTask().execute();
    }

    /**
     * Runs on the DelComplaintTask background thread and returns the server's reply as text, or a
     * JSON fallback containing "fail" on I/O or parse errors.
     */
    private String delComplaintApi() {
        SoapObject soapObject = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_DEL_COMPLAINT);
        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName(ParameterUtils.ComplaintId);
        // The id must be a decimal integer string; parseInt throws NumberFormatException for
        // anything else, including null, before any request is made.
        pi1.setValue(Integer.parseInt(id));
        soapObject.addProperty(pi1);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapObject);

        // Delete calls use a 60000 ms timeout, while the status calls below use the transport's
        // default.
        HttpTransportSE httpTransport = new HttpTransportSE(UrlUtil.URL, 60000);
        String Resp="";
        try {
            httpTransport.call(UrlUtil.SOAP_ACTION_DEL_COMPLAINT, envelope);
            Log.e("ResponseDel", "IN TRY");
            SoapPrimitive sopri = (SoapPrimitive) envelope.getResponse();
            Resp = sopri.toString();

            return Resp;

        } catch (IOException e) {
            Log.e("IOException", e.toString());

        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());

        }
        // This fallback contains "fail", so the delete task's onPostExecute treats it as a failed
        // delete and keeps the screen open.
        return "{\"Result\":\"fail\"}";
    }

    /**
     * Same request shape as delComplaintApi, but the id goes under the literal name "TaskId" to
     * the task delete method and action.
     */
    private String delTaskApi() {
        SoapObject soapObject = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_DEL_TASK);
        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("TaskId");
        pi1.setValue(Integer.parseInt(id));
        soapObject.addProperty(pi1);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapObject);

        HttpTransportSE httpTransport = new HttpTransportSE(UrlUtil.URL, 60000);
        String Resp="";
        try {
            httpTransport.call(UrlUtil.SOAP_ACTION_DEL_TASK, envelope);
            Log.e("ResponseDel", "IN TRY");
            SoapPrimitive sopri = (SoapPrimitive) envelope.getResponse();
            Resp = sopri.toString();

            return Resp;

        } catch (IOException e) {
            Log.e("IOException", e.toString());

        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());

        }
        return "{\"Result\":\"fail\"}";
    }


    /**
     * Shows pd, runs delTaskApi off the main thread, then on a reply without "fail" shows a toast
     * and closes the screen.
     */
    public class DelTaskTask extends AsyncTask<String, String, String> {
        String pos;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is built once and kept in the shared field, so later delete runs only
            // show it again.
            if(pd==null) {
                pd = new ProgressDialog(UpdateComplaintAdminActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            return delTaskApi();

        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
           pd.dismiss();
            Log.e("RESDEL>>>", res+"<<<");
            // Any reply that does not contain "fail" counts as success; on failure the dialog is
            // dismissed and the user stays on this screen with no message.
            if(!res.toString().trim().contains("fail")) {
                Toast.makeText(UpdateComplaintAdminActivity.this, "Task Deleted Successfully", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                pd.dismiss();
            }



        }

    }


    /**
     * Mirrors DelTaskTask but calls delComplaintApi and shows the complaint toast.
     */
    public class DelComplaintTask extends AsyncTask<String, String, String> {
        String pos;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(pd==null) {
                pd = new ProgressDialog(UpdateComplaintAdminActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            return delComplaintApi();

        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            pd.dismiss();
            Log.e("RESDEL>>>", res+"<<<");
            if(!res.toString().trim().contains("fail")) {
                Toast.makeText(UpdateComplaintAdminActivity.this, "Complaint Deleted Successfully", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                pd.dismiss();
            }

        }

    }

    /**
     * Expects two arguments, the id and the status; on a non-null reply it returns to the matching
     * list screen.
     */
    public class UpdateStatusAsyc extends AsyncTask<String,String,String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new dialog is made for each run, with no message set.
            pd_ = new ProgressDialog(activity);
            pd_.show();
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            pd_.dismiss();
            // Null comes from either status call when it fails with an I/O or parse error.
            if (res == null) {
                errorMessageSnackBar("Status could not be updated");
                return;
            }
            if (isTask) {
                Intent i = new Intent(UpdateComplaintAdminActivity.this, ShowTaskActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing list screen in the back stack to
                // the front and removes the activities above it instead of stacking a new copy.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                SharedPreferencesUtility.setSharedPreference(UpdateComplaintAdminActivity.this, SharedPreferencesUtility.isEdit, "true");
                startActivity(i);
                finish();
            } else {
                Intent j = new Intent(UpdateComplaintAdminActivity.this, ShowComplaintActivity.class);
                j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                SharedPreferencesUtility.setSharedPreference(UpdateComplaintAdminActivity.this, SharedPreferencesUtility.isEdit, "true");
                startActivity(j);
                finish();
            }
            // Runs after the finish already called in each branch; only a null response from a
            // failed call stops the navigation back.
            finish();
        }

        @Override
        protected String doInBackground(String... strings) {
            String id = strings[0];
            // This logs the status field; the local variable declared on the next line shadows it
            // only from then on.
            Log.e("status>>",status+"<<<");
            String status = strings[1];
            Log.e("CompId>>",id+"<<<");
            // The task path ignores the passed arguments and callTaskStatusApi reads the id and
            // status fields, while the complaint path sends the arguments.
            if(isTask) {
                String response1 = callTaskStatusApi();
                return  response1;
            } else {
                String response = callStatusApi(id, status);
                return response;
            }
        }
    }


    /**
     * Unlike delTaskApi, the id is sent as a String, and both values are read from the activity's
     * fields rather than parameters.
     */
    private String callTaskStatusApi() {
        Log.e("ImsideTAskStatus>>","YESS<<<");
        SoapObject soapObject = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_TASK_STATUS);
        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("TaskId");
        pi1.setValue(id);
        soapObject.addProperty(pi1);
        PropertyInfo p2 = new PropertyInfo();
        p2.setName(ParameterUtils.Status);
        p2.setValue(status);
        soapObject.addProperty(p2);

        Log.e("status>>", soapObject.toString()+"<<<");

        SoapSerializationEnvelope soapSerializationEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapSerializationEnvelope.dotNet = true;
        soapSerializationEnvelope.setOutputSoapObject(soapObject);

        // No timeout is given here, so the transport's default applies.
        HttpTransportSE ht = new HttpTransportSE(UrlUtil.URL);
        try {
            ht.call(UrlUtil.SOAP_ACTION_TASK_STATUS, soapSerializationEnvelope);
            SoapPrimitive sopri = (SoapPrimitive) soapSerializationEnvelope.getResponse();
            String Resp = sopri.toString();
            Log.e("Response Status Record",Resp+"---");

            return Resp;
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException ex) {
            Log.e("Exception", ex.toString());
        }

        // Returned as null when the task status call fails with an I/O or parse error.
        return null;
    }

    /**
     * Sends the complaint id as a String and the chosen status to the update-status method;
     * returns the reply text, or null on I/O or parse failure.
     */
    private String callStatusApi(String id, String status) {
        SoapObject soapObject = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_UPDATE_STATUS);
        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName(ParameterUtils.ComplaintId);
        pi1.setValue(id);
        soapObject.addProperty(pi1);
        PropertyInfo p2 = new PropertyInfo();
        p2.setName(ParameterUtils.Status);
        p2.setValue(status);
        soapObject.addProperty(p2);

        Log.e("status>>", soapObject.toString()+"<<<");

        SoapSerializationEnvelope soapSerializationEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapSerializationEnvelope.dotNet = true;
        soapSerializationEnvelope.setOutputSoapObject(soapObject);

        HttpTransportSE ht = new HttpTransportSE(UrlUtil.URL);
        try {
            ht.call(UrlUtil.SOAP_ACTION_UPDATE_STATUS, soapSerializationEnvelope);
            SoapPrimitive sopri = (SoapPrimitive) soapSerializationEnvelope.getResponse();
            String Resp = sopri.toString();
            Log.e("Response Status Record",Resp+"---");

            return Resp;
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException ex) {
            Log.e("Exception", ex.toString());
        }

        return null;
    }

    /**
     * Anchored on txt_name, so it can only run after initViews has found that view.
     */
    public void errorMessageSnackBar( String errorMessage) {
        hideKeyboard(activity);
        // setDuration(50000) overrides LENGTH_LONG, keeping the bar up for 50 seconds unless the
        // user taps OK, whose empty listener only lets the default dismissal happen.
        Snackbar snackbar = Snackbar.make(txt_name, errorMessage, Snackbar.LENGTH_LONG).setDuration(50000)
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

        snackbar.setActionTextColor(Color.WHITE);

        View sbView = snackbar.getView();
        // The snackbar's text view is found by the Material library's snackbar_text id so its
        // colour can be changed.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        sbView.setBackgroundColor(Color.parseColor("#f47b20"));
        snackbar.show();
    }

    /**
     * With nothing focused there is no window token to pass, so the method does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        // Check if no view has focus:
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
