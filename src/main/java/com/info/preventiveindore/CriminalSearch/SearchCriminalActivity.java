/*
 * Collects search criteria in a form and opens the results screen with them; the police station
 * and modus operandi fields are filled by pickers backed by two SOAP services. A click on either
 * field runs an AsyncTask whose background step calls the service through call, then onPostExecute
 * parses the JSON text, stores the list in policeStationList or modusOperandiList, and opens
 * ShowListDialog over it. The dialog maps the picked row back to that same list by position.
 * modusOperandiCode holds the chosen code from the pick until the search click.
 */
package com.info.preventiveindore.CriminalSearch;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.info.preventiveindore.R;
import com.info.preventiveindore.adapter.Modeusoperandiadapter;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.ModusoperandiDto;
import com.info.preventiveindore.dto.PoliceStationDto;

import java.io.IOException;
import java.util.ArrayList;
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
 * Search form of the criminal search. Passes its criteria to ShowDataComplaintsActivity: all of them to the register tab, name,
 * father's name and crime number to the DCM tab. The police station is sent by name, the modus operandi by its code; an empty
 * field searches everything.
 */
public class SearchCriminalActivity extends AppCompatActivity implements View.OnClickListener {

    EditText edt_criminal_name, edt_criminal_fathers_name, edt_address, edt_section, edt_aadhar_no, edt_crime_no;
    EditText edt_poloce_thana, edt_modus_operandi;
    Button btn_search;
    /**
     * Reassigned by each ShowListDialog call; the cancel and item listeners dismiss whichever
     * dialog was opened last.
     */
    Dialog spinnerDialog;
    /**
     * Created once by showProgress and shared by both tasks; each task's onPostExecute dismisses
     * it.
     */
    private ProgressDialog pd;
    List<PoliceStationDto.PoliceStation> policeStationList = new ArrayList<>();
    ArrayList<ModusoperandiDto> modusOperandiList = new ArrayList<>();
    /**
     * Set only by a modus operandi pick and cleared by that dialog's cancel; the search sends this
     * code, not the text shown in the field.
     */
    private String modusOperandiCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_criminal_form);
        // The keyboard stays hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setToolbar();
        init();
    }

    private void init() {
        edt_criminal_name = findViewById(R.id.edt_criminal_name);
        edt_criminal_fathers_name = findViewById(R.id.edt_criminal_fathers_name);
        edt_address = findViewById(R.id.edt_address);
        edt_section = findViewById(R.id.edt_section);
        edt_aadhar_no = findViewById(R.id.edt_aadhar_no);
        edt_crime_no = findViewById(R.id.edt_crime_no);
        edt_poloce_thana = findViewById(R.id.edt_poloce_thana);
        edt_modus_operandi = findViewById(R.id.edt_modus_operandi);
        btn_search = findViewById(R.id.btn_search);
        // Clicks on these two fields start the picker requests handled in onClick.
        edt_poloce_thana.setOnClickListener(this);
        edt_modus_operandi.setOnClickListener(this);
        btn_search.setOnClickListener(this);
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Criminal Search");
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
        // The search button is tested before the internet check, so opening the results screen
        // never needs a connection here; only the two pickers are gated on it.
        if (v.getId() == R.id.btn_search) {
            Intent intent = new Intent(this, ShowDataComplaintsActivity.class);
            intent.putExtra("CriminalName", edt_criminal_name.getText().toString().trim());
            // The father's name is put under two keys, Criminalfathername and FatherName, with the
            // same trimmed text.
            intent.putExtra("Criminalfathername", edt_criminal_fathers_name.getText().toString().trim());
            intent.putExtra("FatherName", edt_criminal_fathers_name.getText().toString().trim());
            intent.putExtra("Criminaladress", edt_address.getText().toString().trim());
            intent.putExtra("Editsection", edt_section.getText().toString().trim());
            intent.putExtra("Modus_operandi_id", modusOperandiCode);
            // The police station is sent as the text in its field, which a pick sets to the
            // station name; every text value is trimmed before it is put.
            intent.putExtra("PoliceStation", edt_poloce_thana.getText().toString().trim());
            intent.putExtra("Adharcardno", edt_aadhar_no.getText().toString().trim());
            intent.putExtra("CrimeNo", edt_crime_no.getText().toString().trim());
            startActivity(intent);
        } else if (!CommonFunction.haveInternet(this)) {
            CommonFunction.AlertBox("Please check internet connection", this);
        } else if (v.getId() == R.id.edt_poloce_thana) {
            // Sends "1" as the city id argument of the police-station request.
            new GetPoliceStationServiceAsynTask().execute("1");
        } else if (v.getId() == R.id.edt_modus_operandi) {
            new GetModusOperandiAsynTask().execute();
        }
    }

    /**
     * A list dialog over the given adapter; a pick fills the field (and, for the modus operandi, its code), cancel empties it.
     */
    private void ShowListDialog(String title, BaseAdapter adapter, final EditText field) {
        // A fresh Dialog is built on every call and replaces the previous one in spinnerDialog.
        spinnerDialog = new Dialog(this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.list_dialog);
        ((TextView) spinnerDialog.findViewById(R.id.txtdialogtitle)).setText(title);
        spinnerDialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerDialog.dismiss();
                field.setText("");
                // Comparing the field reference tells which picker this is, so only the modus
                // operandi dialog touches modusOperandiCode.
                if (field == edt_modus_operandi) {
                    modusOperandiCode = "";
                }
            }
        });
        ListView listView = spinnerDialog.findViewById(R.id.spinneritemlist);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinnerDialog.dismiss();
                if (field == edt_modus_operandi) {
                    // The position is used directly as an index into modusOperandiList, which
                    // works because the adapter was built over that same list.
                    modusOperandiCode = modusOperandiList.get(position).getModusOperandiCode();
                    field.setText(modusOperandiList.get(position).getModusOperandiName());
                } else {
                    // The position indexes policeStationList because the name list was built from
                    // it in the same order; tapping row 2, for example, picks
                    // policeStationList.get(2).
                    field.setText(policeStationList.get(position).getPolicestation());
                }
            }
        });
        spinnerDialog.show();
    }

    /**
     * Wraps the city id in a SOAP request for the police-station method and sends it to
     * UrlUtil.URL; it blocks, so it runs on the task's background thread.
     */
    public String CallApiForPoliceStationData(String cityId) {
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_POLICE_STATION);
        PropertyInfo id_info = new PropertyInfo();
        id_info.setName(ParameterUtils.CityId);
        id_info.setValue(cityId);
        request.addProperty(id_info);
        return call(request, UrlUtil.URL, UrlUtil.SOAP_ACTION_GET_POLICE_STATION);
    }

    /**
     * A parameterless request to the modus operandi method, sent to the second endpoint,
     * NAMESPACE1 and URL1.
     */
    public String CallApiForModusOperandi() {
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE1, UrlUtil.METHOD_NAME_GetModusOperandi);
        return call(request, UrlUtil.URL1, UrlUtil.SOAP_ACTION_GetModusOperandi);
    }

    /**
     * Sends the request blocking, in a SOAP 1.1 envelope with ksoap2's dotNet flag set, and
     * returns the response primitive as text for the tasks to parse as JSON. On an IOException or
     * XmlPullParserException it logs the error and returns the fixed fallback string below
     * instead.
     */
    private String call(SoapObject request, String url, String soapAction) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url);
        try {
            androidHttpTransport.call(soapAction, envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            return response.toString();
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
    }

    private void showProgress() {
        // Because the dialog is created lazily, a second picker request reuses the same
        // non-cancelable dialog.
        if (pd == null) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
        }
        pd.show();
    }

    public class GetPoliceStationServiceAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }

        @Override
        protected String doInBackground(String... arg0) {
            return CallApiForPoliceStationData(arg0[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is dismissed before parsing, so it closes even when parsing fails.
            pd.dismiss();
            try {
                // The response text is parsed twice: once by org.json to check that Result equals
                // "True" ignoring case, and again by Gson into PoliceStationDto to get the list.
                if (new JSONObject(result).getString("Result").equalsIgnoreCase("True")) {
                    // The list is replaced as a whole, so the dialog indexes only the latest
                    // response.
                    policeStationList = new Gson().fromJson(result, PoliceStationDto.class).getPoliceStation();
                    ArrayList<String> names = new ArrayList<>();
                    for (PoliceStationDto.PoliceStation ps : policeStationList) {
                        names.add(ps.getPolicestation());
                    }
                    ShowListDialog("Select Police Station", new ArrayAdapter<String>(SearchCriminalActivity.this, R.layout.spinner_style, names), edt_poloce_thana);
                } else {
                    CommonFunction.AboutBox("No Data Available!", SearchCriminalActivity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class GetModusOperandiAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }

        @Override
        protected String doInBackground(String... arg0) {
            return CallApiForModusOperandi();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pd.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("Result").equalsIgnoreCase("True")) {
                    // Only the "ModusOperandi" array is handed to Gson, with a TypeToken so that
                    // it yields an ArrayList of ModusoperandiDto.
                    modusOperandiList = new Gson().fromJson(jsonObject.getJSONArray("ModusOperandi").toString(),
                            new TypeToken<ArrayList<ModusoperandiDto>>() {
                            }.getType());
                    // Modeusoperandiadapter shows the same list that the item listener indexes.
                    ShowListDialog("Select Modus Operandi", new Modeusoperandiadapter(SearchCriminalActivity.this, modusOperandiList), edt_modus_operandi);
                } else {
                    CommonFunction.AboutBox("No Data Available!", SearchCriminalActivity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
