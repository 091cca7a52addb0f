/*
 * Shows a searchable list of tasks fetched from a SOAP service and lets the user delete completed
 * tasks. A search JSON stored in shared preferences is sent by CriminalDetailAsynTask through
 * CallApiForCrimanalData on a background thread. parseTaskListResponse then turns the reply into
 * TaskDto objects in criminalDetailList, which backs a TaskListAdapter on the RecyclerView. Each
 * edit of the search box runs applYFilter over that list and installs a new adapter over the
 * matching subset. A delete goes through DelTaskAsync and delTaskApi and, on success, reloads the
 * whole list with the same stored JSON.
 */
package com.info.preventiveindore.TaskModule;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import java.io.IOException;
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
 * Registers itself as the TextWatcher of edt_search, so afterTextChanged drives the filtering.
 */
public class ShowTaskActivity extends AppCompatActivity implements TextWatcher {

    TextView txt_no_record, total_task_txt;
    LinearLayout linear_bottom, linear_parent;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    /**
     * Full, unfiltered task list from the latest load. It is cleared before every load and read by
     * applYFilter, and the unfiltered adapter holds this same list object rather than a copy.
     */
    List<TaskDto> criminalDetailList = new ArrayList<>();
    /**
     * Created lazily by the first load and reused, so every list load shows and dismisses the same
     * dialog.
     */
    private ProgressDialog pd;
    Context context;
    EditText edt_search;
    TaskListAdapter adapter;
    String PoliceStationId = "";
    String BoothId = "";
    String ModusOperandiId = "";
    String PreventiveAction = "";
    String toolbarTitle = "";
    /**
     * Request body for the task list. It is re-read from shared preferences in onCreate and
     * onResume and reused when a delete triggers a reload.
     */
    String str_SearchCriminalJson = "";
    boolean isEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_criminal_detail);
        // Keeps the soft keyboard hidden when the screen opens, even though the search box can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Intent intent = getIntent();
        if (intent != null) {
            // The "officer" extra becomes the toolbar title; setToolbar falls back to "Tasks" when
            // CommonFunction.checkStringValidity returns true for it.
            toolbarTitle = intent.getStringExtra("officer");
        }
        str_SearchCriminalJson = SharedPreferencesUtility.getSharedPreference(ShowTaskActivity.this, SharedPreferencesUtility.JsonArraySearchTask);
        Log.e("JSONARRAYTASK>>>", str_SearchCriminalJson);
        context = this;
        // init runs before setToolbar and already starts the first load, so the request is in
        // flight while the toolbar is built.
        init();
        setToolbar();
    }

    private void init() {
        txt_no_record = findViewById(R.id.txt_no_record);
        linear_bottom = findViewById(R.id.linear_bottom);
        linear_parent = findViewById(R.id.linear_parent);
        recyclerView = findViewById(R.id.recycler_view);

        recyclerViewLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(this);

        total_task_txt = findViewById(R.id.total_task_txt);

        // onResume always follows onCreate, so on a first start with internet a second load starts
        // from onResume right after this one; each load clears the list first.
        criminalDetailList.clear();
        new CriminalDetailAsynTask().execute(str_SearchCriminalJson);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // The stored flag is compared as text, so only a stored value of "true" in any case sets
        // isEdit.
        if (SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.isEdit).equalsIgnoreCase("true")) {
            isEdit = true;
        }
        str_SearchCriminalJson = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.JsonArraySearchTask);
        Log.e("INPUT_RESPONSE", str_SearchCriminalJson);
        // The list is reloaded only when CommonFunction.haveInternet reports a connection;
        // otherwise the rows already shown stay as they are.
        if (CommonFunction.haveInternet(this)) {
            criminalDetailList.clear();
            new CriminalDetailAsynTask().execute(str_SearchCriminalJson);
            isEdit = false;
            // The stored flag is reset only inside this branch, so when offline it keeps its value
            // until the next online resume.
            SharedPreferencesUtility.setSharedPreference(this, SharedPreferencesUtility.isEdit,"false");
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, while doInBackground performs the
     * blocking SOAP call; the first string argument is the search JSON.
     */
    public class CriminalDetailAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(ShowTaskActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            String str_json = strings[0];
            Log.e("SEARCH COMPLAINT JSON......", str_json + "...");
            // The returned string is either the raw service reply or the fallback text built in
            // CallApiForCrimanalData, never null from that method itself.
            return CallApiForCrimanalData(str_json);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The check is a case-sensitive substring test, so any response text containing "fail"
            // anywhere skips parsing and just shows the bottom panel. Every other string,
            // including the fallback built by CallApiForCrimanalData, goes to
            // parseTaskListResponse.
            if (!s.toString().trim().contains("fail")) {
                Log.e("TaskLisRESP>>>", s + "<<<");
                parseTaskListResponse(s);
            } else {
                pd.dismiss();
                linear_bottom.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Expects a JSON object with a "Result" key. For "True" it reads the "TaskDetail" array, so
     * {"Result":"True","TaskDetail":[{..},{..}]} yields two TaskDto rows and "Total Task : 2".
     * "False" shows the no-record panel, and "No Record Found" only shows a toast.
     */
    public void parseTaskListResponse(String responce) {
        try {
            // Cleared first so the list holds only this response's tasks; if parsing throws below,
            // it stays empty.
            criminalDetailList.clear();
            JSONObject jsonObject = new JSONObject(responce);
            String Result = jsonObject.getString("Result");
            if (Result.equalsIgnoreCase("True")) {
                Log.e("TaskResp>>>", jsonObject.toString() + "<<<");
                JSONArray jsonArray = jsonObject.getJSONArray("TaskDetail");
                List<TaskDto> criminalDetailLists = new ArrayList<TaskDto>();
                Gson gson = new Gson();
                // Gson maps each array element onto TaskDto by field name; the anonymous TypeToken
                // keeps the List<TaskDto> generic type that erasure would otherwise lose.
                criminalDetailLists = gson.fromJson(String.valueOf(jsonArray), new TypeToken<List<TaskDto>>() {}.getType());
                criminalDetailList.addAll(criminalDetailLists);
                if (criminalDetailList.size() > 0) {
                    total_task_txt.setText("Total Task : " + criminalDetailList.size());
                    linear_bottom.setVisibility(View.GONE);
                    linear_parent.setVisibility(View.VISIBLE);
                    // The adapter gets criminalDetailList itself, so a removal done through this
                    // adapter changes the activity's list too.
                    adapter = new TaskListAdapter(ShowTaskActivity.this, criminalDetailList);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty "TaskDetail" array hides the count and shows the no-record panel
                    // instead of an empty list.
                    total_task_txt.setVisibility(View.GONE);
                    linear_parent.setVisibility(View.GONE);
                    linear_bottom.setVisibility(View.VISIBLE);
                    txt_no_record.setVisibility(View.VISIBLE);
                }
                pd.dismiss();
            } else if (Result.equalsIgnoreCase("False")) {
                pd.dismiss();
                linear_parent.setVisibility(View.GONE);
                linear_bottom.setVisibility(View.VISIBLE);
                txt_no_record.setVisibility(View.VISIBLE);
            } else if (Result.equalsIgnoreCase("No Record Found")) {
                pd.dismiss();
                Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            // Reached for malformed JSON, a missing "Result" or "TaskDetail" key, or a Gson
            // mapping error; the dialog is still dismissed.
            pd.dismiss();
            ex.printStackTrace();
            Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a SOAP 1.1 request with one property, named ParameterUtils.SearchTaskJson, whose
     * value is the passed string, which is the search JSON despite the parameter name. It posts
     * the request to UrlUtil.URL with a 60000 ms timeout and returns the reply as text. It blocks,
     * so it must run off the UI thread.
     */
    public String CallApiForCrimanalData(String str_GpsLoc) {
        String METHOD_NAME = UrlUtil.METHOD_NAME_TASK_LIST;
        String SOAP_ACTION = UrlUtil.SOAP_ACTION_TASK_LIST;
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, METHOD_NAME);
        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName(ParameterUtils.SearchTaskJson);
        pi1.setValue(str_GpsLoc);
        request.addProperty(pi1);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Makes ksoap2 encode the envelope in the style .NET web services expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL, 60000);
        try {
            androidHttpTransport.call(SOAP_ACTION, envelope);
            // Assumes the service replies with a single primitive value; only the two exceptions
            // caught below are handled here.
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            return response.toString();
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        // Returned when the SOAP call throws IOException or XmlPullParserException. It holds no
        // "fail" text, so onPostExecute hands it to parseTaskListResponse. There the caller sees
        // "Please Try Again", either from the "No Record Found" branch or from the catch block.
        return "{\"Result\":\"No Record Found\"" + "[{" + "\"Result\":\"No Record Found\"" + "}]" + "}";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home/up item closes the screen; other items fall through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Must run after setContentView, because it looks up the toolbar in the inflated layout and
     * installs it as the action bar.
     */
    private void setToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        if (!CommonFunction.checkStringValidity(toolbarTitle)) {
            mToolbar.setTitle(toolbarTitle);
        } else {
           mToolbar.setTitle("Tasks");
        }
        setSupportActionBar(mToolbar);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.drawable.back_icon);
        // Tapping the back icon behaves like the system back button.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit, with surrounding spaces removed, so "  abc " filters the same as
     * "abc".
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        onSearchText_test(text);
    }

    /**
     * Does nothing until a load has created an adapter, which happens only when a load returns at
     * least one task. The count shows matches over the total; for example, 3 of 10 tasks matching
     * gives "Total Task : 3/10".
     */
    public void onSearchText_test(String text) {
        if (adapter != null) {
            ArrayList<TaskDto> textlength = applYFilter(text);
            total_task_txt.setText("Total Task : " + textlength.size() + "/" + criminalDetailList.size());
            if (textlength.size() > 0) {
                linear_parent.setVisibility(View.VISIBLE);
                linear_bottom.setVisibility(View.GONE);
                txt_no_record.setVisibility(View.GONE);
                // The new adapter holds the filtered copy, while criminalDetailList keeps every
                // task. Clearing the search text therefore brings back the full list.
                adapter = new TaskListAdapter(ShowTaskActivity.this, textlength);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                Log.e("list.....size", String.valueOf(textlength.size()));
            } else {
                linear_parent.setVisibility(View.GONE);
                linear_bottom.setVisibility(View.VISIBLE);
                txt_no_record.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Lowercases the query and each field with the default locale and keeps tasks whose
     * description, title or status contains it. For example, "pen" matches a status of "Pending".
     * An empty query returns a copy of every task.
     */
    public ArrayList<TaskDto> applYFilter(String text) {
        ArrayList<TaskDto> arrayList = new ArrayList<>();
        text = text.toLowerCase(Locale.getDefault());
        if (text.length() == 0) {
            arrayList.addAll(criminalDetailList);
        } else {
            try {
                for (TaskDto mDto : criminalDetailList) {
                    // If any of these getters returns null, the exception is caught below, the
                    // loop stops, and only the matches found so far are returned.
                    if (mDto.getTaskDescription().toLowerCase(Locale.getDefault()).contains(text)
                            || mDto.getTaskTitle().toLowerCase(Locale.getDefault()).contains(text)
                            || mDto.getStatus().toLowerCase(Locale.getDefault()).contains(text)
                    ) {
                        arrayList.add(mDto);
                        Log.e("TAG_KEYWORD1111", text);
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

    /**
     * Binds TaskDto rows to the task_items_list layout. Each row opens the detail screen on tap,
     * and completed rows offer a delete action.
     */
    public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.ViewHolder> {

        Context context;
        List<TaskDto> taskDtos;
        /**
         * A separate dialog from the activity's pd, created lazily by the first delete and reused
         * after that.
         */
        private ProgressDialog pd;
        /**
         * Highest position animated so far; it starts at -1 so position 0 counts as new.
         */
        private int lastPosition = -1;
        /**
         * Duration in milliseconds, shared by every animation helper below.
         */
        private static final int FADE_DURATION = 1000;

        public TaskListAdapter(Context context, List<TaskDto> taskDtos) {
            this.context = context;
            this.taskDtos = taskDtos;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.task_items_list, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {

            // The delete icon appears only for tasks whose status is "Completed", in any letter
            // case.
            if (taskDtos.get(position).getStatus().equalsIgnoreCase("Completed")) {
                viewHolder.iv_del_complaint.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_del_complaint.setVisibility(View.GONE);
            }
            // Each text field shows its value unless CommonFunction.checkStringValidity returns
            // true for the trimmed value, in which case it shows "N/A"; trim() needs a non-null
            // value.
            if (!CommonFunction.checkStringValidity(taskDtos.get(position).getTaskTitle().trim())) {
                viewHolder.txt_name.setText(taskDtos.get(position).getTaskTitle());
            } else {
                viewHolder.txt_name.setText("N/A");
            }

            if (!CommonFunction.checkStringValidity(taskDtos.get(position).getTaskDescription().trim())) {
                viewHolder.txt_desc.setText(taskDtos.get(position).getTaskDescription());
            } else {
                viewHolder.txt_desc.setText("N/A");
            }

            if (!CommonFunction.checkStringValidity(taskDtos.get(position).getOfficerName().trim())) {
                viewHolder.txt_adhikari_name.setText(taskDtos.get(position).getOfficerName());
            } else {
                viewHolder.txt_adhikari_name.setText("N/A");
            }

            if (!CommonFunction.checkStringValidity(taskDtos.get(position).getTaskDate().trim())) {
                viewHolder.txt_task_time.setText(taskDtos.get(position).getTaskDate());
            } else {
                viewHolder.txt_task_time.setText("N/A");
            }

            if (!CommonFunction.checkStringValidity(taskDtos.get(position).getLoginName().trim())) {
                viewHolder.txt_task_from.setText(taskDtos.get(position).getLoginName());
            } else {
                viewHolder.txt_task_from.setText("N/A");
            }

            if (!CommonFunction.checkStringValidity(taskDtos.get(position).getTaskDurationDate().trim())) {
                viewHolder.txt_samay_seema.setText(taskDtos.get(position).getTaskDurationDate());
            } else {
                viewHolder.txt_samay_seema.setText("N/A");
            }

            // Status is checked without trimming and falls back to "-" rather than "N/A".
            if (!CommonFunction.checkStringValidity(taskDtos.get(position).getStatus())) {
                viewHolder.txt_jach_ki_avdhi.setText("" + taskDtos.get(position).getStatus());
            } else {
                viewHolder.txt_jach_ki_avdhi.setText("-");
            }

            viewHolder.parent_layouts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent complaintDetailIntent = new Intent(context, ShowTaskDetailActivity.class);
                    // Sends the whole TaskDto to ShowTaskDetailActivity, which compiles only if
                    // TaskDto is Serializable or Parcelable; the task title goes along as the
                    // detail screen's toolbar text.
                    complaintDetailIntent.putExtra("BUNDLE", taskDtos.get(position));
                    complaintDetailIntent.putExtra("toolbar_string", taskDtos.get(position).getTaskTitle());
                    context.startActivity(complaintDetailIntent);
                }
            });

            // Odd positions get one background color and even positions the other, so neighbouring
            // rows alternate.
            if (position % 2 == 1) {
                viewHolder.txt_background.setBackgroundColor(Color.parseColor("#4CAF50"));
            } else {
                viewHolder.txt_background.setBackgroundColor(Color.parseColor("#a154ff"));
            }

            viewHolder.iv_del_complaint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the task id and the row position as strings; the position is the one
                    // captured when this row was bound.
                    new DelTaskAsync().execute(String.valueOf(taskDtos.get(position).getTaskId()), String.valueOf(position));
                }
            });

        }

        @Override
        public int getItemCount() {
            return taskDtos.size();
        }

        /**
         * Deletes one task on a background thread. On success it drops the row and reloads the
         * list through the activity's CriminalDetailAsynTask.
         */
        public class DelTaskAsync extends AsyncTask<String, String, String> {
            String pos;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (pd == null) {
                    pd = new ProgressDialog(context);
                    pd.setMessage("Please wait...");
                    pd.setIndeterminate(false);
                    pd.setCancelable(false);
                }
                pd.show();
            }

            @Override
            protected String doInBackground(String... strings) {
                String json = strings[0];
                // The position is stored in the task so onPostExecute, on the UI thread, knows
                // which row to remove.
                pos = strings[1];
                Log.e("ComplaintID>>>", json + "<<<");
                return delTaskApi(json);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                pd.dismiss();
                Log.e("RESDEL>>>", s + "<<<");
                if (!s.toString().trim().contains("fail")) {
                    Toast.makeText(context, "Task Deleted Successfully", Toast.LENGTH_SHORT).show();
                    // Removes the row from this adapter's list; for the unfiltered adapter that is
                    // criminalDetailList, which the next line clears before the reload refills it.
                    taskDtos.remove(Integer.parseInt(pos));
                    criminalDetailList.clear();
                    // The reload reuses the stored search JSON and shows the activity's own
                    // progress dialog.
                    new CriminalDetailAsynTask().execute(str_SearchCriminalJson);
                } else {
                    pd.dismiss();
                }
            }
        }

        /**
         * Sends the task id as an int property named "TaskId" in a SOAP 1.1 request with a 60000
         * ms timeout. A non-numeric id makes Integer.parseInt throw before any network call.
         */
        private String delTaskApi(String str_GpsLoc) {
            String METHOD_NAME = UrlUtil.METHOD_NAME_DEL_TASK;
            String SOAP_ACTION = UrlUtil.SOAP_ACTION_DEL_TASK;
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE, METHOD_NAME);
            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName("TaskId");
            pi1.setValue(Integer.parseInt(str_GpsLoc));
            request.addProperty(pi1);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL, 60000);
            try {
                androidHttpTransport.call(SOAP_ACTION, envelope);
                SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                Log.e("ResponseDel", "IN TRY");
                return response.toString();
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            // Returned when the call fails; it contains "fail", so onPostExecute keeps the row.
            return "fail";
        }

        /**
         * Looks up each row's child views once when the row is inflated, so binding only sets
         * values.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout parent_layouts;
            TextView txt_police_station;
            TextView txt_task_from;
            TextView txt_task_time;
            TextView txt_adhikari_name;
            TextView txt_desc;
            TextView txt_name;
            TextView txt_jach_ki_avdhi;
            TextView txt_samay_seema;
            TextView txt_background;
            ImageView iv_del_complaint;
            ImageView image_view;

            public ViewHolder(View view) {
                super(view);
                parent_layouts = (LinearLayout) view.findViewById(R.id.parent_layouts);
                txt_task_from = (TextView) view.findViewById(R.id.txt_task_from);
                txt_task_time = (TextView) view.findViewById(R.id.txt_task_time);
                txt_adhikari_name = (TextView) view.findViewById(R.id.txt_adhikari_name);
                txt_desc = (TextView) view.findViewById(R.id.txt_desc);
                txt_name = (TextView) view.findViewById(R.id.txt_name);
                txt_jach_ki_avdhi = (TextView) view.findViewById(R.id.txt_jach_ki_avdhi);
                txt_samay_seema = (TextView) view.findViewById(R.id.txt_samay_seema);
                txt_police_station = (TextView) view.findViewById(R.id.txt_police_station);
                txt_background = (TextView) view.findViewById(R.id.txt_background);
                image_view = (ImageView) view.findViewById(R.id.image_view);
                iv_del_complaint = view.findViewById(R.id.iv_del_complaint);
            }
        }

        /**
         * Fades a view in from fully transparent to opaque over FADE_DURATION.
         */
        private void setFadeAnimation(View view) {
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(FADE_DURATION);
            view.startAnimation(anim);
        }

        private void setScaleAnimation(View view) {
            // Grows the view from zero to full size around its own center, since both pivots are
            // 0.5 relative to the view.
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(FADE_DURATION);
            view.startAnimation(anim);
        }

        private void setAnimation(View viewToAnimate, int position) {
            // Only positions beyond lastPosition animate, so rows seen before do not replay the
            // effect when scrolled back into view.
            if (position > lastPosition) {
                ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(FADE_DURATION);
                viewToAnimate.startAnimation(anim);
                lastPosition = position;
            }
        }

        private void setAnimationNew(View item, int i) {
            if (i > lastPosition) {
                // Uses the platform slide-in-from-left animation with its duration overridden to
                // FADE_DURATION, again only for positions not seen before.
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                animation.setDuration(FADE_DURATION);
                item.startAnimation(animation);
                lastPosition = i;
            }
        }
    }
}
