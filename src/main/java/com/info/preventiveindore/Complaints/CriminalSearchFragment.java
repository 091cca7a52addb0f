/*
 * Fetches criminal records page by page from a SOAP service, using search criteria passed in the
 * fragment's arguments, shows them in a RecyclerView, and filters the loaded rows on the device as
 * the user types. onCreateView reads the criteria and starts the first GetCriminalRecord_task with
 * offset "0". A scroll listener starts another task, with the current row count as offset, when
 * the last row comes into view. Each task shows the shared progress dialog, calls the service on a
 * background thread, and on the main thread appends the parsed rows to alphabetcriminallist, which
 * both the adapter and the text filter read.
 */
package com.info.preventiveindore.Complaints;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.info.preventiveindore.R;
import com.info.preventiveindore.adapter.ComplaintAdapter;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.AlphabeticCriminalDto;

import java.io.IOException;
import java.lang.reflect.Type;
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
 * Acts as the TextWatcher for its own search box; only afterTextChanged does any work.
 */
public class CriminalSearchFragment extends Fragment implements TextWatcher {

    private LinearLayout linear_parent;
    private TextView txt_no_record;
    private RecyclerView recycler_view;
    ComplaintAdapter adapter;
    private EditText edt_search;
    /**
     * Search criteria read from the arguments once and resent unchanged with every page request.
     */
    String CriminalName="", Criminaladress="", Criminalfathername="",Editsection="", PoliceStation_ = "", Modus_operandi_id="", Adharcardno="", CrimeNo="";
    ProgressDialog mDialog;
    LinearLayoutManager linearLayoutManager;
    /**
     * Gate for the scroll listener: while true, the next scroll event may trigger a page request,
     * and it is then cleared until the last visible position changes.
     */
    private boolean loading = true;
    /**
     * current_page is the row offset sent as "PageRowCount"; previsibleItemPos is the last visible
     * position recorded when loading was cleared.
     */
    private int current_page=0,previsibleItemPos=0;
    /**
     * Every row received so far, in arrival order; its size is the offset for the next page and it
     * is the source for filtering.
     */
    ArrayList<AlphabeticCriminalDto> alphabetcriminallist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Requires an arguments bundle; a key that is absent gives null, which is then passed on
        // as that criterion's value.
        CriminalName = getArguments().getString("CriminalName");
        Criminaladress = getArguments().getString("Criminaladress");
        Criminalfathername = getArguments().getString("Criminalfathername");
        Editsection = getArguments().getString("Editsection");
        Modus_operandi_id = getArguments().getString("Modus_operandi_id");
         PoliceStation_ = getArguments().getString("PoliceStation");
        Adharcardno = getArguments().getString("Adharcardno");
         CrimeNo = getArguments().getString("CrimeNo");

        View view = inflater.inflate(R.layout.fragment_criminal_search, container, false);
        linear_parent = (LinearLayout) view.findViewById(R.id.linear_parent);
        txt_no_record = (TextView) view.findViewById(R.id.txt_no_record);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(linearLayoutManager);
        edt_search = (EditText) view.findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(this);

        // doInBackground forwards params[0] to params[8] by position, so this order must stay:
        // name, father's name, address, section, modus operandi, Aadhaar number, police station,
        // crime number, row offset.
        new GetCriminalRecord_task().execute(CriminalName,Criminalfathername,Criminaladress,Editsection,Modus_operandi_id,
                Adharcardno,PoliceStation_,CrimeNo,current_page+"");   // page row count starts at "0"
        // Add scroll listener for lazy loading

        if (CommonFunction.haveInternet(getActivity())) {
            recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int pastVisiblesItems = linearLayoutManager.findLastVisibleItemPosition();
                    int totalItemCount = linearLayoutManager.getItemCount();

                    Log.d("addOnScrollListener", pastVisiblesItems + ":::" + totalItemCount);
                    // The first scroll event clears the flag, so one stretch of scrolling can
                    // trigger at most one request; the flag is set again only after the last
                    // visible row moves away from the recorded position.
                    if (loading) {
                        loading = false;
                        previsibleItemPos = pastVisiblesItems;
                        // Example: with 20 rows loaded and row 19 the last visible, 19 + 1 equals
                        // 20, so current_page becomes 20 and the next request asks for rows from
                        // offset 20.
                        if ((pastVisiblesItems + 1) == totalItemCount) {
                            //End of the list is reached....
                            //Loading more data...
                            current_page = alphabetcriminallist.size();
                            new GetCriminalRecord_task().execute(CriminalName,Criminalfathername,Criminaladress,
                                    Editsection,Modus_operandi_id,Adharcardno,PoliceStation_,
                                    CrimeNo,current_page+"");

                        }
                    } else if (previsibleItemPos != pastVisiblesItems) {
                        loading = true;
                    }
                }
            });
        }


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference makes a task that finishes after the view is gone skip its parse
        // step, and lets the next task build a fresh dialog.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        onSearchText_test(text);
    }

    public void onSearchText_test(String query) {
        // adapter stays null until the first page is parsed, so typing before that does nothing,
        // and that text is not applied when the first page arrives.
        if(adapter!=null)
        {

            ArrayList<AlphabeticCriminalDto> criminalSearchDtoArrayList = applYFilter(query);
            if (criminalSearchDtoArrayList.size() > 0) {
                linear_parent.setVisibility(View.VISIBLE);
                txt_no_record.setVisibility(View.GONE);
                // A new adapter is set on each keystroke: over a fresh filtered copy, which leaves
                // alphabetcriminallist untouched for the next filter, or over alphabetcriminallist
                // itself when the text is empty, so later pages show.
                adapter = new ComplaintAdapter(getActivity(), query.length() == 0 ? alphabetcriminallist : criminalSearchDtoArrayList);
                recycler_view.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                Log.e("list.....size", String.valueOf(criminalSearchDtoArrayList.size()));
            } else {
                // With no matches the list is hidden, but the previous adapter stays set.
                linear_parent.setVisibility(View.GONE);
                txt_no_record.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Builds a new list. The query is lowercased with the default locale, and a row matches when
     * its criminal name or its age contains the query. Example: "ram" matches a name "Ramesh".
     */
    public ArrayList<AlphabeticCriminalDto> applYFilter(String charText) {

        ArrayList<AlphabeticCriminalDto> arrayList = new ArrayList<>();
        charText = charText.toLowerCase(Locale.getDefault());
        if (charText.length() == 0) {
            arrayList.addAll(alphabetcriminallist);
        } else {
            // Any exception thrown while checking a row ends the loop, and the rows matched before
            // it are still returned.
            try {
                for (AlphabeticCriminalDto wp : alphabetcriminallist) {

                    if (wp.getCriminalName().toLowerCase(Locale.getDefault()).contains(charText) || wp.getAge().toLowerCase(Locale.getDefault()).contains(charText)) {
                        arrayList.add(wp);
                        Log.e("TAG_KEYWORD" + "1111", charText);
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
    public class GetCriminalRecord_task extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // One dialog is shared by all tasks and cannot be cancelled, so the screen is blocked
            // until onPostExecute dismisses it.
            if (mDialog == null) {
                mDialog = new ProgressDialog(getActivity());
                mDialog.setMessage("Loading. Please wait...");
                mDialog.setIndeterminate(false);
                mDialog.setCancelable(false);
                mDialog.show();
            } else {
                mDialog.show();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            String resp = CallApiForGetcomplaintcategory(params[0],params[1],params[2],params[3],params[4],params[5],params[6],
                    params[7],params[8]);
            return resp;
        }

        public String CallApiForGetcomplaintcategory(String CriminalName, String Criminalfathername, String CriminalAddress,
                                                     String Section,
                                                     String ModusOperandiCode, String AadharCardNo,String PoliceStation,
                                                     String CrimeNo,String CurrentRowCount)
        {


            // Nine properties are added in a fixed order. Some names come from ParameterUtils and
            // others are literals, so a renamed server field must be changed in the right place.
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE1, UrlUtil.METHOD_NAME_GetAlphabeticCriminal1);
            PropertyInfo pi_CriminalName = new PropertyInfo();

            pi_CriminalName.setName(ParameterUtils.CriminalName);
            pi_CriminalName.setValue(CriminalName);
            request.addProperty(pi_CriminalName);

            PropertyInfo pi_CriminalFatherName = new PropertyInfo();

            pi_CriminalFatherName.setName(ParameterUtils.CriminalFatherName);
            pi_CriminalFatherName.setValue(Criminalfathername);
            request.addProperty(pi_CriminalFatherName);

            PropertyInfo pi_CriminalAddress = new PropertyInfo();

            pi_CriminalAddress.setName("CriminalAddress");
            pi_CriminalAddress.setValue(CriminalAddress);
            request.addProperty(pi_CriminalAddress);

            PropertyInfo pi_Section = new PropertyInfo();

            pi_Section.setName(ParameterUtils.Section);
            pi_Section.setValue(Section);
            request.addProperty(pi_Section);

            PropertyInfo pi_ModusOperandiCode = new PropertyInfo();
            pi_ModusOperandiCode.setName(ParameterUtils.ModusOperandiCode);
            pi_ModusOperandiCode.setValue(ModusOperandiCode);
            request.addProperty(pi_ModusOperandiCode);

            PropertyInfo pi_AadharCardNo = new PropertyInfo();
            pi_AadharCardNo.setName(ParameterUtils.AadharCardNo);
            pi_AadharCardNo.setValue(AadharCardNo);
            request.addProperty(pi_AadharCardNo);

            PropertyInfo pi_PoliceStation = new PropertyInfo();
            pi_PoliceStation.setName("PoliceStation");
            pi_PoliceStation.setValue(PoliceStation);
            request.addProperty(pi_PoliceStation);

            PropertyInfo pi_CrimeNo = new PropertyInfo();
            pi_CrimeNo.setName(ParameterUtils.CrimeNo);
            pi_CrimeNo.setValue(CrimeNo);
            request.addProperty(pi_CrimeNo);

            PropertyInfo pi_CurrentRowCount = new PropertyInfo();
            // The row offset travels under the name "PageRowCount".
            pi_CurrentRowCount.setName("PageRowCount");
            pi_CurrentRowCount.setValue(CurrentRowCount);
            request.addProperty(pi_CurrentRowCount);

            Log.e("REQUEST_+", request.toString());

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Setting dotNet makes ksoap2 serialize the request the way .NET SOAP services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL1);

            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_GetAlphabeticCriminal1, envelope);

                // The service is expected to return one primitive string holding JSON text, which
                // is passed back unchanged.
                SoapPrimitive sa = (SoapPrimitive) envelope.getResponse();
                String result = sa.toString();
                Log.e("Response GetAlphabetic", "" + result);
                return result;
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            String wrong = "{" + "\"Result\"" + ":" + "\"No Record Found\"" +
                    "[{" + "\"Result\"" + ":" + "\"No Record Found\"" + "}]" +
                    "}";
            return wrong;
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null dialog means onDestroyView has run, so the response is dropped and no rows
            // are added.
            if (mDialog != null) {
                mDialog.dismiss();
                Log.e("Officers resp...", s);
                // A network failure returns the fallback text, which has no "True" in it, so
                // nothing is parsed and the existing list stays on screen. The offset is the
                // number of rows held, so the next scroll asks for that page again.
                if (s.trim().contains("True")) {
                    parseOfficersListResponse(s);
                }
            }
        }

        public void parseOfficersListResponse(String result) {
            try {
                // The response must be an object whose "Result" equals "True" in any letter case,
                // which is stricter than the contains check above, and which carries an
                // "AlphabeticCriminal" array.
                JSONObject jsonObject = new JSONObject(result);
                String Result = jsonObject.getString("Result");
                if (Result.equalsIgnoreCase("True")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("AlphabeticCriminal");
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic element type so Gson can build
                    // AlphabeticCriminalDto objects from the array's text.
                    Type type = new TypeToken<List<AlphabeticCriminalDto>>() {
                    }.getType();
                    List<AlphabeticCriminalDto> alphabetiList = gson.fromJson(String.valueOf(jsonArray), type);
                    // Rows are appended, never replaced, so the list size keeps pace with the
                    // offset sent in the next request.
                    alphabetcriminallist.addAll(alphabetiList);
                    Log.e("keystatus", String.valueOf(alphabetcriminallist.size()));
                    // The first page replaces the adapter, and later pages notify it, or reapply
                    // the search text when there is one. This
                    // holds only while the first response returns at most 20 rows, so that every
                    // later response pushes the total past 20.
                    if (alphabetcriminallist.size() < 21) {
                        adapter = new ComplaintAdapter(getActivity(), alphabetcriminallist);
                        recycler_view.setAdapter(adapter);
                    } else if (edt_search.getText().toString().trim().length() > 0) {
                        // Setting a new adapter resets the scroll position, so the first visible
                        // position is saved and restored; Math.max turns NO_POSITION (-1) into 0.
                        int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
                        onSearchText_test(edt_search.getText().toString().trim());
                        recycler_view.scrollToPosition(Math.max(firstPos, 0));
                    } else {
                        // With the search box empty, the adapter is backed by alphabetcriminallist
                        // itself, so a notify is enough to show the appended rows.
                        adapter.notifyDataSetChanged();
                    }
                    }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("EXCEPTION>>>", "" + e.getLocalizedMessage());
                Toast.makeText(getActivity(), "Please Try Again", Toast.LENGTH_LONG).show();
            }
        }
    }
}
