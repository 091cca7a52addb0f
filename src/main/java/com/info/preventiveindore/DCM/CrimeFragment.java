/*
 * Drives a search form for case records: the user fills free-text fields and picks values from
 * dialog lists, and the search button hands everything to ShowDataDCMActivity as intent extras.
 * Pick lists come from four SOAP calls to one service URL, each run in its own AsyncTask whose
 * doInBackground returns the response text, whose onPostExecute filters on "True" and whose parse
 * method turns the JSON into one of the shared list fields via Gson. The police station list is
 * fetched once when the view is created and only read later when its field is tapped. The Vidhan,
 * classification and crime type lists are fetched on every tap and open their dialog as soon as
 * parsing succeeds. Crime type needs the Vidhan field filled first, since its text is the request
 * parameter.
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
import com.info.preventiveindore.commonFunction.UrlUtil;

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

public class CrimeFragment extends Fragment implements View.OnClickListener {
    /**
     * One progress dialog per task class, created lazily on that task's first run and reused on
     * later runs of the same task.
     */
    private ProgressDialog pd,pd1,pd2,pd3;
    private Activity activity;
    /**
     * Holds the numeric id of the chosen station as text; it stays empty until a station is
     * picked, and the search sends this id rather than the station name shown in the field.
     */
    private String policeStation_Id = "";
    /**
     * These lists start empty and are replaced wholesale by the parse methods, so a dialog opened
     * before its fetch returns shows no rows.
     */
    List<DCMPoliceStationDto.PoliceStation> policeStationList = new ArrayList<>();
    List<VidhanDcmDto.Vidhan> vidhanList = new ArrayList<>();
    List<VidhanVargikaranDCMDto.VidhanVargikaran> vidhanVargikaranList = new ArrayList<>();
    List<CrimeTypeDcmDto.CrimeType> crimeTypeList = new ArrayList<>();
    private int pos;
    Dialog spinnerDialog,spinner_genderDialog,spinner1,spinner2,spinner3;
    /**
     * Stored in month/day/year order for the search request, unlike the day-month-year text shown
     * in the field; stays empty when no date has been picked.
     */
    String str_kayami_date="";
    EditText edt_criminal_name,edt_applicant_name,edt_applicant_fathers_name,edt_police_station,edt_crime_type,
            edt_crime_no,edt_crime_year,edt_vidhan,edt_vidhan_vargikaran,edt_section,edt_is_girftar,edt_kayami_date;
    Button btn_search;
    /**
     * Filled from today's date each time the calendar opens, so the picker always starts on the
     * current day rather than on the last chosen date.
     */
    int mDay1, mMonth1, mYear1;

    /**
     * Rows of the yes/no pick list; the click handler writes its own strings to the field by
     * position, so the field text need not match these entries exactly.
     */
    private final String[] sections = {
            "हाँ", "नहीं "
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so the parse methods and list adapters can still reach a context from inside the
        // task classes.
        activity = getActivity();

        // Started before inflation; the task only fills policeStationList, so the station dialog
        // depends on this call having finished before the field is tapped.
        new GetPoliceStationServiceAsynTask().execute();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_dcmsearch, container, false);

        edt_criminal_name = (EditText)view.findViewById(R.id.edt_criminal_name);
        edt_applicant_name = (EditText)view.findViewById(R.id.edt_applicant_name);
        edt_applicant_fathers_name =(EditText)view. findViewById(R.id.edt_applicant_fathers_name);
        edt_police_station = (EditText)view.findViewById(R.id.edt_police_station);
        edt_crime_type = (EditText)view.findViewById(R.id.edt_crime_type);
        edt_crime_no = (EditText)view.findViewById(R.id.edt_crime_no);
        edt_crime_year = (EditText)view.findViewById(R.id.edt_crime_year);
        edt_vidhan = (EditText)view.findViewById(R.id.edt_vidhan);
        edt_vidhan_vargikaran = (EditText)view.findViewById(R.id.edt_vidhan_vargikaran);
        edt_section = (EditText)view.findViewById(R.id.edt_section);
        edt_is_girftar = (EditText)view.findViewById(R.id.edt_is_girftar);
        edt_kayami_date = (EditText)view.findViewById(R.id.edt_kayami_date);
        btn_search = (Button) view.findViewById(R.id.btn_search);

        // The lookup fields open a dialog or date picker on tap instead of taking typed input; the
        // name, number, year and section fields are left as plain text entry.
        edt_police_station.setOnClickListener(this);
        edt_crime_type.setOnClickListener(this);
        edt_vidhan.setOnClickListener(this);
        edt_vidhan_vargikaran.setOnClickListener(this);
        edt_is_girftar.setOnClickListener(this);
        edt_kayami_date.setOnClickListener(this);
        btn_search.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Each lookup case either opens a dialog from data already held or starts a task whose
        // parse step opens the dialog once results arrive.
        switch (view.getId()) {
            case R.id.edt_police_station:
                ShowPoliceStationDailog("Select Police Station","2");
                break;

            case R.id.edt_crime_type:
                String str_vidhan = edt_vidhan.getText().toString();
                // The current Vidhan text is the request parameter for crime types, so an empty
                // field shows an alert and no request is sent.
                if (!str_vidhan.equalsIgnoreCase("")) {
                    Log.e("str_vidhan", str_vidhan);
                    new GetCrimeTypeServiceAsynTask().execute(str_vidhan);
                } else {
                    CommonFunction.AlertBox("Pleasen Select Vidhan First", getActivity());
                }
                break;
            case R.id.edt_vidhan:
                // Refetched on every tap; a successful parse replaces vidhanList and then calls
                // ShowVidhanDailog itself.
                new GetVidhanServiceAsynTask().execute();
                break;
            case R.id.edt_vidhan_vargikaran:
                new GetVidhanVargikaranServiceAsynTask().execute();
                break;
            case R.id.edt_is_girftar:
                // Fills edt_is_girftar, whose text is sent as the IsGiraftar extra on search.
                showGenderDialog("लिंग चुने ");
                break;
            case R.id.edt_kayami_date:
                showCalander();
                break;
            case R.id.btn_search:
                String str_criminal_name = edt_criminal_name.getText().toString();
                String str_applicant_name = edt_applicant_name.getText().toString();
                String str_applicant_fathers_name = edt_applicant_fathers_name.getText().toString();
                // The station is sent by id from the dialog selection, not by the visible name; if
                // nothing was picked it is an empty string.
                String str_police_station = policeStation_Id;
                String str_crime_year =  edt_crime_year.getText().toString();
                String str_crime_no = edt_crime_no.getText().toString();
                String str_vidhan1 = edt_vidhan.getText().toString();
                String str_vidhan_vargikaran = edt_vidhan_vargikaran.getText().toString();
                String str_section = edt_section.getText().toString();
                String str_crime_type = edt_crime_type.getText().toString();
                String str_gender = edt_is_girftar.getText().toString();
                // Comes from the stored month/day/year string, not from the field's day-month-year
                // display text.
                String str_dob_date = str_kayami_date;


                // Every extra is sent even when empty, so the receiving activity gets empty
                // strings for any field left blank.
                Intent intent = new Intent(getActivity(), ShowDataDCMActivity.class);
                intent.putExtra("CriminalName", str_criminal_name);
                intent.putExtra("ApplicantName", str_applicant_name);
                intent.putExtra("ApplicantFatherName", str_applicant_fathers_name);
                intent.putExtra("PoliceStationId", str_police_station);
                intent.putExtra("CrimeNo", str_crime_no);
                intent.putExtra("CrimeYear", str_crime_year);
                intent.putExtra("Vidhan", str_vidhan1);
                intent.putExtra("VidhanVargikaran", str_vidhan_vargikaran);
                intent.putExtra("Section", str_section);
                intent.putExtra("CrimeType", str_crime_type);
                intent.putExtra("IsGiraftar", str_gender);
                intent.putExtra("KayamiDate", str_dob_date);
                intent.putExtra("Toolbar_title", "DCM Data");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Builds a new dialog on each call and keeps it in a field so the item listener can dismiss
     * that same instance.
     */
    private void showGenderDialog(String title) {
        spinner_genderDialog = new Dialog(getActivity());
        spinner_genderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinner_genderDialog.setContentView(R.layout.spinercustom);
        spinner_genderDialog.show();
        ListView listview = (ListView) spinner_genderDialog
                .findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinner_genderDialog
                .findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(title);
        // Lists the two entries of sections; a tap maps position 0 or 1 to a fixed string that
        // ends in a space.
        listview.setAdapter(new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_style, sections));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Dismissed before the field is updated, so the dialog closes even for a position
                // the switch does not handle.
                spinner_genderDialog.dismiss();
                switch (position) {
                    case 0:
                        edt_is_girftar.setText("हाँ ");
                        break;
                    case 1:
                        edt_is_girftar.setText("नहीं ");
                        break;
                }
            }
        });
    }




    /**
     * Opens a date picker on today's date and, on confirmation, stores the date in two formats:
     * one for the request and one for display.
     */
    private void showCalander() {
        final Calendar c = Calendar.getInstance();
        mYear1 = c.get(Calendar.YEAR);
        mMonth1 = c.get(Calendar.MONTH);
        mDay1 = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {


                        // DatePicker months are zero-based, hence the +1; for example monthOfYear
                        // 2 and dayOfMonth 5 give "3/5/" followed by the year.
                        str_kayami_date = (monthOfYear + 1) + "/"
                                + dayOfMonth + "/" + year;

                        Log.e("str_kayami_date", str_kayami_date);

                        // The same pick is shown as "5-3-" plus the year, so the visible text and
                        // the value sent on search use different orders.
                        edt_kayami_date.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    }
                }, mYear1, mMonth1, mDay1);
        datePickerDialog.show();

    }


    /**
     * Builds the station list from whatever policeStationList holds at the moment of the tap; the
     * title is shown and the type argument is not read here.
     */
    private void ShowPoliceStationDailog(String title,String type) {
        Log.e("in dialog", "yesssss");
        spinnerDialog = new Dialog(getActivity());
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        spinnerDialog.show();
        ListView listview = (ListView) spinnerDialog
                .findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog
                .findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(title);
        // Names are copied into a parallel list, so a row position indexes both this list and
        // policeStationList.
        final List<String> PoliceStationArrayList = new ArrayList<String>();
        for (int i = 0; i < policeStationList.size(); i++) {
            PoliceStationArrayList.add(policeStationList.get(i).getPs_name());
        }
        listview.setAdapter(new ArrayAdapter<String>(activity, R.layout.spinner_style, PoliceStationArrayList));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinnerDialog.dismiss();
                try {

                    // The id is taken from the model at the same position as the tapped name,
                    // which relies on the two lists staying aligned.
                    policeStation_Id = String.valueOf(policeStationList.get(position).getPs_id());
                    pos = position;

                    edt_police_station.setText(PoliceStationArrayList.get(position));

                    Log.e("policeStation_Id on edittext", policeStation_Id + "..");
                    Log.e("policeStation name on edittext", PoliceStationArrayList.get(position) + "..");

                } catch (Exception ae) {
                    ae.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the crime types just parsed into crimeTypeList; only the chosen text is kept, in
     * edt_crime_type, and it is sent as the CrimeType extra.
     */
    private void ShowCrimeTypeDailog(String title,String type) {
        Log.e("in dialog", "yesssss");
        spinner1 = new Dialog(getActivity());
        spinner1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinner1.setContentView(R.layout.spinercustom);
        spinner1.show();
        ListView listview = (ListView) spinner1
                .findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinner1
                .findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(title);
        // Built fresh from crimeTypeList on each call, so the rows reflect the most recent crime
        // type response.
        final List<String> CrimetTypeArrayList = new ArrayList<String>();
        for (int i = 0; i < crimeTypeList.size(); i++) {
            CrimetTypeArrayList.add(crimeTypeList.get(i).getCrimeType());
        }
        listview.setAdapter(new ArrayAdapter<String>(activity, R.layout.spinner_style, CrimetTypeArrayList));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinner1.dismiss();
                try {

                    pos = position;
                    edt_crime_type.setText(CrimetTypeArrayList.get(position));
                    Log.e("policeStation name on edittext", CrimetTypeArrayList.get(position) + "..");

                } catch (Exception ae) {
                    ae.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the Vidhan names from the latest response; the chosen text becomes the parameter for
     * the crime type request.
     */
    private void ShowVidhanDailog(String title,String type) {
        Log.e("in dialog", "yesssss");
        spinner2 = new Dialog(getActivity());
        spinner2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinner2.setContentView(R.layout.spinercustom);
        spinner2.show();
        ListView listview = (ListView) spinner2
                .findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinner2
                .findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(title);
        final List<String> VidhanArrayList = new ArrayList<String>();
        for (int i = 0; i < vidhanList.size(); i++) {
            VidhanArrayList.add(vidhanList.get(i).getVidhan());
        }
        listview.setAdapter(new ArrayAdapter<String>(activity, R.layout.spinner_style, VidhanArrayList));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinner2.dismiss();
                try {

                    pos = position;
                    // Picking a new Vidhan does not clear edt_crime_type, so an earlier crime type
                    // stays in place until it is picked again.
                    edt_vidhan.setText(VidhanArrayList.get(position));
                    Log.e("policeStation name on edittext", VidhanArrayList.get(position) + "..");

                } catch (Exception ae) {
                    ae.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the classification list, reading each row's text through getVidhan on the
     * VidhanVargikaran items.
     */
    private void ShowVidhanVargikaranDailog(String title,String type) {
        Log.e("in dialog", "yesssss");
        spinner3 = new Dialog(getActivity());
        spinner3.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinner3.setContentView(R.layout.spinercustom);
        spinner3.show();
        ListView listview = (ListView) spinner3
                .findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinner3
                .findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(title);
        final List<String> VidhanVergikaranArrayList = new ArrayList<String>();
        for (int i = 0; i < vidhanVargikaranList.size(); i++) {
            VidhanVergikaranArrayList.add(vidhanVargikaranList.get(i).getVidhan());
        }
        listview.setAdapter(new ArrayAdapter<String>(activity, R.layout.spinner_style, VidhanVergikaranArrayList));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinner3.dismiss();
                try {

                    pos = position;
                    // Only the display text is stored; the search sends it as the VidhanVargikaran
                    // extra.
                    edt_vidhan_vargikaran.setText(VidhanVergikaranArrayList.get(position));
                    Log.e("policeStation name on edittext", VidhanVergikaranArrayList.get(position) + "..");

                } catch (Exception ae) {
                    ae.printStackTrace();
                }
            }
        });
    }

    /**************
     * Get Police Station
     ********************/
    public class GetPoliceStationServiceAsynTask extends AsyncTask<String, String, String> {

        /**
         * Runs on the UI thread before the background call; the dialog is non-cancelable, so it
         * blocks the screen until onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(pd==null)
            {
                pd = new ProgressDialog(getActivity());
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the UI thread; the returned text is passed to onPostExecute, either the
            // service response or the fallback string.
            String yourstatus = CallApiForPoliceStationData();
            return yourstatus;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The fragment may have left its activity while the fetch ran; its dialogs went with it.
            if (getActivity() == null) return;

            // Logging a null result would throw here, but CallApiForPoliceStationData returns
            // either a response string or the fallback, never null.
            Log.e("POLICE_STATION in post from server", result);
            // A plain substring test; the fallback string contains no "True", so a network or
            // parse failure only dismisses the dialog and leaves the list as it was.
            if(result.trim().contains("True")) {
                pd.dismiss();
                parsePoliceStationResponse(result);

            }else{
                pd.dismiss();
            }
        }

        public String CallApiForPoliceStationData() {
            // The request carries no parameters; the service returns the full station list as one
            // JSON string.
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE__DCM, UrlUtil.METHOD_NAME_GET_DCM_POLICE_STATION);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Puts ksoap2 in its .NET compatibility mode, which changes how the request element
            // and its parameters are namespaced.
            envelope.dotNet = true;

            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL_DCM);

            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_DCM_POLICE_STATION, envelope);
                // The response is read as a single primitive whose text is JSON; that text is what
                // the parse method later reads.
                final SoapPrimitive soapPrimitive = (SoapPrimitive) envelope.getResponse();
                return soapPrimitive.toString();

            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            // Returned when the call throws IOException or XmlPullParserException; it has no
            // "True", so onPostExecute never passes it to the parser.
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        public void parsePoliceStationResponse(String response) {
            String json;
            try {
                // Any exception here, such as a response without a "Result" key, is caught below
                // and only printed, leaving policeStationList unchanged.
                JSONObject obj = new JSONObject(response);
                String result = obj.getString("Result");
                // Checks the actual Result value, which is stricter than the substring test in
                // onPostExecute; a response that only mentions "True" elsewhere lands in the else
                // branches.
                if (result.equalsIgnoreCase("True")) {
                    json = obj.toString();
                    DCMPoliceStationDto DCMPoliceStationDto = new Gson().fromJson(json, DCMPoliceStationDto.class);
                    // Replaces the list object outright; the station dialog reads this field on
                    // each open, so a later tap sees the new data.
                    policeStationList = DCMPoliceStationDto.getPoliceStation();
                    Log.e("policeStationList",""+policeStationList.size());

                } else if (result.equalsIgnoreCase("False")) {
                    // Both "False" and any other Result value show the same message.
                    CommonFunction.AboutBox("No Data Available!", activity);
                } else {
                    CommonFunction.AboutBox("No Data Available!", activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }




    /**************
     * Get Crime Type
     ********************/
    public class GetCrimeTypeServiceAsynTask extends AsyncTask<String, String, String> {

        /**
         * Same lifecycle as the station task, using its own pd1; this task runs on every crime
         * type tap with the Vidhan text as its only parameter.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(pd1==null)
            {
                pd1 = new ProgressDialog(getActivity());
                pd1.setMessage("Please wait...");
                pd1.setIndeterminate(false);
                pd1.setCancelable(false);
            }
            pd1.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the Vidhan text checked as non-empty in onClick before execute.
            String yourstatus = CallApiForCrimeTypeData(params[0]);
            return yourstatus;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Returns before dismissing pd1 when the fragment has left its activity.
            if (getActivity() == null) return;

            Log.e("POLICE_STATION in post from server", result);
            // Dismisses before parsing, so the crime type dialog opened by the parser does not
            // appear under the progress dialog.
            if(result.trim().contains("True")) {
                pd1.dismiss();
                parseCrimeTypeResponse(result);

            }else{
                pd1.dismiss();
            }
        }

        public String CallApiForCrimeTypeData(String vidhan) {
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE__DCM, UrlUtil.METHOD_NAME_GET_CRIME_TYPE);

            // The service reads the value under the name "Vidhan", so this name must match the
            // service's parameter name exactly.
            PropertyInfo p1=new PropertyInfo();
            p1.setName("Vidhan");
            p1.setValue(vidhan);
            request.addProperty(p1);
            Log.e("request",""+request);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;

            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL_DCM);

            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_CRIME_TYPE, envelope);
                final SoapPrimitive soapPrimitive = (SoapPrimitive) envelope.getResponse();
                return soapPrimitive.toString();

            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            // Same fallback as the other tasks; it leads only to pd1 being dismissed, with no
            // dialog or message shown.
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        public void parseCrimeTypeResponse(String response) {
            String json;
            try {
                JSONObject obj = new JSONObject(response);
                String result = obj.getString("Result");
                if (result.equalsIgnoreCase("True")) {
                    json = obj.toString();
                    CrimeTypeDcmDto CrimeTypeDcmDto = new Gson().fromJson(json, CrimeTypeDcmDto.class);
                    // Replaced on every successful response, so the list always matches the Vidhan
                    // most recently sent.
                    crimeTypeList = CrimeTypeDcmDto.getCrimeType();
                    Log.e("crimeTypeList",""+crimeTypeList.size());
                    // The dialog opens only on a True result; on False or other results the user
                    // sees the message box instead.
                    ShowCrimeTypeDailog("Select Crime Type", "0");
                } else if (result.equalsIgnoreCase("False")) {
                    CommonFunction.AboutBox("No Data Available!", activity);
                } else {
                    CommonFunction.AboutBox("No Data Available!", activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**************
     * Get Vidhan
     ********************/
    public class GetVidhanServiceAsynTask extends AsyncTask<String, String, String> {

        /**
         * Same lifecycle using pd2; the Vidhan list is refetched on each tap instead of being
         * cached.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(pd2==null)
            {
                pd2 = new ProgressDialog(getActivity());
                pd2.setMessage("Please wait...");
                pd2.setIndeterminate(false);
                pd2.setCancelable(false);
            }
            pd2.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String yourstatus = CallApiForVidhanData();
            return yourstatus;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Leaves pd2 showing if the fragment is detached, since the dialog belongs to an
            // activity that is gone.
            if (getActivity() == null) return;

            Log.e("POLICE_STATION in post from server", result);
            if(result.trim().contains("True")) {
                pd2.dismiss();
                parseVidhanResponse(result);

            }else{
                pd2.dismiss();
            }
        }

        /**
         * No parameters; returns the response text or the shared fallback string.
         */
        public String CallApiForVidhanData() {
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE__DCM, UrlUtil.METHOD_NAME_GET_VIDHAN);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;

            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL_DCM);

            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_VIDHAN, envelope);
                final SoapPrimitive soapPrimitive = (SoapPrimitive) envelope.getResponse();
                return soapPrimitive.toString();

            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        public void parseVidhanResponse(String response) {
            String json;
            try {
                JSONObject obj = new JSONObject(response);
                String result = obj.getString("Result");
                if (result.equalsIgnoreCase("True")) {
                    json = obj.toString();
                    VidhanDcmDto VidhanDcmDto = new Gson().fromJson(json, VidhanDcmDto.class);
                    // Overwrites vidhanList, which ShowVidhanDailog reads right after.
                    vidhanList = VidhanDcmDto.getVidhan();
                    Log.e("vidhanList",""+vidhanList.size());
                    // Opening the dialog from the parser means it appears only after a successful
                    // True response.
                    ShowVidhanDailog("Select Vidhan","0");

                } else if (result.equalsIgnoreCase("False")) {
                    CommonFunction.AboutBox("No Data Available!", activity);
                } else {
                    CommonFunction.AboutBox("No Data Available!", activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**************
     * Get Vidhan Vargikaran
     ********************/
    public class GetVidhanVargikaranServiceAsynTask extends AsyncTask<String, String, String> {

        /**
         * Same lifecycle using pd3, for the classification list.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(pd3==null)
            {
                pd3 = new ProgressDialog(getActivity());
                pd3.setMessage("Please wait...");
                pd3.setIndeterminate(false);
                pd3.setCancelable(false);
            }
            pd3.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String yourstatus = CallApiForVidhanVargikaranData();
            return yourstatus;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (getActivity() == null) return;

            Log.e("POLICE_STATION in post from server", result);
            if(result.trim().contains("True")) {
                pd3.dismiss();
                parseVidhanVargikarnResponse(result);

            }else{
                pd3.dismiss();
            }
        }

        /**
         * Parameterless call like the Vidhan one, but with its own method name and SOAP action
         * from UrlUtil.
         */
        public String CallApiForVidhanVargikaranData() {
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE__DCM, UrlUtil.METHOD_NAME_GET_VIDHAN_VARGIKARAN);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;

            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL_DCM);

            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_VIDHAN_VARGIKARAN, envelope);
                final SoapPrimitive soapPrimitive = (SoapPrimitive) envelope.getResponse();
                return soapPrimitive.toString();

            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        public void parseVidhanVargikarnResponse(String response) {
            String json;
            try {
                JSONObject obj = new JSONObject(response);
                String result = obj.getString("Result");
                if (result.equalsIgnoreCase("True")) {
                    json = obj.toString();
                    VidhanVargikaranDCMDto VidhanVargikaranDCMDto = new Gson().fromJson(json, VidhanVargikaranDCMDto.class);
                    // Replaces vidhanVargikaranList, which the dialog opened next builds its rows
                    // from.
                    vidhanVargikaranList = VidhanVargikaranDCMDto.getVidhanVargikaran();
                    Log.e("vidhanVargikaranList",""+vidhanVargikaranList.size());
                    // Opened only on a True result, like the Vidhan and crime type dialogs.
                    ShowVidhanVargikaranDailog("Select Vidhan Vergikaran", "0");

                } else if (result.equalsIgnoreCase("False")) {
                    CommonFunction.AboutBox("No Data Available!", activity);
                } else {
                    CommonFunction.AboutBox("No Data Available!", activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
