/*
 * Collects search filters for jail release records and opens ShowDataJailRehaiActivity with them
 * as intent extras. Tapping the police station field fetches the thana list from the server and
 * shows it in a pick list, and tapping either date field opens a date picker. These callbacks
 * store their results in policeStation_Id, str_jail_bnd_date and str_jail_rehail_date, which the
 * submit handler reads later. The station pick list opens only from the server response handler,
 * after policeStationList has been filled.
 */
package com.info.preventiveindore.JailRehai;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.ThaneDto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SerchJailRehaiActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created once in init and made non-cancelable. Both the success and the error listener
     * dismiss it, so it closes when the request finishes either way.
     */
    private ProgressDialog pd;
    EditText edt_dhara, edt_aaropi_name, edt_jail_bnd_date, edt_jail_rehail_date;
    Button edt_submit;
    EditText editPoliceStation;
    /**
     * Empty means no station has been chosen. It is still sent as the Jail_thana extra, and the
     * cancel button in the pick list resets it to empty.
     */
    private String policeStation_Id = "";
    List<ThaneDto> policeStationList = new ArrayList<>();
    Dialog spinnerDialog;
    private int pos;
    /**
     * Dates are stored as year-month-day for the next screen, while the text fields show
     * day-month-year. Each stays empty until a date is picked.
     */
    String str_jail_bnd_date = "";
    String str_jail_rehail_date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serch_jail_rehai);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setToolbar();
        init();
    }

    private void init() {
        if (pd == null) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
        }
        edt_dhara = findViewById(R.id.edt_dhara);
        edt_aaropi_name = findViewById(R.id.edt_aaropi_name);
        edt_jail_bnd_date = findViewById(R.id.edt_jail_bnd_date);
        edt_jail_rehail_date = findViewById(R.id.edt_jail_rehail_date);
        editPoliceStation = (EditText) findViewById(R.id.editPoliceStation);
        editPoliceStation.setOnClickListener(this);
        edt_jail_bnd_date.setOnClickListener(this);
        edt_jail_rehail_date.setOnClickListener(this);
        edt_submit = findViewById(R.id.edt_submit);
        edt_submit.setOnClickListener(this);
    }

    // value "1" fills the jail bandi date, "2" the jail rehai date
    private void calander(String value) {
        int year;
        int month;
        int date;
        // The picker opens on the current date.
        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        date = calendar.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int date) {
                // DatePicker months start at zero, so one is added, and then single digits get a
                // leading zero. For example, month 2 with day 5 becomes "03" and "05", which is
                // stored as year-03-05 and shown as 05-03-year.
                month += 1;
                String monthStr = month + "";
                String dateStr = date + "";
                if (month < 10) {
                    monthStr = "0" + month;
                }
                if (date < 10) {
                    dateStr = "0" + date;
                }

                // Any value other than "1" or "2" leaves both dates unchanged.
                if (value.equalsIgnoreCase("1")) {
                    str_jail_bnd_date = year + "-" + monthStr + "-" + dateStr;
                    Log.e("str_jail_bnd_date", str_jail_bnd_date);
                    edt_jail_bnd_date.setText(dateStr + "-" + monthStr + "-" + year);
                } else if (value.equalsIgnoreCase("2")) {
                    str_jail_rehail_date = year + "-" + monthStr + "-" + dateStr;
                    Log.e("str_jail_rehail_date", str_jail_rehail_date);
                    edt_jail_rehail_date.setText(dateStr + "-" + monthStr + "-" + year);
                }
            }
        }, year, month, date);
        dialog.show();
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Jail Rehai");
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

    @Override
    public void onClick(View v) {
        // Submit needs the accused name or at least one picked date; dhara and police station
        // alone do not satisfy the check. The name is tested before trimming, so a name of only
        // spaces passes here even though the trimmed value sent is empty.
        if (v.getId() == R.id.edt_submit) {
            if (edt_aaropi_name.getText().toString().equalsIgnoreCase("") && str_jail_bnd_date.equalsIgnoreCase("")
                    && str_jail_rehail_date.equalsIgnoreCase("")) {
                CommonFunction.AboutBox("Please enter any of one field!", this);
            } else {
                Intent intent = new Intent(this, ShowDataJailRehaiActivity.class);
                intent.putExtra("Dhara", edt_dhara.getText().toString().trim());
                intent.putExtra("Jail_thana", policeStation_Id);
                intent.putExtra("Aaropi_name", edt_aaropi_name.getText().toString().trim());
                intent.putExtra("Jail_bnd_date", str_jail_bnd_date);
                intent.putExtra("Jail_rehai_date", str_jail_rehail_date);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.editPoliceStation) {
            // A fresh request is made on every tap, so the list is reloaded each time the field is
            // touched.
            if (CommonFunction.haveInternet(this)) {
                getPoliceStationFromServer();

            } else {
                CommonFunction.AlertBox("Please check internet connection", this);
            }
        } else if (v.getId() == R.id.edt_jail_bnd_date) {
            calander("1");
        } else if (v.getId() == R.id.edt_jail_rehail_date) {
            calander("2");
        }
    }

    private void getPoliceStationFromServer() {
        pd.show();
        String url = UrlUtil.FACTS_API_URL + "thana";
        Log.e(" Void_Workorder URL", url);
        // A new queue is built per call and stopped in both listeners, so each queue serves just
        // this one request.
        final RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response Void_Workorder", response);
                requestQueue.stop();
                // The progress dialog closes before parsing, so a malformed response that throws
                // below does not leave it on screen. The exception is only printed.
                pd.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    policeStationList.clear();
                    // Only an error flag of false with a non-empty user array leads to the pick
                    // list. An empty array or an error flag of true shows "No Data Found".
                    if (!jsonObject.getBoolean("error")) {
                        // The user value is read as a string and parsed again into an array before
                        // Gson maps it to ThaneDto objects, which replace the list cleared above.
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("user"));
                        if (jsonArray.length() > 0) {
                            policeStationList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ThaneDto>>() {
                            }.getType());
                            Log.e("Criminal list size", "" + policeStationList.size());
                            ShowPoliceStationDailog("Select Police Station", "");
                        } else {
                            CommonFunction.AboutBox("No Data Found", SerchJailRehaiActivity.this);
                        }
                    } else if (jsonObject.getBoolean("error")) {
                        CommonFunction.AboutBox("No Data Found", SerchJailRehaiActivity.this);
                    } else {
                        CommonFunction.AboutBox("No Data Found", SerchJailRehaiActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("ERROR", String.valueOf(error));
                        requestQueue.stop();
                        pd.dismiss();
                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    private void ShowPoliceStationDailog(String title, String subtitle) {
        Log.e("in dialog", "yesssss");
        // A new dialog is built each time the list loads.
        spinnerDialog = new Dialog(this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.list_dialog);
        spinnerDialog.show();
        ListView listView = spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtDialogTitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);
        txtDialogTitle.setText(title);
        ImageView ll_cancel = spinnerDialog.findViewById(R.id.ll_cancel);
        // Cancelling clears both the shown name and the stored id, so submit then sends no
        // station.
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerDialog.dismiss();
                editPoliceStation.setText("");
                policeStation_Id = "";
            }
        });
        // Names are added in the same order as policeStationList, so a tapped row's position also
        // indexes the matching station for its id.
        final ArrayList PoliceStationArrayList = new ArrayList();
        for (int i = 0; i < policeStationList.size(); i++) {
            PoliceStationArrayList.add(policeStationList.get(i).getThanaName());
        }
        ArrayAdapter policeStationAdapter = new ArrayAdapter<String>(this, R.layout.spinner_style, PoliceStationArrayList);
        listView.setAdapter(policeStationAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinnerDialog.dismiss();

                try {
                    // If this lookup throws, the exception is printed and the previous id and text
                    // stay as they were.
                    policeStation_Id = String.valueOf(policeStationList.get(position).getThanaId());
                    pos = position;
                    editPoliceStation.setText((CharSequence) PoliceStationArrayList.get(position));
                    Log.e("policeStation_Id on edittext", policeStation_Id + "..");
                    Log.e("policeStation name on edittext", PoliceStationArrayList.get(position) + "..");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
