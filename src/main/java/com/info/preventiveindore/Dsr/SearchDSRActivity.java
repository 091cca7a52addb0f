/*
 * Collects DSR search filters (police station, SP, gambhirta, a start and end date and a crime
 * number) and passes them as Intent extras to ShowDataDsrActivity. Each picker writes its choice
 * into a field of the activity, and the search button reads those fields, so the last value picked
 * or cleared is the one sent. Police stations are fetched with a Volley GET each time their field
 * is tapped. The SP and gambhirta choices come from fixed lists shown in the same list_dialog
 * layout. Both dates are held as yyyy-MM-dd strings, default to yesterday and today, and become
 * empty if their picker is cancelled.
 */
package com.info.preventiveindore.Dsr;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.androidquery.AQuery;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.ThaneDto;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchDSRActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Read as typed only when search is pressed; it is not checked, so it may be sent empty.
     */
    EditText act_crime_number;

    Button edt_search;
    EditText edt_preventive_start_from_date, tvEndDate;
    /**
     * str_preventive_start_from_date holds the start date as yyyy-MM-dd and is sent as "date_"; an
     * empty string means its picker was cancelled.
     */
    String str_preventive_start_from_date = "", str_preventive_start_to_date = "";
    /**
     * str_preventive_end_from_date holds the end date the same way and is sent as "end_date".
     */
    String str_preventive_end_from_date = "", str_preventive_end_to_date = "";
    EditText editPoliceStation, etDsrSp, act_dsr_gambhirta;

    /**
     * Thana id of the chosen ThaneDto, kept as a string. It is empty until a station is picked and
     * is reset to empty by the police-station dialog's cancel icon.
     */
    private String policeStation_Id = "";
    /**
     * "0" when "--All--" is picked and "1" for the other choice; it stays empty until a choice is
     * made.
     */
    private String gambhirta = "";
    private Activity activity;
    private int pos;

    /**
     * One Dialog reference shared by all three list pickers; each picker replaces it, and its
     * listeners dismiss whatever it points to when they run.
     */
    Dialog spinnerDialog;

    /**
     * Filled from the server reply. Its order is the order of names in the police-station dialog,
     * so a clicked row position indexes straight into this list.
     */
    List<ThaneDto> policeStationList = new ArrayList<>();

    /**
     * SP code sent as the "sp" extra: one of four fixed strings chosen by label, or empty if
     * nothing was picked or the dialog was cancelled.
     */
    String getSpData = "";

    /**
     * Shown only while the police-station request is in flight.
     */
    private ProgressDialog pd;
    private AQuery aq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dsr_search);

        // Keeps the soft keyboard closed when the screen opens; most fields here open pickers
        // rather than take typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        activity = this;
        aq = new AQuery(this);
        hideKeyboard(this);

        setToolbar();
        edt_search = findViewById(R.id.edt_search);
        act_crime_number = findViewById(R.id.act_crime_number);
        edt_preventive_start_from_date = findViewById(R.id.edt_preventive_start_from_date);
        tvEndDate = findViewById(R.id.tvEndDate);
        edt_preventive_start_from_date.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        // Today's date, used below as the default end date.
        String currentDateTimeString = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        System.out.println("Today's date is " + dateFormat.format(calendar.getTime()));

        // Start date defaults to yesterday, end date to today
        calendar.add(Calendar.DATE, -1);

        // With these defaults, pressing search without touching either picker covers yesterday
        // through today.
        str_preventive_start_from_date = dateFormat.format(calendar.getTime());
        str_preventive_end_from_date = currentDateTimeString;
        edt_preventive_start_from_date.setText(str_preventive_start_from_date);
        tvEndDate.setText(currentDateTimeString);
        edt_search.setOnClickListener(this);

        editPoliceStation = findViewById(R.id.editPoliceStation);
        editPoliceStation.setOnClickListener(this);
        etDsrSp = findViewById(R.id.spn_police_adhikshak);
        etDsrSp.setOnClickListener(this);


        act_dsr_gambhirta = findViewById(R.id.act_dsr_gambhirta);
        act_dsr_gambhirta.setOnClickListener(this);


        // Built once per activity instance. Because it is non-cancelable, back cannot hide it
        // while a request runs.
        if (pd == null) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
        }

    }

    /**
     * Hides the soft keyboard only when some view has focus; with no focused view it does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Override
    public void onClick(View view) {

        // This check is its own if rather than part of the chain below. A view has one id, so at
        // most one branch of that chain can also match.
        if (view.getId() == R.id.edt_preventive_start_from_date) {
            calander("1");

        }
        if (view.getId() == R.id.edt_search) {


            // Only one-sided dates are blocked. If both pickers were cancelled, both strings are
            // empty, neither alert fires, and the search goes ahead with "" for date_ and
            // end_date.
            if (str_preventive_start_from_date.equalsIgnoreCase("") && !str_preventive_end_from_date.equalsIgnoreCase("")) {
                CommonFunction.AlertBox("Select Start Date", this);
            } else if (!str_preventive_start_from_date.equalsIgnoreCase("") && str_preventive_end_from_date.equalsIgnoreCase("")) {
                CommonFunction.AlertBox("Select End Date", this);
            } else {

                String crimeNo = act_crime_number.getText().toString();

                // Any filter that was never picked is sent as an empty string under its key, so
                // the next screen must handle empty values.
                Intent intent = new Intent(SearchDSRActivity.this, ShowDataDsrActivity.class);
                intent.putExtra("policeId", policeStation_Id);
                intent.putExtra("sp", getSpData);
                intent.putExtra("gambhirta", gambhirta);
                intent.putExtra("date_", str_preventive_start_from_date);
                intent.putExtra("end_date", str_preventive_end_from_date);
                intent.putExtra("crime_no", crimeNo);
                startActivity(intent);
                Log.e("policeStation_Id", policeStation_Id);
                Log.e("getSpData", getSpData);
                Log.e("gambhirta", gambhirta);
                Log.e("start_from_date", str_preventive_start_from_date);
                Log.e("end_from_date", str_preventive_end_from_date);

            }
        } else if (view.getId() == R.id.editPoliceStation) {

            // Without a connection only an alert is shown and no request is made.
            if (CommonFunction.haveInternet(this)) {
                getPoliceStationFromServer();
            } else {
                CommonFunction.AlertBox("Please check internet connection", this);
            }

        } else if (view.getId() == R.id.spn_police_adhikshak) {
            String type = "Select SP";
            showSpDialog(type);
        } else if (view.getId() == R.id.tvEndDate) {
            calander("2");
        } else if (view.getId() == R.id.act_dsr_gambhirta) {
            showGambhirDialog("Select Gambhirta");
        }
    }

    private boolean validate() {

        if (policeStation_Id.equalsIgnoreCase("")) {
            CommonFunction.AlertBox("Please Select Police Station", activity);
            return false;
        } else if (etDsrSp.getText().toString().equalsIgnoreCase("")) {
            CommonFunction.AlertBox("Please Select related SP", activity);
            return false;
        }
        else if (gambhirta.equalsIgnoreCase("")) {
            CommonFunction.AlertBox("Please Select Gambeerta", activity);
            return false;
        } else if (str_preventive_start_from_date.equalsIgnoreCase("")) {
            CommonFunction.AlertBox("Please Select Kayami Date", activity);
            return false;
        }

        return true;
    }

    /**
     * The toolbar's back arrow calls onBackPressed, so it closes this screen the same way system
     * back does.
     */
    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("DSR");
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

    /**
     * value "1" writes the start date and "2" the end date. The picker always opens on today,
     * whatever date the field already shows.
     */
    private void calander(String value) {
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mDatePicker = new DatePickerDialog(SearchDSRActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // DatePicker months are zero-based, so one is added. Values below 10 get a leading
                // zero, so month index 2 becomes "03" and day 7 becomes "07", matching the
                // yyyy-MM-dd defaults.
                int month = selectedmonth + 1;
                String monthString = month + "";
                String dayString = selectedday + "";
                if (month < 10) {
                    monthString = "0" + month;
                }
                if (selectedday < 10) {
                    dayString = "0" + selectedday;
                }
                if (value.equalsIgnoreCase("1")) {
                    str_preventive_start_from_date = selectedyear + "-" + (monthString) + "-" + (dayString);
                    Log.e("prevtie_start_from_date", str_preventive_start_from_date);
                    edt_preventive_start_from_date.setText(str_preventive_start_from_date);

                } else if (value.equalsIgnoreCase("2")) {
                    str_preventive_end_from_date = selectedyear + "-" + (monthString) + "-" + (dayString);
                    Log.e("preventie_start_to_date", str_preventive_end_from_date);
                    tvEndDate.setText(str_preventive_end_from_date);
                }


            }
        }, mYear, mMonth, mDay);


        // Cancelling the picker clears that date to empty rather than keeping the old value, and
        // the search check then treats it as not selected.
        mDatePicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

                Log.e("cancel button click", "");
                if (value.equalsIgnoreCase("1")) {
                    str_preventive_start_from_date = "";
                    edt_preventive_start_from_date.setText("");
                } else if (value.equalsIgnoreCase("2")) {
                    str_preventive_end_from_date = "";
                    tvEndDate.setText("");
                }


            }
        });


        // The chosen date is written only by the callbacks above, after the dialog closes.
        mDatePicker.show();
    }

    /**
     * Shows the fixed SP list. Picking a row sets both the visible label in etDsrSp and the code
     * in getSpData.
     */
    private void showSpDialog(final String title) {
        Log.e("in dialog", "yesssss");
        spinnerDialog = new Dialog(activity);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.list_dialog);
        spinnerDialog.show();
        final ListView spinnerList = spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView selectedTitle = spinnerDialog.findViewById(R.id.txtdialogtitle);
        selectedTitle.setText(title);
        ImageView llcancel = spinnerDialog.findViewById(R.id.ll_cancel);
        // The cancel icon clears both the label and the code, so no SP is sent afterwards.
        llcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerDialog.dismiss();
                etDsrSp.setText("");
                getSpData = "";
            }
        });

        // Raw ArrayList of the four labels. Its order is the row order the click listener
        // receives.
        final ArrayList spSelection = new ArrayList<String>();
        spSelection.add("पुलिस अधीक्षक (मुख्या), इंदौर");
        spSelection.add("पुलिस अधीक्षक (पूर्व), इंदौर");
        spSelection.add("पुलिस अधीक्षक (पश्चिम), इंदौर");
        spSelection.add("All");


        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, R.layout.spinner_style, spSelection);
        spinnerList.setAdapter(arrayAdapter);


        spinnerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                spinnerDialog.dismiss();
                try {
                    etDsrSp.setText((CharSequence) spSelection.get(position));
                    String gtSPData = (String) spSelection.get(position);
                    // Each label is matched against the same strings added above to pick its code.
                    // If a label is changed in one place but not the other, that row matches
                    // nothing and getSpData keeps its previous value.
                    if (gtSPData.equalsIgnoreCase("पुलिस अधीक्षक (मुख्या), इंदौर")) {
                        getSpData = "SGZ5WVAyWVhzNzFDdGZvaHJSbGJJZz09";
                    } else if (gtSPData.equalsIgnoreCase("पुलिस अधीक्षक (पूर्व), इंदौर")) {
                        getSpData = "Mm5OZWMxOGRwNENjd0VFcERYaXZ0UT09";
                    } else if (gtSPData.equalsIgnoreCase("पुलिस अधीक्षक (पश्चिम), इंदौर")) {
                        getSpData = "TGpKeDJZQzVxaFdKWGhpTE9FMWh0Zz09";
                    } else if (gtSPData.equalsIgnoreCase("All")) {
                        getSpData = "OXRpb09UclZwZ3Fud3pSVEovUUhHUT09";
                    }
                    Log.e("TTTTTttt", getSpData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the two gambhirta choices and maps the picked row to the gambhirta code.
     */
    private void showGambhirDialog(final String title) {
        Log.e("in dialog", "yesssss");
        spinnerDialog = new Dialog(activity);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.list_dialog);
        spinnerDialog.show();
        final ListView spinnerList = spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView selectedTitle = spinnerDialog.findViewById(R.id.txtdialogtitle);
        selectedTitle.setText(title);
        ImageView llcancel = spinnerDialog.findViewById(R.id.ll_cancel);
        // Unlike the other pickers, cancel here only dismisses the dialog and keeps any earlier
        // gambhirta and its text.
        llcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerDialog.dismiss();
            }
        });

        final ArrayList spSelection = new ArrayList<String>();
        spSelection.add("--All--");
        spSelection.add("गंभीर");


        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, R.layout.spinner_style, spSelection);
        spinnerList.setAdapter(arrayAdapter);


        spinnerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                spinnerDialog.dismiss();
                act_dsr_gambhirta.setText((CharSequence) spSelection.get(position));

                // Row 0 is "--All--" and gives "0"; the only other row gives "1".
                if (position == 0) {
                   gambhirta = "0";
                } else {
                    gambhirta = "1";
                }
            }
        });
    }

    /**
     * Lists the names from policeStationList in order, so a clicked position indexes the same
     * entry in both lists.
     */
    private void ShowPoliceStationDailog(final String title, final String msg) {
        Log.e("in dialog", "yesssss");
        spinnerDialog = new Dialog(activity);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.list_dialog);
        spinnerDialog.show();
        final ListView spinnerList = spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView selectedTitle = spinnerDialog.findViewById(R.id.txtdialogtitle);
        selectedTitle.setText(title);
        ImageView llcancel = spinnerDialog.findViewById(R.id.ll_cancel);
        // Cancel clears the name and the id, so no station is sent on the next search.
        llcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerDialog.dismiss();
                editPoliceStation.setText("");
                policeStation_Id = "";
            }
        });

        final ArrayList PoliceStationArrayList = new ArrayList<String>();
        for (int i = 0; i < policeStationList.size(); i++) {
            PoliceStationArrayList.add(policeStationList.get(i).getThanaName());
        }


        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, R.layout.spinner_style, PoliceStationArrayList);
        spinnerList.setAdapter(arrayAdapter);


        spinnerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                spinnerDialog.dismiss();
                try {
                    // The thana id is turned into a string because the id field and the Intent
                    // extra are strings.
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

    /**
     * Fetches all police stations and, on a usable reply, opens the picker dialog. A new request,
     * and a new queue, is made on every tap of the field.
     */
    private void getPoliceStationFromServer() {
        // The dialog was made non-cancelable in onCreate, so it blocks the screen until the
        // success or error listener dismisses it.
        pd.show();
        // GET to the DSR base URL with "thana" appended.
        String url = UrlUtil.FACTS_API_URL_DSR + "thana";
        Log.e(" Void_Workorder URL", "" + url);

        // A queue is created for this single request and is stopped in both the success and the
        // error listener once the reply arrives.
        final RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response Void_Workorder", response);

                        // The queue is stopped and the progress dialog dismissed before parsing,
                        // so the dialog closes even if the JSON below throws.
                        requestQueue.stop();
                        pd.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            // Once the reply parses as JSON, the old list is cleared first, so an
                            // error reply or an empty reply leaves no stale stations behind.
                            policeStationList.clear();
                            // The reply is expected to be an object with a boolean "error" and, on
                            // success, a "user" array of stations.
                            if (!jsonObject.getBoolean("error")) {
                                // "user" is read as a string and reparsed into a JSONArray. Its
                                // text is then given to Gson with a TypeToken so the elements
                                // become ThaneDto objects.
                                JSONArray array = new JSONArray(jsonObject.getString("user"));
                                if (array.length() > 0) {
                                    Type listType = new TypeToken<List<ThaneDto>>() {
                                    }.getType();
                                    policeStationList = new Gson().fromJson(array.toString(), listType);
                                    Log.e("Criminal list size", policeStationList.size() + "");

                                    // The dialog is opened only after policeStationList has been
                                    // replaced, so its rows match the new data.
                                    ShowPoliceStationDailog("Select Police Station", "");
                                } else


                                {
                                    // An empty "user" array shows "No Data Found" and opens no
                                    // dialog.
                                    CommonFunction.AboutBox("No Data Found", SearchDSRActivity.this);
                                }
                            } else if (jsonObject.getBoolean("error")) {
                                CommonFunction.AboutBox("No Data Found", SearchDSRActivity.this);
                            } else

                            {
                                CommonFunction.AboutBox("No Data Found", SearchDSRActivity.this);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
            // A network failure is only logged and the progress dialog closed; the user sees no
            // message, and the list is not cleared.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ERROR", String.valueOf(error));
                requestQueue.stop();
                pd.dismiss();
            }
        }) {
            // Supplies an empty parameter map; the URL alone selects the data.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

}
