/*
 * Shows the comment thread of one task and lets the signed-in user add to it. onCreate reads the
 * task id from the "ComplaintId" intent extra and the login id from shared preferences. init then
 * wires the views and, when online, runs GetCommentAsynTask. The send button starts
 * AddCommentAsynTask, whose success path runs GetCommentAsynTask again so the list is reloaded
 * from the server. Each task makes one ksoap2 SOAP call in doInBackground, and onPostExecute
 * branches on whether the reply contains "True", contains "False", or neither; the fallback string
 * returned after an IOException or XmlPullParserException falls in the last group.
 */
package com.info.preventiveindore.TaskModule;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.CommentTaskDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class CommentTaskActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout ll_send_complain, ll_send;
    LinearLayout ll_send_task;
    LinearLayout linear_bottom,linear_parent;
    TextView txt_no_record;
    EditText edt_comment;
    Context context;
    /**
     * pd is the dialog for loading comments and pd1 the one for posting; each is built on the
     * first run of its task and reused by later runs.
     */
    private ProgressDialog pd,pd1;
    /**
     * ComplaintId carries the task id for both SOAP calls; LoginId is sent only when a new comment
     * is posted.
     */
    String ComplaintId = "", LoginId = "";

    GetTaskCommentAdapter adapter;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager recyclerViewLayoutManager;

    /**
     * Holds the comments last parsed from the server; GetCommentAsynTask replaces it with the list
     * from the reply and hands that same list object to a new adapter.
     */
    List<CommentTaskDto.ComplaintComment> commentList = new ArrayList<>();

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_complaint);

        // The task send row is shown and the complaint send row hidden, so only the task input and
        // its send button are reachable on this screen.
        ll_send_task = findViewById(R.id.ll_send_task);
        ll_send_task.setVisibility(View.VISIBLE);
        ll_send_complain = findViewById(R.id.ll_send_complain);
        ll_send_complain.setVisibility(View.GONE);
        ComplaintId = getIntent().getStringExtra("ComplaintId");
        LoginId = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.LoginId);
        Log.e("TaskId", ComplaintId);
        Log.e("LoginId", LoginId);

        // Keeps the soft keyboard hidden when the screen opens, even though edt_comment is on it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        context = this;
        init();

        setToolbar();
    }

    @SuppressLint("WrongConstant")
    private void init() {
        edt_comment = (EditText) findViewById(R.id.edt_comment_task);
        ll_send = (LinearLayout) findViewById(R.id.ll_send_task_image);
        ll_send.setOnClickListener(this);
        txt_no_record = (TextView) findViewById(R.id.txt_no_record);
        linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);
        linear_parent = (LinearLayout) findViewById(R.id.linear_parent);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerViewLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        // Offline, no request is made and no message is shown, so the list area stays as the
        // layout first draws it.
        if (CommonFunction.haveInternet(getApplicationContext())) {
            commentList.clear();
            new GetCommentAsynTask().execute(ComplaintId);
        }
    }

    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar); // Attaching the layout to the toolbar object
        toolbar.setTitle("Comment");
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

        // Only the task send button is routed here; any other view id falls through to the default
        // branch and does nothing.
        switch (v.getId()) {
            case R.id.ll_send_task_image:
                Log.e("ll click", "kjdf");
                String comment = edt_comment.getText().toString();

                // Only an exactly empty string shows the alert; whitespace-only text is not equal
                // to "" and is posted as it is.
                if (!comment.equalsIgnoreCase("")) {

                    // Offline, the tap does nothing at all: no alert is shown and the text stays
                    // in the box.
                    if (CommonFunction.haveInternet(getApplicationContext())) {
                        // The input is cleared before the request starts, so the typed text is gone
                        // even if the post fails. The shown comments stay until the reload replaces them.
                        edt_comment.setText("");
                        commentList = new ArrayList<>();
                        // Arguments go in the order task id, comment, login id, which
                        // doInBackground reads as strings[0], strings[1] and strings[2].
                        new AddCommentAsynTask().execute(ComplaintId, comment, LoginId);
                    }

                } else {
                    CommonFunction.AlertBox("Please enter comment", this);
                }

                break;

            default:
                break;
        }

    }

    /**
     * Posts one comment and, when the server reports success, reloads the whole thread.
     */
    public class AddCommentAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd1 == null) {
                pd1 = new ProgressDialog(CommentTaskActivity.this);
                pd1.setMessage("Please wait...");
                pd1.setIndeterminate(false);
                pd1.setCancelable(false);
            }
            pd1.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs on the worker thread, so the blocking SOAP call does not hold up the UI.
            return CallApiAddComment(strings[0], strings[1], strings[2]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("RESA", "" + result);
            pd1.dismiss();
            // This is a substring test, so any reply text containing "True" counts as success. A
            // reply containing "False" means the server declined the post, and anything else,
            // including the fallback string, asks the user to try again.
            if (result.trim().contains("True")) {

                if (CommonFunction.haveInternet(getApplicationContext())) {
                    // Re-applies the hidden keyboard state and empties the list before the reload
                    // fills it again.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    commentList.clear();
                    new GetCommentAsynTask().execute(ComplaintId);
                }

            } else if (result.trim().contains("False")) {
                Toast.makeText(CommentTaskActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(CommentTaskActivity.this, "Please Try Again", Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * Builds a SOAP request with TaskId as an int and Comment and LoginId as strings, and
         * returns the service's primitive reply as text. TaskId must be a decimal integer string,
         * since Integer.parseInt runs outside the try block and its NumberFormatException is not
         * caught here; for example "42" is sent as the number 42.
         */
        public String CallApiAddComment(String TaskId, String Comment, String LoginId) {
            //Create request
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_ADD_TASK_COMMENT);

            PropertyInfo mUserName = new PropertyInfo();
            mUserName.setName("TaskId");
            mUserName.setValue(Integer.parseInt(TaskId));
            request.addProperty(mUserName);

            PropertyInfo mPassword = new PropertyInfo();
            mPassword.setName(ParameterUtils.Comment);
            mPassword.setValue(Comment);
            request.addProperty(mPassword);

            PropertyInfo mPassword1 = new PropertyInfo();
            mPassword1.setName(ParameterUtils.LoginId);
            mPassword1.setValue(LoginId);
            request.addProperty(mPassword1);

            Log.e("request", "" + request);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet makes ksoap2 lay out the envelope in the form .NET SOAP services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);                    //Define request

            // The transport waits up to 60000 ms, that is 60 seconds, for the call to complete.
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL, 60000);
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_ADD_TASK_COMMENT, envelope);             // CALL
                // The reply is read as a single SoapPrimitive; a reply of any other type would
                // fail this cast, which is not among the caught exceptions.
                SoapPrimitive resultString = (SoapPrimitive) envelope.getResponse();
                return resultString.toString();
            } catch (IOException io) {
                Log.e("IOException", io.toString());
            } catch (XmlPullParserException xmlsaxE) {
                Log.e("Exception", xmlsaxE.toString());
            }

            // Returned after a caught network or XML error; it contains neither "True" nor
            // "False", so onPostExecute falls through to its retry message.
            return "{\"Result\":\"No Record Found\"" +
                    "[{\"Result\":\"No Record Found\"}]}";
        }
    }

    /**
     * Loads every comment for one task id and shows either the list or the empty state.
     */
    public class GetCommentAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(CommentTaskActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            return CallApiGetComment(strings[0]);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("RESA", "" + result);
            pd.dismiss();
            if (result.trim().contains("True")) {

                String response = result.toString();

                Gson gson = new Gson();
                // Gson maps the JSON reply onto CommentTaskDto; getComplaintComment must return a
                // non-null list for the size check below.
                CommentTaskDto obj = gson.fromJson(response, CommentTaskDto.class);

                commentList = obj.getComplaintComment();

                Log.e("commentLIST SIZE", "" + commentList.size());
                if (commentList.size() > 0) {

                    linear_bottom.setVisibility(View.GONE);
                    linear_parent.setVisibility(View.VISIBLE);

                    // A new adapter is set on each successful load, so the RecyclerView always
                    // shows the list object that was just parsed.
                    adapter = new GetTaskCommentAdapter(CommentTaskActivity.this, commentList);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty list here and a "False" reply below both hide the list area and
                    // show the no-record text.
                    linear_parent.setVisibility(View.GONE);
                    linear_bottom.setVisibility(View.VISIBLE);
                    txt_no_record.setVisibility(View.VISIBLE);
                }

            } else if (result.trim().contains("False")) {

                linear_parent.setVisibility(View.GONE);
                linear_bottom.setVisibility(View.VISIBLE);
                txt_no_record.setVisibility(View.VISIBLE);


            } else {
                Toast.makeText(CommentTaskActivity.this, "Please Try Again", Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * Sends TaskId as a string, unlike CallApiAddComment, which sends it as an int, and
         * returns either the reply text or the same fallback string.
         */
        public String CallApiGetComment(String TaskId) {
            //Create request
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_TASK_COMMENT);

            PropertyInfo mUserName = new PropertyInfo();
            mUserName.setName("TaskId");
            mUserName.setValue(TaskId);
            request.addProperty(mUserName);

            Log.e("request", "" + request);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);                    //Define request

            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL, 60000);
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_TASK_COMMENT, envelope);             // CALL
                SoapPrimitive resultString = (SoapPrimitive) envelope.getResponse();
                return resultString.toString();
            } catch (IOException io) {
                Log.e("IOException", io.toString());
            } catch (XmlPullParserException xmlsaxE) {
                Log.e("Exception", xmlsaxE.toString());
            }

            return "{\"Result\":\"No Record Found\"" +
                    "[{\"Result\":\"No Record Found\"}]}";
        }
    }
}
