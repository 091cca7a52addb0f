/*
 * Collects one person's record together with a preventive action through a form and saves it with
 * a SOAP add call. If a CriminalDetail arrives in the "criminal" intent extra, the form is
 * prefilled from it. onCreate loads police stations and courts over SOAP into lists that the
 * picker dialogs read by position. A profile photo is taken or picked and cropped square with
 * UCrop, and up to three attachment photos are kept by file name and shown as thumbnails. On save,
 * validate gates the form, the fields are copied into the str_ fields, any photos are posted as
 * multipart uploads, and AddRecordAsynTask sends 29 values, after which an alert is shown whatever
 * the result.
 */
package com.info.preventiveindore.PreventiveActions;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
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

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.CustomMultiPartEntity;
import com.info.preventiveindore.commonFunction.ParameterUtils;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.CourtDto;
import com.info.preventiveindore.dto.CriminalDetailDto;
import com.info.preventiveindore.dto.ImgDto;
import com.info.preventiveindore.dto.PoliceStationDto;
import com.info.preventiveindore.ui.HorizontalListView;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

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
 * Acts as the click listener for the views registered in initViews, and onClick dispatches on the
 * view id. The many fields are activity state shared between the dialogs, the onActivityResult
 * branches and the AsyncTasks, which read them when they run rather than when they are created.
 */
public class Dhara122Activity extends AppCompatActivity implements View.OnClickListener {
    private EditText edt_jamanat_rashi,edt_criminal_name, edt_criminal_father_name,
            edt_criminal_age, edt_police_caste, edt_police_gender, edt_criminal_address,
            edt_poloce_niwas_thana, edt_criminal_istagasa, edt_police_istagasa_thana,
            edt_record, edt_bound_over_date, edt_desc,
            edt_fir_num, edt_faujdari, edt_pesh_date,
            edt_warrant_date,edt_aadhar_no,edt_mobile_no,edt_police_court;

    /**
     * Record being edited, read from the "criminal" extra. It is null for a new entry, and both
     * the save and the residence-station lookup test for null to choose between adding and
     * editing.
     */
    private CriminalDetailDto.CriminalDetail criminalDetails;
    /**
     * Court picked in showCourtDialog. The same id is also written to the CourtId preference, and
     * the save reads that preference as LoginCourtId, so the choice outlives this screen.
     */
    private int courtId;


    private Button btn_search;
    private Activity activity;
    private ProgressDialog pd;
    /**
     * Dates in month/day/year form as the service receives them; the fields show day-month-year
     * instead. A date that is never picked or prefilled is sent as "".
     */
    private String str_warrant_date = "", str_pesh_date = "", str_bound_over_date = "";
    LinearLayout ll_camera, ll_gallery, ll_pic;
    ImageView imageView_camera, image_gallery, img_record;
    private int pos=0, pos_1=0;
    CircleImageView ImageViewProfile_edit_profile;
    Dialog camera_dialog,spinner_genderDialog;
    Uri imageUri, resultUri, sourceUri, destinationUri;
    /**
     * profileImageName is the file name given to the next camera capture or gallery copy.
     * s_profileImagename is set only once a new profile photo exists, and a non-empty value sends
     * the save through FileUploadTask. imagePATH is that photo's absolute path.
     */
    String profileImageName = "", s_profileImagename = "", imagePATH = "";
    /**
     * The codes 147/148 mark profile-photo results and 143/144 mark attachment results;
     * onActivityResult tells the two flows apart by these values.
     */
    public static final int REQUEST_Camera_ACTIVITY_CODE = 147;
    public static final int REQUEST_Gallery_ACTIVITY_CODE = 148;
    /**
     * Comma-joined attachment names sent as CriminalHistoryAttachment. It is rebuilt only when the
     * list is non-empty, so it stays "" when there are no attachments.
     */
    String resultAttachment ="";
    boolean isImageAvailable = false;
    Bitmap bitmap, bitmapFromG;
    /**
     * Absolute file paths. handleCrop adds one for the cropped profile photo, RefreshImage adds
     * one per attachment name it has not already seen, and the adapter's cancel button removes
     * entries by position.
     */
    ArrayList<String> tempPathImageName = new ArrayList<>();

    String msg;
    Dialog spinnerDialog;
    List<PoliceStationDto.PoliceStation> policeStationList = new ArrayList<>();
    private String policeStation_Id = "";
    private String policeStation_prastut_Id ="";
    String str_CriminalId = "",str_CityId = "", str_PoliceStationId = "", str_LoginCourtId = "",
            str_CriminalName = "", str_CriminalFatherName = "",str_AadharCardNo = "",
            str_CriminalMobileNo = "",str_CriminalImage = "", str_Age = "",
            str_Gender = "", str_Address = "",str_ResidencePS = "",str_CrimeDate = "",
            str_CrimeNo = "",str_CriminalHistory = "",str_PreventiveAction = "",
            str_PreventiveActionDuration = "",str_PreventiveActionStartDate = "",
            str_PreventiveActionEndDate = "",str_CrimeReason = "",str_PrakaranPashDate = "",
            str_WarrantJariDate = "",str_CriminalCaseNo = "",str_FIRNo = "",
            str_FileNo = "",str_LastWarrantActionInShort = "",str_JamanatRashi = "";
    public static final int REQUEST_Camera_ACTIVITY_CODE1 = 143;
    public static final int REQUEST_Gallery_ACTIVITY_CODE1 = 144;
    /**
     * Labels listed in the gender dialog. Only their positions matter, because showGenderDialog
     * writes its own text for position 0 and position 1.
     */
    private final String[] sections = {
            "पुरुष ",
            "महिला"};

    Dialog camera_dialog1;
    int screen_width;
    LinearLayout coordinatorLayout;
    String ImageName = "";
    /**
     * File names of attachment photos, resolved through CommonFunction.getFileLocation. The
     * img_record check caps the list at three. Thumbnails, uploads and the comma-joined attachment
     * list are all built from it in list order.
     */
    ArrayList<String> tempStoreImageName = new ArrayList<>();
    /**
     * Thumbnail items that RefreshImage rebuilds from tempStoreImageName on every call, one per
     * name and in the same order, so an adapter position is also an index into the name list.
     */
    ArrayList<ImgDto> listImg = new ArrayList<>();
    ArrayList<String> tempImagList = new ArrayList<>();
    MyListAdapter adapter;
    HorizontalListView horizontal_listImg;
    String  croppedImageName;
    LinearLayout ll_attached_img,ll2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dhara122);

        // Reads the stored CriminalID preference; the save recomputes str_CriminalId from
        // criminalDetails before sending, so this value is not what gets sent.
        str_CriminalId = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.CriminalID);

        // Must come before setData, because setData writes into the EditTexts that initViews looks
        // up.
        initViews();

        Intent intent = getIntent();
        if (intent != null) {
            // getSerializableExtra returns null when the extra is absent, so criminalDetails stays
            // null for a new record and setData is skipped.
            criminalDetails = (CriminalDetailDto.CriminalDetail) intent.getSerializableExtra("criminal");
            if (intent.hasExtra("criminal")) {
                setData();
            }
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        activity = this;

        // Passes "1" as the CityId parameter to the station service. Unlike the court load, this
        // call runs without the internet check. Both tasks use the activity's single pd dialog.
        new GetPoliceStationServiceAsynTask().execute("1");

        if (CommonFunction.haveInternet(Dhara122Activity.this))
            new GetCourtsAsynTask().execute();
        else
            CommonFunction.AlertBox("No Internet Connection", Dhara122Activity.this);

        // Runs last and takes its title from getScreenTitle, so an override of that method decides
        // the text shown.
        setToolbar();
    }

    /**
     * Copies the edited record into the form and into the id, date and image fields the save
     * reads. It needs initViews to have run and criminalDetails to be non-null.
     */
    private void setData() {
        edt_jamanat_rashi.setText(criminalDetails.getCautionMoney());
        edt_criminal_name.setText(criminalDetails.getCriminalName());
        edt_criminal_father_name.setText(criminalDetails.getCriminalFatherName());
        edt_criminal_age.setText(criminalDetails.getAge());
        edt_police_caste.setText(criminalDetails.getCast());
        edt_police_gender.setText(criminalDetails.getGender());
        edt_criminal_address.setText(criminalDetails.getAddress());
        // The residence station is only shown by name here; its id is filled in later when the
        // station list arrives and a station name matches exactly.
        edt_poloce_niwas_thana.setText(criminalDetails.getResidencePS());
        edt_criminal_istagasa.setText(criminalDetails.getCrimeNo());
        edt_police_istagasa_thana.setText(criminalDetails.getPoliceStation());
        // The save sends ids, not the names shown. The residence station's id is taken from the
        // station list when it arrives (parsePoliceStationResponse).
        policeStation_prastut_Id = criminalDetails.getPoliceStationId();
        edt_record.setText(criminalDetails.getCriminalHistory());
        // The save sends the str_ dates (month/day/year, as the picker makes them), so the
        // record's dates go there as well as on screen.
        str_bound_over_date = criminalDetails.getPreventiveActionStartDate1();
        str_pesh_date = criminalDetails.getPrakaranPashDate1();
        str_warrant_date = criminalDetails.getWarrantJariDate1();
        edt_bound_over_date.setText(criminalDetails.getPreventiveActionStartDate1());
        edt_pesh_date.setText(criminalDetails.getPrakaranPashDate1());
        edt_desc.setText(criminalDetails.getCrimeReason());
        edt_fir_num.setText(criminalDetails.getFIRNo());
        edt_faujdari.setText(criminalDetails.getCriminalCaseNo());
        edt_warrant_date.setText(criminalDetails.getWarrantJariDate1());
        edt_aadhar_no.setText(criminalDetails.getAadharCardNo());
        edt_mobile_no.setText(criminalDetails.getCriminalMobileNo());
        // The stored photo is sent again unless a new one is taken (s_profileImagename names a
        // new photo to upload).
        str_CriminalImage = criminalDetails.getCriminalImage();
        //ListImage setData by server
        if (!CommonFunction.checkStringValidity(criminalDetails.getCriminalHistoryAttachment())){
            String[] imageNameArr = criminalDetails.getCriminalHistoryAttachment().split(",");
            for(int i=0;i<imageNameArr.length;i++){
                tempStoreImageName.add(imageNameArr[i]);
            }
            RefreshImage();
        }

        // Loads the stored photo from UrlUtil.IMAGE_URL plus the image name. noimage is shown
        // while loading and on failure, and the callback does nothing in either case.
        Picasso.with(this)
                .load(UrlUtil.IMAGE_URL+criminalDetails.getCriminalImage())
                .placeholder(R.drawable.noimage)
                .error(R.drawable.noimage)
                .into(ImageViewProfile_edit_profile, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Looks up every form view and wires the click targets. It ends by building the initial
     * thumbnail strip, which shows a single placeholder cell because the list is still empty.
     */
    private void initViews() {
        coordinatorLayout = (LinearLayout) findViewById(R.id.coordinatorLayout);
        edt_jamanat_rashi = (EditText) findViewById(R.id.edt_jamanat_rashi);
        edt_criminal_name = (EditText) findViewById(R.id.edt_criminal_name);
        edt_police_court = (EditText) findViewById(R.id.edt_police_court);
        edt_police_court.setOnClickListener(this);
        // The court picker is visible only when the stored role equals "cityadmin", compared
        // case-insensitively; for any other role it is GONE and the court id comes only from the
        // preference.
        String role = SharedPreferencesUtility.getSharedPreference(Dhara122Activity.this,SharedPreferencesUtility.role);
        if(role.equalsIgnoreCase("cityadmin")){
            edt_police_court.setVisibility(View.VISIBLE);
        }else{
            edt_police_court.setVisibility(View.GONE);
        }

        edt_criminal_father_name = (EditText) findViewById(R.id.edt_criminal_father_name);
        edt_criminal_age = (EditText) findViewById(R.id.edt_criminal_age);
        edt_police_caste = (EditText) findViewById(R.id.edt_police_caste);
        edt_police_gender = (EditText) findViewById(R.id.edt_police_gender);
        edt_criminal_address = (EditText) findViewById(R.id.edt_criminal_address);
        edt_poloce_niwas_thana = (EditText) findViewById(R.id.edt_poloce_niwas_thana);
        edt_criminal_istagasa = (EditText) findViewById(R.id.edt_criminal_istagasa);
        edt_police_istagasa_thana = (EditText) findViewById(R.id.edt_police_istagasa_thana);
        edt_record = (EditText) findViewById(R.id.edt_record);
        edt_bound_over_date = (EditText) findViewById(R.id.edt_bound_over_date);
        edt_desc = (EditText) findViewById(R.id.edt_desc);
        edt_fir_num = (EditText) findViewById(R.id.edt_fir_num);
        edt_faujdari = (EditText) findViewById(R.id.edt_faujdari);
        edt_pesh_date = (EditText) findViewById(R.id.edt_pesh_date);
        edt_warrant_date = (EditText) findViewById(R.id.edt_warrant_date);
        edt_aadhar_no = (EditText) findViewById(R.id.edt_aadhar_no);
        edt_mobile_no = (EditText) findViewById(R.id.edt_mobile_no);

        btn_search = (Button) findViewById(R.id.btn_search);

        btn_search.setOnClickListener(this);
        edt_bound_over_date.setOnClickListener(this);
        edt_pesh_date.setOnClickListener(this);
        edt_warrant_date.setOnClickListener(this);
        edt_police_istagasa_thana.setOnClickListener(this);
        edt_poloce_niwas_thana.setOnClickListener(this);
        edt_police_gender.setOnClickListener(this);

        //img
        ImageViewProfile_edit_profile = (CircleImageView) findViewById(R.id.ImageViewProfile_edit_profile);
        ll_pic = (LinearLayout)findViewById(R.id.ll_pic);
        ImageViewProfile_edit_profile.setOnClickListener(this);

        ll_attached_img = (LinearLayout) findViewById(R.id.ll_attached_img);
        horizontal_listImg = (HorizontalListView)findViewById(R.id.horizontal_listImg);

        // An empty listener, so taps on the attachment row are consumed and do nothing.
        ll_attached_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        img_record = (ImageView) findViewById(R.id.img_record);
        img_record.setOnClickListener(this);

        //Initial list
        RefreshImage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_search:
                // validate reports the first problem it finds and returns false, in which case
                // nothing is copied or sent.
                if(validate()) {
                    // An empty CriminalId adds a record; a record opened for editing is sent with its id.
                    str_CriminalId = criminalDetails == null ? "" : String.valueOf(criminalDetails.getCriminalId());
                    str_CityId = SharedPreferencesUtility.getSharedPreference(Dhara122Activity.this,SharedPreferencesUtility.CityId);
                    // Filing-station id, either set by the station dialog with "2" or copied from
                    // the record in setData.
                    str_PoliceStationId = policeStation_prastut_Id;
                    str_LoginCourtId = SharedPreferencesUtility.getSharedPreference(Dhara122Activity.this,SharedPreferencesUtility.CourtId);
                    str_CriminalName = edt_criminal_name.getText().toString();
                    str_CriminalFatherName = edt_criminal_father_name.getText().toString();
                    str_AadharCardNo = edt_aadhar_no.getText().toString();
                    str_CriminalMobileNo = edt_mobile_no.getText().toString();
                    // A new profile photo replaces the stored image name. Without one, the name
                    // from setData is sent again, or "" for a new record.
                    str_CriminalImage = s_profileImagename.equalsIgnoreCase("") ? str_CriminalImage : s_profileImagename;
                    str_Age = edt_criminal_age.getText().toString();
                    str_Gender = edt_police_gender.getText().toString();
                    str_Address = edt_criminal_address.getText().toString();
                    // Residence-station id, either picked with the dialog or matched by name in
                    // parsePoliceStationResponse; it is "" if neither happened.
                    str_ResidencePS = policeStation_Id;
                    // These fields have no inputs on this screen and are always sent empty.
                    str_CrimeDate = "";
                    str_CrimeNo = edt_criminal_istagasa.getText().toString();
                    str_CriminalHistory = edt_record.getText().toString();
                    str_PreventiveAction = getPreventiveActionValue();
                    str_PreventiveActionDuration = "";
                    str_PreventiveActionStartDate = str_bound_over_date;
                    str_PreventiveActionEndDate = "";
                    str_CrimeReason = edt_desc.getText().toString();
                    str_PrakaranPashDate = str_pesh_date;
                    str_WarrantJariDate = str_warrant_date;
                    str_CriminalCaseNo = edt_faujdari.getText().toString();
                    str_FIRNo = edt_fir_num.getText().toString();
                    str_FileNo = "";
                    str_LastWarrantActionInShort = "";
                    str_JamanatRashi = edt_jamanat_rashi.getText().toString();

                    //For list Img Set Criminal History Attach
                    if(tempStoreImageName.size()>0){
                        Log.e("tempStoreImageName final",""+tempStoreImageName.size());
                        String list_attach ="";
                        for(int i=0;i<tempStoreImageName.size();i++){
                            list_attach = list_attach+tempStoreImageName.get(i)+",";
                        }
                        resultAttachment = list_attach.substring(0, list_attach.lastIndexOf(","));
                        new CriminalRecordUploadTask().execute();
                    }

                    // With no new profile photo the record is sent at once. Otherwise
                    // FileUploadTask uploads first and starts the same AddRecordAsynTask call from
                    // onPostExecute. The argument order must match the params indices read in
                    // AddRecordAsynTask.doInBackground.
                    if (s_profileImagename.equalsIgnoreCase("")) {
                        new AddRecordAsynTask().execute(str_CriminalId, str_CityId, str_PoliceStationId,
                                str_LoginCourtId, str_CriminalName, str_CriminalFatherName,
                                str_AadharCardNo, str_CriminalMobileNo, str_CriminalImage,
                                str_Age, str_Gender, str_Address, str_ResidencePS, str_CrimeDate,
                                str_CrimeNo, str_CriminalHistory, str_PreventiveAction,
                                str_PreventiveActionDuration, str_PreventiveActionStartDate,
                                str_PreventiveActionEndDate, str_CrimeReason, str_PrakaranPashDate,
                                str_WarrantJariDate, str_CriminalCaseNo, str_FIRNo, str_FileNo,
                                str_LastWarrantActionInShort, str_JamanatRashi,resultAttachment);
                    } else {
                        Log.e("IMAGE Taken ", s_profileImagename);
                        new FileUploadTask().execute(s_profileImagename);
                    }
                }
                break;

            // The string id tells datePicker which of the three date fields and str_ dates to
            // fill.
            case R.id.edt_bound_over_date:
                datePicker("1");
                break;
            case R.id.edt_pesh_date:
                datePicker("2");
                break;
            case R.id.edt_warrant_date:
                datePicker("3");
                break;
            case R.id.edt_police_istagasa_thana:
                // "2" stores the picked id in policeStation_prastut_Id, which is sent as
                // PoliceStationId; "1" stores it in policeStation_Id, which is sent as
                // ResidencePS.
                ShowPoliceStationDailog("Select Police Station", "2");
                break;

            case R.id.edt_poloce_niwas_thana:
                ShowPoliceStationDailog("Select Police Station", "1");
                break;

            case R.id.edt_police_court:
                showCourtDialog();
                break;

            case R.id.edt_police_gender:
                showGenderDialog("लिंग चुने ");
                break;

            // Img
            case R.id.ImageViewProfile_edit_profile:
                cameraGallery_chooserDialog();
                break;

            case R.id.img_record:
                Log.e("tempImagList size",""+tempStoreImageName.size());
                // Adding is allowed while the list holds 0, 1 or 2 names, so at most three
                // attachments can exist.
                if(tempStoreImageName.size() < 3){
                    cameraGalleryDialog();
                }else{
                    CommonFunction.AlertBox("Image size should be less than 3.",Dhara122Activity.this);
                }
                break;
        }
    }

    // The action value sent with the record and the title; Dhara110Activity and Dhara107116Activity
    // override these two.
    protected String getPreventiveActionValue() {
        return getResources().getString(R.string.preventive_action_dhara_122);
    }

    protected String getScreenTitle() {
        return "धारा 122";
    }

    /**
     * Sets the toolbar as the action bar with white title text; the back icon calls onBackPressed.
     */
    private void setToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getScreenTitle());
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

    /**
     * Null until parseCourtResponse runs, which first sets it to an empty list. The dialog loop's
     * null check lets the picker open with no entries before courts have loaded.
     */
    List<CourtDto.CourtData> courtList;
    /**
     * Reuses the spinner_genderDialog field for the court list. Names are added in courtList
     * order, so a clicked position indexes both courts and courtList.
     */
    private void showCourtDialog() {
        spinner_genderDialog = new Dialog(this);

        /** Method to set layout in Dialog Box */
        spinner_genderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinner_genderDialog.setContentView(R.layout.spinercustom);
        spinner_genderDialog.show();

        ListView spineerList = (ListView) spinner_genderDialog
                .findViewById(R.id.spinneritemlist);
        TextView txtTitle = (TextView) spinner_genderDialog.findViewById(R.id.txtdialogtitle);
        txtTitle.setText("Select Court");
        final ArrayList<String> courts = new ArrayList<String>();

        for(int c=0;courtList != null && c<courtList.size();c++){
            courts.add(courtList.get(c).getCourtName());
        }

        spineerList.setAdapter(new ArrayAdapter<String>(this,
                R.layout.spinner_style, courts));
        spineerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> myAdapter, View myView, int position, long mylng) {
                spinner_genderDialog.dismiss();
                courtId = courtList.get(position).getCourtId();
                // Writes the id to the CourtId preference, which the save reads back as
                // str_LoginCourtId rather than using courtId directly.
                SharedPreferencesUtility.setSharedPreference(Dhara122Activity.this, SharedPreferencesUtility.CourtId, String.valueOf(courtId));
                edt_police_court.setText(courts.get(position));
            }
        });


    }

    /**
     * Checks in a fixed order: name, father's name, age, filing station and the istagasa number.
     * The first four show a snackbar, and the last puts an error on the field and focuses it. Only
     * an exactly empty string fails, so text made only of spaces passes.
     */
    private boolean validate() {
        if (edt_criminal_name.getText().toString().equalsIgnoreCase("")) {
            msg = "अपराधी का नाम दर्ज करें  !";
            errorMessageSnackBar(msg);
            return false;
        }else if (edt_criminal_father_name.getText().toString().equalsIgnoreCase("")) {
            msg = "पिता का नाम दर्ज करें !";
            errorMessageSnackBar(msg);
            return false;
        }else if (edt_criminal_age.getText().toString().equalsIgnoreCase("")) {
            msg = "उम्र दर्ज करें !";
            errorMessageSnackBar(msg);
            return false;
        } else if (edt_police_istagasa_thana.getText().toString().equalsIgnoreCase("")) {
            msg = "इस्तगासा प्रस्तुत करने वाले थाने का नाम दर्ज करें !";
            errorMessageSnackBar(msg);
            return false;
        } else if (edt_criminal_istagasa.getText().toString().equalsIgnoreCase("")) {
            msg = "इस्तगासा क्रमांक दर्ज करें !";
            edt_criminal_istagasa.requestFocus();
            edt_criminal_istagasa.setError(msg);
            return false;
        }
        return true;
    }

    // Camera Gallery Dialog box onClick
    public void cameraGallery_chooserDialog() {
        camera_dialog = new Dialog(Dhara122Activity.this);

        /** Method to set layout in Dialog Box */
        camera_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        camera_dialog.setContentView(R.layout.camera_chooser);
        camera_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            /** Method to find id */
        ll_camera = (LinearLayout) camera_dialog.findViewById(R.id.ll_camera);
        ll_gallery = (LinearLayout) camera_dialog.findViewById(R.id.ll_gallery);
        imageView_camera = (ImageView) camera_dialog.findViewById(R.id.imageView_camera);
        image_gallery = (ImageView) camera_dialog.findViewById(R.id.image_gallery);


        /** Used for Animator */
        ViewAnimator.animate(imageView_camera).rollIn().duration(2000).start();
        ViewAnimator.animate(ll_camera).slideLeft().duration(2000).start();
        ViewAnimator.animate(ll_gallery).slideRight().duration(2000).start();
        ViewAnimator.animate(image_gallery).rollIn().duration(2000).start();


        ll_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(CommonFunction.isSdPresent()) {
                    TacPicture();
                }else{
                    Toast.makeText(Dhara122Activity.this, "SdCard Not Present", Toast.LENGTH_SHORT).show();
                }
                camera_dialog.dismiss();

            }
        });

        ll_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CommonFunction.isSdPresent()) {
                    pickImage();
                }else{
                    Toast.makeText(Dhara122Activity.this, "SdCard Not Present", Toast.LENGTH_SHORT).show();
                }
                camera_dialog.dismiss();
            }
        });
        camera_dialog.show();
    }


    // Take Picture function
    public void TacPicture() {
        Intent imageCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        profileImageName = "";
        profileImageName = CommonFunction.CreateImageName();
        Log.e("profileImageName", "profileImageName" + profileImageName);
        // The check is against LOLLIPOP. From that level on, a FileProvider content URI is handed
        // to the camera, and below it a plain file URI is used.
        boolean sdkHigherThanM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        Uri imageCircleUri = sdkHigherThanM ?
                FileProvider.getUriForFile(Dhara122Activity.this, "com.info.preventiveindore.provider",
                        CommonFunction.getFileLocation(Dhara122Activity.this,profileImageName))
                : Uri.fromFile(CommonFunction.getFileLocation(Dhara122Activity.this,profileImageName));
        imageCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageCircleUri);
        imageCapture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The size limit is passed as a string of bytes: 1 * 1024 * 1024 = 1048576.
        imageCapture.putExtra(MediaStore.EXTRA_SIZE_LIMIT, Integer.toString(1 * 1024 * 1024));
        startActivityForResult(imageCapture, REQUEST_Camera_ACTIVITY_CODE);
    }

    // Gallery Activity Call
    public void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_Gallery_ACTIVITY_CODE);
    }

    //list
    public void cameraGalleryDialog() {
        camera_dialog1 = new Dialog(Dhara122Activity.this);

        /** Method to set layout in Dialog Box */
        camera_dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        camera_dialog1.setContentView(R.layout.camera_chooser);
        camera_dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            /** Method to find id */
        ll_camera = (LinearLayout) camera_dialog1.findViewById(R.id.ll_camera);
        ll_gallery = (LinearLayout) camera_dialog1.findViewById(R.id.ll_gallery);
        imageView_camera = (ImageView) camera_dialog1.findViewById(R.id.imageView_camera);
        image_gallery = (ImageView) camera_dialog1.findViewById(R.id.image_gallery);


        /** Used for Animator */
        ViewAnimator.animate(imageView_camera).rollIn().duration(2000).start();
        ViewAnimator.animate(ll_camera).slideLeft().duration(2000).start();
        ViewAnimator.animate(ll_gallery).slideRight().duration(2000).start();
        ViewAnimator.animate(image_gallery).rollIn().duration(2000).start();


        ll_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(CommonFunction.isSdPresent()) {
                    TacPicture1();
                }else{
                    Toast.makeText(Dhara122Activity.this, "SdCard Not Present", Toast.LENGTH_SHORT).show();
                }
                camera_dialog1.dismiss();

            }
        });

        ll_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CommonFunction.isSdPresent()) {
                    pickImage1();
                }else{
                    Toast.makeText(Dhara122Activity.this, "SdCard Not Present", Toast.LENGTH_SHORT).show();
                }
                camera_dialog1.dismiss();
            }
        });
        camera_dialog1.show();
    }


    // Take Picture function
    public void TacPicture1() {
        Intent imageCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        ImageName = "";
        ImageName = CommonFunction.CreateImageName();
        Log.e("profileImageName", "profileImageName" + ImageName);
        boolean sdkHigherThanM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        Uri imageCircleUri = sdkHigherThanM ?
                FileProvider.getUriForFile(Dhara122Activity.this, "com.info.preventiveindore.provider",
                        CommonFunction.getFileLocation(Dhara122Activity.this,ImageName))
                : Uri.fromFile(CommonFunction.getFileLocation(Dhara122Activity.this,ImageName));
        imageCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageCircleUri);
        imageCapture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        imageCapture.putExtra(MediaStore.EXTRA_SIZE_LIMIT, Integer.toString(1 * 1024 * 1024));
        startActivityForResult(imageCapture, REQUEST_Camera_ACTIVITY_CODE1);
    }

    // Gallery Activity Call
    public void pickImage1() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_Gallery_ACTIVITY_CODE1);
    }


    // Result Receive
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        try {

            // Result Camera
            if (requestCode == REQUEST_Camera_ACTIVITY_CODE1) {
                if (resultCode == RESULT_OK) {
                    Toast.makeText(Dhara122Activity.this, "Picture is  taken", Toast.LENGTH_SHORT);
                    // The name is added and the thumbnails are built from the full capture first.
                    // getfile then overwrites the file with an 800x800 copy, which is the version
                    // later uploads read.
                    tempStoreImageName.add(ImageName);
                    //Refresh images
                    RefreshImage();
                    getfile(ImageName);

                } else if (resultCode == RESULT_CANCELED) {
                    RefreshImage();
                }
            }

            // Result Gallery
            if (requestCode ==  REQUEST_Gallery_ACTIVITY_CODE1) {
                if (resultCode == RESULT_OK) {
                    Toast.makeText(Dhara122Activity.this, "Picture is  taken from gallery", Toast.LENGTH_SHORT).show();
                    imageUri = imageReturnedIntent.getData();
                    try {
                        // The gallery image is downsampled and saved under a new generated name,
                        // so thumbnails and uploads can find it by name like a camera photo. If
                        // the URI cannot be opened, no name is added.
                        bitmapFromG = decodeUri(imageUri);
                        String imgname = CommonFunction.CreateImageName();
                        CommonFunction.saveBitmap(bitmapFromG,getApplicationContext(),imgname);
                        tempStoreImageName.add(imgname);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    RefreshImage();

                } else if (resultCode == RESULT_CANCELED) {
                    RefreshImage();
                }
            } else if (requestCode == REQUEST_Camera_ACTIVITY_CODE && resultCode == RESULT_OK) {
                // Result Camera (profile image)
                try {
                    // s_profileImagename is set before cropping, so the save takes the upload path
                    // even if the crop is then cancelled. The crop writes to the cache directory
                    // under the same name with a 1:1 aspect ratio.
                    isImageAvailable = true;
                    Toast.makeText(Dhara122Activity.this, "Picture is taken", Toast.LENGTH_SHORT);

                    String imagePath = CommonFunction.getFileLocation(Dhara122Activity.this, profileImageName).getAbsolutePath();
                    sourceUri = Uri.parse(new File("file://" + imagePath).toString());
                    destinationUri = Uri.fromFile(new File(getCacheDir(), profileImageName));
                    s_profileImagename = profileImageName;

                    Log.e("Camera Image Path........", profileImageName);
                    Log.e("sourceUri_in_camera>>>", "" + sourceUri);
                    Log.e("destinationUri_in_camera>>>", "" + destinationUri);
                    Log.e("Image Name_in_camera>>>", "" + s_profileImagename);

                    UCrop.of(sourceUri, destinationUri)
                            .withAspectRatio(1, 1)
                            .withMaxResultSize(screen_width-50, screen_width-50)
                            .start(Dhara122Activity.this);
                } catch (Exception e) {
                    Log.e("exception....", e.toString());
                }

            } else if (requestCode == REQUEST_Gallery_ACTIVITY_CODE) {
                // Result Gallery (profile image)
                if (resultCode == RESULT_OK) {
                    // The picked image is first saved as a local copy under a new name, and that
                    // copy becomes the crop source. This gives both the camera and gallery paths a
                    // file that can be named by s_profileImagename.
                    isImageAvailable = true;
                    Toast.makeText(Dhara122Activity.this, "Picture is Selected", Toast.LENGTH_SHORT).show();
                    imageUri = imageReturnedIntent.getData();
                    try {
                        Bitmap bitmap = decodeUri(imageUri);
                        String imgname = CommonFunction.CreateImageName();

                        profileImageName = imgname;
                        s_profileImagename = imgname;
                        File imagePATHfile = CommonFunction.getFileLocation(Dhara122Activity.this, imgname);
                        imagePATH = imagePATHfile.getAbsolutePath();

                        CommonFunction.saveBitmap(bitmap, Dhara122Activity.this, imgname);

                        sourceUri = Uri.parse(new File("file://" + imagePATH).toString());
                        destinationUri = Uri.fromFile(new File(getCacheDir(), profileImageName));
                        Log.e("Gallery Image Path........", profileImageName);
                        Log.e("sourceUri_in_Gallery>>>", "" + sourceUri);
                        Log.e("destinationUri_in_Gallery>>>", "" + destinationUri);
                        Log.e("Image Name_in_Gallery>>>", "" + s_profileImagename);
                        // Call for image crop
                        UCrop.of(sourceUri, destinationUri)
                                .withAspectRatio(1, 1)
                                .withMaxResultSize(screen_width-50, screen_width-50)
                                .start(Dhara122Activity.this);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                Log.e("Exception result", "RESULT_CANCELED");
                // The placeholder is restored only when profileImageName is null. A cancelled
                // camera capture leaves the generated name in place.
                if (profileImageName == null) {
                    profileImageName = "";
                    ImageViewProfile_edit_profile.setImageResource(R.drawable.noimage);
                }
            }


            // UCrop reports through its own request code. A successful crop goes to handleCrop,
            // and a crop error is only logged.
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                Log.e("resultUri>>>>>>" , ""+UCrop.getOutput(imageReturnedIntent));
                handleCrop(resultCode, imageReturnedIntent);
            } else if (resultCode == UCrop.RESULT_ERROR) {
                Log.e("Exception result" , ""+UCrop.getError(imageReturnedIntent));
            }
        } catch (Exception e) {
            Log.e("Exception " , ""+e);
        }
    }



    // Handle result of crop Image
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            resultUri = UCrop.getOutput(result);
            Log.e("resultUriAfterCrop>>>" , ""+resultUri);

            ImageViewProfile_edit_profile.setImageURI(resultUri);

            Uri uri = Uri.parse(resultUri.toString());
            // getName keeps only the last path segment of the URI string; for example, a URI
            // ending in /cache/IMG_1.jpg gives IMG_1.jpg.
            File selectedFileImg = new File("" + uri);
            croppedImageName = selectedFileImg.getName().toString();
            Log.e("imgAfterCrop>>>" , ""+croppedImageName);
            try {
                bitmap = MediaStore.Images.Media.getBitmap(Dhara122Activity.this.getContentResolver(), resultUri);

                CommonFunction.saveBitmap(bitmap, Dhara122Activity.this, croppedImageName);

                File imagePATHfile = CommonFunction.getFileLocation(Dhara122Activity.this, croppedImageName);
                String imagePATH1 = imagePATHfile.getAbsolutePath();
                Log.e("SavedImageImg_Path>>>" , ""+imagePATH1);
                imagePATH=imagePATH1;
                tempPathImageName.add(imagePATH1);
                isImageAvailable = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (resultCode == UCrop.RESULT_ERROR) {
            isImageAvailable = false;
            Toast.makeText(Dhara122Activity.this, UCrop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    //This method is used for reduce memory size of image
    // Decode Image From URI
    private Bitmap decodeUri(Uri selectedImage) throws FileNotFoundException {
        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(getContentResolver().openInputStream(selectedImage), null, o);

        // The new size we want to scale to 800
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
        return BitmapFactory.decodeStream(getContentResolver().openInputStream(selectedImage), null, o2);
    }


    /**
     * Uploads the new profile photo and then each attachment, and afterwards starts the record
     * save. Its pd shadows the activity's pd, and a new task instance starts with pd null, so
     * every run creates its own dialog.
     */
    class FileUploadTask extends AsyncTask<String, Integer, String> {
        ProgressDialog pd;
        long totalSize;
        private ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            if (pd == null) {
                pd = new ProgressDialog(Dhara122Activity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {

            if (imagePATH != null) {
                // The profile photo is posted under s_profileImagename, which holds the cropped
                // file's name.
                uploadImage(s_profileImagename);
            } else {
                Log.e("Image is blank", "...");
            }

            // Upload attached record images
            for (int i=0;i<tempStoreImageName.size();i++) {
                Log.e("CrimlRecrdUploadTask.",""+tempStoreImageName.size());
                uploadImage(tempStoreImageName.get(i));
            }
            // Returns "OK" whatever each uploadImage call returned, so onPostExecute goes on to
            // send the record.
            return "OK";
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        /**
         * Sends the str_ values captured in onClick, in the same order as the direct call there.
         */
        @Override
        protected void onPostExecute(String result) {
            try {
                pd.dismiss();
                Log.e("image resp ..", result);
                if (result != null && result.equalsIgnoreCase("OK")) {
                    new AddRecordAsynTask().execute(str_CriminalId, str_CityId, str_PoliceStationId,
                            str_LoginCourtId, str_CriminalName, str_CriminalFatherName,
                            str_AadharCardNo, str_CriminalMobileNo, str_CriminalImage,
                            str_Age, str_Gender, str_Address, str_ResidencePS, str_CrimeDate,
                            str_CrimeNo,str_CriminalHistory, str_PreventiveAction,
                            str_PreventiveActionDuration, str_PreventiveActionStartDate,
                            str_PreventiveActionEndDate, str_CrimeReason, str_PrakaranPashDate,
                            str_WarrantJariDate, str_CriminalCaseNo, str_FIRNo, str_FileNo,
                            str_LastWarrantActionInShort, str_JamanatRashi,resultAttachment);
                } else {
                    Toast.makeText(Dhara122Activity.this, "Please try again...", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.e("exc..", e.toString());
            }
        }

        @SuppressWarnings("deprecation")
        public String uploadImage(String s_profileImagename) {
            String serverResponse = "";
            HttpClient httpClient;
            httpClient = new DefaultHttpClient();
            HttpContext httpContext;
            httpContext = new BasicHttpContext();
            HttpPost httpPost;
            httpPost = new HttpPost(UrlUtil.UPLOAD_CRIMINAL_IMAGE);
            Log.e("image...", "upload image url.." + UrlUtil.UPLOAD_CRIMINAL_IMAGE);
            try {
                CustomMultiPartEntity multipartContent = new CustomMultiPartEntity(
                        new CustomMultiPartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num) {
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                File imageFile = new File(CommonFunction.getFileLocation(getApplicationContext(), s_profileImagename)+"");
                multipartContent.addPart("uploaded_file", new FileBody(imageFile));
                // totalSize is set here, before execute, so the listener's percentage divides by
                // the real length rather than zero.
                totalSize = multipartContent.getContentLength();

                httpPost.setEntity(multipartContent);
                HttpResponse response = httpClient.execute(httpPost,
                        httpContext);
                serverResponse = EntityUtils.toString(response.getEntity());
                Log.e("image res from server", serverResponse);

            } catch (Exception e) {
                Log.e("Exception", e.toString());
                serverResponse = null;
            }
            return serverResponse;
        }
    }


    /**
     * Drops the profile image in from -1000dp while it fades in, and at the same time scales
     * ll_pic from 0 to 1 over 2000 ms. A 5000 ms custom step with an empty update then follows on
     * ll_pic.
     */
    protected void animateParallel() {
        ViewAnimator.animate(ImageViewProfile_edit_profile)
                .dp().translationY(-1000, 0)
                .alpha(0, 1)
                .singleInterpolator(new OvershootInterpolator())

                .andAnimate(ll_pic)

                .scale(0, 1)
                .waitForHeight()
                .singleInterpolator(new AccelerateDecelerateInterpolator())

                .duration(2000)

                .thenAnimate(ll_pic)
                .custom(new AnimationListener.Update<LinearLayout>() {
                    @Override
                    public void update(LinearLayout v, float value) {
                    }
                }, 0, 1)
                .duration(5000)

                .start();
    }

    /**
     * Opens on today's date. monthOfYear is zero-based, hence the +1. For example, picking day 5
     * of month index 2 stores "3/5/<year>" for sending and shows "5-3-<year>".
     */
    private void datePicker(final String id) {
        final Calendar c = Calendar.getInstance();
        int mYear1 = c.get(Calendar.YEAR);
        int mMonth1 = c.get(Calendar.MONTH); /* current month */
        int mDay1 = c.get(Calendar.DAY_OF_MONTH); /* current day */
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                if (id.equalsIgnoreCase("1")) {
                    str_bound_over_date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                    Log.e("prevntive_start_to_date", str_bound_over_date);
                    edt_bound_over_date.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                } else if (id.equalsIgnoreCase("2")) {
                    str_pesh_date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                    Log.e("prevntive_end_to_date", str_pesh_date);
                    edt_pesh_date.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                } else if (id.equalsIgnoreCase("3")) {
                    str_warrant_date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                    Log.e("str_warrant_date", str_warrant_date);
                    edt_warrant_date.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                }
            }
        }, mYear1, mMonth1, mDay1);
        datePickerDialog.show();
    }

    /**
     * Makes a parameterless SOAP 1.1 call with the dotNet flag set and returns the response
     * primitive as text. After an IO or XML error it returns a fixed string that does not contain
     * "True", so the caller skips parsing.
     */
    public String CallApiForCourtData() {
        // Create request
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_COURT);

        Log.e("request", "" + request);

        // Create envelope
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        // Create HTTP call object
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);

        try {
            // Invoke web service
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_COURT, envelope);
            // Get the response
            final SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
            return result.toString();
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        String response = "{\"Result\":\"No Record Found\"" +
                "[{\"Result\":\"No Record Found\"}]}";
        return response;
    }

    /**
     * courtList becomes empty before parsing, so a failed parse leaves an empty list rather than
     * null. On "True", Gson maps the whole response onto CourtDto. Any other Result shows the "No
     * Data Available!" box.
     */
    public void parseCourtResponse(String response) {
        courtList = new ArrayList<>();
        try {
            Log.e("courtList resp", "" + response);
            JSONObject jResponse = new JSONObject(response);
            String getResult = jResponse.getString("Result");
            if (getResult.equalsIgnoreCase("True")) {
                String str_json = jResponse.toString();
                courtList = (new Gson().fromJson(str_json, CourtDto.class))
                        .getCourtData();
                Log.e("courtList size", "" + courtList.size());

            } else if (getResult.equalsIgnoreCase("False")) {
                String Msg = "No Data Available!";
                CommonFunction.AboutBox(Msg, Dhara122Activity.this);
            } else {
                CommonFunction.AboutBox("No Data Available!", Dhara122Activity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the activity's pd with the station task: whichever task runs first creates it, both
     * show it, and either one's onPostExecute dismisses it.
     */
    public class GetCourtsAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (pd == null) {
                pd = new ProgressDialog(Dhara122Activity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String response = CallApiForCourtData();
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Parsing is chosen by a substring test, so any response containing "True" anywhere is
            // passed on, and parseCourtResponse then checks the Result field itself.
            if (result.toString().trim().contains("True")) {
                pd.dismiss();
                parseCourtResponse(result);

            } else {
                pd.dismiss();
            }
        }
    }

    //Gender
    private void showGenderDialog(String title) {
        spinner_genderDialog = new Dialog(this);

        /** Method to set layout in Dialog Box */
        spinner_genderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinner_genderDialog.setContentView(R.layout.spinercustom);
        spinner_genderDialog.show();

        ListView spineerList = (ListView) spinner_genderDialog
                .findViewById(R.id.spinneritemlist);
        TextView txtTitle = (TextView) spinner_genderDialog.findViewById(R.id.txtdialogtitle);
        txtTitle.setText(title);


        spineerList.setAdapter(new ArrayAdapter<String>(this,
                R.layout.spinner_style, sections));
        spineerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> myAdapter, View myView, int position, long mylng) {
                spinner_genderDialog.dismiss();

                switch (position) {
                    case 0: {
                        edt_police_gender.setText("पुरुष");
                        break;
                    }
                    case 1: {
                        edt_police_gender.setText("महिला");
                        break;
                    }
                }
            }
        });
    }

    // Police station picker; txt_value "1" fills the residence station, "2" the filing station
    private void ShowPoliceStationDailog(String title, final String txt_value) {
        Log.e("in dialog", "yesssss");
        spinnerDialog = new Dialog(this);

        /** Method to set layout in Dialog Box */
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        spinnerDialog.show();

        ListView spineerList = (ListView) spinnerDialog
                .findViewById(R.id.spinneritemlist);
        TextView txtTitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);
        txtTitle.setText(title);
        final ArrayList<String> PoliceStationArrayList = new ArrayList<String>();

        for(int p=0;p<policeStationList.size();p++){
            PoliceStationArrayList.add(policeStationList.get(p).getPolicestation());
        }

        spineerList.setAdapter(new ArrayAdapter<String>(this,
                R.layout.spinner_style, PoliceStationArrayList));
        spineerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> myAdapter, View myView, int position, long mylng) {
                spinnerDialog.dismiss();
                try {
                    if (txt_value.equalsIgnoreCase("1")) {
                        policeStation_Id = String.valueOf(policeStationList.get(position).getPolicestationid());
                        pos = position;
                        edt_poloce_niwas_thana.setText(PoliceStationArrayList.get(position));
                        Log.e("policeStation_Id on edittext", policeStation_Id + "..");
                        Log.e("policeStation name on edittext", PoliceStationArrayList.get(position) + "..");
                    } else if (txt_value.equalsIgnoreCase("2")) {
                        policeStation_prastut_Id = String.valueOf(policeStationList.get(position).getPolicestationid());
                        pos_1 = position;
                        edt_police_istagasa_thana.setText(PoliceStationArrayList.get(position));
                        Log.e("policeStation_prastut_Id on edittext", policeStation_prastut_Id + "..");
                        Log.e("policeStation_prastut_Id name on edittext", PoliceStationArrayList.get(position) + "..");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    // PoliceStation API (GET)
    public class GetPoliceStationServiceAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (pd == null) {
                pd = new ProgressDialog(Dhara122Activity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {

            String CityId = params[0];

            String response = CallApiForPoliceStationData(CityId);
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("POLICE_STATION in post from server", result);

            if (result.trim().contains("True")) {
                pd.dismiss();

                parsePoliceStationResponse(result);

            } else {
                pd.dismiss();
            }
        }
    }

    /**
     * Sends the given city id together with the login police-station id from preferences as the
     * two request properties. On IO or XML failure it returns the same fallback string as the
     * court call.
     */
    public String CallApiForPoliceStationData(String cityId) {
        // Create request
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_POLICE_STATION_NEW);

        PropertyInfo CityIdparam = new PropertyInfo();
        CityIdparam.setName(ParameterUtils.CityId);
        CityIdparam.setValue(cityId);
        request.addProperty(CityIdparam);


        PropertyInfo PoliceStationIdparam = new PropertyInfo();
        PoliceStationIdparam.setName(ParameterUtils.PoliceStationId);
        PoliceStationIdparam.setValue(SharedPreferencesUtility.getSharedPreference(Dhara122Activity.this, SharedPreferencesUtility.PoliceStationIdLOGIN));
        request.addProperty(PoliceStationIdparam);


        // Create envelope
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        // Create HTTP call object
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);

        try {
            // Invoke web service
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_POLICE_STATION_NEW, envelope);
            // Get the response
            final SoapPrimitive result = (SoapPrimitive) envelope.getResponse();

            return result.toString();
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        String response = "{\"Result\":\"No Record Found\"" +
                "[{\"Result\":\"No Record Found\"}]}";
        return response;

    }

    /**
     * policeStationList is replaced only when Result is "True"; otherwise it keeps its earlier
     * contents, which is the empty list at start.
     */
    public void parsePoliceStationResponse(String response) {
        try {
            JSONObject jResponse = new JSONObject(response);
            String getResult = jResponse.getString("Result");
            if (getResult.equalsIgnoreCase("True")) {
                String str_json = jResponse.toString();
                policeStationList = (new Gson().fromJson(str_json, PoliceStationDto.class))
                        .getPoliceStation();
                // A record opened for editing (setData ran in onCreate, before this load) holds
                // its residence station by name; the save sends that station's id.
                for (PoliceStationDto.PoliceStation station : policeStationList) {
                    // Matching uses exact, case-sensitive names. If two stations share the name,
                    // the later one wins, and with no match policeStation_Id stays "" until the
                    // user picks one.
                    if (criminalDetails != null && station.getPolicestation().equals(criminalDetails.getResidencePS())) {
                        policeStation_Id = String.valueOf(station.getPolicestationid());
                    }
                }
                Log.e("policeStationList", "" + policeStationList.size());

            } else if (getResult.equalsIgnoreCase("False")) {
                String Msg = "No Data Available!";
                CommonFunction.AboutBox(Msg, Dhara122Activity.this);
            } else {
                CommonFunction.AboutBox("No Data Available!", Dhara122Activity.this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Add Record AsyncTask.
    public class  AddRecordAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {

            // These indices must mirror the argument order of both execute calls. params[28]
            // carries the comma-joined attachment list.
            String CriminalId = params[0];
            String CityId = params[1];
            String PoliceStationId = params[2];
            String LoginCourtId = params[3];
            String CriminalName = params[4];
            String CriminalFatherName= params[5];
            String AadharCardNo = params[6];
            String CriminalMobileNo = params[7];
            String CriminalImage = params[8];
            String Age = params[9];
            String Gender = params[10];
            String Address = params[11];
            String ResidencePS = params[12];
            String CrimeDate = params[13];
            String CrimeNo = params[14];
            String CriminalHistory = params[15];
            String PreventiveAction = params[16];
            String PreventiveActionDuration = params[17];
            String PreventiveActionStartDate = params[18];
            String PreventiveActionEndDate = params[19];
            String CrimeReason = params[20];
            String PrakaranPashDate = params[21];
            String WarrantJariDate = params[22];
            String CriminalCaseNo = params[23];
            String FIRNo = params[24];
            String FileNo = params[25];
            String LastWarrantActionInShort = params[26];
            String JamanatRashi = params[27];
            String CriminalHistoryAttachment = params[28];

            Log.e("CriminalId......", "" + CriminalId + "...");
            Log.e("CityId......", "" + CityId + "...");
            Log.e("PoliceStationId......", "" + PoliceStationId + "...");
            Log.e("LoginCourtId......", "" + LoginCourtId + "...");
            Log.e("CriminalName......", "" + CriminalName + "...");
            Log.e("CriminalFatherName......", "" + CriminalFatherName + "...");
            Log.e("AadharCardNo......", "" + AadharCardNo + "...");
            Log.e("CriminalMobileNo......", "" + CriminalMobileNo + "...");
            Log.e("Age......", "" + Age + "...");
            Log.e("Gender......", "" + Gender + "...");
            Log.e("Address......", "" + Address + "...");
            Log.e("CriminalImage......", "" + CriminalImage + "...");
            Log.e("ResidencePS......", "" + ResidencePS + "...");
            Log.e("CrimeDate......", "" + CrimeDate + "...");
            Log.e("CrimeNo......", "" + CrimeNo + "...");
            Log.e("CriminalHistory......", "" +CriminalHistory + "...");
            Log.e("PreventiveAction......", "" +PreventiveAction + "...");
            Log.e("PreventiveActionDuration......", "" + PreventiveActionDuration + "...");
            Log.e("PreventiveActionStartDate......", "" + PreventiveActionStartDate + "...");
            Log.e("PreventiveActionEndDate......", "" + PreventiveActionEndDate + "...");
            Log.e("CrimeReason......", "" + CrimeReason + "...");
            Log.e("PrakaranPashDate......", "" + PrakaranPashDate + "...");
            Log.e("WarrantJariDate......", "" + WarrantJariDate + "...");
            Log.e("CriminalCaseNo......", "" + CriminalCaseNo + "...");
            Log.e("FIRNo......", "" + FIRNo + "...");
            Log.e("FileNo......", "" + FileNo + "...");
            Log.e("LastWarrantActionInShort......", "" +LastWarrantActionInShort + "...");
            Log.e("JamanatRashi......", "" + JamanatRashi + "...");

            String response = CallApiForAddRecord(CriminalId ,CityId, PoliceStationId, LoginCourtId,
                    CriminalName ,CriminalFatherName, AadharCardNo, CriminalMobileNo ,CriminalImage,
                    Age ,Gender, Address, ResidencePS, CrimeDate,
                    CrimeNo ,CriminalHistory ,PreventiveAction, PreventiveActionDuration ,
                    PreventiveActionStartDate, PreventiveActionEndDate ,CrimeReason,
                    PrakaranPashDate ,WarrantJariDate ,CriminalCaseNo , FIRNo ,
                    FileNo ,LastWarrantActionInShort ,JamanatRashi,CriminalHistoryAttachment);

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("Add Record Response", result);

            if (result.trim().contains("True")) {
                CommonFunction.AlertBoxWithFinishActivity("रिकॉर्ड सफलतापूर्वक अपडेट हो गया है ", Dhara122Activity.this);
            } else if (result.trim().contains("False")) {
                CommonFunction.AlertBoxWithFinishActivity("Please Try Again! ", Dhara122Activity.this);
            } else {
                CommonFunction.AlertBoxWithFinishActivity("Please Try Again! ", Dhara122Activity.this);
            }
        }
    }

    /**
     * Adds one SOAP property per argument, with names taken from ParameterUtils, in a fixed order,
     * then calls the add service. On IO or XML failure the fallback string contains neither "True"
     * nor "False", so the caller shows "Please Try Again!".
     */
    private String CallApiForAddRecord(String CriminalId, String CityId, String PoliceStationId,
                                       String LoginCourtId, String CriminalName, String CriminalFatherName,
                                       String AadharCardNo, String CriminalMobileNo, String CriminalImage,
                                       String Age, String Gender, String Address,String ResidencePS,
                                       String CrimeDate, String CrimeNo,String CriminalHistory,
                                       String PreventiveAction, String PreventiveActionDuration,
                                       String PreventiveActionStartDate, String PreventiveActionEndDate,
                                       String CrimeReason, String PrakaranPashDate, String WarrantJariDate,
                                       String CriminalCaseNo, String FIRNo, String FileNo,
                                       String LastWarrantActionInShort,String JamanatRashi, String CriminalHistoryAttach) {
        // Create request
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_ADD_CRIMINAL_WITH_ATTACHMENT);

        PropertyInfo CriminalIdParam = new PropertyInfo();
        CriminalIdParam.setName(ParameterUtils.CriminalId);
        CriminalIdParam.setValue(CriminalId);
        request.addProperty(CriminalIdParam);

        PropertyInfo CityIdParam = new PropertyInfo();
        CityIdParam.setName(ParameterUtils.CityId);
        CityIdParam.setValue(CityId);
        request.addProperty(CityIdParam);


        PropertyInfo PoliceStationIdParam = new PropertyInfo();
        PoliceStationIdParam.setName(ParameterUtils.PoliceStationId);
        PoliceStationIdParam.setValue(PoliceStationId);
        request.addProperty(PoliceStationIdParam);


        PropertyInfo LoginCourtIdParam = new PropertyInfo();
        LoginCourtIdParam.setName(ParameterUtils.LoginCourtId);
        LoginCourtIdParam.setValue(LoginCourtId);
        request.addProperty(LoginCourtIdParam);

        PropertyInfo CriminalNameParam = new PropertyInfo();
        CriminalNameParam.setName(ParameterUtils.CriminalName);
        CriminalNameParam.setValue(CriminalName);
        request.addProperty(CriminalNameParam);

        PropertyInfo CriminalFatherNameParam = new PropertyInfo();
        CriminalFatherNameParam.setName(ParameterUtils.CriminalFatherName);
        CriminalFatherNameParam.setValue(CriminalFatherName);
        request.addProperty(CriminalFatherNameParam);

        PropertyInfo AadharCardNoParam = new PropertyInfo();
        AadharCardNoParam.setName(ParameterUtils.AadharCardNo);
        AadharCardNoParam.setValue(AadharCardNo);
        request.addProperty(AadharCardNoParam);

        PropertyInfo CriminalMobileNoParam = new PropertyInfo();
        CriminalMobileNoParam.setName(ParameterUtils.CriminalMobileNo);
        CriminalMobileNoParam.setValue(CriminalMobileNo);
        request.addProperty(CriminalMobileNoParam);

        PropertyInfo CriminalImageParam = new PropertyInfo();
        CriminalImageParam.setName(ParameterUtils.CriminalImage);
        CriminalImageParam.setValue(CriminalImage);
        request.addProperty(CriminalImageParam);

        PropertyInfo AgeParam = new PropertyInfo();
        AgeParam.setName(ParameterUtils.Age);
        AgeParam.setValue(Age);
        request.addProperty(AgeParam);

        PropertyInfo GenderParam = new PropertyInfo();
        GenderParam.setName(ParameterUtils.Gender);
        GenderParam.setValue(Gender);
        request.addProperty(GenderParam);

        PropertyInfo AddressParam = new PropertyInfo();
        AddressParam.setName(ParameterUtils.Address);
        AddressParam.setValue(Address);
        request.addProperty(AddressParam);

        PropertyInfo ResidencePSParam = new PropertyInfo();
        ResidencePSParam.setName(ParameterUtils.ResidencePS);
        ResidencePSParam.setValue(ResidencePS);
        request.addProperty(ResidencePSParam);

        PropertyInfo CrimeDateParam = new PropertyInfo();
        CrimeDateParam.setName(ParameterUtils.CrimeDate);
        CrimeDateParam.setValue(CrimeDate);
        request.addProperty(CrimeDateParam);

        PropertyInfo CrimeNoParam = new PropertyInfo();
        CrimeNoParam.setName(ParameterUtils.CrimeNo);
        CrimeNoParam.setValue(CrimeNo);
        request.addProperty(CrimeNoParam);

        PropertyInfo CriminalHistoryParam = new PropertyInfo();
        CriminalHistoryParam.setName(ParameterUtils.CriminalHistory);
        CriminalHistoryParam.setValue(CriminalHistory);
        request.addProperty(CriminalHistoryParam);

        PropertyInfo PreventiveActionParam = new PropertyInfo();
        PreventiveActionParam.setName(ParameterUtils.PreventiveAction);
        PreventiveActionParam.setValue(PreventiveAction);
        request.addProperty(PreventiveActionParam);

        PropertyInfo PreventiveActionDurationParam = new PropertyInfo();
        PreventiveActionDurationParam.setName(ParameterUtils.PreventiveActionDuration);
        PreventiveActionDurationParam.setValue(PreventiveActionDuration);
        request.addProperty(PreventiveActionDurationParam);

        PropertyInfo PreventiveActionStartDateParam = new PropertyInfo();
        PreventiveActionStartDateParam.setName(ParameterUtils.PreventiveActionStartDate);
        PreventiveActionStartDateParam.setValue(PreventiveActionStartDate);
        request.addProperty(PreventiveActionStartDateParam);

        PropertyInfo PreventiveActionEndDateParam = new PropertyInfo();
        PreventiveActionEndDateParam.setName(ParameterUtils.PreventiveActionEndDate);
        PreventiveActionEndDateParam.setValue(PreventiveActionEndDate);
        request.addProperty(PreventiveActionEndDateParam);

        PropertyInfo CrimeReasonParam = new PropertyInfo();
        CrimeReasonParam.setName(ParameterUtils.CrimeReason);
        CrimeReasonParam.setValue(CrimeReason);
        request.addProperty(CrimeReasonParam);

        PropertyInfo PrakaranPashDateParam = new PropertyInfo();
        PrakaranPashDateParam.setName(ParameterUtils.PrakaranPashDate);
        PrakaranPashDateParam.setValue(PrakaranPashDate);
        request.addProperty(PrakaranPashDateParam);

        PropertyInfo WarrantJariDateParam = new PropertyInfo();
        WarrantJariDateParam.setName(ParameterUtils.WarrantJariDate);
        WarrantJariDateParam.setValue(WarrantJariDate);
        request.addProperty(WarrantJariDateParam);

        PropertyInfo CriminalCaseNoParam = new PropertyInfo();
        CriminalCaseNoParam.setName(ParameterUtils.CriminalCaseNo);
        CriminalCaseNoParam.setValue(CriminalCaseNo);
        request.addProperty(CriminalCaseNoParam);

        PropertyInfo FIRNoParam = new PropertyInfo();
        FIRNoParam.setName(ParameterUtils.FIRNo);
        FIRNoParam.setValue(FIRNo);
        request.addProperty(FIRNoParam);

        PropertyInfo FileNoParam = new PropertyInfo();
        FileNoParam.setName(ParameterUtils.FileNo);
        FileNoParam.setValue(FileNo);
        request.addProperty(FileNoParam);

        PropertyInfo LastWarrantActionInShortParam = new PropertyInfo();
        LastWarrantActionInShortParam.setName(ParameterUtils.LastWarrantActionInShort);
        LastWarrantActionInShortParam.setValue(LastWarrantActionInShort);
        request.addProperty(LastWarrantActionInShortParam);

        PropertyInfo JamanatRashiParam = new PropertyInfo();
        JamanatRashiParam.setName(ParameterUtils.JamanatRashi);
        JamanatRashiParam.setValue(JamanatRashi);
        request.addProperty(JamanatRashiParam);

        PropertyInfo CriminalHistoryAttachmentParam = new PropertyInfo();
        CriminalHistoryAttachmentParam.setName(ParameterUtils.CriminalHistoryAttachment);
        CriminalHistoryAttachmentParam.setValue(CriminalHistoryAttach);
        request.addProperty(CriminalHistoryAttachmentParam);

        // Create envelope
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        // Create HTTP call object
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);

        try {
            // Invoke web service
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_ADD_CRIMINAL_WITH_ATTACHMENT, envelope);
            // Get the response
            final SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
            Log.e("Response Add Record",result.toString()+"---");

            return result.toString();
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        String response = "{\"Result\":\"No Record Found\"" +
                "[{\"Result\":\"No Record Found\"}]}";
        return response;
    }

    // Snackbar
    public void errorMessageSnackBar(String msg) {
        hideKeyboard(this);
        Snackbar snackbar = Snackbar.make(coordinatorLayout, msg, Snackbar.LENGTH_LONG)
                .setDuration(50000)
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

        // Changing action button text color
        snackbar.setActionTextColor(Color.WHITE);

        // Changing message text color
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        sbView.setBackgroundColor(Color.parseColor("#f47b20"));
        snackbar.show();
    }

    // This Methos is used to hide keyboard
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            // check if no view has focus:
            View v = activity.getCurrentFocus();
            if (v == null)
                return;

            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the whole strip from tempStoreImageName and sets a new adapter on every call. Each
     * name's path is recorded once in tempPathImageName. A name whose file cannot be opened yields
     * a null bitmap, which the adapter shows as the user_img placeholder.
     */
    private void RefreshImage(){
        try {
            listImg.clear();
            Log.e("tempStoreImageName test....",""+tempStoreImageName.size());
            for(int i=0;i<tempStoreImageName.size();i++){
                Bitmap bitmap=null;
                ImgDto obj = new ImgDto();
                try {
                    File f = CommonFunction.getFileLocation(Dhara122Activity.this,tempStoreImageName.get(i));
                    String s_imagepath = f + "";
                    Log.e("s_imagepath........>", s_imagepath);
                    if (!tempPathImageName.contains(s_imagepath)) {
                        tempPathImageName.add(s_imagepath);
                    }
                    Log.e("Image Name in refresh",tempStoreImageName.get(i));
                    // A small downsampled decode comes first, to keep memory low; scaleBitmap then
                    // forces the result to exactly 100x100.
                    bitmap = (decodeSmallUri(Uri.fromFile(CommonFunction.getFileLocation(Dhara122Activity.this,tempStoreImageName.get(i)))));

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                bitmap = scaleBitmap(bitmap,100,100);

                obj.setImageBitMap(bitmap);
                tempImagList.contains(tempStoreImageName.get(i));
                tempImagList.add(tempStoreImageName.get(i));
                listImg.add(obj);
            }

            adapter = new MyListAdapter(getApplicationContext(),listImg);
            horizontal_listImg.setAdapter(adapter);

        } catch (Exception e) {
            Log.e("Exception in Refresh Image",""+e);
        }

    }

    /**
     * Stretches to the given size without keeping the aspect ratio. For example, 400x300 is scaled
     * by 0.25 and about 0.333 to give 100x100. A null input returns null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, float newWidth, float newHeight) {
        if(bitmapToScale == null)
            return null;
        //get the original width and height
        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(newWidth / width, newHeight / height);

        // recreate the new Bitmap and set it back
        return Bitmap.createBitmap(bitmapToScale, 0, 0, bitmapToScale.getWidth(), bitmapToScale.getHeight(), matrix, true);
    }

    /**
     * Shows thumbnails from the list it is given, with a cancel button on each. An empty list
     * still reports one item, so one placeholder cell without a cancel button is drawn. getView
     * inflates a fresh view on each call.
     */
    public class MyListAdapter extends BaseAdapter {

        Context context;
        LayoutInflater inflater;
        ArrayList<ImgDto> list = new ArrayList<>();
        int which =0;
        public MyListAdapter(Context context, ArrayList<ImgDto> listimg) {
            this.context = context;
            this.list = listimg;
        }

        public int getCount() {
            if(list.size()>0){
                return list.size();
            }else{
                return 1;
            }
        }

        public Object getItem(int position) {
            if(list.size()>0){
                return list.size();
            }else{
                return 1;
            }
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(final int position, View convertView, final ViewGroup parent) {
            inflater = LayoutInflater.from(context);

            final View view =inflater.inflate(R.layout.list_image_item,null);

            final ImageView list_img = (ImageView) view.findViewById(R.id.list_img);
            ImageView img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
            if(list.size()>0){
                    img_cancel.setVisibility(View.VISIBLE);
                    if(list.get(position).getImageBitMap() == null){
                        list_img.setImageDrawable(context.getResources().getDrawable(R.drawable.user_img));
                    }else {
                        list_img.setImageBitmap(list.get(position).getImageBitMap());
                    }
                img_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remove Image
                        tempPathImageName.remove(position);
                        // Removes the name at the clicked position and rebuilds. Positions line up
                        // because listImg is built from tempStoreImageName in order;
                        // tempPathImageName is removed at the same index.
                        tempStoreImageName.remove(position);
                        RefreshImage();
                    }
                });
            }else{

                list_img.setImageDrawable(context.getResources().getDrawable(R.drawable.user_img));
                img_cancel.setVisibility(View.GONE);

            }
            return view;
        }
    }


//craminal Record
    class CriminalRecordUploadTask extends AsyncTask<String, Integer, String> {
        ProgressDialog pd;
        long totalSize;
        private ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            if (pd == null) {
                pd = new ProgressDialog(Dhara122Activity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {

            // Each name is read when the loop reaches it, so names added or removed while the task
            // runs change what gets uploaded.
            for(int i=0;i<tempStoreImageName.size();i++){
                Log.e("CrimlRecrdUploadTask.",""+tempStoreImageName.size());
                uploadImage(tempStoreImageName.get(i));
            }
            return "OK";
        }


        protected void onProgressUpdate(Integer... progress) {
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                pd.dismiss();
                Log.e("image resp ..", result);
                if (result == null || !result.equalsIgnoreCase("OK")) {
                    Toast.makeText(Dhara122Activity.this, "Please try again...", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.e("exc..", e.toString());
            }
        }

        @SuppressWarnings("deprecation")
        public String uploadImage(String s_profileImagename) {
            String serverResponse = "";
            HttpClient httpClient;
            httpClient = new DefaultHttpClient();
            HttpContext httpContext;
            httpContext = new BasicHttpContext();
            HttpPost httpPost;
            httpPost = new HttpPost(UrlUtil.UPLOAD_CRIMINAL_IMAGE);
            Log.e("image...", "upload image url.." + UrlUtil.UPLOAD_CRIMINAL_IMAGE);
            try {
                CustomMultiPartEntity multipartContent = new CustomMultiPartEntity(
                        new CustomMultiPartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num) {
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                File imageFile = new File(CommonFunction.getFileLocation(getApplicationContext(), s_profileImagename)+"");
                multipartContent.addPart("uploaded_file", new FileBody(imageFile));
                totalSize = multipartContent.getContentLength();

                httpPost.setEntity(multipartContent);
                HttpResponse response = httpClient.execute(httpPost,
                        httpContext);
                serverResponse = EntityUtils.toString(response.getEntity());
                Log.e("image res from server", serverResponse);

            } catch (Exception e) {
                Log.e("Exception", e.toString());
                serverResponse = null;
            }
            return serverResponse;
        }
    }


    //This method is used for reduce memory size of image
    // Decode Image From URI
    private Bitmap decodeSmallUri(Uri selectedImage) throws FileNotFoundException {
        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(getContentResolver().openInputStream(selectedImage), null, o);

        // The new size we want to scale to 100
        final int REQUIRED_SIZE = 100;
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
        return BitmapFactory.decodeStream(getContentResolver().openInputStream(selectedImage), null, o2);
    }


    /**
     * Replaces a captured attachment file with an 800x800 copy of itself under the same name.
     * decodeUri first downsamples, then createScaledBitmap stretches to exactly 800x800. Any
     * exception is swallowed and logged nowhere.
     */
    public void getfile(String fileName){
        try {
            Log.e("Get File Called",fileName);
            File file = CommonFunction.getFileLocation(getApplicationContext(), fileName);
            if(file.exists()) {
                Bitmap originalBitmap = decodeUri(Uri.fromFile(CommonFunction.getFileLocation(Dhara122Activity.this,fileName)));
                Log.e("Input Bitmap width and heigth  ", "" + originalBitmap.getWidth() + " " + originalBitmap.getWidth());
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, 800, 800, true);
                Log.e("Out Put Bitmap width and heigth  ", "" + resizedBitmap.getWidth() + " " + resizedBitmap.getWidth());
                // The old file is deleted before the resized bitmap is saved under the same name.
                file.delete();
                CommonFunction.saveBitmap(resizedBitmap,getApplicationContext(),fileName);
            }
        }catch (Exception e){

        }

    }

}
