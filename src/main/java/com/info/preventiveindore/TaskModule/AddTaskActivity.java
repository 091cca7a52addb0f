/*
 * Lets the user create a task, or edit one passed in through the launching intent, and send it to
 * a SOAP web service. Tapping the officer field runs AdhikariNameAsynTask, which fetches the
 * officer list in the background. It parses the JSON reply into complaintOfficerList and shows a
 * picker dialog that sets complaintOfficer_Id. Tapping the due date field opens a date picker that
 * fills str_due_date, and submit runs validate() and then AddTaskAsynTask, which posts the fields
 * through callApiforAddTask. Both background tasks share the one pd1 progress dialog, and the edit
 * path relies on setData() having filled taskDto and isEdit before submit.
 */
package com.info.preventiveindore.TaskModule;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.ComplaintOfficerDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Handles its own clicks through onClick; initViews registers this activity as the listener for
 * the officer field, the due date field and the submit button.
 */
public class AddTaskActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText edt_adhikari_name, edt_due_date,edt_task_subject,edt_task_desc;
    private Button btn_submit;
    /**
     * Created by whichever background task runs first and reused after that, so the officer lookup
     * and the submit task show and dismiss the same dialog.
     */
    private ProgressDialog pd1;
    /**
     * Non-null only when the activity was started with a "task" extra; callApiforAddTask reads its
     * id only when isEdit is true.
     */
    TaskDto taskDto;

    /**
     * Replaced by the parsed server list on each successful officer lookup; picker rows map to
     * this list with an offset of one because row 0 is the added "All" entry.
     */
    List<ComplaintOfficerDto.ComplaintOfficer> complaintOfficerList = new ArrayList<>();
    /**
     * Empty until an officer is chosen or loaded from an edited task; validate() rejects submit
     * while it is empty, and it is sent as the assigned officer id.
     */
    String complaintOfficer_Id = "";
    /**
     * Month-first date string sent to the server; it stays empty until a date is picked or setData
     * copies the edited task's date.
     */
    private String str_due_date = "";
    private int pos;
    Dialog spinnerDialog1;
    /**
     * Switches the request's TaskId from "0" to the existing task's id.
     */
    private boolean isEdit = false;
    /**
     * Read from the "edt_value" extra; when it equals "true", ignoring case, a successful save
     * reopens ShowTaskActivity instead of only finishing.
     */
    String edt_value = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task);

        setToolbar();
        initViews();
        Intent intent = getIntent();
        if (intent.hasExtra("task")) {
            taskDto = (TaskDto) intent.getSerializableExtra("task");
            edt_value = getIntent().getStringExtra("edt_value");
            setData();
        }

    }

    /**
     * Fills the form from taskDto and also copies the officer id and due date into the fields that
     * validate() and the request actually use, since setting the text fields alone would leave
     * complaintOfficer_Id and str_due_date empty.
     */
    private void setData() {
        isEdit = true;
        edt_adhikari_name.setText(taskDto.getOfficerName());
        complaintOfficer_Id=taskDto.getAssignToOfficerId();
        edt_task_subject.setText(taskDto.getTaskTitle());
        edt_task_desc.setText(taskDto.getTaskDescription());
        edt_due_date.setText(taskDto.getTaskDurationDate());
        str_due_date = taskDto.getTaskDurationDate();
    }

    /**
     * The officer and due date fields act as click targets; their values come from the picker
     * dialog and the date dialog.
     */
    private void initViews() {
        edt_adhikari_name = (EditText) findViewById(R.id.edt_adhikari_name);
        edt_adhikari_name.setOnClickListener(this);
        edt_due_date = (EditText) findViewById(R.id.edt_due_date);
        edt_due_date.setOnClickListener(this);
        edt_task_subject = (EditText) findViewById(R.id.edt_task_subject);
        edt_task_desc = (EditText) findViewById(R.id.edt_task_desc);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);

    }

    /**
     * The toolbar's back icon calls onBackPressed, so it behaves like the system back key.
     */
    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Add Task");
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edt_adhikari_name:
                AdhikariNameAsynTask adhikariNameAsynTask = new AdhikariNameAsynTask();
                adhikariNameAsynTask.execute();
                break;

            case R.id.edt_due_date:
                calander();
                break;

            case R.id.btn_submit:
                if (validate()) {
                    AddTaskAsynTask addTaskAsynTask = new AddTaskAsynTask();
                    addTaskAsynTask.execute(edt_task_subject.getText().toString(), edt_task_desc.getText().toString(),
                            str_due_date);
                }
                break;
        }
    }

    /**
     * Checks fields in a fixed order and shows a snackbar only for the first missing value:
     * subject, description, officer id, then the visible due date text. A string of spaces counts
     * as filled because the text is not trimmed.
     */
    private boolean validate() {
        if (edt_task_subject.getText().toString().equalsIgnoreCase("")) {
            errorMessageSnackBar("विषय दर्ज करें  !");
            return false;
        } else if (edt_task_desc.getText().toString().equalsIgnoreCase("")) {
            errorMessageSnackBar("विवरण दर्ज करें  !");
            return false;
        }  else if (complaintOfficer_Id.equalsIgnoreCase("")) {
            errorMessageSnackBar("अधिकारी का नाम दर्ज करें  !");
            return false;
        }  else if (edt_due_date.getText().toString().equalsIgnoreCase("")) {
            errorMessageSnackBar("समय सीमा दर्ज करें  !");
            return false;
        }
        return true;
    }


    /**
     * Shows the shared progress dialog and calls the add task service off the main thread. On a
     * reply containing "True" it reports success and leaves the screen.
     */
    public class AddTaskAsynTask extends AsyncTask<String, String, String> {


        protected void onPreExecute() {
            super.onPreExecute();
            // Reuses the dialog if the officer lookup already created it.
            if (pd1 == null) {
                pd1 = new ProgressDialog(AddTaskActivity.this);
                pd1.setMessage("Please wait...");
                pd1.setIndeterminate(false);
                pd1.setCancelable(false);
            }
            pd1.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Arguments arrive in the order onClick passes them: title, description, due date.
            String response = callApiforAddTask(strings[0], strings[1], strings[2]);
            return response;
        }

        protected void onPostExecute(String success) {
            super.onPostExecute(success);
            Log.e("AddEditTAskResp>>>", success);
            // Any reply containing "True" counts as success; the fallback string from
            // callApiforAddTask lacks it, so a network error only dismisses the dialog, with no
            // message.
            if (success.toString().trim().contains("True")) {


                pd1.dismiss();
                Toast.makeText(AddTaskActivity.this, "Task Assigned Successfully!", Toast.LENGTH_SHORT).show();
                Log.e("edt_value","" + edt_value);
                if (edt_value.equalsIgnoreCase("true")) {
                    Intent iv = new Intent(AddTaskActivity.this, ShowTaskActivity.class);
                    // return to the existing task list instead of stacking a new one
                    iv.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(iv);
                    finish();
                } else {
                    finish();
                }

            } else {

                pd1.dismiss();

            }
        }
    }

    /**
     * Builds the add task request with one property per field, sends it in a SOAP 1.1 envelope and
     * returns the reply text. LoginId and city id come from shared preferences, and status is
     * always sent as "Due". TaskId is "0" for a new task or the existing id when editing.
     */
    private String callApiforAddTask(String taskTitle, String taskDescription,  String dueDate) {
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_ADD_TASK);   //create a SOAP request .


        PropertyInfo property001 = new PropertyInfo();
        property001.setName("TaskId");
        if (isEdit) {
            property001.setValue(taskDto.getTaskId());
        } else {
            property001.setValue("0");
        }
        request.addProperty(property001);

        PropertyInfo property0011 = new PropertyInfo();
        property0011.setName(ParameterUtils.LoginId);
        property0011.setValue(SharedPreferencesUtility.getSharedPreference(AddTaskActivity.this,
                SharedPreferencesUtility.LoginId));
        request.addProperty(property0011);

        PropertyInfo property01 = new PropertyInfo();
        property01.setName(ParameterUtils.city_id);
        property01.setValue(SharedPreferencesUtility.getSharedPreference(AddTaskActivity.this,
                SharedPreferencesUtility.CityId));
        request.addProperty(property01);

        PropertyInfo property02 = new PropertyInfo();
        property02.setName("TaskTitle");
        property02.setValue(taskTitle);
        request.addProperty(property02);

        PropertyInfo property03 = new PropertyInfo();
        property03.setName("TaskDescription");
        property03.setValue(taskDescription);
        request.addProperty(property03);

        PropertyInfo property04 = new PropertyInfo();
        property04.setName(ParameterUtils.AssignToOfficerId);
        property04.setValue(complaintOfficer_Id);
        request.addProperty(property04);

        PropertyInfo property06 = new PropertyInfo();
        property06.setName(ParameterUtils.Status);
        property06.setValue("Due");
        request.addProperty(property06);

        PropertyInfo property07 = new PropertyInfo();
        property07.setName("TaskDurationDate");
        property07.setValue(dueDate);
        request.addProperty(property07);




        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_ADD_TASK, envelope);          // calls the add task operation.
            // The reply is cast to a simple value and its text is returned unchanged for
            // onPostExecute to interpret.
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            Log.e("ResponseAddTask>>", response.toString() + "<<<");
            return response.toString();                                             //return the response.
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }


        // Returned when the call throws an I/O or XML parsing error; it lacks "True", so the
        // caller treats it as a failure.
        String result = "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        return result;

    }

    /**
     * Shows msg as an orange snackbar anchored to the officer field, hiding the keyboard first so
     * the bar is not covered. The explicit 50000 ms duration replaces LENGTH_LONG, and the empty
     * OK action only lets the user dismiss it.
     */
    public void errorMessageSnackBar(String msg) {
        hideKeyboard(AddTaskActivity.this);
        Snackbar snackbar = Snackbar
                .make(edt_adhikari_name, msg, Snackbar.LENGTH_LONG)
                .setDuration(50000).setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

        snackbar.setActionTextColor(Color.WHITE);

        View sbView = snackbar.getView();

        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        sbView.setBackgroundColor(Color.parseColor("#f47b20"));

        snackbar.show();

    }

    /**
     * Does nothing when no view has focus, since there is then no window token to pass.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Parses the officer list reply. When its Result field equals "True", Gson maps the whole
     * object into ComplaintOfficerDto, the list replaces complaintOfficerList and the picker opens
     * with txt_value "1". Any other Result shows the same no data box, and JSON errors are only
     * printed.
     */
    public void parseCriminalAdhikariResponse(String result) {
        try {
            JSONObject objJSON = new JSONObject(result);

            String Result = objJSON.getString("Result");
            if (Result.equalsIgnoreCase("True")) {
                String strJson = objJSON.toString();

                ComplaintOfficerDto response = new Gson().fromJson(strJson, ComplaintOfficerDto.class);

                complaintOfficerList = response.getComplaintOfficer();
                Log.e("complaintOfficerList size", complaintOfficerList.size() + "");

                showAdhikariNameDailog("अधिकारी का नाम  चुने ", "1");
            } else if (Result.equalsIgnoreCase("False")) {
                CommonFunction.AboutBox("No Data Available!", AddTaskActivity.this);
            } else {
                CommonFunction.AboutBox("No Data Available!", AddTaskActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a title-less dialog listing "All" followed by each officer name in list order. For
     * example, with officers A and B the rows are All, A, B. Tapping row 2 picks
     * complaintOfficerList index 1, which is B, while row 0 sets the id to "0". The field shows
     * the chosen row's label, and only txt_value "1" updates the selection.
     */
    private void showAdhikariNameDailog(String title, final String txt_value) {
        Log.e("in dialog", "yesssss");
        spinnerDialog1 = new Dialog(AddTaskActivity.this);
        spinnerDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog1.setContentView(R.layout.spinercustom);
        spinnerDialog1.show();
        ListView spinneritemlist = (ListView) spinnerDialog1
                .findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog1
                .findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(title);

        ArrayList AdhikariArrayList = new ArrayList<String>();
        AdhikariArrayList.add("All");

        for (int i = 0; i < complaintOfficerList.size(); i++) {
            AdhikariArrayList.add(complaintOfficerList.get(i).getOfficerName());
        }

        ArrayAdapter Adhikari = new ArrayAdapter(AddTaskActivity.this,
                R.layout.spinner_style, AdhikariArrayList);

        spinneritemlist.setAdapter(Adhikari);

        spinneritemlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Dismissed first so the dialog closes even if the lookup below throws.
                spinnerDialog1.dismiss();
                try {
                    if (txt_value.equalsIgnoreCase("1")) {
                        if (position == 0) {
                            complaintOfficer_Id = "0";
                        } else {
                            complaintOfficer_Id = complaintOfficerList.get(position - 1).getOfficerId() + "";
                        }

                        pos = position;
                        edt_adhikari_name.setText((String) AdhikariArrayList.get(position));
                        Log.e("complaintOfficer_Id on edittext", complaintOfficer_Id + "..");
                        Log.e("complaintOfficer_Id name on edittext", (String) AdhikariArrayList.get(position) + "..");
                    } else if (txt_value.equalsIgnoreCase("2")) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Fetches the officer list in the background. Replies containing "True" go to
     * parseCriminalAdhikariResponse, which may still find a different Result value and show the no
     * data box.
     */
    public class AdhikariNameAsynTask extends AsyncTask<String, String, String> {


        protected void onPreExecute() {
            super.onPreExecute();
            if (pd1 == null) {
                pd1 = new ProgressDialog(AddTaskActivity.this);
                pd1.setMessage("Please wait...");
                pd1.setIndeterminate(false);
                pd1.setCancelable(false);
            }
            pd1.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The String arguments are ignored; onClick executes this task with none.
            String response = CallApiForcriminalAdhikari();
            return response;
        }

        protected void onPostExecute(String success) {
            super.onPostExecute(success);
            Log.e("POLICE_STATION in post from server", success);
            if (success.toString().trim().contains("True")) {


                // Dismissed before parsing so the progress dialog is gone when the picker or the
                // info box opens.
                pd1.dismiss();


                parseCriminalAdhikariResponse(success);

            } else {

                pd1.dismiss();

            }
        }
    }

    /**
     * Sends a request with no parameters for the officer list and returns the raw reply text. On
     * an I/O or parsing error it returns the same fallback string as callApiforAddTask.
     */
    public String CallApiForcriminalAdhikari() {
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_COMPLAINT_OFFICER);   //create a SOAP request .

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_COMPLAINT_OFFICER, envelope);          // calls the officer list operation.
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            Log.e("Response POLIC TATION", response.toString() + "---");


            return response.toString();                                             //return the response.
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }


        // Lacks "True", so AdhikariNameAsynTask skips parsing and only dismisses the dialog.
        String result = "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        return result;

    }

    /**
     * Opens a date picker starting at today's date with no minimum or maximum set, so past dates
     * can also be chosen.
     */
    private void calander() {

        int day;
        int month;
        int year;

        Calendar c = Calendar.getInstance();
        day = c.get(Calendar.DAY_OF_MONTH);
        month = c.get(Calendar.MONTH);
        year = c.get(Calendar.YEAR);

        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int yearSelected,
                                  int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1: picking day 5 of the third month
                // of year Y gives monthOfYear 2 and stores "3/5/Y".
                str_due_date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + yearSelected;
                // The field text is day first for display; submit sends str_due_date as
                // TaskDurationDate.
                edt_due_date.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + yearSelected);

            }
        }, year, month, day).show();

    }
}
