/*
 * Collects search criteria for a criminal-record lookup and passes them to CmininalDSRShowActivity
 * as Intent extras. Fields that take a value from a list open a custom list dialog built from a
 * cached list. When that cache is empty, an AsyncTask calls a SOAP service on a background thread,
 * parses the JSON text it returns with Gson into the list field, and for the physical-attribute
 * categories opens the dialog once the data arrives. Police stations and areas of crime are
 * fetched once when the view is created, and their dialogs read whatever that load left. Date
 * fields use a DatePickerDialog that keeps one format for the search and shows another in the
 * field.
 */
package com.info.preventiveindore.DCM;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.PoliceStationDto;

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
 * The fragment is its own click listener for the search button and for every selectable field, so
 * onClick tells them apart by view id. The list fields and chosen ids live in instance fields,
 * which the dialogs, the date callback and the AsyncTask callbacks all read and write on the main
 * thread.
 */
public class CriminalFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity captured in onCreateView. The list adapters and the "No Data Available" box
     * use it instead of calling getActivity() again.
     */
    private Activity activity;
    /**
     * Each list dialog method replaces its own field with a fresh Dialog on every call. The
     * item-click handler dismisses the dialog through that field, reading it at click time.
     */
    Dialog spinnerDialog;
    Dialog spinnerDialog1;
    Dialog spinnerDialog11;
    Dialog spinnerDialog12;
    Dialog spinnerDialog13;
    Dialog spinnerDialog14;
    Dialog spinnerDialog15;
    Dialog spinnerDialog16;
    Dialog spinnerDialog17;
    /**
     * Cache of areas of crime filled by GetAreaOfCrimeTypeAsynTask. onClick checks size() > 0 to
     * choose between showing the dialog and fetching again.
     */
    List<AreaOfCrimeDto.AreaOfCrime> areaCrimeList = new ArrayList<>();
    /**
     * Per-category caches for the GetDropdownByType service, one list per category. Each parse
     * method replaces the whole list object, so a successful fetch swaps the list rather than
     * appending to it. An empty result leaves the size at 0, and the next click fetches again.
     */
    List<GetTypeDto.Type> TextureList = new ArrayList<>();
    List<GetTypeDto.Type> BodyList = new ArrayList<>();
    List<GetTypeDto.Type> HuliaList = new ArrayList<>();
    List<GetTypeDto.Type> EyeList = new ArrayList<>();
    List<GetTypeDto.Type> HeightList = new ArrayList<>();
    List<GetTypeDto.Type> HairList = new ArrayList<>();
    List<GetTypeDto.Type> ComplexionList = new ArrayList<>();
    /**
     * Dates as sent to the search, in month/day/year form without zero padding, for example
     * 3/5/<year>. They stay empty strings until a date is picked, and an empty string is what goes
     * into the Intent in that case.
     */
    String str_jail_in_from_date = "";
    String str_jail_in_to_date = "";
    String str_jail_out_from_date = "";
    String str_jail_out_to_date = "";
    EditText edt_area_of_crime;
    EditText edt_applicant_name;
    EditText edt_applicant_fathers_name;
    EditText edt_crime_no;
    EditText edt_height;
    EditText edt_resident_police_station;
    Button btn_search;
    EditText edt_police_station;
    EditText edt_texture;
    EditText edt_body_mark;
    EditText edt_hulia;
    EditText edt_eye;
    EditText edt_hair;
    EditText edt_complextion;
    EditText edt_jail_in_from_date;
    EditText edt_jail_in_to_date;
    EditText edt_jail_out_from_date;
    EditText edt_jail_out_to_date;
    /**
     * Police stations loaded once from onCreateView with city id "1". Both the arrest and the
     * residence station dialogs read this one list. Nothing in onClick reloads it.
     */
    List<PoliceStationDto.PoliceStation> policeStationList = new ArrayList<>();
    /**
     * Progress dialog for the area-of-crime fetch. It is created on first use and reused by later
     * runs of the same task.
     */
    private ProgressDialog pd;
    /**
     * Id sent as ArrestPoliceStationId. It holds "" until a choice is made, "0" after "All" is
     * picked, and otherwise the chosen station's id as text. The edit field only shows the name.
     */
    private String policeStation_Id = "";
    /**
     * Id sent as ResidentPoliceStationId, following the same "" / "0" / station-id rules as
     * policeStation_Id.
     */
    private String police_Residence_Id = "";
    private int pos;
    private int pos_1;
    /**
     * One progress dialog per attribute task (pd1 texture, pd2 body mark, pd3 hulia, pd4 eye, pd5
     * height, pd6 hair, pd7 complexion). Each one is created lazily, shown in onPreExecute and
     * dismissed in onPostExecute.
     */
    private ProgressDialog pd1;
    private ProgressDialog pd2;
    private ProgressDialog pd3;
    private ProgressDialog pd4;
    private ProgressDialog pd5;
    private ProgressDialog pd6;
    private ProgressDialog pd7;

    /**
     * Inflates the search form, starts both startup fetches, then looks up every field and
     * registers this fragment as their click listener. The tasks run in the background, and their
     * onPostExecute runs on the main thread after this method has returned, so the fields are
     * assigned before any callback can use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        activity = getActivity();

        View view = inflater.inflate(R.layout.activity_dcmsearch_criminal, container, false);
        // Keeps the soft keyboard from opening on its own when the form appears, because most
        // fields are filled by dialogs rather than typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // "1" reaches CallApiForPoliceStationData1 as params[0] and is sent as the CityId
        // property. This task shows no progress dialog.
        new GetPoliceStationServiceAsynTask().execute("1");
        // Loads the area-of-crime list up front and shows pd while it runs. On success it only
        // fills areaCrimeList and does not open the dialog.
        new GetAreaOfCrimeTypeAsynTask().execute();
        edt_area_of_crime = (EditText) view.findViewById(R.id.edt_area_of_crime);
        edt_applicant_name = (EditText) view.findViewById(R.id.edt_applicant_name);
        edt_applicant_fathers_name = (EditText) view.findViewById(R.id.edt_applicant_fathers_name);
        edt_police_station = (EditText) view.findViewById(R.id.edt_police_station);
        edt_resident_police_station = (EditText) view.findViewById(R.id.edt_resident_police_station);

        edt_crime_no = (EditText) view.findViewById(R.id.edt_crime_no);
        edt_texture = (EditText) view.findViewById(R.id.edt_texture);
        edt_body_mark = (EditText) view.findViewById(R.id.edt_body_mark);
        edt_hulia = (EditText) view.findViewById(R.id.edt_hulia);
        edt_eye = (EditText) view.findViewById(R.id.edt_eye);
        edt_height = (EditText) view.findViewById(R.id.edt_height);
        edt_hair = (EditText) view.findViewById(R.id.edt_hair);
        edt_complextion = (EditText) view.findViewById(R.id.edt_complextion);
        edt_jail_in_from_date = (EditText) view.findViewById(R.id.edt_jail_in_from_date);
        edt_jail_in_to_date = (EditText) view.findViewById(R.id.edt_jail_in_to_date);
        edt_jail_out_from_date = (EditText) view.findViewById(R.id.edt_jail_out_from_date);
        edt_jail_out_to_date = (EditText) view.findViewById(R.id.edt_jail_out_to_date);
        btn_search = (Button) view.findViewById(R.id.btn_search);
        // Selectable fields get the same listener as the search button. onClick sends each one to
        // its date picker or list dialog by id.
        btn_search.setOnClickListener(this);
        edt_jail_in_from_date.setOnClickListener(this);
        edt_jail_in_to_date.setOnClickListener(this);
        edt_jail_out_from_date.setOnClickListener(this);
        edt_jail_out_to_date.setOnClickListener(this);
        edt_area_of_crime.setOnClickListener(this);
        edt_police_station.setOnClickListener(this);
        edt_resident_police_station.setOnClickListener(this);
        edt_texture.setOnClickListener(this);
        edt_body_mark.setOnClickListener(this);
        edt_hulia.setOnClickListener(this);
        edt_eye.setOnClickListener(this);
        edt_height.setOnClickListener(this);
        edt_hair.setOnClickListener(this);
        edt_complextion.setOnClickListener(this);

        return view;
    }

    /**
     * Acts on the id of the clicked view. Search builds the Intent. The four date fields open the
     * picker with a code from "1" to "4". The list fields show their dialog when the cache has
     * entries and start the matching fetch when it does not. The two police-station fields always
     * open the dialog with a code saying which id to set.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_search) {
            // Free-text and dialog-filled fields are read straight from their EditTexts, so any
            // text the field holds at search time is sent as is, including an empty string.
            String edt_area_of_crime_value = edt_area_of_crime.getText().toString();
            String edt_applicant_name_value = edt_applicant_name.getText().toString();
            String edt_applicant_fathers_name_value = edt_applicant_fathers_name.getText().toString();
            String edt_crime_no_value = edt_crime_no.getText().toString();
            // Police stations are sent as the ids saved in the dialog handler, not the displayed
            // names. A field left untouched sends "".
            String edt_police_station_value = policeStation_Id;
            String edt_resident_police_station_value = police_Residence_Id;
            // Dates come from the stored month/day/year strings, not from the day-month-year text
            // shown in the fields.
            String edt_jail_in_from_date_value = str_jail_in_from_date;
            String edt_jail_in_to_date_value = str_jail_in_to_date;
            String edt_jail_out_from_date_value = str_jail_out_from_date;
            String edt_jail_out_to_date_value = str_jail_out_to_date;
            String edt_texture_value = edt_texture.getText().toString();
            String edt_hulia_value = edt_hulia.getText().toString();
            String edt_body_mark_value = edt_body_mark.getText().toString();
            String edt_height_value = edt_height.getText().toString();
            String edt_eye_value = edt_eye.getText().toString();
            String edt_complextion_value = edt_complextion.getText().toString();
            String edt_hair_value = edt_hair.getText().toString();
            // Every criterion goes into the Intent under a fixed key. CmininalDSRShowActivity
            // reads these keys, so renaming any of them breaks the search on that side.
            Intent dsrActivity = new Intent(getActivity(), CmininalDSRShowActivity.class);
            dsrActivity.putExtra("AreaofCrime", edt_area_of_crime_value);
            Log.e("AreaofCrime fragment", "" + edt_area_of_crime_value);
            dsrActivity.putExtra("CriminalName", edt_applicant_name_value);
            Log.e("CriminalName fragment", "" + edt_applicant_name_value);
            dsrActivity.putExtra("FatherName", edt_applicant_fathers_name_value);
            dsrActivity.putExtra("CrimeNo", edt_crime_no_value);
            dsrActivity.putExtra("ArrestPoliceStationId", edt_police_station_value);
            dsrActivity.putExtra("ResidentPoliceStationId", edt_resident_police_station_value);
            dsrActivity.putExtra("JailInFromDate", edt_jail_in_from_date_value);
            dsrActivity.putExtra("JailInToDate", edt_jail_in_to_date_value);
            dsrActivity.putExtra("JailOutFromDate", edt_jail_out_from_date_value);
            dsrActivity.putExtra("JailOutToDate", edt_jail_out_to_date_value);
            dsrActivity.putExtra("Texture", edt_texture_value);
            dsrActivity.putExtra("Hulia", edt_hulia_value);
            dsrActivity.putExtra("BodyIdentificationMark", edt_body_mark_value);
            dsrActivity.putExtra("Height", edt_height_value);
            dsrActivity.putExtra("Eye", edt_eye_value);
            dsrActivity.putExtra("Complexion", edt_complextion_value);
            dsrActivity.putExtra("Hair", edt_hair_value);
            // Starts the result screen without waiting for a result. The fragment's field values
            // are kept, so the user can return and change the search.
            startActivity(dsrActivity);

        } else if (view.getId() == R.id.edt_jail_in_from_date) {
            // The code picks which pair of fields the date callback fills: "1" jail-in from, "2"
            // jail-in to, "3" jail-out from, "4" jail-out to.
            String value = "1";
            calander(value);
        } else if (view.getId() == R.id.edt_jail_in_to_date) {
            String value = "2";
            calander(value);
        } else if (view.getId() == R.id.edt_jail_out_from_date) {
            String value = "3";
            calander(value);
        } else if (view.getId() == R.id.edt_jail_out_to_date) {
            String value = "4";
            calander(value);
        } else if (view.getId() == R.id.edt_area_of_crime) {
            // A list that was already loaded opens right away. An empty one starts a fresh fetch.
            if (areaCrimeList.size() > 0) {
                ShowareaOfCrimeDailog("Select Area Of Crime");
            } else {
                // A retry here only reloads areaCrimeList. Its parse step opens no dialog, so the
                // user has to tap the field again once the load finishes.
                new GetAreaOfCrimeTypeAsynTask().execute();
            }

        } else if (view.getId() == R.id.edt_texture) {
            // For texture and the other attribute fields, the fetch path ends in the parse method,
            // which opens the dialog itself. One tap either shows the list at once or shows it
            // after loading.
            if (TextureList.size() > 0) {
                ShowTextureDailog("Select Texture");
            } else {
                new TextureAsynTask().execute();
            }

        } else if (view.getId() == R.id.edt_body_mark) {
            if (BodyList.size() > 0) {
                ShowBodyMarkDailog("Select Body Mark");
            } else {
                new BodyMarkAsynTask().execute();
            }

        } else if (view.getId() == R.id.edt_hulia) {
            if (HuliaList.size() > 0) {
                ShowHuliaDailog("Select Hulia");
            } else {
                new HuliaAsynTask().execute();
            }
        } else if (view.getId() == R.id.edt_eye) {
            if (EyeList.size() > 0) {
                ShowEyeDailog("Select Eye Color");
            } else {
                new EyeAsynTask().execute();
            }
        } else if (view.getId() == R.id.edt_height) {
            if (HeightList.size() > 0) {
                ShowHeightDailog("Select height");
            } else {
                new HeightAsynTask().execute();
            }
        } else if (view.getId() == R.id.edt_hair) {
            if (HairList.size() > 0) {
                ShowHairDialog("Select Hair");
            } else {
                new HairAsynTask().execute();
            }
        } else if (view.getId() == R.id.edt_complextion) {
            if (ComplexionList.size() > 0) {
                ShowComplextionDialog("Select Complexion");
            } else {
                new ComplextionAsynTask().execute();
            }

        } else if (view.getId() == R.id.edt_police_station) {

            // No fetch happens here. If the startup load failed, the dialog holds only the "All"
            // entry. Code "1" makes the handler set policeStation_Id and edt_police_station.
            ShowPoliceStationDailog("Select Police Station", "1");
        } else if (view.getId() == R.id.edt_resident_police_station) {

            // Code "2" sends the selection to police_Residence_Id and edt_resident_police_station.
            // The dialog and the station list are shared with the arrest-station field.
            ShowPoliceStationDailog("Select Residence Police Station", "2");
        }
    }

    /**
     * Opens a DatePickerDialog set to today. The chosen date is written to the field pair picked
     * by value, which is captured as final so the anonymous listener can read it later. A value
     * outside "1" to "4" changes nothing.
     */
    private void calander(final String value) {
        // Calendar.getInstance() gives the current device date in the default time zone. Its year,
        // month and day are only the picker's starting values.
        Calendar calander = Calendar.getInstance();
        int cYear = calander.get(Calendar.YEAR);
        int cMonth = calander.get(Calendar.MONTH);
        int cDay = calander.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                // DatePicker months run from 0 to 11, so 1 is added. Picking March reports month
                // 2, and month_u becomes 3.
                int month_u = month + 1;
                if (value.equalsIgnoreCase("1")) {
                    // The same date is kept in two forms. For day 5 of March, the stored value is
                    // "3/5/<year>" (month/day/year) for the search and the field shows
                    // "5-3-<year>" (day-month-year). Neither form is zero-padded.
                    str_jail_in_from_date = month_u + "/" + dayOfMonth + "/" + year;
                    Log.e("str_jail_in_from_date", str_jail_in_from_date);
                    edt_jail_in_from_date.setText(dayOfMonth + "-" + month_u + "-" + year);
                } else if (value.equalsIgnoreCase("2")) {
                    str_jail_in_to_date = month_u + "/" + dayOfMonth + "/" + year;
                    Log.e("str_jail_in_to_date", str_jail_in_to_date);
                    edt_jail_in_to_date.setText(dayOfMonth + "-" + month_u + "-" + year);
                } else if (value.equalsIgnoreCase("3")) {
                    str_jail_out_from_date = month_u + "/" + dayOfMonth + "/" + year;
                    Log.e("str_jail_out_from_date", str_jail_out_from_date);
                    edt_jail_out_from_date.setText(dayOfMonth + "-" + month_u + "-" + year);
                } else if (value.equalsIgnoreCase("4")) {
                    str_jail_out_to_date = month_u + "/" + dayOfMonth + "/" + year;
                    Log.e("str_jail_out_to_date", str_jail_out_to_date);
                    edt_jail_out_to_date.setText(dayOfMonth + "-" + month_u + "-" + year);
                }
            }
        }, cYear, cMonth, cDay);
        // show() returns at once. Fields change only later, when the user confirms a date, and
        // cancelling leaves the previous values as they were.
        dialog.show();
    }

    /**
     * Builds a title-less dialog from the spinercustom layout. The layout holds a title TextView
     * and a ListView listing each area's crime type. Tapping a row closes the dialog and copies
     * that label into edt_area_of_crime.
     */
    private void ShowareaOfCrimeDailog(String msg) {
        Log.e("in dialog", "yesssss");
        // The dialog must be shown before the views are looked up, because findViewById runs
        // against its content view.
        spinnerDialog = new Dialog(getActivity());
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        spinnerDialog.show();
        ListView listView = (ListView) spinnerDialog
                .findViewById(R.id.spinneritemlist);
        TextView txttitle = (TextView) spinnerDialog
                .findViewById(R.id.txtdialogtitle);
        txttitle.setText(msg);
        // The labels are copied in list order, so a row position matches the index in
        // areaCrimeList. The click handler only needs the label text, not the DTO.
        final ArrayList<String> areaArrayList = new ArrayList<String>();
        for (int i = 0; i < areaCrimeList.size(); i++) {
            areaArrayList.add(areaCrimeList.get(i).getCrimeType());
        }
        ArrayAdapter adapter = new ArrayAdapter(activity,
                R.layout.spinner_style, areaArrayList);
        // ArrayAdapter with spinner_style builds one row per string, and the TextView in that
        // layout holds the text.
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                // Closes the dialog first and then fills the field. The text sent by search is
                // this label, not an id.
                spinnerDialog.dismiss();
                edt_area_of_crime.setText(areaArrayList.get(position));
                Log.e("edt_area_of_crime nam", areaArrayList.get(position) + "..");
            }
        });
    }

    /**
     * Shared by both police-station fields. txt_value "1" targets the arrest station and "2" the
     * residence station. The list puts "All" ahead of the loaded stations, so row positions are
     * one higher than indexes in policeStationList.
     */
    private void ShowPoliceStationDailog(String msg, final String txt_value) {
        Log.e("in dialog", "yesssss");
        spinnerDialog1 = new Dialog(getActivity());
        spinnerDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog1.setContentView(R.layout.spinercustom);
        spinnerDialog1.show();
        ListView listView = (ListView) spinnerDialog1
                .findViewById(R.id.spinneritemlist);
        TextView txttitle = (TextView) spinnerDialog1
                .findViewById(R.id.txtdialogtitle);
        txttitle.setText(msg);
        final ArrayList<String> PoliceStationArrayList = new ArrayList<String>();
        // Index 0 is always "All" and has no DTO behind it. The handler maps it to id "0" and
        // turns any other position p into policeStationList.get(p - 1).
        PoliceStationArrayList.add("All");
        for (int i = 0; i < policeStationList.size(); i++) {
            PoliceStationArrayList.add(policeStationList.get(i).getPolicestation());
        }

        ArrayAdapter adapter = new ArrayAdapter(activity,
                R.layout.spinner_style, PoliceStationArrayList);
        listView.setAdapter(adapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View arg1,
                                    int position, long arg3) {
                spinnerDialog1.dismiss();
                try {
                    // "All" sets the target id to "0", which is how the search receives "no
                    // station filter" as opposed to the "" sent when nothing was ever picked.
                    if (position == 0) {
                        if (txt_value.equalsIgnoreCase("1")) {
                            policeStation_Id = "0";
                        } else if (txt_value.equalsIgnoreCase("2")) {
                            police_Residence_Id = "0";
                        }
                    } else {
                        if (txt_value.equalsIgnoreCase("1")) {
                            // Example: tapping row 3 reads policeStationList index 2 and saves its
                            // numeric id as a string in policeStation_Id.
                            policeStation_Id = String.valueOf(policeStationList.get(position - 1).getPolicestationid());
                        } else if (txt_value.equalsIgnoreCase("2")) {
                            police_Residence_Id = String.valueOf(policeStationList.get(position - 1).getPolicestationid());
                        }
                    }

                    // The displayed name comes from PoliceStationArrayList with the raw position,
                    // so "All" is shown as text for row 0. The row is also kept in pos, or in
                    // pos_1 for the residence field.
                    if (txt_value.equalsIgnoreCase("1")) {
                        pos = position;
                        edt_police_station.setText(PoliceStationArrayList.get(position));
                        Log.e("policeStation_Id on edittext", policeStation_Id + "..");
                        Log.e("policeStation name on edittext", PoliceStationArrayList.get(position) + "..");
                    } else if (txt_value.equalsIgnoreCase("2")) {
                        edt_resident_police_station.setText(PoliceStationArrayList.get(position));
                        pos_1 = position;
                        Log.e("policeStation_prastut_Id on edittext", police_Residence_Id + "..");
                        Log.e("policeStation_prastut_Id name on edittext", PoliceStationArrayList.get(position) + "..");

                    }


                } catch (Exception e) {
                    // Any exception while mapping the row is printed and ignored, which leaves the
                    // earlier id and field text unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the same dialog pattern as the area-of-crime list, with rows filled from getType() of
     * each texture entry. Selecting a row writes its label into edt_texture, and that label is
     * what the search sends as Texture.
     */
    private void ShowTextureDailog(String msg) {
        Log.e("in dialog", "yesssss");
        spinnerDialog11 = new Dialog(getActivity());
        spinnerDialog11.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog11.setContentView(R.layout.spinercustom);
        spinnerDialog11.show();
        ListView listView = (ListView) spinnerDialog11
                .findViewById(R.id.spinneritemlist);
        TextView txttitle = (TextView) spinnerDialog11
                .findViewById(R.id.txtdialogtitle);
        txttitle.setText(msg);
        final ArrayList<String> TextureArrayList = new ArrayList<String>();
        // Row order follows TextureList order, so the clicked position indexes straight into
        // TextureArrayList.
        for (int i = 0; i < TextureList.size(); i++) {
            TextureArrayList.add(TextureList.get(i).getType());
        }
        ArrayAdapter adapter = new ArrayAdapter(activity,
                R.layout.spinner_style, TextureArrayList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                spinnerDialog11.dismiss();
                // Only the label text is kept. No id is stored for texture.
                edt_texture.setText(TextureArrayList.get(position));
            }
        });
    }

    /**
     * Same list dialog, filled from BodyList. The chosen label goes into edt_body_mark and is sent
     * as BodyIdentificationMark.
     */
    private void ShowBodyMarkDailog(String msg) {
        Log.e("in dialog", "yesssss");
        spinnerDialog12 = new Dialog(getActivity());
        spinnerDialog12.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog12.setContentView(R.layout.spinercustom);
        spinnerDialog12.show();
        ListView listView = (ListView) spinnerDialog12
                .findViewById(R.id.spinneritemlist);
        TextView txttitle = (TextView) spinnerDialog12
                .findViewById(R.id.txtdialogtitle);
        txttitle.setText(msg);
        final ArrayList<String> BodyArrayList = new ArrayList<String>();
        for (int i = 0; i < BodyList.size(); i++) {
            BodyArrayList.add(BodyList.get(i).getType());
        }
        ArrayAdapter adapter = new ArrayAdapter(activity,
                R.layout.spinner_style, BodyArrayList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                spinnerDialog12.dismiss();
                edt_body_mark.setText(BodyArrayList.get(position));
            }
        });
    }

    /**
     * Same list dialog, filled from HuliaList. The chosen label goes into edt_hulia and is sent
     * under the "Hulia" key.
     */
    private void ShowHuliaDailog(String msg) {
        Log.e("in dialog", "yesssss");
        spinnerDialog13 = new Dialog(getActivity());
        spinnerDialog13.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog13.setContentView(R.layout.spinercustom);
        spinnerDialog13.show();
        ListView listView = (ListView) spinnerDialog13
                .findViewById(R.id.spinneritemlist);
        TextView txttitle = (TextView) spinnerDialog13
                .findViewById(R.id.txtdialogtitle);
        txttitle.setText(msg);
        final ArrayList<String> HuliaArrayList = new ArrayList<String>();
        for (int i = 0; i < HuliaList.size(); i++) {
            HuliaArrayList.add(HuliaList.get(i).getType());
        }
        ArrayAdapter adapter = new ArrayAdapter(activity,
                R.layout.spinner_style, HuliaArrayList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View arg1, int position, long arg3) {
                spinnerDialog13.dismiss();
                edt_hulia.setText(HuliaArrayList.get(position));
            }
        });
    }

    /**
     * Same list dialog, filled from EyeList. The chosen label goes into edt_eye and is sent as
     * Eye.
     */
    private void ShowEyeDailog(String msg) {
        Log.e("in dialog", "yesssss");
        spinnerDialog14 = new Dialog(getActivity());
        spinnerDialog14.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog14.setContentView(R.layout.spinercustom);
        spinnerDialog14.show();
        ListView listView = (ListView) spinnerDialog14
                .findViewById(R.id.spinneritemlist);
        TextView txttitle = (TextView) spinnerDialog14
                .findViewById(R.id.txtdialogtitle);
        txttitle.setText(msg);
        final ArrayList<String> EyeArrayList = new ArrayList<String>();
        for (int i = 0; i < EyeList.size(); i++) {
            EyeArrayList.add(EyeList.get(i).getType());
        }
        ArrayAdapter adapter = new ArrayAdapter(activity,
                R.layout.spinner_style, EyeArrayList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View arg1, int position, long arg3) {
                spinnerDialog14.dismiss();
                edt_eye.setText(EyeArrayList.get(position));
            }
        });
    }

    /**
     * Same list dialog, filled from HeightList. The chosen label replaces the text in edt_height
     * and is sent as Height.
     */
    private void ShowHeightDailog(String msg) {
        Log.e("in dialog", "yesssss");
        spinnerDialog15 = new Dialog(getActivity());
        spinnerDialog15.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog15.setContentView(R.layout.spinercustom);
        spinnerDialog15.show();
        ListView listView = (ListView) spinnerDialog15
                .findViewById(R.id.spinneritemlist);
        TextView txttitle = (TextView) spinnerDialog15
                .findViewById(R.id.txtdialogtitle);
        txttitle.setText(msg);
        final ArrayList<String> HeightArrayList = new ArrayList<String>();
        for (int i = 0; i < HeightList.size(); i++) {
            HeightArrayList.add(HeightList.get(i).getType());
        }
        ArrayAdapter adapter = new ArrayAdapter(activity,
                R.layout.spinner_style, HeightArrayList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View arg1, int position, long arg3) {
                spinnerDialog15.dismiss();
                edt_height.setText(HeightArrayList.get(position));
            }
        });
    }

    /**
     * Same list dialog, filled from HairList. The chosen label goes into edt_hair and is sent as
     * Hair.
     */
    private void ShowHairDialog(String msg) {
        Log.e("in dialog", "yesssss");
        spinnerDialog16 = new Dialog(getActivity());
        spinnerDialog16.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog16.setContentView(R.layout.spinercustom);
        spinnerDialog16.show();
        ListView listView = (ListView) spinnerDialog16
                .findViewById(R.id.spinneritemlist);
        TextView txttitle = (TextView) spinnerDialog16
                .findViewById(R.id.txtdialogtitle);
        txttitle.setText(msg);
        final ArrayList<String> HairArrayList = new ArrayList<String>();
        for (int i = 0; i < HairList.size(); i++) {
            HairArrayList.add(HairList.get(i).getType());
        }
        ArrayAdapter adapter = new ArrayAdapter(activity,
                R.layout.spinner_style, HairArrayList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View arg1, int position, long arg3) {
                spinnerDialog16.dismiss();
                edt_hair.setText(HairArrayList.get(position));
            }
        });
    }

    /**
     * Same list dialog, filled from ComplexionList. The chosen label goes into edt_complextion and
     * is sent as Complexion.
     */
    private void ShowComplextionDialog(String msg) {
        Log.e("in dialog", "yesssss");
        spinnerDialog17 = new Dialog(getActivity());
        spinnerDialog17.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog17.setContentView(R.layout.spinercustom);
        spinnerDialog17.show();
        ListView listView = (ListView) spinnerDialog17
                .findViewById(R.id.spinneritemlist);
        TextView txttitle = (TextView) spinnerDialog17
                .findViewById(R.id.txtdialogtitle);
        txttitle.setText(msg);
        final ArrayList<String> ComplexionArrayList = new ArrayList<String>();
        for (int i = 0; i < ComplexionList.size(); i++) {
            ComplexionArrayList.add(ComplexionList.get(i).getType());
        }
        ArrayAdapter adapter = new ArrayAdapter(activity,
                R.layout.spinner_style, ComplexionArrayList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View arg1, int position, long arg3) {
                spinnerDialog17.dismiss();
                edt_complextion.setText(ComplexionArrayList.get(position));
            }
        });
    }

    /**
     * Fetches the "Complexion" dropdown. onPreExecute shows pd7, doInBackground makes the blocking
     * SOAP call off the main thread, and onPostExecute dismisses pd7 and parses a successful
     * reply, which fills ComplexionList and opens the complexion dialog. The other attribute tasks
     * below follow this same flow with their own category, list and progress dialog.
     */
    public class ComplextionAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is built once and kept in the fragment field, so later runs
            // reuse it. It is not cancelable, so the screen stays blocked until onPostExecute
            // dismisses it.
            if (pd7 == null) {
                pd7 = new ProgressDialog(getActivity());
                pd7.setMessage("Please wait...");
                pd7.setIndeterminate(false);
                pd7.setCancelable(false);
            }
            pd7.show();
        }


        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread. The method never touches views, and the SOAP helper returns
            // a string even when the call fails.
            String response = CallApiForComplexionData();
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The fragment may have left its activity while the fetch ran; its dialogs went with it.
            if (getActivity() == null) return;
            // This is a plain substring test on the raw reply. The fallback text from a failed
            // call contains no "True", so it only dismisses pd7. A reply that passes here is still
            // checked field by field in the parse method.
            if (result.trim().contains("True")) {
                pd7.dismiss();
                // The progress dialog is dismissed before parsing, because parsing can open the
                // complexion list dialog.
                parseComplextionResponse(result);
            } else {
                pd7.dismiss();
            }

        }

        /**
         * Sends GetDropdownByType with a single Type property set to "Complexion" to
         * UrlUtil.URL_DSR. It returns the body's primitive value as text, which the parse step
         * treats as JSON. IOException and XmlPullParserException are logged, and the fixed
         * fallback string is returned instead.
         */
        public String CallApiForComplexionData() {

            SoapObject request = new SoapObject(UrlUtil.NAMESPACE_DSR, UrlUtil.METHOD_NAME_GetDropdownByType);
            PropertyInfo Type = new PropertyInfo();
            Type.setName(ParameterUtils.Type);
            // The category name picks which dropdown the service returns. Each attribute task
            // differs from the others mainly in this value and in the list and dialog it fills.
            Type.setValue("Complexion");
            request.addProperty(Type);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet = true sets ksoap2 to the encoding style that .NET web services expect for
            // the request body.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL_DSR);
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GetDropdownByType, envelope);
                // Get the SoapResult from the envelope body.
                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                String response = result.toString();
                return response;

            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            // Fallback reply returned on transport or XML failure. It contains no "True", so
            // onPostExecute skips parsing and the list stays empty, which means the next tap
            // fetches again.
            String responce4 = "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
            return responce4;
        }

        /**
         * Parses the reply with org.json only to read "Result". When that value equals "True"
         * ignoring case, it re-serializes the object and lets Gson map it onto GetTypeDto, then
         * stores getType() as ComplexionList and opens the dialog. Any exception is printed, and
         * the list is left as it was.
         */
        public void parseComplextionResponse(String json) {
            try {
                JSONObject jsonObj = new JSONObject(json);
                String result = jsonObj.getString("Result");
                // The raw check in onPostExecute only proves "True" appears somewhere in the text.
                // This exact check on the Result field is what decides whether the list is
                // replaced.
                if (result.equalsIgnoreCase("True")) {
                    String responce4 = jsonObj.toString();
                    Gson gson = new Gson();
                    GetTypeDto modelclass = gson.fromJson(responce4, GetTypeDto.class);
                    // Replaces the list object instead of adding to it, so repeated fetches do not
                    // duplicate entries.
                    ComplexionList = modelclass.getType();
                    Log.e("ComplexionList", "" + ComplexionList.size());
                    // Opening the dialog here is what makes a first tap on an empty list end with
                    // the list shown, once loading is done.
                    ShowComplextionDialog("Select Complexion");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same fetch, parse and show flow as the complexion task, using category "Hair", progress
     * dialog pd6 and HairList.
     */
    public class HairAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd6 == null) {
                pd6 = new ProgressDialog(getActivity());
                pd6.setMessage("Please wait...");
                pd6.setIndeterminate(false);
                pd6.setCancelable(false);
            }
            pd6.show();
        }


        @Override
        protected String doInBackground(String... params) {
            String response = CallApiForHairData();
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Returns early if the fragment has left its activity, before pd6 is touched or a
            // dialog is built.
            if (getActivity() == null) return;
            if (result.trim().contains("True")) {
                pd6.dismiss();
                parseHairResponse(result);
            } else {
                pd6.dismiss();
            }

        }

        public String CallApiForHairData() {

            SoapObject request = new SoapObject(UrlUtil.NAMESPACE_DSR, UrlUtil.METHOD_NAME_GetDropdownByType);
            PropertyInfo Type = new PropertyInfo();
            Type.setName(ParameterUtils.Type);
            // The category value "Hair" is sent as the Type property.
            Type.setValue("Hair");
            request.addProperty(Type);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL_DSR);
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GetDropdownByType, envelope);
                // Get the SoapResult from the envelope body.
                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                String response = result.toString();
                return response;

            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            // Failure fallback. With no "True" in it, the task only dismisses pd6.
            String responce4 = "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
            return responce4;
        }

        public void parseHairResponse(String json) {
            try {
                JSONObject jsonObj = new JSONObject(json);
                String result = jsonObj.getString("Result");
                if (result.equalsIgnoreCase("True")) {
                    String responce4 = jsonObj.toString();
                    Gson gson = new Gson();
                    GetTypeDto modelclass = gson.fromJson(responce4, GetTypeDto.class);
                    // A successful parse replaces HairList, and ShowHairDialog then lists the new
                    // labels.
                    HairList = modelclass.getType();
                    Log.e("HairList", "" + HairList.size());
                    ShowHairDialog("Select Hair");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same flow for category "Height", using pd5 and HeightList. The picked label later fills
     * edt_height.
     */
    public class HeightAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd5 == null) {
                pd5 = new ProgressDialog(getActivity());
                pd5.setMessage("Please wait...");
                pd5.setIndeterminate(false);
                pd5.setCancelable(false);
            }
            pd5.show();
        }


        @Override
        protected String doInBackground(String... params) {
            String response = CallApiForHeightData();
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Skips all UI work once the fragment is detached, matching the other attribute tasks.
            if (getActivity() == null) return;
            if (result.trim().contains("True")) {
                pd5.dismiss();
                parseHeightResponse(result);
            } else {
                pd5.dismiss();
            }

        }

        public String CallApiForHeightData() {

            SoapObject request = new SoapObject(UrlUtil.NAMESPACE_DSR, UrlUtil.METHOD_NAME_GetDropdownByType);
            PropertyInfo Type = new PropertyInfo();
            Type.setName(ParameterUtils.Type);
            // Requests the "Height" dropdown from GetDropdownByType.
            Type.setValue("Height");
            request.addProperty(Type);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL_DSR);
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GetDropdownByType, envelope);
                // Get the SoapResult from the envelope body.
                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                String response = result.toString();
                return response;

            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            String responce4 = "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
            return responce4;
        }

        public void parseHeightResponse(String json) {
            try {
                JSONObject jsonObj = new JSONObject(json);
                String result = jsonObj.getString("Result");
                if (result.equalsIgnoreCase("True")) {
                    String responce4 = jsonObj.toString();
                    Gson gson = new Gson();
                    GetTypeDto modelclass = gson.fromJson(responce4, GetTypeDto.class);
                    // Replaces HeightList and opens the height dialog with the title "Select
                    // Height".
                    HeightList = modelclass.getType();
                    Log.e("HeightList", "" + HeightList.size());
                    ShowHeightDailog("Select Height");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same flow for category "Eye", using pd4 and EyeList. The result feeds the eye-colour dialog.
     */
    public class EyeAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd4 == null) {
                pd4 = new ProgressDialog(getActivity());
                pd4.setMessage("Please wait...");
                pd4.setIndeterminate(false);
                pd4.setCancelable(false);
            }
            pd4.show();
        }


        @Override
        protected String doInBackground(String... params) {
            String response = CallApiForEyeData();
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (getActivity() == null) return;
            if (result.trim().contains("True")) {
                pd4.dismiss();
                parseEyeResponse(result);
            } else {
                pd4.dismiss();
            }

        }

        public String CallApiForEyeData() {

            SoapObject request = new SoapObject(UrlUtil.NAMESPACE_DSR, UrlUtil.METHOD_NAME_GetDropdownByType);
            PropertyInfo Type = new PropertyInfo();
            Type.setName(ParameterUtils.Type);
            // Requests the "Eye" dropdown.
            Type.setValue("Eye");
            request.addProperty(Type);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL_DSR);
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GetDropdownByType, envelope);
                // Get the SoapResult from the envelope body.
                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                String response = result.toString();
                return response;

            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            String responce4 = "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
            return responce4;
        }

        public void parseEyeResponse(String json) {
            try {
                JSONObject jsonObj = new JSONObject(json);
                String result = jsonObj.getString("Result");
                if (result.equalsIgnoreCase("True")) {
                    String responce4 = jsonObj.toString();
                    Gson gson = new Gson();
                    GetTypeDto modelclass = gson.fromJson(responce4, GetTypeDto.class);
                    // Replaces EyeList and then opens the "Select Eye Color" dialog.
                    EyeList = modelclass.getType();
                    Log.e("EyeList", "" + EyeList.size());
                    ShowEyeDailog("Select Eye Color");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same flow for category "Hulia", using pd3 and HuliaList.
     */
    public class HuliaAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd3 == null) {
                pd3 = new ProgressDialog(getActivity());
                pd3.setMessage("Please wait...");
                pd3.setIndeterminate(false);
                pd3.setCancelable(false);
            }
            pd3.show();
        }


        @Override
        protected String doInBackground(String... params) {
            String response = CallApiForHuliaData();
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (getActivity() == null) return;
            if (result.trim().contains("True")) {
                pd3.dismiss();
                parseHuliaResponse(result);
            } else {
                pd3.dismiss();
            }

        }

        public String CallApiForHuliaData() {

            SoapObject request = new SoapObject(UrlUtil.NAMESPACE_DSR, UrlUtil.METHOD_NAME_GetDropdownByType);
            PropertyInfo Type = new PropertyInfo();
            Type.setName(ParameterUtils.Type);
            // Requests the "Hulia" dropdown. The value is sent exactly as written here.
            Type.setValue("Hulia");
            request.addProperty(Type);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL_DSR);
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GetDropdownByType, envelope);
                // Get the SoapResult from the envelope body.
                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                String response = result.toString();
                return response;

            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            String responce4 = "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
            return responce4;
        }

        public void parseHuliaResponse(String json) {
            try {
                JSONObject jsonObj = new JSONObject(json);
                String result = jsonObj.getString("Result");
                if (result.equalsIgnoreCase("True")) {
                    String responce4 = jsonObj.toString();
                    Gson gson = new Gson();
                    GetTypeDto modelclass = gson.fromJson(responce4, GetTypeDto.class);
                    // Replaces HuliaList and opens the hulia dialog straight away.
                    HuliaList = modelclass.getType();
                    Log.e("HuliaList", "" + HuliaList.size());
                    ShowHuliaDailog("Select Hulia");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same flow for the body-mark field. The service category sent is "BodyMarks", which is not
     * the same word as the field or the extra key.
     */
    public class BodyMarkAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd2 == null) {
                pd2 = new ProgressDialog(getActivity());
                pd2.setMessage("Please wait...");
                pd2.setIndeterminate(false);
                pd2.setCancelable(false);
            }
            pd2.show();
        }


        @Override
        protected String doInBackground(String... params) {
            String response = CallApiForBodyData();
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (getActivity() == null) return;
            if (result.trim().contains("True")) {
                pd2.dismiss();
                parseBodyResponse(result);
            } else {
                pd2.dismiss();
            }

        }

        public String CallApiForBodyData() {

            SoapObject request = new SoapObject(UrlUtil.NAMESPACE_DSR, UrlUtil.METHOD_NAME_GetDropdownByType);
            PropertyInfo Type = new PropertyInfo();
            Type.setName(ParameterUtils.Type);
            // The server category is "BodyMarks". Sending "BodyMark" or "Body" would ask for a
            // different type name.
            Type.setValue("BodyMarks");
            request.addProperty(Type);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL_DSR);
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GetDropdownByType, envelope);
                // Get the SoapResult from the envelope body.
                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                String response = result.toString();
                return response;

            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            String responce4 = "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
            return responce4;
        }

        public void parseBodyResponse(String json) {
            try {
                JSONObject jsonObj = new JSONObject(json);
                String result = jsonObj.getString("Result");
                if (result.equalsIgnoreCase("True")) {
                    String responce4 = jsonObj.toString();
                    Gson gson = new Gson();
                    GetTypeDto modelclass = gson.fromJson(responce4, GetTypeDto.class);
                    // Replaces BodyList and opens the body-mark dialog.
                    BodyList = modelclass.getType();
                    Log.e("BodyList", "" + BodyList.size());
                    ShowBodyMarkDailog("Select Body Mark");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same flow for category "Texture", using pd1 and TextureList.
     */
    public class TextureAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd1 == null) {
                pd1 = new ProgressDialog(getActivity());
                pd1.setMessage("Please wait...");
                pd1.setIndeterminate(false);
                pd1.setCancelable(false);
            }
            pd1.show();
        }


        @Override
        protected String doInBackground(String... params) {
            String response = CallApiForTextureData();
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (getActivity() == null) return;
            if (result.trim().contains("True")) {
                pd1.dismiss();
                parseTextureResponse(result);
            } else {
                pd1.dismiss();
            }

        }

        public String CallApiForTextureData() {

            SoapObject request = new SoapObject(UrlUtil.NAMESPACE_DSR, UrlUtil.METHOD_NAME_GetDropdownByType);
            PropertyInfo Type = new PropertyInfo();
            Type.setName(ParameterUtils.Type);
            // Requests the "Texture" dropdown.
            Type.setValue("Texture");
            request.addProperty(Type);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL_DSR);
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GetDropdownByType, envelope);
                // Get the SoapResult from the envelope body.
                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                String response = result.toString();
                return response;

            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            String responce4 = "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
            return responce4;
        }


        public void parseTextureResponse(String json) {
            try {
                JSONObject jsonObj = new JSONObject(json);
                String result = jsonObj.getString("Result");
                if (result.equalsIgnoreCase("True")) {
                    String responce4 = jsonObj.toString();
                    Gson gson = new Gson();
                    GetTypeDto modelclass = gson.fromJson(responce4, GetTypeDto.class);
                    // Replaces TextureList and opens the texture dialog.
                    TextureList = modelclass.getType();
                    Log.e("TextureList", "" + TextureList.size());
                    ShowTextureDailog("Select texture");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Loads the police-station list once from onCreateView. Unlike the other tasks, it shows no
     * progress dialog and opens no dialog when it finishes. It only fills policeStationList, which
     * both station dialogs read later.
     */
    public class GetPoliceStationServiceAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(String... params) {
            // params[0] is the city id passed to execute(), "1" in onCreateView. Calling execute()
            // with no argument would throw here on the worker thread.
            String response = CallApiForPoliceStationData1(params[0]);
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A reply without "True" is dropped silently, and policeStationList stays empty, so
            // both station dialogs then hold only "All".
            if (result.trim().contains("True")) {
                parsePoliceStationResponse1(result);
            }
        }

        /**
         * Sends the city id as ParameterUtils.CityId to the main service (UrlUtil.NAMESPACE and
         * UrlUtil.URL), not to the DSR endpoint that the dropdown tasks use. Failures return the
         * same fallback text.
         */
        public String CallApiForPoliceStationData1(String cityname) {

            SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_POLICE_STATION);
            PropertyInfo toProp = new PropertyInfo();
            toProp.setName(ParameterUtils.CityId);
            toProp.setValue(cityname);
            request.addProperty(toProp);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_POLICE_STATION, envelope);
                // Get the SoapResult from the envelope body.
                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                String response = result.toString();
                return response;

            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            String responce4 = "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
            return responce4;
        }

        /**
         * Maps a "True" reply onto PoliceStationDto and keeps getPoliceStation() as the shared
         * list. Any other Result value shows the "No Data Available!" box through CommonFunction,
         * using the activity captured in onCreateView.
         */
        public void parsePoliceStationResponse1(String json) {
            try {
                JSONObject jsonObj = new JSONObject(json);
                String result = jsonObj.getString("Result");
                if (result.equalsIgnoreCase("True")) {
                    String responce4 = jsonObj.toString();
                    Gson gson = new Gson();
                    PoliceStationDto modelclass = gson.fromJson(responce4, PoliceStationDto.class);
                    // Replaces the list that the station dialogs read. Dialog row p greater than 0
                    // relies on index p - 1 of this exact list.
                    policeStationList = modelclass.getPoliceStation();
                    Log.e("policeStationList", "" + policeStationList.size());
                } else if (result.equalsIgnoreCase("False")) {
                    // Both non-true branches show the same message, so "False" and any other
                    // Result value look the same to the user.
                    CommonFunction.AboutBox("No Data Available!", activity);
                } else {
                    CommonFunction.AboutBox("No Data Available!", activity);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the area-of-crime list. It runs from onCreateView, and again from onClick when the
     * list is still empty. It shows pd while running and fills areaCrimeList on success without
     * opening the dialog.
     */
    public class GetAreaOfCrimeTypeAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(getActivity());
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }


        @Override
        protected String doInBackground(String... params) {
            // Despite its name, the helper called here fetches the area-of-crime list from the DSR
            // service.
            String response = CallApiForPoliceStationData();
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Stops if the fragment was detached during the call. Without this, dismissing pd or
            // parsing would use a window that is gone.
            if (getActivity() == null) return;
            if (result.trim().contains("True")) {
                pd.dismiss();
                parsePoliceStationResponse(result);
            } else {
                pd.dismiss();
            }

        }

        public String CallApiForPoliceStationData() {

            // The area-of-crime request sends no properties, only the method name in the DSR
            // namespace.
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE_DSR, UrlUtil.METHOD_NAME_GET_AREA_OF_CRIME);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL_DSR);
            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_AREA_OF_CRIME, envelope);
                // Get the SoapResult from the envelope body.
                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                String response = result.toString();
                return response;

            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            // Fallback on IOException or XmlPullParserException. The missing "True" makes
            // onPostExecute dismiss pd and leave areaCrimeList empty.
            String responce4 = "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
            return responce4;
        }

        /**
         * Reads Result, and when it is "True" maps the reply onto AreaOfCrimeDto and stores
         * getAreaOfCrime(). Other values and exceptions leave the current list alone.
         */
        public void parsePoliceStationResponse(String json) {
            try {
                JSONObject jsonObj = new JSONObject(json);
                String result = jsonObj.getString("Result");
                if (result.equalsIgnoreCase("True")) {
                    String responce4 = jsonObj.toString();
                    Gson gson = new Gson();
                    AreaOfCrimeDto modelclass = gson.fromJson(responce4, AreaOfCrimeDto.class);
                    // Unlike the attribute parsers, this one stops after storing the list. The
                    // dialog opens only on a later tap, when onClick finds the list non-empty.
                    areaCrimeList = modelclass.getAreaOfCrime();
                    Log.e("areaCrimeList", "" + areaCrimeList.size());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
