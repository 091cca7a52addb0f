/*
 * Collects the details of one person for a preventive-action record, fills the form from a passed
 * record when editing, and saves it with a SOAP call. onCreate starts background fetches of police
 * stations and courts, and their parsed lists feed the pick dialogs. Photos arrive through
 * onActivityResult: the profile photo is cropped with UCrop, while attachment names collect in
 * tempStoreImageName and RefreshImage draws them as thumbnails. On submit, validate gates the
 * save, the form is copied into the str_ fields, and the record is either saved at once or saved
 * after FileUploadTask has uploaded the images. Dialogs, activity results and background tasks
 * pass state to each other only through the activity's fields.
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
import android.text.TextUtils;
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
 * One onClick handles every registered view and dispatches on the view id. The background tasks
 * are inner classes, so they read and write the activity's fields directly and add no state of
 * their own.
 */
public class NSAActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText edt_police_gender;
    /**
     * These fields are bound in initViews. setData writes to them, so initViews must run before
     * setData. The gender and residence-station fields are filled by pick dialogs opened from
     * onClick rather than by typing.
     */
    private EditText edt_criminal_name, edt_criminal_father_name, edt_criminal_age, edt_poloce_caste,
            edt_criminal_address, edt_poloce_niwas_thana, edt_criminal_istagasa, edt_record,
            edt_faujdari, edt_pesh_date, edt_duration, edt_aadhar_no, edt_mobile_no, edt_bound_duration;
    private Button btn_search;
    Dialog spinner_genderDialog;
    /**
     * Null unless the launching intent carried a "criminal" extra. onClick tests it to decide
     * between an empty CriminalId and the record's own id.
     */
    private CriminalDetailDto.CriminalDetail criminalDetails;
    /**
     * Set from the chosen court in showCourtDialog and written to shared preferences under
     * CourtId. onClick reads that preference back as LoginCourtId when it saves.
     */
    private int courtId;
    LinearLayout coordinatorLayout;
    Dialog spinnerDialog;
    EditText edt_preventive_start_from_date, edt_preventive_start_to_date,
            edt_preventive_end_from_date, edt_preventive_end_to_date, edt_jamanat_rashi;
    EditText edt_police_court;
    /**
     * One dialog is shared by the police-station and court fetch tasks. Whichever onPreExecute
     * runs first creates it, both call show, and each onPostExecute dismisses it, so the first
     * task to finish closes it for both.
     */
    private ProgressDialog pd;

    CircleImageView ImageViewProfile_edit_profile;
    /**
     * This request code and the next one mark results for the profile photo.
     * REQUEST_Camera_ACTIVITY_CODE1 and REQUEST_Gallery_ACTIVITY_CODE1 mark results for
     * attachments, and onActivityResult keeps the two flows apart by these codes.
     */
    public static final int REQUEST_Camera_ACTIVITY_CODE = 0x93;
    public static final int REQUEST_Gallery_ACTIVITY_CODE = 0x94;
    /**
     * These are the crop input and output. The source is the photo file in the app's file
     * location, and the destination is a cache-dir file with the same name, which handleCrop
     * copies back over the source.
     */
    Uri destinationUri, sourceUri;
    LinearLayout ll_pic, ll_camera, ll_gallery;
    Dialog camera_dialog, camera_dialog1;

    ImageView imageView_camera, image_gallery;
    Bitmap bitmap;
    Uri imageUri, resultUri;
    /**
     * profileImageName is set when a camera capture starts or a gallery pick returns.
     * s_profileImagename is set only after a completed capture or pick, and a non-empty value
     * sends onClick down the upload-first path.
     */
    String profileImageName = "";
    String s_profileImagename = "";
    /**
     * Absolute path of the profile file, set by the gallery branch and by handleCrop.
     */
    String imagePATH = "";
    boolean isImageAvailable = false;
    String croppedImageName;
    /**
     * Receives the cropped profile path in handleCrop and each attachment path in RefreshImage;
     * RefreshImage adds a path only when it is not already present. A thumbnail's cancel button
     * removes the entry at that row's position from this list and from tempStoreImageName.
     */
    ArrayList<String> tempPathImageName = new ArrayList<>();
    /**
     * These date strings are in month/day/year form. The edit fields show the same date as
     * day/month/year.
     */
    String str_preventive_start_from_date = "";
    String str_preventive_start_to_date = "";
    String str_preventive_end_from_date = "";
    String str_preventive_end_to_date = "";
    String str_pesh_date = "";
    /**
     * Starts empty and is replaced by parsePoliceStationResponse. Until then the station dialog
     * lists nothing.
     */
    List<PoliceStationDto.PoliceStation> policeStationList = new ArrayList<>();
    Bitmap bitmapFromG;
    private int pos;
    private int pos_1;
    /**
     * Filled from the record in setData or from a mode "1" pick in the station dialog. onClick
     * sends it as both PoliceStationId and ResidencePS.
     */
    private String policeStation_Id = "";
    private String policeStation_prastut_Id = "";
    private ProgressDialog pd_;
    /**
     * Stays null until parseCourtResponse runs, and parseCourtResponse starts by setting it to an
     * empty list. showCourtDialog therefore guards against null.
     */
    List<CourtDto.CourtData> courtList ;

    /**
     * Set to today's date each time datePicker runs, and used as the picker's starting date.
     */
    int mYear1, mMonth1, mDay1;
    /**
     * These str_ fields hold the values captured when the save button is pressed. They are fields
     * rather than locals because FileUploadTask.onPostExecute reads them later to save the record
     * after the upload.
     */
    String str_JamanatRashi = "";
    String str_CriminalId = "";
    String str_CityId = "";
    String str_PoliceStationId = "";
    String str_LoginCourtId = "";
    String str_CriminalName = "";
    String str_CriminalFatherName = "";
    String str_AadharCardNo = "";
    String str_CriminalMobileNo = "";
    String str_CriminalImage = "";
    String str_Age = "";
    String str_Gender = "";
    String str_Address = "";
    String str_ResidencePS = "";
    String str_CrimeDate = "";
    String str_CrimeNo = "";
    String str_CriminalHistory = "";
    String str_PreventiveAction = "";
    String str_PreventiveActionDuration = "";
    String str_PreventiveActionStartDate = "";
    String str_PreventiveActionEndDate = "";
    String str_CrimeReason = "";
    String str_PrakaranPashDate = "";
    String str_WarrantJariDate = "";
    String str_CriminalCaseNo = "";
    String str_FIRNo = "";
    String str_FileNo = "";
    String str_LastWarrantActionInShort = "";
    String str_CriminalHistoryAttachment = "";
    String msg;
    /**
     * These are the two entries that showGenderDialog lists. A pick writes a fixed text chosen by
     * position, so entry 0's trailing space is not copied into the field.
     */
    private final String[] sections = { "पुरुष ",
            "महिला"
    };
    HorizontalListView horizontal_listImg;
    LinearLayout ll_attached_img;
    /**
     * Rebuilt on every RefreshImage, with a new instance over listImg.
     */
    MyListAdapter adapter;
    ImageView img_record;
    public static final int REQUEST_Camera_ACTIVITY_CODE1 = 143;
    public static final int REQUEST_Gallery_ACTIVITY_CODE1 = 144;
    int screen_width;
    /**
     * Name of the latest camera attachment. onActivityResult adds it to tempStoreImageName only
     * when the capture returns RESULT_OK.
     */
    String ImageName = "";
    /**
     * Holds the attachment file names in display order. RefreshImage draws them, onClick joins
     * them for the save, and the upload tasks send each named file. The camera and gallery picker
     * only opens while it holds fewer than three entries.
     */
    ArrayList<String> tempStoreImageName = new ArrayList<String>();
    /**
     * Holds one ImgDto per name in tempStoreImageName, in the same order. It is cleared and
     * refilled by RefreshImage.
     */
    ArrayList<ImgDto> listImg = new ArrayList<>();
    ArrayList<String> tempImagList = new ArrayList<>();
    LinearLayout ll2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews looks views up, and initViews must run before
        // setData writes to them. The order of these calls is therefore fixed.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nsa);
        // Keeps the soft keyboard closed when the screen opens, even though it begins with
        // editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setToolbar();


        initViews();

        Intent intent = getIntent();
        if (intent != null) {
            // With no "criminal" extra the form opens empty, and a save then creates a new record
            // with an empty CriminalId.
            if (intent.hasExtra("criminal")) {
                criminalDetails = (CriminalDetailDto.CriminalDetail) intent.getSerializableExtra("criminal");
                setData();
            }
        }


        // The police-station fetch starts whether or not the device is online, with "1" passed as
        // the city id to CallApiForPoliceStationData. Only the court fetch is gated by the
        // connectivity check.
        new GetPoliceStationServiceAsynTask().execute("1");
        // Without internet the court list stays null. Opening the court dialog then shows no
        // entries in showCourtDialog.
        if (CommonFunction.haveInternet(this)) {
            new GetCourtsAsynTask().execute();
        } else {
            CommonFunction.AlertBox("No Internet Connection", this);


        }
    }

    /**
     * Copies the passed record into the form. Both duration fields receive
     * getPreventiveActionDuration().
     */
    private void setData() {
        // Each field receives the record's value as it is; a null getter result shows as empty
        // text in the EditText.
        edt_criminal_name.setText(criminalDetails.getCriminalName());
        edt_criminal_father_name.setText(criminalDetails.getCriminalFatherName());
        edt_criminal_age.setText(criminalDetails.getAge());
        edt_police_gender.setText(criminalDetails.getGender());
        edt_criminal_address.setText(criminalDetails.getAddress());
        edt_poloce_niwas_thana.setText(criminalDetails.getResidencePS());
        edt_criminal_istagasa.setText(criminalDetails.getCrimeNo());
        edt_record.setText(criminalDetails.getCriminalHistory());
        edt_faujdari.setText(criminalDetails.getCriminalCaseNo());
        // The save sends the station id (as PoliceStationId and ResidencePS), the str_ dates and
        // str_CriminalImage, so these come from the record too. The end date picked with
        // datePicker("2") is sent, and stored, as LastWarrantActionInShort.
        policeStation_Id = criminalDetails.getPoliceStationId();
        str_pesh_date = criminalDetails.getPrakaranPashDate1();
        str_preventive_end_to_date = criminalDetails.getLastWarrantActionInShort();
        str_CriminalImage = criminalDetails.getCriminalImage();
        edt_pesh_date.setText(criminalDetails.getPrakaranPashDate1());
        edt_duration.setText(criminalDetails.getPreventiveActionDuration());
        edt_aadhar_no.setText(criminalDetails.getAadharCardNo());
        edt_mobile_no.setText(criminalDetails.getCriminalMobileNo());
        edt_bound_duration.setText(criminalDetails.getPreventiveActionDuration());
        edt_preventive_start_from_date.setText(criminalDetails.getPreventiveActionStartDate1());
        edt_preventive_end_to_date.setText(criminalDetails.getPreventiveActionEndDate1());
        edt_jamanat_rashi.setText(criminalDetails.getCautionMoney());
        // checkStringValidity is negated here. Its result gates splitting the comma separated
        // attachment names into tempStoreImageName, which the thumbnails and the save read.
        if(!CommonFunction.checkStringValidity(criminalDetails.getCriminalHistoryAttachment())) {
            // Each comma-separated name becomes one attachment entry, and the names are added
            // after any already held. For example, "a.jpg,b.jpg" adds two names.
            String[] tempImages = criminalDetails.getCriminalHistoryAttachment().split(",");
            for (int i = 0; i < tempImages.length; i++) {
                tempStoreImageName.add(tempImages[i]);
            }
            // RefreshImage looks for these names in the local file location. A name with no local
            // file throws FileNotFoundException inside RefreshImage, which is caught, so that row
            // gets a null bitmap and the adapter shows the user_img placeholder.
            RefreshImage();
        }
        // Loads the stored profile photo from IMAGE_URL plus the stored name. noimage shows while
        // loading and again if the load fails, and both callbacks are empty, so a failure changes
        // nothing else.
        Picasso.with(NSAActivity.this).load(UrlUtil.IMAGE_URL + criminalDetails.getCriminalImage()).placeholder(R.drawable.noimage)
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

    private void initViews() {
        edt_police_court = (EditText) findViewById(R.id.edt_police_court);
        edt_police_court.setOnClickListener(this);

        // The court picker is shown only for the cityadmin role, compared ignoring case. For other
        // roles the field stays hidden, and the CourtId sent on save comes only from the value
        // already in shared preferences.
        if (SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.role).equalsIgnoreCase("cityadmin")){
            edt_police_court.setVisibility(View.VISIBLE);
        }else {
            edt_police_court.setVisibility(View.GONE);
        }

        coordinatorLayout = (LinearLayout) findViewById(R.id.coordinatorLayout);
        edt_criminal_name = (EditText) findViewById(R.id.edt_criminal_name);
        edt_criminal_father_name = (EditText) findViewById(R.id.edt_criminal_father_name);
        edt_criminal_age = (EditText) findViewById(R.id.edt_criminal_age);
        edt_police_gender = (EditText) findViewById(R.id.edt_police_gender);
        edt_poloce_caste = (EditText) findViewById(R.id.edt_poloce_caste);
        edt_criminal_address = (EditText) findViewById(R.id.edt_criminal_address);
        edt_poloce_niwas_thana = (EditText) findViewById(R.id.edt_poloce_niwas_thana);
        edt_criminal_istagasa = (EditText) findViewById(R.id.edt_criminal_istagasa);
        edt_record = (EditText) findViewById(R.id.edt_record);
        edt_faujdari = (EditText) findViewById(R.id.edt_faujdari);
        edt_pesh_date = (EditText) findViewById(R.id.edt_pesh_date);
        edt_duration = (EditText) findViewById(R.id.edt_duration);
        edt_aadhar_no = (EditText) findViewById(R.id.edt_aadhar_no);
        edt_mobile_no = (EditText) findViewById(R.id.edt_mobile_no);
        edt_bound_duration = (EditText) findViewById(R.id.edt_bound_duration);
        btn_search = (Button) findViewById(R.id.btn_search);
        // Despite its id, this button submits the form. onClick sends it through validate and then
        // the save path.
        btn_search.setOnClickListener(this);
        ImageViewProfile_edit_profile = (CircleImageView) findViewById(R.id.ImageViewProfile_edit_profile);
        ll_pic = (LinearLayout) findViewById(R.id.ll_pic);
        ImageViewProfile_edit_profile.setOnClickListener(this);
        edt_preventive_start_from_date = (EditText) findViewById(R.id.edt_preventive_start_from_date);
        edt_preventive_start_to_date = (EditText) findViewById(R.id.edt_preventive_start_to_date);
        edt_preventive_end_from_date = (EditText) findViewById(R.id.edt_preventive_end_from_date);
        edt_preventive_end_to_date = (EditText) findViewById(R.id.edt_preventive_end_to_date);
        edt_jamanat_rashi= (EditText) findViewById(R.id.edt_jamanat_rashi);
        // All date fields open a picker on click instead of taking typed input. Start-from and
        // end-from use calander, which caps the date at today, and the rest use datePicker.
        edt_preventive_start_from_date.setOnClickListener(this);
        edt_preventive_start_to_date.setOnClickListener(this);
        edt_preventive_end_from_date.setOnClickListener(this);
        edt_preventive_end_to_date.setOnClickListener(this);
        edt_pesh_date.setOnClickListener(this);
        edt_police_gender.setOnClickListener(this);
        edt_poloce_niwas_thana.setOnClickListener(this);
        ll_attached_img = (LinearLayout) findViewById(R.id.ll_attached_img);
        horizontal_listImg = (HorizontalListView) findViewById(R.id.horizontal_listImg);
        ll_attached_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        img_record = (ImageView) findViewById(R.id.img_record);
        img_record.setOnClickListener(this);


        // Runs with an empty list when no record was passed. The adapter's count of 1 for an empty
        // list then shows a single placeholder thumbnail with its cancel icon hidden.
        RefreshImage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ImageViewProfile_edit_profile:
                cameraGallery_chooserDialog();
                break;

            case R.id.img_record:
                // The limit counts the names held in tempStoreImageName, including names loaded
                // from an edited record. At size 3 or more only an alert is shown.
                Log.e("tempImagList size", tempStoreImageName.size()+"");
                    if (tempStoreImageName.size() < 3) {
                        cameraGalleryDialog();
                    } else {
                        CommonFunction.AlertBox("Image size should be less than 3.", this);
                    }

                break;
            case R.id.btn_search:
                if (validate()) {
                        // An empty CriminalId adds a record; a record opened for editing is sent with its id.
                        str_CriminalId = criminalDetails == null ? "" : String.valueOf(criminalDetails.getCriminalId());
                        // CityId and CourtId are read from shared preferences, not from the form.
                        // The court value is whatever showCourtDialog or an earlier login stored
                        // there.
                        str_CityId = SharedPreferencesUtility.getSharedPreference(NSAActivity.this,SharedPreferencesUtility.CityId);
                        str_PoliceStationId = policeStation_Id;
                        str_LoginCourtId = SharedPreferencesUtility.getSharedPreference(NSAActivity.this,SharedPreferencesUtility.CourtId);
                        str_CriminalName = edt_criminal_name.getText().toString();
                        str_CriminalFatherName = edt_criminal_father_name.getText().toString();
                        str_AadharCardNo = edt_aadhar_no.getText().toString();
                        str_CriminalMobileNo = edt_mobile_no.getText().toString();
                        // The stored photo (setData) is kept unless a new one was taken.
                        str_CriminalImage = s_profileImagename.equalsIgnoreCase("") ? str_CriminalImage : s_profileImagename;
                        str_Age=edt_criminal_age.getText().toString();
                        str_Gender=edt_police_gender.getText().toString();
                        str_Address=edt_criminal_address.getText().toString();
                        str_ResidencePS =policeStation_Id;
                        // Fields that this screen does not collect are sent as empty strings, and
                        // the server receives them as such.
                        str_CrimeDate="";
                        str_CrimeNo=edt_criminal_istagasa.getText().toString();
                        str_CriminalHistory=edt_record.getText().toString();
                        // The action type is a fixed string resource, so every record saved here
                        // carries the same PreventiveAction value.
                        str_PreventiveAction=getResources().getString(R.string.preventive_action_nsa);
                        str_PreventiveActionDuration=edt_bound_duration.getText().toString();
                        str_PreventiveActionStartDate="";
                        str_PreventiveActionEndDate="";
                        str_CrimeReason="";
                        // Both dates keep the month/day/year form that the pickers store.
                        // LastWarrantActionInShort is the date picked with datePicker("2"), or the
                        // record's stored value if no new date was picked.
                        str_PrakaranPashDate=str_pesh_date;
                        str_WarrantJariDate="";
                        str_CriminalCaseNo=edt_faujdari.getText().toString();
                        str_FIRNo="";
                        str_FileNo="";
                        str_LastWarrantActionInShort=str_preventive_end_to_date;
                        str_JamanatRashi = edt_jamanat_rashi.getText().toString();

                        // The attachment names go as one comma-separated string ("a.jpg,b.jpg"),
                        // which setData splits again.
                        str_CriminalHistoryAttachment = TextUtils.join(",", tempStoreImageName);
                        // Without a new profile image the record is saved directly, and
                        // CriminalRecordUploadTask uploads the attachments. With one, the image and
                        // the attachments are uploaded first and the record is saved only after the
                        // image upload reply is "OK".
                        if (s_profileImagename.equalsIgnoreCase("")) {
                            // Attachment upload is skipped when there are none. On platform
                            // versions where execute() uses the default serial executor, this
                            // upload finishes its background work before AddRecordAsynTask's
                            // begins.
                            if (tempStoreImageName.size() > 0) {
                                new CriminalRecordUploadTask().execute();
                            }
                            new AddRecordAsynTask().execute(str_CriminalId, str_CityId,
                                    str_PoliceStationId, str_LoginCourtId,
                                    str_CriminalName, str_CriminalFatherName,
                                    str_AadharCardNo, str_CriminalMobileNo, str_CriminalImage,
                                    str_Age,
                                    str_Gender,
                                    str_Address,
                                    str_ResidencePS,
                                    str_CrimeDate,
                                    str_CrimeNo,
                                    str_CriminalHistory,
                                    str_PreventiveAction,
                                    str_PreventiveActionDuration,
                                    str_PreventiveActionStartDate,
                                    str_PreventiveActionEndDate,
                                    str_CrimeReason,
                                    str_PrakaranPashDate,
                                    str_WarrantJariDate,
                                    str_CriminalCaseNo,
                                    str_FIRNo,
                                    str_FileNo,
                                    str_LastWarrantActionInShort,
                                    str_JamanatRashi,
                                    str_CriminalHistoryAttachment
                                    );
                        } else {
                            Log.e("IMAGE Taken ", s_profileImagename);
                            // The argument is not read by doInBackground, which uses the
                            // s_profileImagename field itself. The record is saved later from
                            // FileUploadTask.onPostExecute.
                            new FileUploadTask().execute(s_profileImagename);
                        }

                }
                break;
            case R.id.edt_preventive_start_from_date:

                calander("1");
                break;
            case R.id.edt_preventive_start_to_date:
                datePicker("1");
                break;
            case R.id.edt_preventive_end_from_date:

                // calander("2") stores its value in str_preventive_start_to_date but shows the
                // date in edt_preventive_end_from_date. The two calls share one picker routine and
                // differ only in these targets.
                calander("2");
                break;
            case R.id.edt_preventive_end_to_date:
                // The date picked here is the one sent as LastWarrantActionInShort.
                datePicker("2");
                break;
            case R.id.edt_pesh_date:
                datePicker("3");
                break;
            case R.id.edt_police_court:
                // This field is reachable only when initViews made it visible for the cityadmin
                // role.
                showCourtDialog();
                break;
            case R.id.edt_police_gender:
                showGenderDialog("लिंग चुने ");
                break;
            case R.id.edt_poloce_niwas_thana:
                ShowPoliceStationDailog("Select Police Station", "1");
                break;
        }
    }

    public String CallApiForCourtData() {

        // The court list request carries no properties. The service returns every court it has.
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_COURT);

        Log.e("request", "" + request);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // The dotNet flag makes ksoap2 encode the request in the form ASP.NET style services
        // expect. The same envelope setup is used for every SOAP call here.
        envelope.dotNet = true;

        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);

        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_COURT, envelope);
            // The reply is read as a single primitive holding JSON text, which the caller parses.
            SoapPrimitive resultsRequestSOAP = (SoapPrimitive) envelope.getResponse();
            return resultsRequestSOAP.toString();

        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        // This fallback is returned on IO or XML parsing errors. It contains no "True", so
        // GetCourtsAsynTask dismisses its dialog and never parses it.
        return "{" +
                "\"Result\":\"No Record Found\"" +
                "[{" +
                "\"Result\":\"No Record Found\"" +
                "}]" +
                "}";
    }

    public void parseCourtResponse(String responseMessage) {
        // The list is set to empty before parsing, so after a failed or "False" response
        // showCourtDialog shows no entries instead of meeting null.
        courtList = new ArrayList<>();

        try {
            Log.e("courtList resp", "" + responseMessage);
            JSONObject response = new JSONObject(responseMessage);
            String result = response.getString("Result");
            // Only "True" in Result, compared ignoring case, is mapped by Gson into CourtDto. The
            // whole JSON object is handed back to Gson as a string. Any other value shows the same
            // no-data box.
            if (result.equalsIgnoreCase("True")) {
                String req = response.toString();
                Gson gson = new Gson();

                CourtDto courtDto = gson.fromJson(req, CourtDto.class);
                courtList = courtDto.getCourtData();

                Log.e("courtList size", "" + courtList.size());

            } else if (result.equalsIgnoreCase("False")) {
                CommonFunction.AboutBox("No Data Available!", this);
            } else {
                CommonFunction.AboutBox("No Data Available!", this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Checks six required fields in a fixed order and stops at the first empty one. It shows that
     * field's message in a snackbar and keeps it in msg. Caste, court, dates, duration and the
     * number fields are not checked.
     */
    private boolean validate() {

        // equalsIgnoreCase("") is true only for zero-length text, so a field holding only spaces
        // passes.
        if (edt_criminal_name.getText().toString().equalsIgnoreCase("")) {
            msg = "\u0905\u092a\u0930\u093e\u0927\u0940 \u0915\u093e \u0928\u093e\u092e \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902  !";
            errorMessageSnackBar("\u0905\u092a\u0930\u093e\u0927\u0940 \u0915\u093e \u0928\u093e\u092e \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902  !");
            return false;
        } else if (edt_criminal_father_name.getText().toString().equalsIgnoreCase("")) {
            msg = "\u092a\u093f\u0924\u093e \u0915\u093e \u0928\u093e\u092e \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 !";
            errorMessageSnackBar("\u092a\u093f\u0924\u093e \u0915\u093e \u0928\u093e\u092e \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 !");
            return false;
        } else if (edt_criminal_age.getText().toString().equalsIgnoreCase("")) {
            msg = "\u0909\u092e\u094d\u0930 \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 !";
            errorMessageSnackBar("\u0909\u092e\u094d\u0930 \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 !");
            return false;
        } else if (edt_police_gender.getText().toString().equalsIgnoreCase("")) {
            msg = "\u0932\u093f\u0902\u0917 \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 !";
            errorMessageSnackBar("\u0932\u093f\u0902\u0917 \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 !");
            return false;
        } else if (edt_poloce_niwas_thana.getText().toString().equalsIgnoreCase("")) {
            msg = "\u0928\u093f\u0935\u093e\u0938 \u0915\u093e \u0925\u093e\u0928\u093e \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 !";
            errorMessageSnackBar("\u0928\u093f\u0935\u093e\u0938 \u0915\u093e \u0925\u093e\u0928\u093e \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 !");
            return false;
        } else if (edt_criminal_istagasa.getText().toString().equalsIgnoreCase("")) {
            msg = "\u0907\u0938\u094d\u0924\u0917\u093e\u0938\u093e \u0915\u094d\u0930\u092e\u093e\u0902\u0915 \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 !";
            errorMessageSnackBar("\u0907\u0938\u094d\u0924\u0917\u093e\u0938\u093e \u0915\u094d\u0930\u092e\u093e\u0902\u0915 \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 !");
            return false;
        }
        return true;
    }

    /**
     * The id chooses the target: "1" is start-to, "2" is end-to and "3" is the pesh date. Unlike
     * calander, this picker has no maximum date, so future dates are accepted.
     */
    private void datePicker(final String id) {

        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear1 = c.get(Calendar.YEAR);
        mMonth1 = c.get(Calendar.MONTH);
        mDay1 = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(NSAActivity.this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        if (id.equalsIgnoreCase("1")) {
                            // Java adds left to right, so monthOfYear + 1 is summed as a number
                            // before the string joins. With day 5 and monthOfYear 2 (zero-based,
                            // March) the stored text is "3/5/" plus the year. The displayed text
                            // needs parentheses around monthOfYear + 1, or a string on the left
                            // would append "2" then "1" and give "21".
                            str_preventive_start_to_date = monthOfYear + 1 + "/" + dayOfMonth + "/" + year;
                            Log.e("prevntive_start_to_date", str_preventive_start_to_date);
                            edt_preventive_start_to_date.setText(dayOfMonth + "/" + (monthOfYear + 1)
                                    + "/" + year);
                        } else if (id.equalsIgnoreCase("2")) {
                            str_preventive_end_to_date = monthOfYear + 1 + "/" + dayOfMonth + "/" + year;
                            Log.e("prevntive_end_to_date", str_preventive_end_to_date);
                            edt_preventive_end_to_date.setText(dayOfMonth + "/" + (monthOfYear + 1)
                                    + "/" + year);
                        }
                        // This is a separate if rather than an else-if, but the three ids are
                        // distinct, so at most one branch runs for any pick.
                        if (id.equalsIgnoreCase("3")) {
                            str_pesh_date = monthOfYear + 1 + "/" + dayOfMonth + "/" + year;
                            Log.e("str_pesh_date", str_pesh_date);
                            edt_pesh_date.setText(dayOfMonth + "/" + (monthOfYear + 1)
                                    + "/" + year);
                        }




                    }
                }, mYear1, mMonth1, mDay1);
        datePickerDialog.show();
    }

    /**
     * Value "1" fills the start-from date and value "2" fills the start-to string and the end-from
     * field. Both keep the month/day/year storage and day/month/year display of datePicker.
     */
    private void calander(final String value) {
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(NSAActivity.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                if (value.equalsIgnoreCase("1")) {
                    str_preventive_start_from_date = selectedmonth + 1 + "/" + selectedday + "/" + selectedyear;
                    Log.e("prevtie_start_from_date", str_preventive_start_from_date);
                    edt_preventive_start_from_date.setText(selectedday + "/" + (selectedmonth + 1)
                            + "/" + selectedyear);
                } else if (value.equalsIgnoreCase("2")) {
                    str_preventive_start_to_date = selectedmonth + 1 + "/" + selectedday + "/" + selectedyear;
                    Log.e("preventie_start_to_date", str_preventive_start_to_date);
                    edt_preventive_end_from_date.setText(selectedday + "/" + (selectedmonth + 1)
                            + "/" + selectedyear);
                }

            }
        }, mYear, mMonth, mDay);
        mDatePicker.show();
        // Caps the picker at the current moment, so days after today cannot be chosen even though
        // the limit is set after show.
        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    private void setToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("NSA  (रा. सु. का.)");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's back icon behaves exactly like the system back button.
                onBackPressed();

            }
        });

    }

    /**
     * Builds the chooser for the profile photo. Camera leads to TacPicture and gallery to
     * pickImage, and their results arrive with REQUEST_Camera_ACTIVITY_CODE or
     * REQUEST_Gallery_ACTIVITY_CODE.
     */
    public void cameraGallery_chooserDialog() {

        camera_dialog = new Dialog(NSAActivity.this);
        camera_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        camera_dialog.setContentView(R.layout.camera_chooser);
        camera_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ll_camera = (LinearLayout) camera_dialog.findViewById(R.id.ll_camera);
        ll_gallery = (LinearLayout) camera_dialog.findViewById(R.id.ll_gallery);
        imageView_camera = (ImageView) camera_dialog.findViewById(R.id.imageView_camera);
        image_gallery = (ImageView) camera_dialog.findViewById(R.id.image_gallery);

        // These four animations run together over two seconds on the dialog's icons and rows. They
        // are purely visual.
        ViewAnimator
                .animate(imageView_camera)
                .rollIn()
                .duration(2000)
                .start();
        ViewAnimator
                .animate(ll_camera)
                .slideLeft()
                .duration(2000)
                .start();
        ViewAnimator
                .animate(ll_gallery)
                .slideRight()
                .duration(2000)
                .start();
        ViewAnimator
                .animate(image_gallery)
                .rollIn()
                .duration(2000)
                .start();

        ll_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The launcher runs only when CommonFunction.isSdPresent reports storage. The
                // dialog is dismissed either way.
                if (CommonFunction.isSdPresent()) {
                    TacPicture();
                } else {
                    Toast.makeText(NSAActivity.this, "SdCard Not Present", Toast.LENGTH_SHORT).show();
                }
                camera_dialog.dismiss();

            }
        });

        ll_gallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (CommonFunction.isSdPresent()) {
                    pickImage();
                } else {
                    Toast.makeText(NSAActivity.this, "SdCard Not Present", Toast.LENGTH_SHORT).show();
                }
                camera_dialog.dismiss();
            }
        });

        camera_dialog.show();
    }

    public void TacPicture() {

        Intent cam_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A fresh name is created for every capture. onActivityResult later rebuilds the file path
        // from profileImageName, so this field must not change between launch and result.
        profileImageName = "";
        profileImageName = CommonFunction.CreateImageName();
        Log.e("profileImageName", "profileImageName" + profileImageName);

        // On Lollipop and later the camera gets a content URI from FileProvider, whose authority
        // string must match a provider declared for the app. Older versions get a plain file URI.
        // In both cases the full-size photo is written to the app's file location under
        // profileImageName.
        cam_intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                        FileProvider.getUriForFile(this,
                                "com.info.preventiveindore.provider", CommonFunction.getFileLocation(NSAActivity.this, profileImageName))
                        : Uri.fromFile(CommonFunction.getFileLocation(NSAActivity.this, profileImageName)));

        cam_intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The size-limit extra is 1024 * 1024, or 1048576, passed as a string.
        cam_intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, Integer.toString(1024 * 1024));

        startActivityForResult(cam_intent, REQUEST_Camera_ACTIVITY_CODE);

    }

    /**
     * Asks for any openable image. The chosen content Uri comes back in data.getData() with
     * REQUEST_Gallery_ACTIVITY_CODE.
     */
    public void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_Gallery_ACTIVITY_CODE);
    }

    /**
     * This is the same chooser for attachments. It reassigns the shared ll_camera, ll_gallery and
     * icon fields, so those fields always point at the dialog built last.
     */
    public void cameraGalleryDialog() {

        camera_dialog1 = new Dialog(this);
        camera_dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        camera_dialog1.setContentView(R.layout.camera_chooser);
        camera_dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ll_camera = (LinearLayout) camera_dialog1.findViewById(R.id.ll_camera);
        ll_gallery = (LinearLayout) camera_dialog1.findViewById(R.id.ll_gallery);
        imageView_camera = (ImageView) camera_dialog1.findViewById(R.id.imageView_camera);
        image_gallery = (ImageView) camera_dialog1.findViewById(R.id.image_gallery);

        ViewAnimator
                .animate(imageView_camera)
                .rollIn()
                .duration(2000)
                .start();
        ViewAnimator
                .animate(ll_camera)
                .slideLeft()
                .duration(2000)
                .start();
        ViewAnimator
                .animate(ll_gallery)
                .slideRight()
                .duration(2000)
                .start();
        ViewAnimator
                .animate(image_gallery)
                .rollIn()
                .duration(2000)
                .start();

        ll_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (CommonFunction.isSdPresent()) {
                    TacPicture1();
                } else {
                    Toast.makeText(NSAActivity.this, "SdCard Not Present", Toast.LENGTH_SHORT).show();
                }
                camera_dialog1.dismiss();

            }
        });

        ll_gallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (CommonFunction.isSdPresent()) {
                    pickImage1();
                } else {
                    Toast.makeText(NSAActivity.this, "SdCard Not Present", Toast.LENGTH_SHORT).show();
                }
                camera_dialog1.dismiss();
            }
        });

        camera_dialog1.show();
    }

    public void TacPicture1() {

        Intent cam_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ImageName = "";
        // The attachment's file name is fixed before launch. The result handler adds this same
        // name to tempStoreImageName when the capture succeeds.
        ImageName = CommonFunction.CreateImageName();
        Log.e("profileImageName", "profileImageName" + ImageName);

        cam_intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                        FileProvider.getUriForFile(this,
                                "com.info.preventiveindore.provider", CommonFunction.getFileLocation(NSAActivity.this, ImageName))
                        : Uri.fromFile(CommonFunction.getFileLocation(NSAActivity.this, ImageName)));


        cam_intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        cam_intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, Integer.toString(1024 * 1024));

        startActivityForResult(cam_intent, REQUEST_Camera_ACTIVITY_CODE1);

    }

    public void pickImage1() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_Gallery_ACTIVITY_CODE1);
    }

    /**
     * The first check stands alone, but the gallery-attachment check starts an if/else-if chain. A
     * cancelled camera-attachment result therefore also reaches the final RESULT_CANCELED branch.
     * A crop result is checked after the chain, since UCrop reports back through this same method.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            if (requestCode == REQUEST_Camera_ACTIVITY_CODE1) {
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this, "Picture is  taken", Toast.LENGTH_SHORT);
                    // The name is added and thumbnails are redrawn before getfile rescales the
                    // file, so the thumbnail is decoded from the original capture.
                    tempStoreImageName.add(ImageName);
                    RefreshImage();
                    getfile(ImageName);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    RefreshImage();
                }
            }

            if (requestCode == REQUEST_Gallery_ACTIVITY_CODE1) {
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(NSAActivity.this, "Picture is  taken from gallery", Toast.LENGTH_SHORT).show();
                    // A gallery attachment is decoded at a reduced size and saved into the app's
                    // file location under a new name. Upload and RefreshImage both look files up
                    // there by name. If the Uri cannot be opened, nothing is added.
                    imageUri = data.getData();
                    try {
                        bitmapFromG = decodeUri(imageUri);
                        String imgName = CommonFunction.CreateImageName();
                        CommonFunction.saveBitmap(bitmapFromG, getApplicationContext(), imgName);
                        tempStoreImageName.add(imgName);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    RefreshImage();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    RefreshImage();
                }
            } else if (requestCode == REQUEST_Camera_ACTIVITY_CODE && resultCode == Activity.RESULT_OK) {

                try {
                    // This branch runs only for a completed capture. A cancelled one falls
                    // through to the RESULT_CANCELED branch below.
                    isImageAvailable = true;
                    Toast.makeText(this, "Picture is taken", Toast.LENGTH_SHORT);
                    String imagePATH = CommonFunction.getFileLocation(NSAActivity.this, profileImageName).getAbsolutePath();
                    sourceUri = Uri.parse(new File("file://" + imagePATH).toString());
                    destinationUri = Uri.fromFile(new File(getCacheDir(), profileImageName));
                    // Once this is set, a submit will upload this name even if the crop is later
                    // cancelled, because the uncropped capture already exists under it.
                    s_profileImagename = profileImageName;
                    Log.e("Camera Image Path........", profileImageName);
                    Log.e("sourceUri_in_camera>>>", "" + sourceUri);
                    Log.e("destinationUri_in_camera>>>", "" + destinationUri);
                    Log.e("Image Name_in_camera>>>", "" + s_profileImagename);
                    // Starts UCrop with a square aspect ratio. Its result returns here with
                    // UCrop.REQUEST_CROP and is handled by the check after this chain.
                    UCrop.of(sourceUri, destinationUri).withAspectRatio(1, 1)
                            .withMaxResultSize(screen_width - 50, screen_width - 50).start(NSAActivity.this);
                } catch (Exception e) {
                    Log.e("exception....", e.toString());
                }

            } else if (requestCode == REQUEST_Gallery_ACTIVITY_CODE) {

                if (resultCode == Activity.RESULT_OK) {
                    isImageAvailable = true;
                    Toast.makeText(NSAActivity.this, "Picture is Selected", Toast.LENGTH_SHORT).show();
                    imageUri = data.getData();
                    try {
                        // The picked image is copied into the app's file location under a new
                        // name, and cropping then works on that copy rather than on the gallery
                        // Uri.
                        Bitmap bitmap = decodeUri(imageUri);
                        String imgName = CommonFunction.CreateImageName();
                        profileImageName = imgName;
                        s_profileImagename = profileImageName;
                        imagePATH = CommonFunction.getFileLocation(NSAActivity.this, profileImageName).getAbsolutePath();
                        CommonFunction.saveBitmap(bitmap, NSAActivity.this, imgName);
                        String imgUriFromGallery = imagePATH;
                        sourceUri = Uri.parse(new File("file://" + imgUriFromGallery).toString());
                        destinationUri = Uri.fromFile(new File(getCacheDir(), profileImageName));
                        Log.e("Gallery Image Path........", profileImageName);
                        Log.e("sourceUri_in_Gallery>>>", "" + sourceUri);
                        Log.e("destinationUri_in_Gallery>>>", "" + destinationUri);
                        Log.e("Image Name_in_Gallery>>>", "" + s_profileImagename);
                        UCrop.of(sourceUri, destinationUri).withAspectRatio(1, 1)
                                .withMaxResultSize(screen_width - 50, screen_width - 50).start(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.e("Exception result", "RESULT_CANCELED");
                if (profileImageName == null) {
                    profileImageName = "";
                    ImageViewProfile_edit_profile.setImageResource(R.drawable.noimage);
                }

            }
            // Only a successful crop is passed on to handleCrop, with resultCode still RESULT_OK.
            if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                final Uri resultUri = UCrop.getOutput(data);
                Log.e("resultUri>>>>>>", "" + resultUri);
                handleCrop(resultCode, data);
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                Log.e("Exception result", "" + cropError);
            }

        } catch (Exception e) {
            Log.e("Exception ", "" + e);
        }

    }

    /**
     * Shows the cropped image and saves its bitmap into the app's file location. The crop output
     * file carries the same name as profileImageName, so croppedImageName equals that name. The
     * save replaces the uncropped file, and the upload then sends the cropped version.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            resultUri = UCrop.getOutput(result);
            Log.e("resultUriAfterCrop>>>", "" + resultUri);
            ImageViewProfile_edit_profile.setImageURI(resultUri);

            Uri img = Uri.parse(resultUri.toString());
            // The name is taken from the Uri's last path part by wrapping the Uri text in a File
            // and calling getName.
            croppedImageName = new File("" + img).getName().toString();
            Log.e("imgAfterCrop>>>", "" + croppedImageName);
            try {

                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                CommonFunction.saveBitmap(bitmap, this, croppedImageName);
                String saveImgUri = CommonFunction.getFileLocation(NSAActivity.this, croppedImageName).getAbsolutePath();
                Log.e("SavedImageImg_Path>>>", "" + saveImgUri);
                imagePATH =saveImgUri;
                tempPathImageName.add(saveImgUri);
                isImageAvailable = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (resultCode == UCrop.RESULT_ERROR) {
            isImageAvailable = false;
            final Throwable cropError = UCrop.getError(result);
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decodes in two passes, first the bounds only and then the pixels with a sampling factor.
     * Each pass opens its own stream from the content resolver. A Uri that cannot be opened throws
     * FileNotFoundException to the caller.
     */
    private Bitmap decodeUri(Uri selectedImage) throws FileNotFoundException {

        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        Bitmap bitmap = null;
        BitmapFactory.decodeStream(getContentResolver().openInputStream(
                selectedImage), null, o);

        // The new size we want to scale to
        final int REQUIRED_SIZE = 800;

        // Find the correct scale value. It should be the power of 2.
        int scale = 1;
        // Halves while both halves stay at least 800. For a 4000x3000 image: 2000 and 1500 pass
        // (scale 2), then 1000 and 750 fail. The image decodes at about 2000x1500 with
        // inSampleSize 2.
        while (o.outWidth / 2 >= REQUIRED_SIZE
                && o.outHeight / 2 >= REQUIRED_SIZE) {
            o.outWidth /= 2;
            o.outHeight /= 2;
            scale *= 2;
        }

        // Decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        bitmap = BitmapFactory.decodeStream(getContentResolver()
                .openInputStream(selectedImage), null, o2);

        return (bitmap);

    }

    /**
     * Drops the profile image from above while fading it in and scales ll_pic from zero, over two
     * seconds. It then runs a five-second custom step on ll_pic whose update does nothing.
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
                    public void update(LinearLayout view, float value) {
                        //value goes from 0 to 1
                    }
                }, 0, 1)
                .duration(5000)
                .start();

    }


    private void showCourtDialog() {

        // This dialog reuses the spinner_genderDialog field, so opening it replaces any reference
        // held to a gender dialog.
        spinner_genderDialog = new Dialog(this);
        spinner_genderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinner_genderDialog.setContentView(R.layout.spinercustom);
        spinner_genderDialog.show();
        ListView spinneritemlist = (ListView) spinner_genderDialog.findViewById(R.id.spinneritemlist);

        TextView tv_head = (TextView) spinner_genderDialog
                .findViewById(R.id.txtdialogtitle);
        tv_head.setText("Select Court");
        List<String> courts = new ArrayList<>();

        // courtList is null until GetCourtsAsynTask's parse runs, so opening this earlier shows no entries.
        for (int i = 0; courtList != null && i < courtList.size() ; i++) {
            courts.add(courtList.get(i).getCourtName());
        }
        spinneritemlist.setAdapter(new ArrayAdapter<String>(
                this,R.layout.spinner_style, courts));
        final List<String> finalCourts = courts;
        spinneritemlist
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        spinner_genderDialog.dismiss();

                        // The list position indexes courtList directly because courts was built
                        // from courtList in the same order. The chosen id is written to shared
                        // preferences, and that is where onClick reads it when saving.
                        courtId = courtList.get(position).getCourtId();
                        SharedPreferencesUtility.setSharedPreference(NSAActivity.this,SharedPreferencesUtility.CourtId,String.valueOf(courtId));

                        String name = finalCourts.get(position);
                        edt_police_court.setText(name);
                    }
                });

    }

    private void showGenderDialog(String title) {
        spinner_genderDialog = new Dialog(this);
        spinner_genderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinner_genderDialog
                .setContentView(R.layout.spinercustom);
        spinner_genderDialog.show();
        ListView spinneritemlist = (ListView) spinner_genderDialog
                .findViewById(R.id.spinneritemlist);

        TextView tv_head = (TextView) spinner_genderDialog
                .findViewById(R.id.txtdialogtitle);
        tv_head.setText(title);
        spinneritemlist.setAdapter(new ArrayAdapter<String>(
                this,R.layout.spinner_style, sections));
        spinneritemlist
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        spinner_genderDialog.dismiss();
                        // Only positions 0 and 1 exist in sections, so any pick writes one of the
                        // two fixed texts.
                        switch (position) {
                            case 0:
                                edt_police_gender.setText("पुरुष");
                                break;
                            case 1:
                                edt_police_gender.setText("महिला");
                                break;
                        }
                    }
                });

    }


    /**
     * txt_value selects which id the pick fills. "1" sets policeStation_Id and the
     * residence-station field, and "2" sets policeStation_prastut_Id without touching any field.
     */
    private void ShowPoliceStationDailog(String title, final String txt_value) {
        Log.e("in dialog", "yesssss");
        spinnerDialog = new Dialog(this);

        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        spinnerDialog.show();
        ListView spinneritemlist = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);

        TextView tv_head = (TextView) spinnerDialog
                .findViewById(R.id.txtdialogtitle);
        tv_head.setText(title);
        final ArrayList<String> PoliceStationArrayList = new ArrayList<>();


        // Names are listed in policeStationList order, so a clicked position indexes both lists
        // alike.
        for (int i = 0; i < policeStationList.size(); i++) {
            PoliceStationArrayList.add(policeStationList.get(i).getPolicestation());
        }

        spinneritemlist.setAdapter(new ArrayAdapter<String>(
                this, R.layout.spinner_style, PoliceStationArrayList));
        spinneritemlist
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        spinnerDialog.dismiss();
                        try {


                            if (txt_value.equalsIgnoreCase("1")) {
                                // The station id is turned into a string because the save sends
                                // every value as a string.
                                policeStation_Id = String.valueOf(policeStationList.get(position).getPolicestationid());
                                pos = position;

                                edt_poloce_niwas_thana.setText(PoliceStationArrayList.get(position));
                                Log.e("policeStation_Id on edittext", policeStation_Id + "..");
                                Log.e("policeStation name on edittext", PoliceStationArrayList.get(position) + "..");

                            } else if (txt_value.equalsIgnoreCase("2")) {
                                policeStation_prastut_Id = String.valueOf(policeStationList.get(position).getPolicestationid());
                                pos_1 = position;
                                Log.e("policeStation_prastut_Id on edittext", policeStation_prastut_Id + "..");
                                Log.e("policeStation_prastut_Id name on edittext", PoliceStationArrayList.get(position) + "..");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Sends the given city id and the logged-in station id from shared preferences. The same
     * method returns the fallback text without "True" on IO or XML errors.
     */
    public String CallApiForPoliceStationData(String cityID) {

        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_GET_POLICE_STATION_NEW);

        PropertyInfo pi_cityId=new PropertyInfo();
        pi_cityId.setName(ParameterUtils.CityId);
        pi_cityId.setValue(cityID);
        request.addProperty(pi_cityId);

        PropertyInfo pi_PoliceStationId=new PropertyInfo();
        pi_PoliceStationId.setName(ParameterUtils.PoliceStationId);
        pi_PoliceStationId.setValue(SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.PoliceStationIdLOGIN));
        request.addProperty(pi_PoliceStationId);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;

        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);

        try {
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_GET_POLICE_STATION_NEW, envelope);
            SoapPrimitive resultsRequestSOAP = (SoapPrimitive) envelope.getResponse();
            return resultsRequestSOAP.toString();

        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        return "{" +
                "\"Result\":\"No Record Found\"" +
                "[{" +
                "\"Result\":\"No Record Found\"" +
                "}]" +
                "}";
    }

    /**
     * Unlike the court parser, this one does not reset the list first. On "False", unknown or
     * unparsable replies, policeStationList keeps whatever it held before.
     */
    public void parsePoliceStationResponse(String responseMessage) {

        try {
            JSONObject response = new JSONObject(responseMessage);
            String result = response.getString("Result");
            if (result.equalsIgnoreCase("True")) {
                String req = response.toString();
                Gson gson = new Gson();

                PoliceStationDto policeStationDto = gson.fromJson(req, PoliceStationDto.class);
                policeStationList = policeStationDto.getPoliceStation();

                Log.e("policeStationList", "" + policeStationList.size());

            } else if (result.equalsIgnoreCase("False")) {
                CommonFunction.AboutBox("No Data Available!", this);
            } else {
                CommonFunction.AboutBox("No Data Available!", this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs CallApiForPoliceStationData off the main thread. It parses only when the raw reply
     * contains "True", and the shared progress dialog is dismissed on both paths.
     */
    public class GetPoliceStationServiceAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(NSAActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String cityID = params[0];
            String responseMessage = CallApiForPoliceStationData(cityID);
            return responseMessage;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The substring test is a cheap filter before JSON parsing, and the parser then checks
            // the Result value itself.
            if (result.trim().contains("True")) {
                pd.dismiss();
                parsePoliceStationResponse(result);

            } else {
                pd.dismiss();
            }
        }
    }

    /**
     * Runs CallApiForCourtData off the main thread and parses only a reply containing "True". It
     * shows and dismisses the same pd field as the police-station task.
     */
    public class GetCourtsAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(NSAActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String responseMessage = CallApiForCourtData();
            return responseMessage;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result.toString().trim().contains("True")) {
                pd.dismiss();
                parseCourtResponse(result);
            } else {
                pd.dismiss();
            }
        }
    }
    /**
     * Saves the record through CallApiForAddRecord. The 29 params must follow the order unpacked
     * in doInBackground, which matches the execute calls in onClick and FileUploadTask.
     */
    public class AddRecordAsynTask extends AsyncTask<String, String, String> {
        /**
         * Shows no progress dialog. The screen stays usable while the save is in flight.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            // Positions 0 to 28 map to the 29 values in the order onClick and FileUploadTask pass
            // them. Moving a value in either execute call without changing this mapping sends it
            // under the wrong name.
            String CriminalId = params[0];
            String CityId = params[1];
            String PoliceStationId = params[2];
            String LoginCourtId = params[3];
            String CriminalName = params[4];
            String CriminalFatherName = params[5];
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

            Log.e("CriminalId......", CriminalId + "...");
            Log.e("CityId......", CityId + "...");
            Log.e("PoliceStationId......", PoliceStationId + "...");
            Log.e("LoginCourtId......", LoginCourtId + "...");
            Log.e("CriminalName......", CriminalName + "...");
            Log.e("CriminalFatherName......", CriminalFatherName + "...");
            Log.e("AadharCardNo......", AadharCardNo + "...");
            Log.e("CriminalMobileNo......", CriminalMobileNo + "...");
            Log.e("Age......", Age + "...");
            Log.e("Gender......", Gender + "...");
            Log.e("Address......", Address + "...");
            Log.e("CriminalImage......", CriminalImage + "...");
            Log.e("ResidencePS......", ResidencePS + "...");
            Log.e("CrimeDate......", CrimeDate + "...");
            Log.e("CrimeNo......", CrimeNo + "...");
            Log.e("CriminalHistory......", CriminalHistory + "...");
            Log.e("PreventiveAction......", PreventiveAction + "...");
            Log.e("PreventiveActionDuration......", PreventiveActionDuration + "...");
            Log.e("PreventiveActionStartDate......", PreventiveActionStartDate + "...");
            Log.e("PreventiveActionEndDate......", PreventiveActionEndDate + "...");
            Log.e("CrimeReason......", CrimeReason + "...");
            Log.e("PrakaranPashDate......", PrakaranPashDate + "...");
            Log.e("WarrantJariDate......", WarrantJariDate + "...");
            Log.e("CriminalCaseNo......", CriminalCaseNo + "...");
            Log.e("FIRNo......", FIRNo + "...");
            Log.e("FileNo......", FileNo + "...");
            Log.e("LastWarrantActionInShort......", LastWarrantActionInShort + "...");
            Log.e("JamanatRashi......", JamanatRashi + "...");

            String responseMessage = CallApiForAddRecord(CriminalId, CityId, PoliceStationId, LoginCourtId, CriminalName,
                    CriminalFatherName, AadharCardNo, CriminalMobileNo, CriminalImage, Age, Gender, Address, ResidencePS, CrimeDate,
                    CrimeNo, CriminalHistory, PreventiveAction, PreventiveActionDuration, PreventiveActionStartDate,
                    PreventiveActionEndDate, CrimeReason, PrakaranPashDate, WarrantJariDate, CriminalCaseNo,
                    FIRNo, FileNo, LastWarrantActionInShort, JamanatRashi, CriminalHistoryAttachment);
            return responseMessage;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("Add Record Response", result);
            // Any reply containing "True" counts as success and shows an alert that finishes the
            // activity. The fallback text from CallApiForAddRecord contains no "True", so network
            // errors reach the retry alert.
            if (result.trim().contains("True")) {
                CommonFunction.AlertBoxWithFinishActivity("\u0930\u093f\u0915\u0949\u0930\u094d\u0921 \u0938\u092b\u0932\u0924\u093e\u092a\u0942\u0930\u094d\u0935\u0915 \u0905\u092a\u0921\u0947\u091f \u0939\u094b \u0917\u092f\u093e \u0939\u0948 ", NSAActivity.this);

            } else if (result.trim().contains("False")) {
                CommonFunction.AlertBox("Please Try Again! ", NSAActivity.this);
            } else {
                CommonFunction.AlertBox("Please Try Again! ", NSAActivity.this);
            }

        }
    }
    /**
     * Builds one SOAP request for METHOD_NAME_ADD_CRIMINAL_WITH_ATTACHMENT. Each property name
     * comes from ParameterUtils, and the values are sent as given, including empty strings for
     * fields this screen leaves blank.
     */
    private String CallApiForAddRecord(String str_CriminalId, String str_CityId,
                                      String str_PoliceStationId, String str_LoginCourtId, String str_CriminalName,
                                      String str_CriminalFatherName, String str_AadharCardNo, String str_CriminalMobileNo, String s_profileImagename, String str_Age, String str_Gender, String str_Address,
                                      String str_ResidencePS, String str_CrimeDate,String str_CrimeNo, String str_CriminalHistory,
                                      String str_PreventiveAction, String str_PreventiveActionDuration,String str_PreventiveActionStartDate, String str_PreventiveActionEndDate, String str_CrimeReason,
                                      String str_PrakaranPashDate, String str_WarrantJariDate,String str_CriminalCaseNo, String str_FIRNo,
                                      String str_FileNo, String str_LastWarrantActionInShort,String str_JamanatRashi, String str_CriminalHistoryAttachment) {


        // The method name and SOAP action constants select the save operation that also takes the
        // attachment list. Properties are added in a fixed order, one PropertyInfo per value.
        SoapObject request_Dytac = new SoapObject(UrlUtil.NAMESPACE, UrlUtil.METHOD_NAME_ADD_CRIMINAL_WITH_ATTACHMENT);

        PropertyInfo pi_CriminalId = new PropertyInfo();
        pi_CriminalId.setName(ParameterUtils.CriminalId);
        pi_CriminalId.setValue(str_CriminalId);
        request_Dytac.addProperty(pi_CriminalId);

        PropertyInfo pi_CityId = new PropertyInfo();
        pi_CityId.setName(ParameterUtils.CityId);
        pi_CityId.setValue(str_CityId);
        request_Dytac.addProperty(pi_CityId);

        PropertyInfo pi_PoliceStationId = new PropertyInfo();
        pi_PoliceStationId.setName(ParameterUtils.PoliceStationId);
        pi_PoliceStationId.setValue(str_PoliceStationId);
        request_Dytac.addProperty(pi_PoliceStationId);

        PropertyInfo pi_LoginCourtId = new PropertyInfo();
        pi_LoginCourtId.setName(ParameterUtils.LoginCourtId);
        pi_LoginCourtId.setValue(str_LoginCourtId);
        request_Dytac.addProperty(pi_LoginCourtId);

        PropertyInfo pi_CriminalName = new PropertyInfo();
        pi_CriminalName.setName(ParameterUtils.CriminalName);
        pi_CriminalName.setValue(str_CriminalName);
        request_Dytac.addProperty(pi_CriminalName);

        PropertyInfo pi_CriminalFatherName = new PropertyInfo();
        pi_CriminalFatherName.setName(ParameterUtils.CriminalFatherName);
        pi_CriminalFatherName.setValue(str_CriminalFatherName);
        request_Dytac.addProperty(pi_CriminalFatherName);

        PropertyInfo pi_AadharCardNo = new PropertyInfo();
        pi_AadharCardNo.setName(ParameterUtils.AadharCardNo);
        pi_AadharCardNo.setValue(str_AadharCardNo);
        request_Dytac.addProperty(pi_AadharCardNo);

        PropertyInfo pi_CriminalMobileNo = new PropertyInfo();
        pi_CriminalMobileNo.setName(ParameterUtils.CriminalMobileNo);
        pi_CriminalMobileNo.setValue(str_CriminalMobileNo);
        request_Dytac.addProperty(pi_CriminalMobileNo);

        // The image property takes the parameter named s_profileImagename, which onClick fills
        // from str_CriminalImage. That is the stored name unless a new photo was taken.
        PropertyInfo pi_CriminalImage = new PropertyInfo();
        pi_CriminalImage.setName(ParameterUtils.CriminalImage);
        pi_CriminalImage.setValue(s_profileImagename);
        request_Dytac.addProperty(pi_CriminalImage);

        PropertyInfo pi_Age= new PropertyInfo();
        pi_Age.setName(ParameterUtils.Age);
        pi_Age.setValue(str_Age);
        request_Dytac.addProperty(pi_Age);

        PropertyInfo pi_Gender = new PropertyInfo();
        pi_Gender.setName(ParameterUtils.Gender);
        pi_Gender.setValue(str_Gender);
        request_Dytac.addProperty(pi_Gender);

        PropertyInfo pi_Address= new PropertyInfo();
        pi_Address.setName(ParameterUtils.Address);
        pi_Address.setValue(str_Address);
        request_Dytac.addProperty(pi_Address);

        PropertyInfo pi_ResidencePS = new PropertyInfo();
        pi_ResidencePS.setName(ParameterUtils.ResidencePS);
        pi_ResidencePS.setValue(str_ResidencePS);
        request_Dytac.addProperty(pi_ResidencePS);

        PropertyInfo pi_CrimeDate = new PropertyInfo();
        pi_CrimeDate.setName(ParameterUtils.CrimeDate);
        pi_CrimeDate.setValue(str_CrimeDate);
        request_Dytac.addProperty(pi_CrimeDate);

        PropertyInfo pi_CrimeNo= new PropertyInfo();
        pi_CrimeNo.setName(ParameterUtils.CrimeNo);
        pi_CrimeNo.setValue(str_CrimeNo);
        request_Dytac.addProperty(pi_CrimeNo);

        PropertyInfo pi_CriminalHistory = new PropertyInfo();
        pi_CriminalHistory.setName(ParameterUtils.CriminalHistory);
        pi_CriminalHistory.setValue(str_CriminalHistory);
        request_Dytac.addProperty(pi_CriminalHistory);

        PropertyInfo pi_PreventiveAction= new PropertyInfo();
        pi_PreventiveAction.setName(ParameterUtils.PreventiveAction);
        pi_PreventiveAction.setValue(str_PreventiveAction);
        request_Dytac.addProperty(pi_PreventiveAction);

        PropertyInfo pi_PreventiveActionDuration= new PropertyInfo();
        pi_PreventiveActionDuration.setName(ParameterUtils.PreventiveActionDuration);
        pi_PreventiveActionDuration.setValue(str_PreventiveActionDuration);
        request_Dytac.addProperty(pi_PreventiveActionDuration);

        PropertyInfo pi_PreventiveActionStartDate= new PropertyInfo();
        pi_PreventiveActionStartDate.setName(ParameterUtils.PreventiveActionStartDate);
        pi_PreventiveActionStartDate.setValue(str_PreventiveActionStartDate);
        request_Dytac.addProperty(pi_PreventiveActionStartDate);

        PropertyInfo pi_PreventiveActionEndDate= new PropertyInfo();
        pi_PreventiveActionEndDate.setName(ParameterUtils.PreventiveActionEndDate);
        pi_PreventiveActionEndDate.setValue(str_PreventiveActionEndDate);
        request_Dytac.addProperty(pi_PreventiveActionEndDate);

        PropertyInfo pi_CrimeReason= new PropertyInfo();
        pi_CrimeReason.setName(ParameterUtils.CrimeReason);
        pi_CrimeReason.setValue(str_CrimeReason);
        request_Dytac.addProperty(pi_CrimeReason);

        PropertyInfo pi_PrakaranPashDate= new PropertyInfo();
        pi_PrakaranPashDate.setName(ParameterUtils.PrakaranPashDate);
        pi_PrakaranPashDate.setValue(str_PrakaranPashDate);
        request_Dytac.addProperty(pi_PrakaranPashDate);

        PropertyInfo pi_WarrantJariDate= new PropertyInfo();
        pi_WarrantJariDate.setName(ParameterUtils.WarrantJariDate);
        pi_WarrantJariDate.setValue(str_WarrantJariDate);
        request_Dytac.addProperty(pi_WarrantJariDate);


        PropertyInfo pi_CriminalCaseNo= new PropertyInfo();
        pi_CriminalCaseNo.setName(ParameterUtils.CriminalCaseNo);
        pi_CriminalCaseNo.setValue(str_CriminalCaseNo);
        request_Dytac.addProperty(pi_CriminalCaseNo);

        PropertyInfo pi_FIRNo= new PropertyInfo();
        pi_FIRNo.setName(ParameterUtils.FIRNo);
        pi_FIRNo.setValue(str_FIRNo);
        request_Dytac.addProperty(pi_FIRNo);

        PropertyInfo pi_FileNo= new PropertyInfo();
        pi_FileNo.setName(ParameterUtils.FileNo);
        pi_FileNo.setValue(str_FileNo);
        request_Dytac.addProperty(pi_FileNo);

        PropertyInfo pi_LastWarrantActionInShort= new PropertyInfo();
        pi_LastWarrantActionInShort.setName(ParameterUtils.LastWarrantActionInShort);
        pi_LastWarrantActionInShort.setValue(str_LastWarrantActionInShort);
        request_Dytac.addProperty(pi_LastWarrantActionInShort);

        PropertyInfo pi_JamanatRashi= new PropertyInfo();
        pi_JamanatRashi.setName(ParameterUtils.JamanatRashi);
        pi_JamanatRashi.setValue(str_JamanatRashi);
        request_Dytac.addProperty(pi_JamanatRashi);

        // The attachment names travel as one comma-joined string, so names must not themselves
        // contain commas, or setData would split them apart.
        PropertyInfo pi_CriminalHistoryAttachment= new PropertyInfo();
        pi_CriminalHistoryAttachment.setName(ParameterUtils.CriminalHistoryAttachment);
        pi_CriminalHistoryAttachment.setValue(str_CriminalHistoryAttachment);
        request_Dytac.addProperty(pi_CriminalHistoryAttachment);

        Log.e("request...", "" + request_Dytac);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;

        envelope.setOutputSoapObject(request_Dytac);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);

        try {
            // Runs on the calling thread. It is invoked only from
            // AddRecordAsynTask.doInBackground, never from the main thread.
            androidHttpTransport.call(UrlUtil.SOAP_ACTION_ADD_CRIMINAL_WITH_ATTACHMENT, envelope);
            SoapPrimitive resultsRequestSOAP = (SoapPrimitive) envelope.getResponse();
            Log.e("Response Add Record", resultsRequestSOAP.toString() + "---");
            return resultsRequestSOAP.toString();
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        return "{" +
                "\"Result\":\"No Record Found\"" +
                "[{" +
                "\"Result\":\"No Record Found\"" +
                "}]" +
                "}";
    }
    public void errorMessageSnackBar(String msg) {

        // The keyboard is hidden first so the snackbar at the bottom of coordinatorLayout is not
        // covered.
        hideKeyboard(this);
        Snackbar snackbar = Snackbar.make(coordinatorLayout, msg, Snackbar.LENGTH_LONG)
                .setDuration(50000)
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        snackbar.setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
        // The text view is found by Material's snackbar_text id so its colour can be set to white
        // on the orange background.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        sbView.setBackgroundColor(Color.parseColor("#f47b20"));
        snackbar.show();
    }

    public static void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token to close, so nothing happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    private void RefreshImage() {
        try {
            // Rebuilds listImg from tempStoreImageName on every call, so the thumbnails always
            // follow the current names and their order.
            listImg.clear();
            Log.e("tempStoreImageName test....", "" + tempStoreImageName.size());
            for (int i = 0; i < tempStoreImageName.size(); i++) {
                Bitmap bitmap = null;
                ImgDto imgDto = new ImgDto();
                try {
                    String s_imagepath = String.valueOf(CommonFunction.getFileLocation(this, tempStoreImageName.get(i)));
                    Log.e("s_imagepath........>", s_imagepath);
                    // Adds the path only if absent, so repeated refreshes do not grow
                    // tempPathImageName.
                    if (!tempPathImageName.contains(s_imagepath)){
                        tempPathImageName.add(s_imagepath);
                    }
                    Log.e("Image Name in refresh", tempStoreImageName.get(i));
                    // A missing or unreadable file leaves bitmap null. scaleBitmap passes the null
                    // through, and the adapter draws user_img for that row.
                    bitmap = decodeSmallUri(Uri.fromFile(CommonFunction.getFileLocation(this, tempStoreImageName.get(i))));

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                imgDto.setImageBitMap(scaleBitmap(bitmap, 100, 100));
                tempImagList.contains(tempStoreImageName.get(i));
                tempImagList.add(tempStoreImageName.get(i));
                listImg.add(imgDto);
            }
            // A new adapter is set each time instead of notifying the old one, which redraws the
            // whole strip.
            adapter = new MyListAdapter(getApplicationContext(), listImg);
            horizontal_listImg.setAdapter(adapter);


        } catch (Exception e) {
            Log.e("Exception in Refresh Image", "" + e);

        }


    }

    /*      Common Method used for List Image Adapter    */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, float newWidth, float newHeight) {
        // A null input is returned as null, so callers can pass the result of a failed decode
        // straight through.
        if (bitmapToScale == null)
            return null;
        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();

        Matrix matrix = new Matrix();
        // The width and height factors are separate floats, so the aspect ratio is not kept. A
        // 400x200 bitmap scales by 0.25 and 0.5 to 100x100.
        matrix.postScale(newWidth / width, newHeight / height);

        return Bitmap.createBitmap(bitmapToScale, 0, 0, bitmapToScale.getWidth(),
                bitmapToScale.getHeight(), matrix, true);

    }

    /**
     * Uses the same two-pass decode as decodeUri with a target of 100 for thumbnails. For
     * 4000x3000 the loop halves to 2000x1500, 1000x750, 500x375 and 250x187, then stops because
     * 187/2 is below 100. That gives inSampleSize 16 and about 250x187 pixels.
     */
    private Bitmap decodeSmallUri(Uri selectedImage) throws FileNotFoundException {

        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        Bitmap bitmap = null;
        BitmapFactory.decodeStream(getContentResolver().openInputStream(
                selectedImage), null, o);

        // The new size we want to scale to
        final int REQUIRED_SIZE = 100;

        // Find the correct scale value. It should be the power of 2.
        int scale = 1;
        while (o.outWidth / 2 >= REQUIRED_SIZE
                && o.outHeight / 2 >= REQUIRED_SIZE) {
            o.outWidth /= 2;
            o.outHeight /= 2;
            scale *= 2;
        }

        // Decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        bitmap = BitmapFactory.decodeStream(getContentResolver()
                .openInputStream(selectedImage), null, o2);

        return (bitmap);

    }

    /**
     * Feeds the horizontal thumbnail strip from the list handed in by RefreshImage. Each row shows
     * a bitmap or the placeholder, with a cancel icon that removes that attachment.
     */
    public class MyListAdapter extends BaseAdapter {
        LayoutInflater inflater;
        ArrayList<ImgDto> list = new ArrayList<>();
        Context context;
        int which = 0;

        public MyListAdapter(Context context, ArrayList<ImgDto> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // An empty list still reports one row, so the strip always shows at least one
            // placeholder.
            if (list.size() > 0) {
                return list.size();
            } else {
                return 1;
            }
        }

        @Override
        public Object getItem(int i) {
            if (list.size() > 0) {
                return list.size();
            } else {
                return 1;
            }
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A fresh row is inflated for every call and convertView is ignored. Each row
            // therefore binds its own cancel listener to its position.
            inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.list_image_item, null);
            ImageView list_img = (ImageView) convertView.findViewById(R.id.list_img);
            ImageView img_cancel = (ImageView) convertView.findViewById(R.id.img_cancel);

            if (list.size() > 0) {
                img_cancel.setVisibility(View.VISIBLE);
                if (list.get(position).getImageBitMap() == null) {
                    list_img.setImageDrawable(context.getResources().getDrawable(R.drawable.user_img));
                } else {
                    list_img.setImageBitmap(list.get(position).getImageBitMap());
                }

                img_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the entry at this row's position from both name lists and then
                        // rebuilds the strip. The positions line up because listImg is built in
                        // tempStoreImageName order.
                        tempPathImageName.remove(position);
                        tempStoreImageName.remove(position);
                        RefreshImage();
                    }
                });

            } else {
                list_img.setImageDrawable(context.getResources().getDrawable(R.drawable.user_img));
                img_cancel.setVisibility(View.GONE);
            }

            return convertView;
        }
    }
    /**
     * Replaces a captured attachment with an 800x800 copy under the same name. It decodes with
     * decodeUri, scales to exactly 800 by 800 and deletes the original before saving. Any
     * exception is swallowed, leaving the file as it was or missing if the failure came after the
     * delete.
     */
    public void getfile(String path) {

        try {
            Log.e("Get File Called", path);
            File file = CommonFunction.getFileLocation(getApplicationContext(),path);
            if (file.exists()) {
                Bitmap input = decodeUri(Uri.fromFile(CommonFunction.getFileLocation(this, path)));
                Log.e("Input Bitmap width and heigth  ", "" + input.getWidth() + "" + " " + input.getWidth());
                // Both sides are set to 800 whatever the source shape. A 4000x3000 capture decodes
                // to 2000x1500 and is then squeezed to 800x800.
                Bitmap output = Bitmap.createScaledBitmap(input, 800, 800, true);
                Log.e("Out Put Bitmap width and heigth  ", "" + output.getWidth() + "" + " " + output.getWidth());
                file.delete();
                CommonFunction.saveBitmap(output, getApplicationContext(), path);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Uploads the cropped profile image, then the record attachments, as multipart POSTs and, only
     * when the server body for the profile image equals "OK" (case ignored), starts
     * AddRecordAsynTask with the str_ fields captured on submit. Any other body, or null after an
     * exception, shows a retry toast and saves no record.
     */
    class FileUploadTask extends AsyncTask<String, Integer, String> {

        /**
         * This pd belongs to the task and hides the activity's pd field inside it.
         * CriminalRecordUploadTask inherits it from here.
         */
        ProgressDialog pd;
        /**
         * Set from the multipart entity's content length before each request. The progress
         * listener divides by it.
         */
        long totalSize;

        @Override
        protected void onPreExecute() {
            if (pd == null) {
                pd = new ProgressDialog(NSAActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... param) {
            // Stays "fail" when imagePATH is null, and "fail" never equals "OK", so no record is
            // saved in that case.
            String result = "fail";
            if (imagePATH != null) {
                result = uploadImage(s_profileImagename);
            } else {
                Log.e("Image is blank", "...");
            }
            // The record attachments follow. Their replies are not checked, so only the profile
            // image's reply decides whether the record is saved.
            for (int i = 0; i < tempStoreImageName.size(); i++) {
                uploadImage(tempStoreImageName.get(i));
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                pd.dismiss();
                Log.e("image resp ..", result);
                // Only an exact "OK" body, compared ignoring case, triggers the save. The null
                // returned after an upload exception reaches the toast branch.
                if (result != null && result.equalsIgnoreCase("OK")) {

                            new AddRecordAsynTask().execute(str_CriminalId, str_CityId,
                            str_PoliceStationId, str_LoginCourtId,
                            str_CriminalName, str_CriminalFatherName,
                            str_AadharCardNo, str_CriminalMobileNo, str_CriminalImage,
                            str_Age,
                            str_Gender,
                            str_Address,
                            str_ResidencePS,
                            str_CrimeDate,
                            str_CrimeNo,
                            str_CriminalHistory,
                            str_PreventiveAction,
                            str_PreventiveActionDuration,
                            str_PreventiveActionStartDate,
                            str_PreventiveActionEndDate,
                            str_CrimeReason,
                            str_PrakaranPashDate,
                            str_WarrantJariDate,
                            str_CriminalCaseNo,
                            str_FIRNo,
                            str_FileNo,
                            str_LastWarrantActionInShort,
                            str_JamanatRashi,
                            str_CriminalHistoryAttachment);
                } else {
                    Toast.makeText(NSAActivity.this, "Please try again...", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Log.e("exc..", e.toString());
            }

        }

        @SuppressWarnings("deprecation")
        public String uploadImage(String profileImageName) {
            String serverResponse = null;


            String url = UrlUtil.UPLOAD_CRIMINAL_IMAGE;

            HttpClient httpClient = new DefaultHttpClient();
            HttpContext httpContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(url);
            Log.e("image...", "upload image url.." + url);

            try {
                CustomMultiPartEntity multipartContent = new CustomMultiPartEntity(
                        new CustomMultiPartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num) {
                                // The percentage is computed in float and then truncated. After
                                // 50000 of 200000 bytes it publishes 25, and onProgressUpdate
                                // ignores the value.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                multipartContent.addPart("uploaded_file", new FileBody(
                        CommonFunction.getFileLocation(NSAActivity.this.getApplicationContext(), profileImageName)));

                totalSize = multipartContent.getContentLength();
                httpPost.setEntity(multipartContent);

                HttpResponse response = httpClient.execute(httpPost, httpContext);
                serverResponse = EntityUtils.toString(response.getEntity());
                Log.e("image res from server", serverResponse);

                return serverResponse;

            } catch (Exception e) {

                Log.e("Exception", e.toString());

                return null;
            }

        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

    }

    /**
     * Uploads only the record attachments, with FileUploadTask's dialog and uploadImage, when no
     * profile image is sent. The record is saved by onClick, not from here.
     */
    class CriminalRecordUploadTask extends FileUploadTask {
        /**
         * Uploads every attachment and returns "OK" whatever the replies were, so attachment
         * upload failures never reach the user.
         */
        @Override
        protected String doInBackground(String... param) {
            for (int i = 0; i < tempStoreImageName.size(); i++) {
                uploadImage(tempStoreImageName.get(i));
            }
            return "OK";
        }

        @Override
        protected void onPostExecute(String result) {
            // Only closes the dialog inherited from FileUploadTask.onPreExecute. The record save
            // is started by onClick, not from here.
            pd.dismiss();
        }
    }
}
