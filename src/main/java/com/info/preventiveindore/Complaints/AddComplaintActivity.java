/*
 * Lets a user create a new complaint, or edit one passed in under the "complaint" extra, and sends
 * it to a SOAP service. On start, three background tasks load police stations, complaint types and
 * officers. Their lists fill the pick-list dialogs that set the ids a submit needs. An attached
 * photo comes from the camera or a document picker, goes through a square crop, is saved as a file
 * and is uploaded with a multipart HTTP POST. Submit runs validate and copies the form into
 * fields, then either sends the record at once or uploads the image first and sends the record
 * from the upload task's result.
 */
package com.info.preventiveindore.Complaints;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.CustomMultiPartEntity;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.AssignedOfficerDto;
import com.info.preventiveindore.dto.ComplaintTypeDto;
import com.info.preventiveindore.dto.NewComplaintDto;
import com.info.preventiveindore.dto.PoliceStationDto;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Keeps all form state in fields shared between the UI thread and its AsyncTask inner classes. The
 * tasks read these fields in onPostExecute, so they must hold their values before a task finishes.
 */
public class AddComplaintActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Form fields. The police station, date, complaint type and officer fields are also wired to
     * onClick, where they open pick-list or date dialogs.
     */
    private EditText edt_complaint_type, edt_complaint_vishay, edt_officer_name, edt_duration, edt_avedak_name,
            edt_anavedk_name, edt_poloce_thana, edt_complaint_date;
    private Button btn_submit;

    private CircleImageView ImageView_complaint;
    /**
     * pd1 is shown only while officers load. pd_ is built once and reused by every
     * AddRecordAsynTask.
     */
    private ProgressDialog pd1, pd_;
    /**
     * Each of the three pick-list methods rebuilds spinnerDialog, so it always refers to the most
     * recently opened list.
     */
    Dialog spinnerDialog, camera_dialog;
    LinearLayout ll2, coordinatorLayout;
    /**
     * Set to this in onCreate before the loading tasks start, because GetOfficerAsyncTask and the
     * dialogs build on it.
     */
    private Activity activity;
    private boolean isEdit = false;
    /**
     * Dates as sent to the server, in month/day/year form, while the visible fields show
     * day/month/year. They stay empty until picked or filled by setData.
     */
    private String str_complaint_date = "", str_complaint_end_date = "";
    Bitmap bitmap, bitmapFromG;
    /**
     * Ids as strings, chosen in the pick-list dialogs or copied by setData. validate refuses a
     * submit while the station id is still empty.
     */
    private String policeStation_Id = "", complaint_type_id = "";
    /**
     * The parse methods fill these lists when their load tasks succeed; until then the dialogs
     * show empty lists. A dialog position indexes straight into its list, except in the officer
     * dialog, which adds a leading All row.
     */
    List<PoliceStationDto.PoliceStation> policeStationList = new ArrayList<>();
    List<ComplaintTypeDto.ComplaintType> complaintTypeList = new ArrayList<>();
    List<AssignedOfficerDto.ComplaintOfficer> officers = new ArrayList<>();
    EditText edt_complaint_end_date, edt_avedak_mobile_number, edt_complaint_kramank;
    /**
     * Name of the file the current camera or picker image was saved under. It is set anew for each
     * capture.
     */
    String profileImageName = "";
    /**
     * A non-empty s_profileImagename means an image was captured or picked, and it switches submit
     * to the upload-first path. imagePATH holds the last saved image path.
     */
    String s_profileImagename = "", imagePATH = "", msg;
    LinearLayout ll_camera, ll_gallery;

    /**
     * Request codes that let onActivityResult tell camera results from picker results. The crop
     * result arrives under UCrop.REQUEST_CROP instead.
     */
    public static final int REQUEST_Camera_ACTIVITY_CODE = 147;
    public static final int REQUEST_Gallery_ACTIVITY_CODE = 148;
    ImageView imageView_camera, image_gallery;
    boolean isImageAvailable = false;
    /**
     * Collects the path of every cropped image that handleCrop saves.
     */
    ArrayList<String> tempPathImageName = new ArrayList<>();
    /**
     * Complaint being edited. It is set only when the intent carried the complaint extra, and its
     * id is read on submit in edit mode.
     */
    NewComplaintDto criminalDetails;
    /**
     * selectedOfficerId becomes "0" when the All row is chosen. status is set to "Due" in onCreate
     * and is sent with every record.
     */
    private String selectedOfficerId = "", city_id = "", status = "";
    /**
     * Snapshot of the form text taken on submit, so FileUploadTask can send the same values after
     * the upload finishes.
     */
    String anavedk_name = "", duration = "", avedk_name = "", complaint_vishay = "", avedak_mobile_number = "", shikayt_kramank = "";

    int screen_width;
    /**
     * Crop input and output. destinationUri is a cache file named after profileImageName.
     */
    Uri sourceUri;
    Uri destinationUri;
    String croppedImageName;
    Uri resultUri;
    Uri imageUri;
    private int pos;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_complaint);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Views must be bound before setData writes the edit values into them.
        initViews();

        // getting edit compalint data and enable edit mode..//
        Intent intent = getIntent();
        if (intent != null) {
            // Edit mode: the intent's serialized complaint prefills the form, and its id is sent
            // instead of "0" on submit. The isEdit preference is written only on this path.
            if (intent.hasExtra("complaint")) {
                criminalDetails = (NewComplaintDto) intent.getSerializableExtra("complaint");
                isEdit = true;
                SharedPreferencesUtility.setSharedPreference(this, SharedPreferencesUtility.isEdit, "true");

                setData();
            }
        }
        // Runs after the edit check because the title depends on isEdit.
        setToolbar();
        activity = this;

        city_id = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.CityId);
        status = "Due";
        // The three loads run concurrently and each fills its own list. The police-station request
        // is sent the literal city id "1"; city_id from preferences goes only into the add
        // request.
        new GetPoliceStationServiceAsynTask().execute("1");
        new GetComplaintTypeAsyncTask().execute();
        new GetOfficerAsyncTask().execute();

    }

    /**
     * Copies the edited complaint into the form and into the id and date fields that submit sends,
     * so an unchanged form resubmits the stored values. Each date is read twice: the getter ending
     * in 1 feeds the visible field, and the plain getter feeds the string sent to the server.
     */
    private void setData() {

        policeStation_Id = String.valueOf(criminalDetails.getPoliceStationId());
        complaint_type_id = String.valueOf(criminalDetails.getComplaintTypeId());
        edt_avedak_name.setText(criminalDetails.getComplainant());
        edt_anavedk_name.setText(criminalDetails.getCriminal());
        edt_poloce_thana.setText(criminalDetails.getPoliceStation());
        edt_complaint_date.setText(criminalDetails.getComplaintDate1());
        str_complaint_date = criminalDetails.getComplaintDate();
        edt_complaint_type.setText(criminalDetails.getComplaintType());
        edt_complaint_vishay.setText(criminalDetails.getComplaintTitle());
        edt_officer_name.setText(criminalDetails.getOfficerName());
        selectedOfficerId = String.valueOf(criminalDetails.getAssignToOfficerId());
        edt_duration.setText(criminalDetails.getComplaintDurationDays());
        if (CommonFunction.checkStringValidity(criminalDetails.getComplainantMobileNo()))
            edt_avedak_mobile_number.setText("NA");
        else edt_avedak_mobile_number.setText(criminalDetails.getComplainantMobileNo());
        edt_complaint_kramank.setText(criminalDetails.getComplaintNo());

        edt_complaint_end_date.setText(criminalDetails.getComplaintDurationDate1());
        str_complaint_end_date = criminalDetails.getComplaintDurationDate();

        // Loads the stored image from IMAGE_URL plus its file name, showing noimage while loading
        // and when the load fails. s_profileImagename is left empty here, so an edit without a new
        // photo sends an empty image name.
        Picasso.with(this)
                .load(UrlUtil.IMAGE_URL + criminalDetails.getComplaintImages())
                .placeholder(R.drawable.noimage)   // optional
                .error(R.drawable.noimage)      // optional
                .into(ImageView_complaint);

    }

    /**
     * Binds the form and routes clicks on the picker fields, the image and the submit button to
     * onClick. Fields without a listener take typed text only.
     */
    private void initViews() {
        coordinatorLayout = (LinearLayout) findViewById(R.id.coordinatorLayout);
        edt_avedak_name = (EditText) findViewById(R.id.edt_avedak_name);
        edt_anavedk_name = (EditText) findViewById(R.id.edt_anavedk_name);
        edt_poloce_thana = (EditText) findViewById(R.id.edt_poloce_thana);
        edt_poloce_thana.setOnClickListener(this);
        edt_complaint_date = (EditText) findViewById(R.id.edt_complaint_date);
        edt_complaint_date.setOnClickListener(this);
        edt_complaint_type = (EditText) findViewById(R.id.edt_complaint_type);
        edt_complaint_type.setOnClickListener(this);
        edt_complaint_vishay = (EditText) findViewById(R.id.edt_complaint_vishay);
        edt_officer_name = (EditText) findViewById(R.id.edt_officer_name);
        edt_officer_name.setOnClickListener(this);
        edt_duration = (EditText) findViewById(R.id.edt_duration);
        ImageView_complaint = (CircleImageView) findViewById(R.id.ImageView_complaint);
        ImageView_complaint.setOnClickListener(this);

        edt_avedak_mobile_number = (EditText) findViewById(R.id.edt_avedak_mobile_number);
        edt_complaint_kramank = (EditText) findViewById(R.id.edt_complaint_kraman);
        edt_complaint_end_date = (EditText) findViewById(R.id.edt_complaint_end_date);
        edt_complaint_end_date.setOnClickListener(this);

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);


    }


    /**
     * Titles the toolbar by mode, colours the title white, and makes the back icon call
     * onBackPressed like the system back button.
     */
    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (isEdit)
            toolbar.setTitle("Edit Complaint");
        else toolbar.setTitle("Add Complaint");
        setSupportActionBar(toolbar);
        //---------- Toolbar Title Color Change -------------//
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));    // Setting titile color
        //--------------- Toolbar Navigation Click  -------------------//
        //navigationIcon sets or add a navigation icon to the Toolbar
        toolbar.setNavigationIcon(R.drawable.back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Dispatches by view id. The image opens the camera/picker chooser. The date fields call
     * calander with "1" for the start date and "2" for the end date. The three picker fields open
     * their list dialogs with fixed titles.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ImageView_complaint:
                cameraGallery_chooserDialog();
                break;
            case R.id.btn_submit:
                // On valid input the form text is copied into fields first, because FileUploadTask
                // reads those fields later when it sends the record.
                if (validate()) {
                    anavedk_name = edt_anavedk_name.getText().toString();
                    duration = edt_duration.getText().toString();
                    avedk_name = edt_avedak_name.getText().toString();
                    complaint_vishay = edt_complaint_vishay.getText().toString();
                    avedak_mobile_number = edt_avedak_mobile_number.getText().toString();
                    shikayt_kramank = edt_complaint_kramank.getText().toString();

                    // No image chosen: the record is sent now with an empty image name. The 15
                    // strings follow AddRecordAsynTask's index order with the complaint id first:
                    // the stored id in edit mode, "0" for a new complaint.
                    if (s_profileImagename.equalsIgnoreCase("")) {
                        AddRecordAsynTask ra = new AddRecordAsynTask();
                        if (isEdit)
                            ra.execute(criminalDetails.getComplaintId() + "", policeStation_Id, selectedOfficerId,
                                    complaint_type_id, city_id, complaint_vishay, avedk_name, anavedk_name, str_complaint_date,
                                    duration, s_profileImagename, status, avedak_mobile_number, shikayt_kramank, str_complaint_end_date);
                        else
                            ra.execute("0", policeStation_Id, selectedOfficerId, complaint_type_id, city_id, complaint_vishay, avedk_name, anavedk_name, str_complaint_date,
                                    duration, s_profileImagename, status, avedak_mobile_number, shikayt_kramank, str_complaint_end_date);
                    } else {
                        // Image chosen: it is uploaded first, and FileUploadTask starts
                        // AddRecordAsynTask only after the server answers OK.
                        Log.e("IMAGE Taken ", s_profileImagename);
                        new FileUploadTask().execute(s_profileImagename);
                    }

                }
                break;
            case R.id.edt_complaint_date:
                calander("1");
                break;
            case R.id.edt_complaint_end_date:
                calander("2");
                break;
            case R.id.edt_complaint_type:
                showSubjectDialog("\u0936\u093f\u0915\u093e\u092f\u0924 \u0915\u093e \u0935\u093f\u0937\u092f \u091a\u0941\u0928\u0947 ");
                break;
            case R.id.edt_officer_name:
                showOfficerDialog("\u0905\u0927\u093f\u0915\u093e\u0930\u0940 \u0915\u093e \u0928\u093e\u092e \u091a\u0941\u0928\u0947 ");
                break;

            case R.id.edt_poloce_thana:
                ShowPoliceStationDailog("\u092a\u0941\u0932\u093f\u0938 \u0925\u093e\u0928\u093e \u091a\u0941\u0928\u0947 ");
                break;

        }
    }


    /**
     * Checks, in this order, edt_avedak_name, edt_anavedk_name, the subject, the station id and
     * the officer id. The first one missing shows its snackbar and returns false. Complaint type
     * and dates are not checked here.
     */
    private boolean validate() {

        if (edt_avedak_name.getText().toString().equalsIgnoreCase("")) {
            msg = "\u0906\u0935\u0947\u0926\u0915 \u0915\u093e \u0928\u093e\u092e \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 ";
            errorMessageSnackBar("\u0906\u0935\u0947\u0926\u0915 \u0915\u093e \u0928\u093e\u092e \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 ");
            return false;
        }
        if (edt_anavedk_name.getText().toString().equalsIgnoreCase("")) {
            msg = "\u0905\u0928\u093e\u0935\u0947\u0926\u0915 \u0915\u093e \u0928\u093e\u092e \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 ";
            errorMessageSnackBar("\u0905\u0928\u093e\u0935\u0947\u0926\u0915 \u0915\u093e \u0928\u093e\u092e \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 ");
            return false;
        }


        if (edt_complaint_vishay.getText().toString().equalsIgnoreCase("")) {
            msg = "\u0936\u093f\u0915\u093e\u092f\u0924 \u0915\u093e \u0935\u093f\u0937\u092f \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 ";
            errorMessageSnackBar("\u0936\u093f\u0915\u093e\u092f\u0924 \u0915\u093e \u0935\u093f\u0937\u092f \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 ");
            return false;
        }

        if (policeStation_Id == "") {
            msg = "\u0925\u093e\u0928\u093e \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 ";
            errorMessageSnackBar("\u0925\u093e\u0928\u093e \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 ");
            return false;
        }

        if (selectedOfficerId == "") {
            msg = "\u0905\u0927\u093f\u0915\u093e\u0930\u0940 \u0915\u093e \u0928\u093e\u092e \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 ";
            errorMessageSnackBar("\u0905\u0927\u093f\u0915\u093e\u0930\u0940 \u0915\u093e \u0928\u093e\u092e \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 ");
            return false;
        }


        return true;
    }


    /**
     * Builds a fresh list dialog from the officers loaded so far, with an extra All row on top.
     * The pick goes into selectedOfficerId and the officer field.
     */
    private void showOfficerDialog(final String title) {
        Log.e("in dialog", "yesssss");
        spinnerDialog = new Dialog(this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        spinnerDialog.show();


        final ListView listView = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialog = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);

        txtdialog.setText(title);

        Log.e("Officer size in dialog", officers.size() + "");

        final List<String> officerNames = new ArrayList<>();

        // Row 0 is All, so each officer row sits one position below its index in officers.
        officerNames.add("All");

        for (int i = 0; i < officers.size(); i++) {
            officerNames.add(officers.get(i).getOfficerName());
        }

        listView.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner_style, officerNames));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Dismissed before the try, so the dialog closes even if reading the pick throws.
                spinnerDialog.dismiss();
                // Position 0 maps to id "0"; any other position p maps to officers.get(p - 1). For
                // example, tapping the third row (position 2) picks officers.get(1).
                try {
                    // the first entry is "All"
                    if (position == 0)
                        selectedOfficerId = "0";
                    else
                        selectedOfficerId = String.valueOf(officers.get(position - 1).getOfficerId());

                    Log.e("SelectedOfficer>>>", selectedOfficerId + "<<<");

                    pos = position;
                    edt_officer_name.setText(officerNames.get(position));// set the selected value on edittext..//
                    Log.e("officer on edittext", complaint_type_id + "..");

                    Log.e("officer name on edittext", officerNames.get(position) + "..");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Same pattern as the officer dialog but without the All row: the row position equals the
     * index in complaintTypeList, whose id goes into complaint_type_id.
     */
    private void showSubjectDialog(final String title) {
        Log.e("in dialog", "yesssss");
        spinnerDialog = new Dialog(this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        spinnerDialog.show();

        final ListView listView = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialog = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);

        txtdialog.setText(title);

        Log.e("ComplaintSub", complaintTypeList.size() + "");

        final List<String> ComplaintSubList = new ArrayList<>();
        for (int i = 0; i < complaintTypeList.size(); i++) {
            ComplaintSubList.add(complaintTypeList.get(i).getComplaintType());
        }

        listView.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner_style, ComplaintSubList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {


                spinnerDialog.dismiss();
                try {
                    complaint_type_id = String.valueOf(complaintTypeList.get(position).getComplaintTypeId());

                    pos = position;
                    edt_complaint_type.setText(ComplaintSubList.get(position));// set the selected value on edittext..//
                    Log.e("shikayt ka vishy on edittext", complaint_type_id + "..");

                    Log.e("shikayt ka vishy li ID", ComplaintSubList.get(position) + "..");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Lists the loaded police stations. The tapped position indexes policeStationList directly,
     * and its id becomes policeStation_Id, which validate requires.
     */
    private void ShowPoliceStationDailog(final String title) {

        Log.e("in dialog", "yesssss");
        spinnerDialog = new Dialog(activity);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        spinnerDialog.show();

        final ListView listView = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialog = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);

        txtdialog.setText(title);

        Log.e("policeList size", policeStationList.size() + "");

        final List<String> PoliceStationArrayList = new ArrayList<>();
        for (int i = 0; i < policeStationList.size(); i++) {
            PoliceStationArrayList.add(policeStationList.get(i).getPolicestation());
        }

        listView.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner_style, PoliceStationArrayList));


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {


                spinnerDialog.dismiss();
                try {
                    policeStation_Id = String.valueOf(policeStationList.get(position).getPolicestationid());

                    pos = position;
                    edt_poloce_thana.setText(PoliceStationArrayList.get(position));// set the selected value on edittext..//
                    Log.e("policeStation_Id on edittext", policeStation_Id + "..");

                    Log.e("policeStation name on edittext", PoliceStationArrayList.get(position) + "..");
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


    }

    /**
     * Sends one complaint record off the UI thread and shows the outcome. execute must get 15
     * strings in the order doInBackground unpacks them, ending with the end date at index 14.
     */
    public class AddRecordAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // pd_ is an activity field, so the dialog is built on the first submit and reused by
            // later ones.
            if (pd_ == null) {
                pd_ = new ProgressDialog(AddComplaintActivity.this);
                pd_.setMessage("Please wait...");
                pd_.setIndeterminate(false);
                pd_.setCancelable(false);
            }
            pd_.show();
        }

        @Override
        protected String doInBackground(String... params) {

            String complaint_id = params[0];
            String policeStation_Id = params[1];
            String selectedOfficerId = params[2];
            String complaint_type_id = params[3];

            String city_id = params[4];
            String complaint_vishay = params[5];
            String avedak_name = params[6];

            String anavedk_name = params[7];
            String complaint_date = params[8];
            String duration = params[9];
            String s_profileImagename = params[10];
            String status = params[11];

            String avedak_mobile_number = params[12];
            String shikayt_kramank = params[13];


            // The argument order must match CallApiForAddComplaint1's parameter list, which maps
            // each position to a SOAP property.
            String result = CallApiForAddComplaint1(complaint_id, policeStation_Id, selectedOfficerId, complaint_type_id,
                    city_id, complaint_vishay, avedak_name, anavedk_name, complaint_date, duration,
                    s_profileImagename, status, avedak_mobile_number, shikayt_kramank, params[14]);
            return result;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            Log.e("Add Record Response", response);

            try {
                pd_.dismiss();
                // The reply text is matched by substring: containing True counts as success. Every
                // branch hands its message to CommonFunction.AlertBoxWithFinishActivity; False and
                // any other reply share the same retry text.
                if (response.trim().contains("True")) {
                    CommonFunction.AlertBoxWithFinishActivity("\u0930\u093f\u0915\u0949\u0930\u094d\u0921 \u0938\u092b\u0932\u0924\u093e\u092a\u0942\u0930\u094d\u0935\u0915 \u0905\u092a\u0921\u0947\u091f \u0939\u094b \u0917\u092f\u093e \u0939\u0948 ", AddComplaintActivity.this);  // AlertBox ...//

                } else if (response.trim().contains("False")) {
                    CommonFunction.AlertBoxWithFinishActivity("Please Try Again! ", AddComplaintActivity.this);  // AlertBox ...//

                } else {
                    CommonFunction.AlertBoxWithFinishActivity("Please Try Again! ", AddComplaintActivity.this);  // AlertBox ...//
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Builds one SOAP request with 15 named properties and returns the service's primitive reply
     * as text. Several parameters fill a property of a different name: door_natubandhi goes to
     * Complainant, crimial to Criminal, s_remarks1 to ComplaintImages, s_address to
     * ComplainantMobileNo and kraman to ComplaintNo.
     */
    private String CallApiForAddComplaint1(String complainant_id, String policestationid, String assigned_toId, String complaint_type, String city_id,
                                           String subject, String door_natubandhi, String crimial, String date, String days, String s_remarks1,
                                           String s_status, String s_address, String kraman, String complaint_end_date) {

        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_ADD_COMPLIANT);


        PropertyInfo propInfo1 = new PropertyInfo();
        propInfo1.setName(ParameterUtils.ComplaintId);
        propInfo1.setValue(complainant_id);
        request.addProperty(propInfo1);

        PropertyInfo propInfo2 = new PropertyInfo();
        propInfo2.setName(ParameterUtils.PoliceStationId);
        propInfo2.setValue(policestationid);
        request.addProperty(propInfo2);

        PropertyInfo propInfo3 = new PropertyInfo();
        propInfo3.setName(ParameterUtils.AssignToOfficerId);
        propInfo3.setValue(assigned_toId);
        request.addProperty(propInfo3);


        PropertyInfo propInfo4 = new PropertyInfo();
        propInfo4.setName(ParameterUtils.ComplaintTypeId);
        propInfo4.setValue(complaint_type);
        request.addProperty(propInfo4);


        PropertyInfo propInfo5 = new PropertyInfo();
        propInfo5.setName(ParameterUtils.city_id);
        propInfo5.setValue(city_id);
        request.addProperty(propInfo5);

        PropertyInfo propInfo6 = new PropertyInfo();
        propInfo6.setName(ParameterUtils.ComplaintTitle);
        propInfo6.setValue(subject);
        request.addProperty(propInfo6);


        PropertyInfo propInfo7 = new PropertyInfo();
        propInfo7.setName(ParameterUtils.Complainant);
        propInfo7.setValue(door_natubandhi);
        request.addProperty(propInfo7);

        PropertyInfo propInfo8 = new PropertyInfo();
        propInfo8.setName(ParameterUtils.Criminal);
        propInfo8.setValue(crimial);
        request.addProperty(propInfo8);


        PropertyInfo propInfo9 = new PropertyInfo();
        propInfo9.setName(ParameterUtils.ComplaintDate);
        propInfo9.setValue(date);
        request.addProperty(propInfo9);


        PropertyInfo propInfo10 = new PropertyInfo();
        propInfo10.setName(ParameterUtils.ComplaintDurationDays);
        propInfo10.setValue(days);
        request.addProperty(propInfo10);


        PropertyInfo propInfo11 = new PropertyInfo();
        propInfo11.setName(ParameterUtils.ComplaintImages);
        propInfo11.setValue(s_remarks1);
        request.addProperty(propInfo11);


        PropertyInfo propInfo12 = new PropertyInfo();
        propInfo12.setName(ParameterUtils.Status);
        propInfo12.setValue(s_status);
        request.addProperty(propInfo12);


        PropertyInfo propInfo13 = new PropertyInfo();
        propInfo13.setName(ParameterUtils.ComplainantMobileNo);
        propInfo13.setValue(s_address);
        request.addProperty(propInfo13);


        PropertyInfo propInfo14 = new PropertyInfo();
        propInfo14.setName(ParameterUtils.ComplaintNo);
        propInfo14.setValue(kraman);
        request.addProperty(propInfo14);


        PropertyInfo propInfo15 = new PropertyInfo();
        propInfo15.setName(ParameterUtils.ComplaintDurationDate);
        propInfo15.setValue(complaint_end_date);
        request.addProperty(propInfo15);


        Log.e("Add complaint req", request + "");

        // SOAP 1.1 envelope. dotNet = true makes ksoap2 encode the request the way .NET web
        // services expect.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);

        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_ADD_COMPLIANT, envelope);
            // Get the response
            SoapPrimitive response1 = (SoapPrimitive) envelope.getResponse();
            String s = response1.toString();

            Log.e("Response Add Record", s + "---");

            return s;

        } catch (IOException e) {
            Log.e("IOException", e.toString());

        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        // Reached only after a logged IOException or XmlPullParserException. The text holds
        // neither True nor False, so AddRecordAsynTask falls to its last branch and the load tasks
        // skip parsing.
        return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
    }

    /**
     * Hides the keyboard, then shows the message on a fixed background colour. The duration is set
     * to 50000 ms, which replaces LENGTH_LONG. The OK action's listener is empty, and tapping the
     * action dismisses the snackbar.
     */
    public void errorMessageSnackBar(String message) {
        AddComplaintActivity.hideKeyboard(this);

        final Snackbar snackbar = Snackbar
                .make(coordinatorLayout, message, Snackbar.LENGTH_LONG)
                .setDuration(50000)
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
        // Finds the snackbar's own text view by the library id so the message can be recoloured
        // white.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        sbView.setBackgroundColor(Color.parseColor("#f47b20"));
        snackbar.show();

    }

    /**
     * The focused view is needed only for its window token. With nothing focused there is no token
     * to pass, so the method returns.
     */
    public static void hideKeyboard(Activity ctx) {
        View v = ctx.getCurrentFocus();
        if (v == null)
            return;

        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Parses the officer reply as JSON. Only a Result of True replaces officers, with the list
     * Gson reads from the whole object. False, No Record Found, other values, a missing Result key
     * or malformed JSON leave the current list untouched.
     */
    private void parseOfficerResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String str = json.getString("Result");
            if (str.equalsIgnoreCase("True")) {
                String s = json.toString();
                Log.e("assignedOfficerDto size", str);


                AssignedOfficerDto assignedOfficerDto = new Gson().fromJson(s, AssignedOfficerDto.class);

                officers = assignedOfficerDto.getComplaintOfficer();
                Log.e("assignedOfficerDto size", officers.size() + "");
                Log.e("assignedOfficerDto size", assignedOfficerDto.getComplaintOfficer().size() + "<<<");


            } else if (str.equalsIgnoreCase("False")) {

            } else if (str.equalsIgnoreCase("No Record Found")) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as parseOfficerResponse, but only a True result replaces policeStationList.
     */
    public void parsePoliceStationResponse(String response) {

        try {
            JSONObject json = new JSONObject(response);
            String str = json.getString("Result");
            if (str.equalsIgnoreCase("True")) {
                String s = json.toString();

                PoliceStationDto policeStationDto = new Gson().fromJson(s, PoliceStationDto.class);

                policeStationList = policeStationDto.getPoliceStation();
                Log.e("policeStationList size", policeStationList.size() + "");


            } else if (str.equalsIgnoreCase("False")) {

            } else if (str.equalsIgnoreCase("No Record Found")) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow again, but only a True result replaces complaintTypeList.
     */
    public void parseComplaintType(String response) {

        try {
            JSONObject json = new JSONObject(response);
            String str = json.getString("Result");
            if (str.equalsIgnoreCase("True")) {
                String s = json.toString();

                ComplaintTypeDto complaintTypeDto = new Gson().fromJson(s, ComplaintTypeDto.class);

                complaintTypeList = complaintTypeDto.getComplaintType();


            } else if (str.equalsIgnoreCase("False")) {

            } else if (str.equalsIgnoreCase("No Record Found")) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads complaint types without a progress dialog. The reply is parsed only when its text
     * contains True, so the fallback reply from a failed call changes nothing.
     */
    public class GetComplaintTypeAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(String... params) {
            String result = CallApiForComplaintType();
            return result;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            Log.e("ComplaintTypeResponse", response);
            if (response.toString().trim().contains("True")) {
                parseComplaintType(response);
            }
        }
    }


    /**
     * Calls the complaint-type method with no parameters, using the same transport and fallback as
     * the other SOAP calls.
     */
    public String CallApiForComplaintType() {
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_COMPLAINT_TYPE);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);

        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_COMPLAINT_TYPE, envelope);
            // Get the response
            SoapPrimitive response1 = (SoapPrimitive) envelope.getResponse();
            String s = response1.toString();

            Log.e("Response POLICE_STATION", s + "---");

            return s;

        } catch (IOException e) {
            Log.e("IOException", e.toString());

        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }

        return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
    }


    /**
     * Takes the city id as params[0] and hands it to CallApiForPoliceStationData; onCreate passes
     * "1".
     */
    public class GetPoliceStationServiceAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String city_id = params[0];

            Log.e("city_id......", city_id + "...");
            String response = CallApiForPoliceStationData(city_id);
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            Log.e("POLICE_STATION in post from server", response);

            if (response.toString().trim().contains("True")) {
                parsePoliceStationResponse(response);

            }
        }
    }


    /**
     * Sends the city id under ParameterUtils.CityId and returns the reply text or the No Record
     * Found fallback.
     */
    public String CallApiForPoliceStationData(String city_id) {

        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_POLICE_STATION);
        PropertyInfo propInfo = new PropertyInfo();
        propInfo.setName(ParameterUtils.CityId);
        propInfo.setValue(city_id);
        request.addProperty(propInfo);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);

        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_POLICE_STATION, envelope);
            // Get the response
            SoapPrimitive response1 = (SoapPrimitive) envelope.getResponse();
            String s = response1.toString();

            Log.e("Response POLICE_STATION", s + "---");

            return s;

        } catch (IOException e) {
            Log.e("IOException", e.toString());

        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }

        return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
    }

    /**
     * The only loading task with a progress dialog. Because the dialog cannot be cancelled, input
     * is blocked until the officer list has been fetched.
     */
    public class GetOfficerAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd1 == null) {
                pd1 = new ProgressDialog(activity);
                pd1.setMessage("Please wait...");
                pd1.setIndeterminate(false);
                pd1.setCancelable(false);
            }
            pd1.show();

        }

        @Override
        protected String doInBackground(String... params) {
            String result = CallApiForOfficer();
            return result;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // Dismissed before parsing, so the dialog closes whatever the reply.
            pd1.dismiss();
            Log.e("ComplaintTypeResponse", response);
            if (response.toString().trim().contains("True")) {
                parseOfficerResponse(response);  // parse response from server to show the INFORMATION on UI..///
            } else {
                pd1.dismiss();
            }
        }
    }


    /**
     * Fetches the assigned-officer list with the same envelope, transport and fallback as the
     * other calls.
     */
    private String CallApiForOfficer() {
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_ASSIGNED_OFFICER);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);

        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_ASSIGNED_OFFICER, envelope);
            // Get the response
            SoapPrimitive response1 = (SoapPrimitive) envelope.getResponse();
            String s = response1.toString();

            Log.e("Response OFFICER", s + "---");

            return s;

        } catch (IOException e) {
            Log.e("IOException", e.toString());

        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }

        return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
    }

    /**
     * Shows a two-option sheet. Each option checks CommonFunction.isSdPresent before launching,
     * shows a toast when it returns false, and dismisses the sheet either way.
     */
    public void cameraGallery_chooserDialog() {
        camera_dialog = new Dialog(activity);
        camera_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        camera_dialog.setContentView(R.layout.camera_chooser);
        camera_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        ll_camera = (LinearLayout) camera_dialog.findViewById(R.id.ll_camera);
        ll_gallery = (LinearLayout) camera_dialog.findViewById(R.id.ll_gallery);

        imageView_camera = (ImageView) camera_dialog.findViewById(R.id.imageView_camera);
        image_gallery = (ImageView) camera_dialog.findViewById(R.id.image_gallery);

        ll_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (CommonFunction.isSdPresent())
                    TacPicture();

                else
                    Toast.makeText(activity, "SdCard Not Present", Toast.LENGTH_SHORT).show();
                camera_dialog.dismiss();
            }
        });
        ll_gallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (CommonFunction.isSdPresent())
                    pickImage();
                else
                    Toast.makeText(activity, "SdCard Not Present", Toast.LENGTH_SHORT).show();
                camera_dialog.dismiss();
            }
        });
        camera_dialog.show();
    }

    /**
     * Starts the camera with a fresh file name for it to write into. onActivityResult finds the
     * file again through profileImageName, so that field must not change until the result arrives.
     */
    public void TacPicture() {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        profileImageName = "";
        profileImageName = CommonFunction.CreateImageName();
        Log.e("profileImageName", "profileImageName" + profileImageName);
        // From Lollipop (API 21) on, the camera gets a content URI from FileProvider under the
        // app's provider authority. Older versions get a plain file URI.
        Uri intentUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                FileProvider.getUriForFile(activity, "com.info.preventiveindore.provider",
                        CommonFunction.getFileLocation(activity, profileImageName)) :
                Uri.fromFile(CommonFunction.getFileLocation(activity, profileImageName));
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, intentUri);
        cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The size limit is passed as a string: 1024 * 1024 = 1048576 bytes.
        cameraIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, Integer.toString(1024 * 1024));
        startActivityForResult(cameraIntent, REQUEST_Camera_ACTIVITY_CODE);
    }

    public void pickImage() {
        Intent pickPhoto = new Intent();
        pickPhoto.setType("image/*");
        pickPhoto.setAction(Intent.ACTION_GET_CONTENT);

        pickPhoto.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(pickPhoto, REQUEST_Gallery_ACTIVITY_CODE);
    }


    /**
     * Handles three kinds of result. Camera and picker results start a crop, and the crop's own
     * result then reaches handleCrop through the second check at the end. A crop result matches
     * none of the first branches unless it was cancelled.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        try {
            if (requestCode == REQUEST_Camera_ACTIVITY_CODE && resultCode == RESULT_OK) {
                try {

                    // This branch runs only when the camera reports a picture was taken. It then
                    // starts a crop on that file, and a failure there is caught and logged.
                    isImageAvailable = true;

                    Toast.makeText(activity, "Picture is taken", Toast.LENGTH_SHORT);

                    // The camera wrote into the file TacPicture named, so that path becomes the
                    // crop source. The cropped copy goes to a cache file of the same name.
                    String imgPath = CommonFunction.getFileLocation(activity, profileImageName).getAbsolutePath();

                    sourceUri = Uri.parse(new File(
                            "file://" + imgPath).toString());

                    destinationUri = Uri.fromFile(new File(getCacheDir(),
                            profileImageName));


                    // From here on, submit takes the upload path.
                    s_profileImagename = profileImageName;


                    Log.e("Camera Image Path........", profileImageName);

                    Log.e("sourceUri_in_camera>>>", sourceUri + "");
                    Log.e("destinationUri_in_camera>>>", destinationUri + "");
                    Log.e("Image Name_in_camera>>>", s_profileImagename + "");

                    // Square crop. Its result comes back to this method under UCrop.REQUEST_CROP.
                    UCrop.of(sourceUri, destinationUri).withAspectRatio(1, 1).withMaxResultSize(screen_width - 50, screen_width - 50).start(activity);

                } catch (Exception e) {
                    Log.e("exception....", e.toString());
                }

            } else if (requestCode == REQUEST_Gallery_ACTIVITY_CODE) {

                // A cancelled picker result does nothing, since the branch above takes every
                // picker result whatever its code.
                if (resultCode == RESULT_OK) {

                    isImageAvailable = true;
                    Toast.makeText(activity, "Picture is Selected", Toast.LENGTH_SHORT).show();

                    // getData carries the picked content URI, which decodeUri opens.
                    imageUri = imageReturnedIntent.getData();

                    try {
                        // The picked image is downsampled, saved under a new name, and cropped
                        // from that saved copy.
                        Bitmap imageBitmap = decodeUri(imageUri);

                        profileImageName = CommonFunction.CreateImageName();
                        s_profileImagename = profileImageName;
                        imagePATH = CommonFunction.getFileLocation(activity, profileImageName).getAbsolutePath();

                        CommonFunction.saveBitmap(imageBitmap, activity, profileImageName);

                        sourceUri = Uri.parse(new File(
                                "file://" + imagePATH).toString());

                        destinationUri = Uri.fromFile(new File(getCacheDir(),
                                profileImageName));
                        Log.e("Gallery Image Path........", profileImageName);


                        Log.e("sourceUri_in_Gallery>>>", sourceUri + "");
                        Log.e("destinationUri_in_Gallery>>>", destinationUri + "");
                        Log.e("Image Name_in_Gallery>>>", s_profileImagename + "");
                        UCrop.of(sourceUri, destinationUri).withAspectRatio(1, 1).withMaxResultSize(screen_width - 50, screen_width - 50).start(activity);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }


            } else if (resultCode == RESULT_CANCELED) {
                // Reached by a cancelled camera or crop. Cancelled picker results stop in the
                // branch above.
                Log.e("Exception result", "RESULT_CANCELED");
                if (profileImageName == null) {
                    profileImageName = "";
                    ImageView_complaint.setImageResource(R.drawable.noimage);
                }

            }


            // Runs after the first chain for every result. Only a successful crop reaches
            // handleCrop; a crop error is logged.
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                Log.e("resultUri>>>>>>", UCrop.getOutput(imageReturnedIntent) + "");
                handleCrop(resultCode, imageReturnedIntent);
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(imageReturnedIntent);
                Log.e("Exception result", cropError + "");
            }


        } catch (Exception e) {
            Log.e("Exception ", e + "");
        }

    }


    /**
     * Shows the cropped image and saves it as a file for upload. The crop output is the cache file
     * named after profileImageName, so croppedImageName is that same name, and the bitmap is saved
     * under the name FileUploadTask later uploads. The annotation covers the deprecated MediaStore
     * getBitmap call.
     */
    @SuppressWarnings("deprecation")
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            resultUri = UCrop.getOutput(result);
            Log.e("resultUriAfterCrop>>>", resultUri + "");
            ImageView_complaint.setImageURI(resultUri);
            Uri upatedUri = Uri.parse(resultUri.toString());
            // The name is cut from the URI's text, which for the crop's file URI is the cache
            // file's name.
            croppedImageName = new File("" + upatedUri).getName()
                    .toString();
            Log.e("imgAfterCrop>>>", croppedImageName + "");


            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);

                CommonFunction.saveBitmap(bitmap, activity, croppedImageName);
                String filePathAfterSaving = CommonFunction.getFileLocation(activity, croppedImageName).getAbsolutePath();

                Log.e("SavedImageImg_Path>>>", filePathAfterSaving + "");

                // imagePATH now points at the cropped file, and its path is also appended to
                // tempPathImageName.
                imagePATH = filePathAfterSaving;
                tempPathImageName.add(filePathAfterSaving);

                isImageAvailable = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (resultCode == UCrop.RESULT_ERROR) {
            isImageAvailable = false;
            Toast.makeText(this, UCrop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uploads the chosen image and, when the server answers OK, sends the record built from the
     * same fields. Any other answer or a failed upload shows a retry toast and sends nothing.
     */
    class FileUploadTask extends AsyncTask<String, Integer, String> {
        ProgressDialog pd_new;
        long totalSize;
        private ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            if (pd_new == null) {
                pd_new = new ProgressDialog(AddComplaintActivity.this);
                pd_new.setMessage("Please wait...");
                pd_new.setIndeterminate(false);
                pd_new.setCancelable(false);
            }
            pd_new.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String response;
            // Uploads whenever imagePATH is non-null. The file sent is looked up from
            // s_profileImagename, not from imagePATH.
            if (imagePATH != null) {
                response = uploadImage(s_profileImagename);
            } else {
                Log.e("Image is blank", "...");
                response = "fail";
            }
            return response;

        }

        @Override
        protected void onPostExecute(String result) {
            try {
                pd_new.dismiss();

                Log.e("image resp ..", result);
                // Only a body equal to OK, ignoring case, counts as success. A null from a failed
                // upload goes to the toast.
                if (result != null && result.equalsIgnoreCase("OK")) {

                    // In edit mode the existing complaint id goes first, as in onClick. The image
                    // name sent is the one that was just uploaded.
                    new AddRecordAsynTask().execute(isEdit ? criminalDetails.getComplaintId() + "" : "0", policeStation_Id, selectedOfficerId, complaint_type_id, city_id,
                            complaint_vishay, avedk_name, anavedk_name, str_complaint_date, duration, s_profileImagename,
                            status, avedak_mobile_number, shikayt_kramank, str_complaint_end_date);

                } else {
                    Toast.makeText(AddComplaintActivity.this, "Please try again...", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.e("exc..", e.toString());
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        /**
         * Posts the file as a multipart part named uploaded_file to UPLOAD_CRIMINAL_IMAGE and
         * returns the response body, or null on any exception. totalSize is read after the part is
         * added, so the progress callback divides by the full length.
         */
        @SuppressWarnings("deprecation")
        public String uploadImage(String imagepath) {
            HttpClient httpclient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(UrlUtil.UPLOAD_CRIMINAL_IMAGE);

            Log.e("image...", "upload image url.." + UrlUtil.UPLOAD_CRIMINAL_IMAGE);
            String result = null;
            try {
                CustomMultiPartEntity entity = new CustomMultiPartEntity(
                        new CustomMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                // Percent sent: for example, 51200 of 204800 bytes gives 25.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                // The file is found by name through CommonFunction.getFileLocation, the same
                // lookup used when it was saved.
                File sourceFile = CommonFunction.getFileLocation(getApplicationContext(), imagepath);
                // Adding file data to http body
                entity.addPart("uploaded_file", new FileBody(sourceFile));
                totalSize = entity.getContentLength();
                httpPost.setEntity(entity);
                HttpResponse response = httpclient.execute(httpPost, localContext);
                HttpEntity responseEntity = response.getEntity();
                result = EntityUtils.toString(responseEntity);

                Log.e("image res from server", result);
            } catch (Exception e) {
                result = null;
                Log.e("Exception", e.toString());
            }

            return result;
        }
    }


    /**
     * Reads the image twice: first only its bounds, then the pixels with a power-of-two
     * inSampleSize. The scale doubles while halving both sides still leaves each at least 800 px.
     * For example, 3264x2448 halves once to 1632x1224 (scale 2), then stops because 1224/2 = 612
     * is under 800. A side under 1600 px means scale 1, so the image is decoded at full size.
     */
    private Bitmap decodeUri(Uri uri) throws
            FileNotFoundException {
        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Bounds only: fills outWidth and outHeight without allocating pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.
                decodeStream(getContentResolver().
                        openInputStream(uri), null, o);
        final int REQUIRED_SIZE = 800;
        int width_tmp = o.outWidth, height_tmp = o.outHeight;
        int scale = 1;
        while (true) {
            if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }
        // Decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        // A second stream is opened because the bounds pass consumed the first.
        return BitmapFactory.decodeStream(getContentResolver().
                openInputStream(uri), null, o2);
    }


    /**
     * Opens a date picker starting at today; value "1" sets the complaint date and "2" the end
     * date. DatePicker months are zero-based, hence month + 1: picking day 5 of month index 2
     * stores "3/5/<year>" for the server and shows "5/3/<year>".
     */
    private void calander(final String value) {
        final Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        //creating DatePickerDialog and registering for the listener
        final DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {

                        if (value.equalsIgnoreCase("1")) {
                            str_complaint_date = (month + 1) + "/" + day + "/" + year;

                            edt_complaint_date.setText(day + "/" + (month + 1) + "/" + year);
                        } else if (value.equalsIgnoreCase("2")) {
                            str_complaint_end_date = (month + 1) + "/" + day + "/" + year;

                            edt_complaint_end_date.setText(day + "/" + (month + 1) + "/" + year);
                        }

                    }
                }, year, month, day);

        //Finally showing the dialog
        datePickerDialog.show();
    }
}
