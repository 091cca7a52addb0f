/*
 * Shows a paged list of criminal DSR records fetched from a SOAP service, and lets the user narrow
 * that list with a search box. onCreateView reads seventeen filter values from the fragment
 * arguments and starts a GetCriminalRecord task with row offset 0. A scroll listener starts
 * another task, using the current row count, when the last row comes into view. Each task runs the
 * SOAP call off the main thread; back on the main thread it parses the JSON reply, appends the
 * rows to dcmSearchList and refreshes the RecyclerView. Search text filters dcmSearchList locally
 * by name or age without sending a request, and one progress dialog is shared by every task until
 * the view is destroyed.
 */
package com.info.preventiveindore.Complaints;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.info.preventiveindore.R;
import com.info.preventiveindore.adapter.CmininalDSRShowAdapter;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.CmininalDSRShowDto;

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
 * Acts as its own TextWatcher for edt_search; only afterTextChanged does any work.
 */
public class DsrFragment extends Fragment implements TextWatcher {

    /**
     * Search filters taken from the fragment arguments; they are sent unchanged with every page
     * request, so all pages come from the same query.
     */
    String areaofCrime, criminalName, fatherName, crimeNo, arrestPoliceStationId, residentPoliceStationId, jailInFromDate, jailInToDate,
            jailOutFromDate, jailOutToDate, texture, hulia, bodyIdentificationMark, height, eye, complexion, hair;
    /**
     * All rows received so far, in arrival order; pages are only appended, and its size is the
     * offset for the next page.
     */
    List<CmininalDSRShowDto> dcmSearchList = new ArrayList<>();

    private RecyclerView recycler_view_two;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    EditText edt_search;
    /**
     * One dialog shared by every task: created by the first, shown again by later ones, dismissed
     * in onPostExecute and cleared in onDestroyView.
     */
    ProgressDialog mDialog;
    /**
     * Together with loading, this makes the scroll check a latch; see onScrolled.
     */
    private int previsibleItemPos = 0;
    private boolean loading = true;
    /**
     * Starts at 0, so the first request asks for rows from the beginning.
     */
    private int current_page = 0;
    CmininalDSRShowAdapter adapterTwo;
    /**
     * The manager actually attached to the list; the scroll listener and the search-restore step
     * in parse read positions from it.
     */
    LinearLayoutManager linearLayoutManager;
    TextView txt_no_record;
    LinearLayout linear_parent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getArguments() must hold a Bundle; a missing key gives null, which is passed on as that
        // filter's value.
        areaofCrime = getArguments().getString("AreaofCrime");
        criminalName = getArguments().getString("CriminalName");
        fatherName = getArguments().getString("FatherName");
        crimeNo = getArguments().getString("CrimeNo");
        arrestPoliceStationId = getArguments().getString("ArrestPoliceStationId");
        residentPoliceStationId = getArguments().getString("ResidentPoliceStationId");
        jailInFromDate = getArguments().getString("JailInFromDate");
        jailInToDate = getArguments().getString("JailInToDate");
        jailOutFromDate = getArguments().getString("JailOutFromDate");
        jailOutToDate = getArguments().getString("JailOutToDate");
        texture = getArguments().getString("Texture");
        hulia = getArguments().getString("Hulia");
        bodyIdentificationMark = getArguments().getString("BodyIdentificationMark");
        height = getArguments().getString("Height");
        eye = getArguments().getString("Eye");
        complexion = getArguments().getString("Complexion");
        hair = getArguments().getString("Hair");

        linearLayoutManager = new LinearLayoutManager(getActivity());
        final View view = inflater.inflate(R.layout.fragment_dsr, container, false);

        linear_parent = (LinearLayout) view.findViewById(R.id.linear_parent);
        txt_no_record = (TextView) view.findViewById(R.id.txt_no_record);

        edt_search = (EditText) view.findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(this);

        recycler_view_two = (RecyclerView) view.findViewById(R.id.recycler_view_two);
        recycler_view_two.setVisibility(View.VISIBLE);
        recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view_two.setLayoutManager(linearLayoutManager);

        // The first page is always requested, with offset 0. The 18 values are positional and must
        // stay in the order doInBackground reads them.
        new GetCriminalRecord().execute(areaofCrime, criminalName, fatherName, crimeNo,
                arrestPoliceStationId, residentPoliceStationId, jailInFromDate, jailInToDate, jailOutFromDate, jailOutToDate,
                texture, hulia, bodyIdentificationMark, height, eye, complexion, hair, "" + current_page);

        // Paging is wired up only if the device had internet when the view was created; otherwise
        // no request beyond the first page is made.
        if (CommonFunction.haveInternet(getActivity())) {
            recycler_view_two.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Despite its name this is the index of the last visible row, not a count;
                    // with 20 rows loaded it reaches 19 at the bottom.
                    int visibleItemCount = linearLayoutManager.findLastVisibleItemPosition();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    Log.d("addOnScrollListener", visibleItemCount + ":::" + totalItemCount);

                    // The end check runs only while loading is true. It then clears loading and
                    // records the position, and loading is set again only once the last visible
                    // index moves. So scroll events sitting at index 19 of 20 start at most one
                    // request until new rows shift the position.
                    if (loading) {
                        loading = false;
                        previsibleItemPos = visibleItemCount;

                        // Example: 20 rows and a last visible index of 19 give 19 + 1 == 20, so
                        // the next request is sent with offset 20.
                        if (visibleItemCount + 1 == totalItemCount) {
                            // current_page is a row offset, not a page number: the number of rows
                            // loaded so far, sent as PageRowCount. A page that failed or came back
                            // empty is so asked for again.
                            current_page = dcmSearchList.size();
                            Log.e("current_page", String.valueOf(current_page));
                            new GetCriminalRecord().execute(areaofCrime, criminalName, fatherName, crimeNo,
                                    arrestPoliceStationId, residentPoliceStationId, jailInFromDate, jailInToDate, jailOutFromDate, jailOutToDate,
                                    texture, hulia, bodyIdentificationMark, height, eye, complexion, hair, "" + current_page);
                        }
                    } else if (previsibleItemPos != visibleItemCount) {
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
        // Clearing mDialog is what onPostExecute checks to drop results that arrive after the view
        // is gone.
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
        // Every edit, including clearing the box, refilters; trimming means leading or trailing
        // spaces do not change the match.
        onSearchText_test(s.toString().trim());
    }

    /**
     * Returns a new list and leaves dcmSearchList untouched. Empty text copies every row;
     * otherwise a row matches if its name or age, lowercased in the default locale, contains the
     * lowercased text. For example, "3" matches an age of "35".
     */
    public ArrayList<CmininalDSRShowDto> applYFilterDsr(String charText) {

        ArrayList<CmininalDSRShowDto> arrayList = new ArrayList<>();
        String TAG_KEYWORD = charText.toLowerCase(Locale.getDefault());

        if (TAG_KEYWORD.length() == 0) {
            arrayList.addAll(dcmSearchList);
        } else {
            // An exception from any row, such as a null name or age, ends the scan, and the rows
            // matched before it are still returned.
            try {
                for (CmininalDSRShowDto criminal : dcmSearchList) {
                    if (criminal.getDSRCriminalName().toLowerCase(Locale.getDefault()).contains(TAG_KEYWORD)
                            ||
                            criminal.getAge().toLowerCase(Locale.getDefault()).contains(TAG_KEYWORD)) {

                        arrayList.add(criminal);

                        Log.e("TAG_KEYWORD1111", TAG_KEYWORD);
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

    public void onSearchText_test(String filterText) {

        // adapterTwo is first set when a page is parsed, so typing before the first page arrives
        // does nothing. That search is reapplied later only once parse holds more than 20 rows.
        if (adapterTwo != null) {

            ArrayList<CmininalDSRShowDto> arrayList = applYFilterDsr(filterText);

            if (arrayList.size() > 0) {
                adapterTwo = new CmininalDSRShowAdapter(getActivity(), arrayList);
                recycler_view_two.setAdapter(adapterTwo);
                adapterTwo.notifyDataSetChanged();
            }

            // A non-empty result swaps in a new adapter, over dcmSearchList itself when the filter
            // text is empty and over the filtered copy otherwise. An empty result hides the list
            // and shows the no-record text instead.
            if (arrayList.size() > 0) {
                linear_parent.setVisibility(View.VISIBLE);
                txt_no_record.setVisibility(View.GONE);
                adapterTwo = new CmininalDSRShowAdapter(getActivity(), filterText.length() == 0 ? dcmSearchList : arrayList);
                recycler_view_two.setAdapter(adapterTwo);
                adapterTwo.notifyDataSetChanged();
            } else {
                linear_parent.setVisibility(View.GONE);
                txt_no_record.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Inner task that reads and writes the fragment's fields (mDialog, dcmSearchList, adapterTwo)
     * from its main-thread callbacks; only the SOAP call runs in the background.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetCriminalRecord extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e("InsideTask>>>", "YES<<<");
            // The first task creates the dialog and later pages reuse it, so it stays
            // non-cancelable throughout.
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
        protected String doInBackground(String... strings) {
            Log.e("InsideTaskBG>>>", "YES<<<");

            // Indexes 0 to 16 are the filters in the order onCreateView passes them, and 17 is the
            // row offset; fewer than 18 values throws ArrayIndexOutOfBoundsException.
            String areaofCrime = strings[0];
            String criminalName = strings[1];
            String fatherName = strings[2];
            String crimeNo = strings[3];
            String arrestPoliceStationId = strings[4];
            String residentPoliceStationId = strings[5];
            String jailInFromDate = strings[6];
            String jailInToDate = strings[7];
            String jailOutFromDate = strings[8];
            String jailOutToDate = strings[9];
            String texture = strings[10];
            String hulia = strings[11];
            String bodyIdentificationMark = strings[12];
            String height = strings[13];
            String eye = strings[14];
            String complexion = strings[15];
            String hair = strings[16];
            String current_page = strings[17];

            Log.e("AreaofCrime", areaofCrime + "<<<");
            Log.e("CriminalName", criminalName + "<<<");
            Log.e("FatherName", fatherName + "<<<");
            Log.e("CrimeNo", crimeNo + "<<<");
            Log.e("ArrestPoliceStationId", arrestPoliceStationId + "<<<");
            Log.e("ResidentPoliceStationId", residentPoliceStationId + "<<<");
            Log.e("Hair", hair + "<<<");

            return CallApiForGetcomplaintcategory(areaofCrime, criminalName, fatherName, crimeNo, arrestPoliceStationId,
                    residentPoliceStationId, jailInFromDate, jailInToDate, jailOutFromDate, jailOutToDate, texture, hulia, bodyIdentificationMark, height, eye, complexion, hair, current_page);
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            Log.e("InsideTaskPOST>>>", "YES<<<");
            // The result is handled only when a dialog exists. The dialog is released when the
            // view is destroyed, so a result arriving after that is dropped.
            if (mDialog != null) {
                mDialog.dismiss();
                Log.e("result", response);
                // The fallback string from a failed call contains "No Record Found", so a network
                // or XML error ends here with only the dialog dismissed. Otherwise the reply must
                // contain "True" somewhere, and parse then checks the Result field itself.
                if (!response.trim().contains("No Record Found")) {
                    if (response.trim().contains("True")) {
                        Log.e("DSRRESPONSE>>>", response + "<<<");
                        parseOfficersListResponse(response);
                    }
                }
            }
        }

        /*Calls the DSR show service and returns its raw response*/
        public String CallApiForGetcomplaintcategory(String areaofCrime, String criminalName, String fatherName, String crimeNo,
                                                     String arrestPoliceStationId, String residentPoliceStationId, String jailInFromDate,
                                                     String jailInToDate, String jailOutFromDate, String jailOutToDate,
                                                     String texture, String hulia, String bodyIdentificationMark,
                                                     String height, String eye, String complexion, String hair, String current_page) {


            // Builds one request with eighteen properties in the fixed order below; two names come
            // from ParameterUtils constants and the rest are literals.
            SoapObject request = new SoapObject(UrlUtil.NAMESPACE__DCM, UrlUtil.METHOD_NAME_GET_CRIMINAL_DSRSHOW);

            PropertyInfo pi = new PropertyInfo();
            pi.setName("AreaofCrime");
            pi.setValue(areaofCrime);
            request.addProperty(pi);

            PropertyInfo pi1 = new PropertyInfo();
            pi1.setName(ParameterUtils.CriminalName);
            pi1.setValue(criminalName);
            request.addProperty(pi1);

            PropertyInfo pi2 = new PropertyInfo();
            pi2.setName("FatherName");
            pi2.setValue(fatherName);
            request.addProperty(pi2);

            PropertyInfo pi3 = new PropertyInfo();
            pi3.setName(ParameterUtils.CrimeNo);
            pi3.setValue(crimeNo);
            request.addProperty(pi3);

            PropertyInfo pi4 = new PropertyInfo();
            pi4.setName("ArrestPoliceStationId");
            pi4.setValue(arrestPoliceStationId);
            request.addProperty(pi4);

            PropertyInfo pi5 = new PropertyInfo();
            pi5.setName("ResidentPoliceStationId");
            pi5.setValue(residentPoliceStationId);
            request.addProperty(pi5);

            PropertyInfo pi6 = new PropertyInfo();
            pi6.setName("JailInFromDate");
            pi6.setValue(jailInFromDate);
            request.addProperty(pi6);

            PropertyInfo pi7 = new PropertyInfo();
            pi7.setName("JailInToDate");
            pi7.setValue(jailInToDate);
            request.addProperty(pi7);

            PropertyInfo pi8 = new PropertyInfo();
            pi8.setName("JailOutFromDate");
            pi8.setValue(jailOutFromDate);
            request.addProperty(pi8);

            PropertyInfo pi9 = new PropertyInfo();
            pi9.setName("JailOutToDate");
            pi9.setValue(jailOutToDate);
            request.addProperty(pi9);

            PropertyInfo pi10 = new PropertyInfo();
            pi10.setName("Texture");
            pi10.setValue(texture);
            request.addProperty(pi10);

            PropertyInfo pi11 = new PropertyInfo();
            pi11.setName("Hulia");
            pi11.setValue(hulia);
            request.addProperty(pi11);

            PropertyInfo pi12 = new PropertyInfo();
            pi12.setName("BodyIdentificationMark");
            pi12.setValue(bodyIdentificationMark);
            request.addProperty(pi12);

            PropertyInfo pi13 = new PropertyInfo();
            pi13.setName("Height");
            pi13.setValue(height);
            request.addProperty(pi13);

            PropertyInfo pi14 = new PropertyInfo();
            pi14.setName("Eye");
            pi14.setValue(eye);
            request.addProperty(pi14);

            PropertyInfo pi15 = new PropertyInfo();
            pi15.setName("Complexion");
            pi15.setValue(complexion);
            request.addProperty(pi15);

            PropertyInfo pi16 = new PropertyInfo();
            pi16.setName("Hair");
            pi16.setValue(hair);
            request.addProperty(pi16);

            // The offset goes last, as a string: "0" for the first page, then the number of rows
            // already held.
            PropertyInfo pi17 = new PropertyInfo();
            pi17.setName("PageRowCount");
            pi17.setValue(current_page);
            request.addProperty(pi17);

            Log.e("REQUEST PARAMETERS", request.toString());


            // SOAP 1.1 envelope with ksoap2's dotNet flag set, which changes how the request is
            // serialized to suit .NET-style services.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL_DCM);

            try {
                androidHttpTransport.call(UrlUtil.SOAP_ACTION_CRIMINAL_DSRSHOW, envelope);
                // The reply is expected as a single primitive whose text is the JSON document that
                // parse reads.
                SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                return (result.toString());
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Exception", e.toString());
            }
            // Fallback reply for I/O and XML errors. It is never parsed, because onPostExecute
            // stops at its "No Record Found" text.
            return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
        }

        /*Parses the DSR response and shows the records in the list*/
        public void parseOfficersListResponse(String response) {

            try {
                // Expects an object with a Result field and a DCMCriminal array. A missing key or
                // malformed JSON throws before addAll and is caught below, leaving dcmSearchList
                // unchanged.
                JSONObject jsonObject_main = new JSONObject(response);
                String result = jsonObject_main.getString("Result");
                if (result.equalsIgnoreCase("True")) {

                    JSONArray resultJsonArray = jsonObject_main.getJSONArray("DCMCriminal");

                    Gson gson = new Gson();
                    Type type = new TypeToken<List<CmininalDSRShowDto>>() {
                    }.getType();
                    // Gson maps each array element onto CmininalDSRShowDto by field name; the
                    // array is turned back into text first because Gson reads it from a string
                    // here.
                    List<CmininalDSRShowDto> getUnitListDtoArrayList = gson.fromJson((resultJsonArray + ""), type);
                    dcmSearchList.addAll(getUnitListDtoArrayList);

                    Log.e("dcmSearchList..", dcmSearchList.size() + "");

                    // While the list holds at most one batch (20 rows or fewer), a new adapter is
                    // attached. After that, an active search is applied again; otherwise the
                    // existing adapter is notified instead. Either way the scroll position is kept.
                    if (dcmSearchList.size() < 21) {
                        // Example: a first page of 20 rows gives size 20 and a new adapter; a
                        // second page of 20 gives 40, and the refilter or notify branch runs
                        // instead.
                        adapterTwo = new CmininalDSRShowAdapter(getActivity(), dcmSearchList);
                        recycler_view_two.setAdapter(adapterTwo);
                    } else if (edt_search.getText().toString().trim().length() > 0) {
                        // Replacing the adapter would jump the list to the top, so the first
                        // visible row is read before and scrolled back to afterwards; -1, returned
                        // when nothing is visible, is clamped to 0.
                        int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
                        onSearchText_test(edt_search.getText().toString().trim());
                        recycler_view_two.scrollToPosition(Math.max(firstPos, 0));
                    } else {
                        // With the search box empty, the current adapter was built over
                        // dcmSearchList itself, either here or by an empty search, so notifying it
                        // shows the appended rows.
                        adapterTwo.notifyDataSetChanged();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
