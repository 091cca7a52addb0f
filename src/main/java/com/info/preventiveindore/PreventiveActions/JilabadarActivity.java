/*
 * Provides a form screen that adds or edits one preventive-action record, filling its fields from
 * a serialized record when the launching intent carries one under "criminal". Police stations and
 * courts are fetched over SOAP in background tasks and feed pick-lists, while date pickers, a
 * gender list, a cropped profile photo and up to three attachment photos fill the rest of the
 * form. Saving validates four fields and copies the form into the str_ fields. When a new profile
 * photo was taken, it uploads that photo and the attachments by multipart POST and sends the
 * record only after the photo upload answers "OK"; otherwise it sends the record at once.
 * Attachment file names live in tempStoreImageName, which RefreshImage turns into thumbnails for
 * the horizontal list and which the save joins into one string.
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
 * One onClick serves every view registered with this activity as its listener and picks the action
 * by view id, so a new clickable field needs both a setOnClickListener call in initViews and a
 * case in that switch.
 */
public class JilabadarActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shows the profile photo: Picasso loads the stored image in setData, handleCrop replaces it
     * with the cropped picture, and a click on it opens the profile camera-or-gallery chooser.
     */
    CircleImageView ImageViewProfile_edit_profile;
    /**
     * Form inputs, all bound in initViews; setData writes many of them and the save in onClick
     * reads its values from them, so every field must be bound before either of those runs.
     */
    private EditText edt_police_court, edt_criminal_name, edt_criminal_father_name, edt_criminal_age, edt_poloce_caste, edt_police_gender,
            edt_criminal_address, edt_poloce_niwas_thana, edt_criminal_reason, edt_record, edt_prakaran_kramank, edt_pesh_date,
            edt_interim_over_date, edt_bound_duration, edt_aadhar_no, edt_mobile_no, edt_antim_adesh_in_short, edt_desc,
            edt_file_number, edt_end_date;
    private Button btn_search;
    ImageView imageView_camera, image_gallery;
    LinearLayout ll_camera, ll_gallery, ll_pic, coordinatorLayout;
    /**
     * Request codes for the profile photo flow; the attachment flow uses 143 and 144 below, so
     * onActivityResult can send each result either to the attachment list or to the crop step.
     */
    public static final int REQUEST_Camera_ACTIVITY_CODE = 147;
    public static final int REQUEST_Gallery_ACTIVITY_CODE = 148;
    /**
     * Name of the profile photo file being captured or picked; TacPicture and the gallery branch
     * of onActivityResult each make a fresh one with CommonFunction.CreateImageName.
     */
    String profileImageName = "";
    /**
     * Set to profileImageName once a camera result is OK or a gallery pick is decoded. While it is
     * empty the save sends the record directly; otherwise it goes through FileUploadTask, which
     * uploads the local file of this name.
     */
    String s_profileImagename = "";
    /**
     * Stays null when the intent has no "criminal" extra; onClick then sends an empty CriminalId.
     */
    private CriminalDetailDto.CriminalDetail criminalDetails;
    ImageView img_record;
    /**
     * courtId comes from the court dialog; pos and pos_1 hold the list positions last picked in
     * the police-station dialog for its "1" and "2" modes.
     */
    private int courtId, pos, pos_1;
    /**
     * Replaced as a whole by parseCourtResponse; showCourtDialog copies the names out of it at the
     * moment the dialog opens.
     */
    List<CourtDto.CourtData> courtList = new ArrayList<>();
    /**
     * spinner_genderDialog is shared by the gender and court dialogs; each open replaces it, and
     * the item listeners dismiss whichever dialog the field holds at tap time.
     */
    Dialog camera_dialog, spinner_genderDialog;
    /**
     * pd is created by whichever of the two lookup tasks runs onPreExecute first and is then
     * reused by the other; FileUploadTask keeps a dialog of its own.
     */
    private ProgressDialog pd, pd_;


    /**
     * Copies the record from the intent into the form and into the hidden state the save reads, so
     * a record saved without edits goes back with its stored values. It writes to views, so
     * onCreate calls it only after initViews. Dates are shown exactly as received, not in the
     * day/month/year form the pickers write.
     */
    private void setData() {
        edt_jamanat_rashi.setText(criminalDetails.getCautionMoney());
        edt_criminal_name.setText((criminalDetails.getCriminalName()));
        edt_criminal_father_name.setText((criminalDetails.getCriminalFatherName()));
        edt_criminal_age.setText((criminalDetails.getAge()));
        edt_poloce_caste.setText((criminalDetails.getCast()));
        edt_police_gender.setText((criminalDetails.getGender()));
        edt_criminal_address.setText((criminalDetails.getAddress()));
        edt_poloce_niwas_thana.setText((criminalDetails.getResidencePS()));
        edt_criminal_reason.setText((criminalDetails.getCrimeReason()));
        edt_record.setText((criminalDetails.getCriminalHistory()));
        edt_prakaran_kramank.setText((criminalDetails.getCriminalCaseNo()));
        edt_pesh_date.setText((criminalDetails.getPrakaranPashDate1()));
        // The save sends the station id (as PoliceStationId and ResidencePS), the str_ dates and
        // str_CriminalImage, so these come from the record too.
        policeStation_Id = criminalDetails.getPoliceStationId();
        str_preventive_start_to_date = criminalDetails.getPreventiveActionStartDate1();
        edt_preventive_start_to_date.setText(str_preventive_start_to_date);
        edt_file_number.setText(criminalDetails.getFileNo());
        str_pesh_date = criminalDetails.getPrakaranPashDate1();
        str_CriminalImage = criminalDetails.getCriminalImage();
        // The save reads CrimeReason from edt_desc and LastWarrantActionInShort from edt_antim_adesh_in_short.
        edt_desc.setText(criminalDetails.getCrimeReason());
        edt_antim_adesh_in_short.setText(criminalDetails.getLastWarrantActionInShort());
        edt_bound_duration.setText(criminalDetails.getPreventiveActionDuration());
        edt_aadhar_no.setText(criminalDetails.getAadharCardNo());
        edt_mobile_no.setText(criminalDetails.getCriminalMobileNo());

        // Attachment names are split on commas only when checkStringValidity returns false for the
        // stored string; "a.jpg,b.jpg" adds two names to tempStoreImageName. RefreshImage then
        // looks for local files with those names, and a name with no local file decodes to no
        // bitmap, so its cell shows the user_img placeholder.
        if (!CommonFunction.checkStringValidity(criminalDetails.getCriminalHistoryAttachment())) {
            String a[] = criminalDetails.getCriminalHistoryAttachment().split(",");
            for (int i = 0; i < a.length; i++) {
                tempStoreImageName.add(a[i]);
            }
            RefreshImage();
        }

        // The stored photo name is appended to UrlUtil.IMAGE_URL; noimage shows while the load
        // runs and again if it fails, and both callbacks do nothing.
        Picasso.with(this).load(UrlUtil.IMAGE_URL + criminalDetails.getCriminalImage())
                .placeholder(R.drawable.noimage).error(R.drawable.noimage).into(ImageViewProfile_edit_profile, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
    }


    int screen_width;
    /**
     * bitmap keeps the last cropped profile picture read in handleCrop; bitmapFromG keeps the last
     * gallery attachment decoded in onActivityResult.
     */
    Bitmap bitmap, bitmapFromG;
    /**
     * sourceUri and destinationUri are the input file and the cache-dir output of a uCrop run;
     * resultUri is the output address uCrop reports back; imageUri is the content address of the
     * last gallery pick.
     */
    Uri sourceUri, destinationUri, resultUri, imageUri;
    /**
     * Last path segment of the crop output; since the output file is named after profileImageName,
     * this is normally that same name.
     */
    String croppedImageName;
    boolean isImageAvailable = false;
    /**
     * Absolute path of the local profile file, set by the gallery branch of onActivityResult and
     * again by handleCrop.
     */
    String imagePATH = "";
    /**
     * Absolute paths of local image files; RefreshImage adds each attachment's path once and
     * handleCrop adds the cropped profile path. The cancel button in MyListAdapter removes entries
     * from it by list position.
     */
    ArrayList<String> tempPathImageName = new ArrayList<>();

    /**
     * Request codes for attachment photos; onActivityResult adds these results to
     * tempStoreImageName and does not send them to the crop step.
     */
    public static final int REQUEST_Camera_ACTIVITY_CODE1 = 143;
    public static final int REQUEST_Gallery_ACTIVITY_CODE1 = 144;
    /**
     * horizontal_listImg shows one thumbnail per attachment through adapter, which RefreshImage
     * replaces on every refresh; camera_dialog1 is the attachment chooser.
     */
    HorizontalListView horizontal_listImg;
    MyListAdapter adapter;
    Dialog camera_dialog1;
    LinearLayout ll_attached_img, ll2;

    /**
     * Builds the screen in a set order: layout, toolbar, views, and only then the intent record,
     * because setData writes into the views. The police-station lookup starts regardless of
     * connectivity, while the court lookup starts only when CommonFunction.haveInternet reports a
     * connection, and an alert shows otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jilabadar);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setToolbar();
        initViews();

        // Seeded from shared preferences; the save in onClick overwrites it from criminalDetails
        // before any request is sent.
        str_CriminalId = SharedPreferencesUtility.getSharedPreference(JilabadarActivity.this, SharedPreferencesUtility.CriminalID);
        Intent intent = getIntent();
        if (intent != null) {
            // getSerializableExtra returns null when the extra is absent, so criminalDetails stays
            // null and setData is skipped for a new record.
            criminalDetails = (CriminalDetailDto.CriminalDetail) intent.getSerializableExtra("criminal");
            if (intent.hasExtra("criminal")) {
                criminalDetails = (CriminalDetailDto.CriminalDetail) intent.getSerializableExtra("criminal");
                setData();
            }
        }
        // The string "1" is handed to doInBackground and sent as the CityId parameter of the
        // police-station request.
        new GetPoliceStationServiceAsynTask().execute("1");
        if (CommonFunction.haveInternet(this)) {
            new GetCourtsAsynTask().execute();
        } else {
            CommonFunction.AlertBox("No Internet Connection", JilabadarActivity.this);
        }
    }

    /**
     * The four preventive date fields open date pickers when clicked; each picker writes the
     * matching str_preventive_ value and shows the date in its field.
     */
    EditText edt_preventive_start_from_date, edt_preventive_start_to_date, edt_preventive_end_from_date, edt_preventive_end_to_date, edt_jamanat_rashi;

    /**
     * Binds every view and click listener; it runs before setData and before any dialog, all of
     * which reach these fields.
     */
    private void initViews() {

        edt_police_court = (EditText) findViewById(R.id.edt_police_court);
        edt_police_court.setOnClickListener(this);
        // The court picker shows only when the stored role equals "cityadmin" ignoring case; for
        // other roles the field is hidden, so the save sends whatever CourtId is already in shared
        // preferences.
        if (SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.role).equalsIgnoreCase("cityadmin")) {
            edt_police_court.setVisibility(View.VISIBLE);
        } else {
            edt_police_court.setVisibility(View.GONE);
        }

        edt_jamanat_rashi = (EditText) findViewById(R.id.edt_jamanat_rashi);

        coordinatorLayout = (LinearLayout) findViewById(R.id.coordinatorLayout);
        edt_criminal_name = (EditText) findViewById(R.id.edt_criminal_name);
        edt_criminal_father_name = (EditText) findViewById(R.id.edt_criminal_father_name);
        edt_criminal_age = (EditText) findViewById(R.id.edt_criminal_age);
        edt_poloce_caste = (EditText) findViewById(R.id.edt_poloce_caste);
        edt_police_gender = (EditText) findViewById(R.id.edt_police_gender);
        edt_criminal_address = (EditText) findViewById(R.id.edt_criminal_address);
        edt_poloce_niwas_thana = (EditText) findViewById(R.id.edt_poloce_niwas_thana);
        edt_criminal_reason = (EditText) findViewById(R.id.edt_criminal_reason);
        edt_record = (EditText) findViewById(R.id.edt_record);
        edt_prakaran_kramank = (EditText) findViewById(R.id.edt_prakaran_kramank);
        edt_antim_adesh_in_short = (EditText) findViewById(R.id.edt_antim_adesh_in_short);
        edt_desc = (EditText) findViewById(R.id.edt_desc);
        edt_file_number = (EditText) findViewById(R.id.edt_file_number);
        edt_pesh_date = (EditText) findViewById(R.id.edt_pesh_date);
        edt_interim_over_date = (EditText) findViewById(R.id.edt_interim_over_date);
        edt_bound_duration = (EditText) findViewById(R.id.edt_bound_duration);
        edt_aadhar_no = (EditText) findViewById(R.id.edt_aadhar_no);
        edt_mobile_no = (EditText) findViewById(R.id.edt_mobile_no);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        ImageViewProfile_edit_profile = (CircleImageView) findViewById(R.id.ImageViewProfile_edit_profile);
        ll_pic = (LinearLayout) findViewById(R.id.ll_pic);
        ImageViewProfile_edit_profile.setOnClickListener(this);
        edt_preventive_start_from_date = (EditText) findViewById(R.id.edt_preventive_start_from_date);
        edt_preventive_start_to_date = (EditText) findViewById(R.id.edt_preventive_start_to_date);
        edt_preventive_end_from_date = (EditText) findViewById(R.id.edt_preventive_end_from_date);
        edt_preventive_end_to_date = (EditText) findViewById(R.id.edt_preventive_end_to_date);
        edt_jamanat_rashi = (EditText) findViewById(R.id.edt_jamanat_rashi);
        edt_preventive_start_from_date.setOnClickListener(this);
        edt_preventive_start_to_date.setOnClickListener(this);
        edt_preventive_end_from_date.setOnClickListener(this);
        edt_preventive_end_to_date.setOnClickListener(this);
        edt_pesh_date.setOnClickListener(this);
        // Gender and residence station are filled by clicking: gender through showGenderDialog,
        // station through ShowPoliceStationDailog in mode "1".
        edt_police_gender.setOnClickListener(this);
        edt_poloce_niwas_thana.setOnClickListener(this);

        ll_attached_img = (LinearLayout) findViewById(R.id.ll_attached_img);
        horizontal_listImg = (HorizontalListView) findViewById(R.id.horizontal_listImg);
        ll_attached_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The attachment add button; onClick opens the attachment chooser only while fewer than
        // three names are held.
        img_record = (ImageView) findViewById(R.id.img_record);
        img_record.setOnClickListener(this);
        // With no attachments yet this builds an adapter over an empty list, whose getCount of 1
        // still shows one placeholder cell with its cancel button hidden.
        RefreshImage();
    }


    /**
     * Dispatches every click registered with this activity by view id; the save case runs only
     * after validate passes.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_search:
                if (validate()) {
                    // An empty CriminalId adds a record; a record opened for editing is sent with its id.
                    str_CriminalId = criminalDetails == null ? "" : String.valueOf(criminalDetails.getCriminalId());
                    // City id and login court id are read from shared preferences at save time, so
                    // a court chosen in showCourtDialog just before saving is already included.
                    str_CityId = SharedPreferencesUtility.getSharedPreference(JilabadarActivity.this, SharedPreferencesUtility.CityId);
                    str_PoliceStationId = policeStation_Id;
                    str_LoginCourtId = SharedPreferencesUtility.getSharedPreference(JilabadarActivity.this, SharedPreferencesUtility.CourtId);
                    str_CriminalName = edt_criminal_name.getText().toString();
                    str_CriminalFatherName = edt_criminal_father_name.getText().toString();
                    str_AadharCardNo = edt_aadhar_no.getText().toString();
                    str_CriminalMobileNo = edt_mobile_no.getText().toString();
                    // The stored photo (setData) is kept unless a new one was taken.
                    str_CriminalImage = s_profileImagename.equalsIgnoreCase("") ? str_CriminalImage : s_profileImagename;
                    str_Age = edt_criminal_age.getText().toString();
                    str_Gender = edt_police_gender.getText().toString();
                    str_Address = edt_criminal_address.getText().toString();
                    // The residence police station and the police station id both come from the
                    // thana picker (ShowPoliceStationDailog with txt_value "1") or, for a record
                    // opened for editing, from setData.
                    str_ResidencePS = policeStation_Id;
                    // Crime date, crime number, duration, end date, warrant date and FIR number
                    // are sent as empty strings from this screen.
                    str_CrimeDate = "";
                    str_CrimeNo = "";
                    str_CriminalHistory = edt_record.getText().toString();
                    // The preventive action type is fixed for this screen and comes from the
                    // preventive_action_jilabher string resource, not from a form field.
                    str_PreventiveAction = getResources().getString(R.string.preventive_action_jilabher);
                    str_PreventiveActionDuration = "";
                    // The start date is taken from str_preventive_start_to_date, which
                    // datePicker("1") writes, or setData for a record opened for editing.
                    str_PreventiveActionStartDate = str_preventive_start_to_date;
                    str_PreventiveActionEndDate = "";
                    str_CrimeReason = edt_desc.getText().toString();
                    // Set by datePicker("3") or, for a record opened for editing, by setData.
                    str_PrakaranPashDate = str_pesh_date;
                    str_WarrantJariDate = "";
                    str_CriminalCaseNo = edt_prakaran_kramank.getText().toString();
                    str_FIRNo = "";
                    str_FileNo = edt_file_number.getText().toString();
                    str_LastWarrantActionInShort = edt_antim_adesh_in_short.getText().toString();

                    // Sent from edt_jamanat_rashi, which setData fills from getCautionMoney for a
                    // record opened for editing.
                    str_JamanatRashi = edt_jamanat_rashi.getText().toString();
                    // The attachment names go as one comma-separated string ("a.jpg,b.jpg"), which
                    // setData splits again.
                    str_CriminalHistoryAttachment = TextUtils.join(",", tempStoreImageName);


                    // The branch depends only on s_profileImagename, so a record opened for
                    // editing whose photo was not changed takes the direct path with its stored
                    // image name.
                    if (s_profileImagename.equalsIgnoreCase("")) {
                        // With no profile image the record is sent straight away, and
                        // CriminalRecordUploadTask uploads the attachments. Otherwise
                        // FileUploadTask uploads the image and the attachments first and starts
                        // AddRecordAsynTask itself once the image upload succeeds.
                        if (tempStoreImageName.size() > 0) {
                            // Both tasks are started with execute, which on the default serial
                            // executor runs them one after another in start order, so the
                            // attachment uploads run before the record request. With no
                            // attachments only the record is sent.
                            new CriminalRecordUploadTask().execute();
                        }
                        new AddRecordAsynTask().execute(str_CriminalId, str_CityId, str_PoliceStationId, str_LoginCourtId, str_CriminalName, str_CriminalFatherName,
                                str_AadharCardNo, str_CriminalMobileNo, str_CriminalImage, str_Age, str_Gender, str_Address, str_ResidencePS,
                                str_CrimeDate, str_CrimeNo, str_CriminalHistory, str_PreventiveAction, str_PreventiveActionDuration,
                                str_PreventiveActionStartDate, str_PreventiveActionEndDate, str_CrimeReason, str_PrakaranPashDate, str_WarrantJariDate,
                                str_CriminalCaseNo, str_FIRNo, str_FileNo, str_LastWarrantActionInShort, str_JamanatRashi, str_CriminalHistoryAttachment);
                    } else {
                        Log.e("IMAGE Taken ", s_profileImagename);
                        new FileUploadTask().execute(s_profileImagename);
                    }
                }
                break;
            case R.id.ImageViewProfile_edit_profile:
                cameraGallery_chooserDialog();
                break;
            case R.id.edt_preventive_start_from_date:
                // calander serves the two "from" fields and caps the pick at today; datePicker
                // serves the "to" fields and edt_pesh_date with no cap.
                calander("1");
                break;
            case R.id.edt_preventive_start_to_date:
                datePicker("1");
                break;
            case R.id.edt_preventive_end_from_date:
                calander("2");
                break;
            case R.id.edt_preventive_end_to_date:
                datePicker("2");
                break;
            case R.id.edt_pesh_date:
                datePicker("3");
                break;
            case R.id.edt_police_gender:
                // The title passed in is shown at the top of the gender dialog.
                showGenderDialog("लिंग चुने ");
                break;
            case R.id.edt_police_court:
                showCourtDialog();
                break;
            case R.id.img_record:
                Log.e("tempImagList size", tempStoreImageName.size() + "");
                // Caps attachments at three: with two names held the chooser opens and a third may
                // be added; with three, an alert shows instead.
                if (tempStoreImageName.size() < 3) {
                    cameraGalleryDialog();
                } else {
                    CommonFunction.AlertBox("Image size should be less than 3.", JilabadarActivity.this);
                }
                break;
            case R.id.edt_poloce_niwas_thana:
                // Mode "1" writes the pick into policeStation_Id and the residence station field,
                // which validate requires.
                ShowPoliceStationDailog("Select Police Station", "1");
                break;
        }
    }


    /**
     * Lists court names in courtList order, so a tapped row's position indexes the same entry in
     * courtList. The chosen id goes to shared preferences, so it outlives this screen and is what
     * the save sends as LoginCourtId.
     */
    private void showCourtDialog() {
        spinner_genderDialog = new Dialog(JilabadarActivity.this);
        spinner_genderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinner_genderDialog.setContentView(R.layout.spinercustom);
        spinner_genderDialog.show();
        ListView listView = (ListView) spinner_genderDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinner_genderDialog.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText("Select Court");
        final ArrayList<String> courts = new ArrayList<String>();
        // The dialog is built from courtList as it stands when opened. courtList stays empty until
        // the court lookup returns a "True" reply, so this loop needs that reply first.
        for (int i = 0; i < courtList.size(); i++) {
            courts.add(courtList.get(i).getCourtName());
        }
        listView.setAdapter(new ArrayAdapter<String>(JilabadarActivity.this, R.layout.spinner_style, courts));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinner_genderDialog.dismiss();
                courtId = courtList.get(position).getCourtId();
                SharedPreferencesUtility.setSharedPreference(JilabadarActivity.this, SharedPreferencesUtility.CourtId, String.valueOf(courtId));
                edt_police_court.setText(courts.get(position));
            }
        });
    }


    /**
     * Calls the court SOAP method with no parameters, using a SOAP 1.1 envelope in .NET style, and
     * returns the reply's text. An IOException or XmlPullParserException is logged and the fixed
     * fallback string below is returned instead.
     */
    public String CallApiForCourtData() {
        String SOAP_ACTION = UrlUtil.SOAP_ACTION_GET_COURT;
        String METHOD_NAME = UrlUtil.METHOD_NAME_GET_COURT;
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, METHOD_NAME);
        Log.e("request", request + "");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
        try {
            androidHttpTransport.call(SOAP_ACTION, envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            return response.toString();

        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
    }

    /**
     * Empties courtList before parsing, so any reply that fails to parse or lacks a "True" Result
     * leaves it empty. A "True" reply is handed whole to Gson as CourtDto; "False" and any other
     * Result show the same no-data box, and a JSON error is only printed.
     */
    public void parseCourtResponse(String respoce) {
        courtList = new ArrayList<>();
        try {
            Log.e("courtList resp", respoce + "");
            JSONObject jsonObject = new JSONObject(respoce);
            String Result = jsonObject.getString("Result");
            if (Result.equalsIgnoreCase("True")) {
                String str = jsonObject.toString();
                CourtDto object = new Gson().fromJson(str, CourtDto.class);
                courtList = object.getCourtData();
                Log.e("courtList size", courtList.size() + "");
            } else if (Result.equalsIgnoreCase("False")) {
                CommonFunction.AboutBox("No Data Available!", this);
            } else {
                CommonFunction.AboutBox("No Data Available!", this);
            }
        } catch (Exception mainException) {
            mainException.printStackTrace();
        }
    }


    /**
     * Sets the toolbar title with white text and makes its back arrow act like the device back
     * button.
     */
    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("जिलाबदर");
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

    String msg;

    /**
     * Checks name, father name, age and residence station in that order and stops at the first
     * empty one, showing its message in a snackbar. The test is an exact match with the empty
     * string, so a field holding only spaces passes. The station field is filled only by the
     * picker or by setData.
     */
    private boolean validate() {
        if (edt_criminal_name.getText().toString().equalsIgnoreCase("")) {
            msg = "अपराधी का नाम दर्ज करें  !";
            errorMessageSnackBar("अपराधी का नाम दर्ज करें  !");
            return false;
        } else if (edt_criminal_father_name.getText().toString().equalsIgnoreCase("")) {
            msg = "पिता का नाम दर्ज करें !";
            errorMessageSnackBar("पिता का नाम दर्ज करें !");

            return false;
        } else if (edt_criminal_age.getText().toString().equalsIgnoreCase("")) {
            msg = "उम्र दर्ज करें !";
            errorMessageSnackBar("उम्र दर्ज करें !");

            return false;

        } else if (edt_poloce_niwas_thana.getText().toString().equalsIgnoreCase("")) {
            msg = "निवास का थाना दर्ज करें !";
            errorMessageSnackBar("निवास का थाना दर्ज करें !");
            return false;
        }

        return true;
    }

    int mYear1, mMonth1, mDay1;

    /**
     * Opens on today's date with no upper limit; str_date picks the target field. monthOfYear from
     * DatePickerDialog counts from 0, hence the +1: day 5 of monthOfYear 2 in year Y is stored as
     * "3/5/Y" and shown as "5/3/Y", with no zero padding.
     */
    private void datePicker(final String str_date) {
        final Calendar c = Calendar.getInstance();
        mYear1 = c.get(Calendar.YEAR);
        mMonth1 = c.get(Calendar.MONTH);
        mDay1 = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view,
                                          int year, int monthOfYear, int dayOfMonth) {

                        // stored as month/day/year, shown as day/month/year
                        if (str_date.equalsIgnoreCase("1")) {
                            str_preventive_start_to_date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                            Log.e("prevntive_start_to_date", str_preventive_start_to_date);
                            edt_preventive_start_to_date.setText((dayOfMonth
                                    + "/" + (monthOfYear + 1) + "/" + year));

                        } else if (str_date.equalsIgnoreCase("2")) {
                            str_preventive_end_to_date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                            Log.e("prevntive_end_to_date", str_preventive_end_to_date);
                            edt_preventive_end_to_date.setText((dayOfMonth
                                    + "/" + (monthOfYear + 1) + "/" + year));

                        } else if (str_date.equalsIgnoreCase("3")) {
                            str_pesh_date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                            Log.e("str_pesh_date", str_pesh_date);
                            edt_pesh_date.setText((dayOfMonth
                                    + "/" + (monthOfYear + 1) + "/" + year));
                        }


                    }
                }, mYear1, mMonth1, mDay1);
        datePickerDialog.show();
    }

    /**
     * Writes the same two text forms as datePicker. The limit is set to the current time after
     * show, so days after today cannot be picked.
     */
    private void calander(final String value) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view,
                                          int year, int monthOfYear, int dayOfMonth) {
                        // Value "1" sets the preventive start-from date. Value "2" shows its date
                        // in the end-from field and stores it in str_preventive_end_from_date.
                        if (value.equalsIgnoreCase("1")) {
                            str_preventive_start_from_date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                            Log.e("prevtie_start_from_date", str_preventive_start_from_date);
                            edt_preventive_start_from_date.setText((dayOfMonth
                                    + "/" + (monthOfYear + 1) + "/" + year));
                        } else if (value.equalsIgnoreCase("2")) {
                            str_preventive_end_from_date = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                            Log.e("preventive_end_from_date", str_preventive_end_from_date);
                            edt_preventive_end_from_date.setText((dayOfMonth
                                    + "/" + (monthOfYear + 1) + "/" + year));
                        }

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    /**
     * Builds the profile-photo chooser from the camera_chooser layout; each option checks
     * CommonFunction.isSdPresent first, shows a toast when it reports no card, and closes the
     * dialog either way.
     */
    public void cameraGallery_chooserDialog() {
        camera_dialog = new Dialog(this);
        camera_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        camera_dialog.setContentView(R.layout.camera_chooser);
        camera_dialog.getWindow().getAttributes().windowAnimations
                = R.style.DialogAnimation;
        ll_camera = (LinearLayout) camera_dialog.findViewById(R.id.ll_camera);
        ll_gallery = (LinearLayout) camera_dialog.findViewById(R.id.ll_gallery);

        imageView_camera = (ImageView) camera_dialog.findViewById(R.id.imageView_camera);
        image_gallery = (ImageView) camera_dialog.findViewById(R.id.image_gallery);

        // Four 2000 ms entry animations for the two icons and their rows; they only change how the
        // dialog appears.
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
            @Override
            public void onClick(View view) {
                if (CommonFunction.isSdPresent()) {
                    TacPicture();
                } else {
                    Toast.makeText(JilabadarActivity.this, "SdCard Not Present", Toast.LENGTH_SHORT).show();
                }
                camera_dialog.dismiss();
            }
        });

        ll_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonFunction.isSdPresent()) {

                    pickImage();
                } else {
                    Toast.makeText(JilabadarActivity.this, "SdCard Not Present", Toast.LENGTH_SHORT).show();
                }
                camera_dialog.dismiss();
            }
        });
        camera_dialog.show();
    }

    /**
     * Makes a new profile file name and asks the camera app to write the full picture to that
     * file. From API 21 the file is shared through the app's FileProvider authority as a content
     * address, below that as a plain file address. The result comes back with code 147.
     */
    public void TacPicture() {
        Intent intent_camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        profileImageName = "";
        profileImageName = CommonFunction.CreateImageName();
        Log.e("profileImageName", "profileImageName" + profileImageName);
        intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ?
                FileProvider.getUriForFile(this, "com.info.preventiveindore.provider", CommonFunction.getFileLocation(this, profileImageName)) : Uri.fromFile(CommonFunction.getFileLocation(this, profileImageName)));
        intent_camera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent_camera.putExtra(MediaStore.EXTRA_SIZE_LIMIT, Integer.toString(1048576));
        startActivityForResult(intent_camera, REQUEST_Camera_ACTIVITY_CODE);
    }

    /**
     * Asks any app that can open images for one; the result comes back with code 148 and its
     * content address is read in onActivityResult.
     */
    public void pickImage() {
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(galleryIntent, REQUEST_Gallery_ACTIVITY_CODE);
    }


    /**
     * Same chooser layout as cameraGallery_chooserDialog but wired to the attachment flow; it
     * reassigns the shared ll_camera, ll_gallery and icon fields to this dialog's views.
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
            @Override
            public void onClick(View view) {
                if (CommonFunction.isSdPresent()) {
                    TacPicture1();
                } else {
                    Toast.makeText(JilabadarActivity.this, "SdCard Not Present", Toast.LENGTH_SHORT).show();
                }
                camera_dialog1.dismiss();
            }
        });

        ll_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonFunction.isSdPresent()) {
                    pickImage1();
                } else {
                    Toast.makeText(JilabadarActivity.this, "SdCard Not Present", Toast.LENGTH_SHORT).show();
                }
                camera_dialog1.dismiss();
            }
        });
        camera_dialog1.show();
    }

    /**
     * Name of the last attachment photo file made by TacPicture1; onActivityResult adds it to
     * tempStoreImageName once the camera returns OK.
     */
    String ImageName = "";

    /**
     * Like TacPicture but writes into ImageName and answers with code 143, so the shot becomes an
     * attachment and skips the crop step.
     */
    public void TacPicture1() {
        Intent intent_camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ImageName = "";
        ImageName = CommonFunction.CreateImageName();
        Log.e("profileImageName", "profileImageName" + ImageName);
        intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ?
                FileProvider.getUriForFile(this, "com.info.preventiveindore.provider", CommonFunction.getFileLocation(this, ImageName)) : Uri.fromFile(CommonFunction.getFileLocation(this, ImageName)));
        intent_camera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent_camera.putExtra(MediaStore.EXTRA_SIZE_LIMIT, Integer.toString(1048576));
        startActivityForResult(intent_camera, REQUEST_Camera_ACTIVITY_CODE1);
    }

    /**
     * Like pickImage but answers with code 144, so the picked picture becomes an attachment.
     */
    public void pickImage1() {
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(galleryIntent, REQUEST_Gallery_ACTIVITY_CODE1);
    }

    /**
     * Routes results by request code: 143 and 144 add attachment names, 147 and 148 start a square
     * crop of the profile photo, and a cancelled result for any other code is logged. After that,
     * for every result, an OK crop result goes to handleCrop and a crop error is logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_Camera_ACTIVITY_CODE1) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this, "Picture is  taken", Toast.LENGTH_SHORT);
                    // The name is added and the list refreshed before getfile rescales the file,
                    // so the thumbnail just shown was built from the unscaled picture.
                    tempStoreImageName.add(ImageName);
                    RefreshImage();
                    getfile(ImageName);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    RefreshImage();
                }
            } catch (Exception e) {
                Log.e("Exception ", e + "");
                return;
            }
        }
        if (requestCode == REQUEST_Gallery_ACTIVITY_CODE1) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this, "Picture is  taken from gallery", Toast.LENGTH_SHORT).show();
                    // The picked picture is decoded at reduced size, saved under a new local name
                    // and added as an attachment; if opening it throws FileNotFoundException
                    // nothing is added, but the list is still refreshed.
                    imageUri = data.getData();
                    try {
                        bitmapFromG = decodeUri(imageUri);
                        String idProofImgString = CommonFunction.CreateImageName();
                        CommonFunction.saveBitmap(bitmapFromG, getApplicationContext(), idProofImgString);
                        tempStoreImageName.add(idProofImgString);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    RefreshImage();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    RefreshImage();
                }
            } catch (Exception e) {
                Log.e("Exception ", e + "");
                return;
            }
        } else if (requestCode == REQUEST_Camera_ACTIVITY_CODE) {
            // s_profileImagename is set as soon as the camera reports OK, before the crop step
            // runs.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    isImageAvailable = true;
                    Toast.makeText(this, "Picture is taken", Toast.LENGTH_SHORT);
                    // The camera wrote its picture to the file named profileImageName; that file
                    // feeds uCrop, whose output goes to a cache file of the same name.
                    String path = CommonFunction.getFileLocation(JilabadarActivity.this, profileImageName).getAbsolutePath();
                    sourceUri = Uri.parse(new File("file://" + path).toString());
                    destinationUri = Uri.fromFile(new File(getCacheDir(), profileImageName));
                    s_profileImagename = profileImageName;

                    Log.e("Camera Image Path........", profileImageName);
                    Log.e("sourceUri_in_camera>>>", sourceUri + "");
                    Log.e("destinationUri_in_camera>>>", destinationUri + "");
                    Log.e("Image Name_in_camera>>>", s_profileImagename + "");

                    // The crop is fixed at 1:1 and started from this activity, so its result
                    // returns to onActivityResult under UCrop.REQUEST_CROP and is handled after
                    // the request-code chain.
                    UCrop.of(sourceUri, destinationUri)
                            .withAspectRatio(1, 1)
                            .withMaxResultSize(screen_width - 50, screen_width - 50)
                            .start(this);
                } catch (Exception e) {
                    Log.e("exception....", e.toString());
                }
            }
        } else if (requestCode == REQUEST_Gallery_ACTIVITY_CODE) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    isImageAvailable = true;
                    Toast.makeText(JilabadarActivity.this, "Picture is Selected", Toast.LENGTH_SHORT).show();
                    imageUri = data.getData();
                    Bitmap bitmap = null;
                    try {
                        bitmap = decodeUri(imageUri);
                        profileImageName = CommonFunction.CreateImageName();
                        s_profileImagename = profileImageName;
                        imagePATH = CommonFunction.getFileLocation(JilabadarActivity.this, profileImageName).getAbsolutePath();
                        CommonFunction.saveBitmap(bitmap, this, profileImageName);

                        sourceUri = Uri.parse(new File("file://" + imagePATH).toString());
                        destinationUri = Uri.fromFile(new File(getCacheDir(), profileImageName));

                        Log.e("Gallery Image Path........", profileImageName);
                        Log.e("sourceUri_in_Gallery>>>", sourceUri + "");
                        Log.e("destinationUri_in_Gallery>>>", destinationUri + "");
                        Log.e("Image Name_in_Gallery>>>", s_profileImagename + "");

                        UCrop.of(sourceUri, destinationUri)
                                .withAspectRatio(1, 1)
                                .withMaxResultSize(screen_width - 50, screen_width - 50)
                                .start(JilabadarActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                Log.e("Exception ", e + "");
                return;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Log.e("Exception result", "RESULT_CANCELED");
            if (profileImageName == null) {
                profileImageName = "";
                ImageViewProfile_edit_profile.setImageResource(R.drawable.noimage);
            }
        }
        // Runs for every result after the branches above, so a crop result, which matches none of
        // the codes above, reaches handleCrop here.
        try {
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {

                Log.e("resultUri>>>>>>", UCrop.getOutput(data) + "");
                handleCrop(resultCode, data);
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                Log.e("Exception result", cropError + "");
            }
        } catch (Exception e) {
            Log.e("Exception ", e + "");
        }
    }

    /**
     * Shows the crop output, reads it back as a bitmap and saves it in app storage under the
     * output's file name. That name is profileImageName, the name FileUploadTask uploads as
     * s_profileImagename: for "p.jpg" the crop writes cacheDir/p.jpg and the result is saved as
     * the local "p.jpg".
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            resultUri = UCrop.getOutput(result);
            Log.e("resultUriAfterCrop>>>", resultUri + "");
            ImageViewProfile_edit_profile.setImageURI(resultUri);
            Uri cropedImageUri = Uri.parse(resultUri.toString());
            // Turning the address text into a File only serves to take its last segment as the
            // name.
            File file = new File(cropedImageUri + "");
            croppedImageName = file.getName().toString();
            Log.e("imgAfterCrop>>>", croppedImageName + "");

            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                CommonFunction.saveBitmap(bitmap, this, croppedImageName);
                String s_img = CommonFunction.getFileLocation(JilabadarActivity.this, croppedImageName).getAbsolutePath();
                Log.e("SavedImageImg_Path>>>", s_img + "");
                imagePATH = s_img;
                tempPathImageName.add(s_img);
                isImageAvailable = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(result);
            isImageAvailable = false;
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the picture's size first without decoding pixels, then doubles a scale factor while
     * both halved sides stay at least 800, and decodes with that factor. For 4000x3000 the loop
     * halves once to 2000x1500, stops because 1500/2 is below 800, and decodes with inSampleSize
     * 2; anything under 1600 on either side decodes at full size.
     */
    private Bitmap decodeUri(Uri selectedImage) throws FileNotFoundException {

        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(getContentResolver().openInputStream(
                selectedImage), null, o);

        final int REQUIRED_SIZE = 800;
        int width_tmp = o.outWidth, height_tmp = o.outHeight;
        int scale = 1;
        while (true) {
            if (width_tmp / 2 < REQUIRED_SIZE
                    || height_tmp / 2 < REQUIRED_SIZE) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }

        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        // A second stream is opened because the first one was read only for the size.
        return BitmapFactory.decodeStream(getContentResolver()
                .openInputStream(selectedImage), null, o2);
    }


    /**
     * Drops the profile photo in from 1000 dp above while fading it in, scales ll_pic up from zero
     * alongside over 2000 ms, then runs a 5000 ms step on ll_pic whose update does nothing.
     */
    protected void animateParallel() {

        ViewAnimator.animate(ImageViewProfile_edit_profile).dp().translationY(-1000, 0)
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
                    }
                }, 0, 1)
                .duration(5000)
                .start();
    }


    /**
     * Replaces an attachment file with an 800 by 800 copy: it decodes the file at reduced size,
     * deletes it and saves the copy under the same name. A missing file is left alone and any
     * exception is dropped without a log.
     */
    public void getfile(String fname_capture) {
        try {
            Log.e("Get File Called", fname_capture);
            File file = CommonFunction.getFileLocation(getApplicationContext(), fname_capture);
            if (file.exists()) {
                Bitmap bitmap = decodeUri(Uri.fromFile(CommonFunction.getFileLocation(JilabadarActivity.this, fname_capture)));
                Log.e("Input Bitmap width and heigth  ", bitmap.getWidth() + " " + bitmap.getWidth());
                // createScaledBitmap stretches to exactly 800x800, so the source aspect ratio is
                // not kept.
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 800, 800, true);
                Log.e("Out Put Bitmap width and heigth  ", scaled.getWidth() + " " + scaled.getWidth());
                file.delete();
                CommonFunction.saveBitmap(scaled, getApplicationContext(), fname_capture);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Lists the two sections entries; the text written on a tap comes from the switch, not from
     * sections, so both must keep the same order.
     */
    private void showGenderDialog(String title) {
        spinner_genderDialog = new Dialog(JilabadarActivity.this);
        spinner_genderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinner_genderDialog.setContentView(R.layout.spinercustom);
        spinner_genderDialog.show();
        ListView listView = (ListView) spinner_genderDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinner_genderDialog.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(title);

        listView.setAdapter(new ArrayAdapter<String>(JilabadarActivity.this, R.layout.spinner_style, sections));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinner_genderDialog.dismiss();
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
     * Entries for the gender dialog; positions 0 and 1 map to the two cases in showGenderDialog.
     */
    private final String[] sections = {"पुरुष ", "महिला"};

    Dialog spinnerDialog;
    /**
     * Replaced by parsePoliceStationResponse on a "True" reply; ShowPoliceStationDailog builds its
     * list from it when opened, so the list is empty until the lookup returns.
     */
    List<PoliceStationDto.PoliceStation> policeStationList = new ArrayList<>();
    /**
     * Empty for a new record until a station is picked; validate checks the station text field,
     * not this id.
     */
    private String policeStation_Id = "";
    private String policeStation_prastut_Id = "";

    /**
     * Staging values for the save: onClick fills them and either sends them at once or leaves them
     * for FileUploadTask.onPostExecute, which reads them after the uploads, so all must be set
     * before FileUploadTask starts.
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
    /**
     * Filled by calander for the "from" fields and datePicker for the "to" fields, in
     * month/day/year form; of these four only str_preventive_start_to_date reaches the save.
     */
    String str_preventive_start_from_date = "", str_preventive_start_to_date = "", str_preventive_end_from_date = "", str_preventive_end_to_date = "";

    String str_pesh_date = "";


    /**
     * Builds the station names in policeStationList order, so a tap's position indexes the same
     * entry. Mode "1" stores the id and shows the name in the residence station field; mode "2"
     * only records the id and position. Any error while handling the tap is printed and the dialog
     * stays closed.
     */
    private void ShowPoliceStationDailog(final String title, final String txt_value) {
        Log.e("in dialog", "yesssss");
        spinnerDialog = new Dialog(JilabadarActivity.this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        spinnerDialog.show();
        ListView listView = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(title);
        final ArrayList categoryArryList = new ArrayList();
        for (int i = 0; i < policeStationList.size(); i++) {
            categoryArryList.add(policeStationList.get(i).getPolicestation());
        }
        listView.setAdapter(new ArrayAdapter<String>(this,
                R.layout.spinner_style, categoryArryList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinnerDialog.dismiss();
                try {
                    if (txt_value.equalsIgnoreCase("1")) {
                        // The id is kept as text because the SOAP request sends every field as a
                        // string.
                        policeStation_Id = String.valueOf(policeStationList.get(position).getPolicestationid());
                        pos = position;
                        edt_poloce_niwas_thana.setText((String) categoryArryList.get(pos));
                        Log.e("policeStation_Id on edittext", policeStation_Id + "..");
                        Log.e("policeStation name on edittext", (String) categoryArryList.get(pos) + "..");
                    } else if (txt_value.equalsIgnoreCase("2")) {
                        policeStation_prastut_Id = String.valueOf(policeStationList.get(position).getPolicestationid());
                        pos_1 = position;
                        Log.e("policeStation_prastut_Id on edittext", policeStation_prastut_Id + "..");
                        Log.e("policeStation_prastut_Id name on edittext", (String) categoryArryList.get(pos_1) + "..");
                    }
                } catch (Exception e) {

                    e.printStackTrace();

                }

            }
        });
    }


    /**
     * Fetches the court list off the main thread, showing the shared progress dialog meanwhile.
     */
    public class GetCourtsAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is created once and reused, so the same instance covers both lookups.
            if (pd == null) {
                pd = new ProgressDialog(JilabadarActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            return CallApiForCourtData();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The court list is parsed only when the raw reply text contains "True". Any other
            // reply, including the fallback string from CallApiForCourtData, just closes the
            // dialog and leaves courtList as it was (empty until a reply parses).
            if (s.toString().trim().contains("True")) {
                pd.dismiss();
                parseCourtResponse(s);
            } else {
                pd.dismiss();
            }
        }
    }

    /**
     * Fetches police stations for the city id given as its first argument, with the same shared
     * progress dialog as GetCourtsAsynTask.
     */
    public class GetPoliceStationServiceAsynTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(JilabadarActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // strings[0] is the only argument read; onCreate passes "1".
            String CityId = strings[0];
            return CallApiForPoliceStationData(CityId);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Same substring test as the court task: parsing is tried only when the raw reply text
            // contains "True".
            if (s.trim().contains("True")) {
                pd.dismiss();
                parsePoliceStationResponse(s);
            } else {
                pd.dismiss();
            }
        }

    }


    /**
     * Sends the city id and the logged-in police station id to the police-station SOAP method and
     * returns the reply's text, or after an IOException or XmlPullParserException the same
     * fallback string as the court call.
     */
    public String CallApiForPoliceStationData(String CityId) {
        String SOAP_ACTION = UrlUtil.SOAP_ACTION_GET_POLICE_STATION_NEW;
        String METHOD_NAME = UrlUtil.METHOD_NAME_GET_POLICE_STATION_NEW;
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, METHOD_NAME);
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.CityId);
        propertyInfo.setValue(CityId);
        request.addProperty(propertyInfo);

        PropertyInfo propertyInfo_1 = new PropertyInfo();
        propertyInfo_1.setName(ParameterUtils.PoliceStationId);
        // The second property comes from shared preferences under PoliceStationIdLOGIN, not from
        // any pick on this screen.
        propertyInfo_1.setValue(SharedPreferencesUtility.getSharedPreference(JilabadarActivity.this, SharedPreferencesUtility.PoliceStationIdLOGIN));
        request.addProperty(propertyInfo_1);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
        try {
            androidHttpTransport.call(SOAP_ACTION, envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            return response.toString();

        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
    }

    /**
     * Unlike parseCourtResponse it does not empty the list first, so a reply that is not "True" or
     * fails to parse keeps any earlier list; "False" and other Results show the no-data box.
     */
    public void parsePoliceStationResponse(String respoce) {

        try {
            JSONObject jsonObject = new JSONObject(respoce);
            String Result = jsonObject.getString("Result");
            if (Result.equalsIgnoreCase("True")) {
                String str = jsonObject.toString();
                PoliceStationDto object = new Gson().fromJson(str, PoliceStationDto.class);
                policeStationList = object.getPoliceStation();
                Log.e("policeStationList", policeStationList.size() + "");
            } else if (Result.equalsIgnoreCase("False")) {
                CommonFunction.AboutBox("No Data Available!", this);
            } else {
                CommonFunction.AboutBox("No Data Available!", this);
            }
        } catch (Exception mainException) {
            mainException.printStackTrace();
        }
    }

    /**
     * Adds 29 named properties in a fixed order, each with a fresh PropertyInfo and a name from
     * ParameterUtils, then calls the add-with-attachment SOAP method. It returns the reply text,
     * or after an IOException or XmlPullParserException the fallback string, which contains
     * neither "True" nor "False".
     */
    private String CallApiForAddRecord(String str_CriminalId, String cityId, String policeStationId, String loginCourtId, String str_CriminalName, String str_CriminalFatherName, String str_AadharCardNo, String str_CriminalMobileNo, String str_CriminalImage, String str_Age, String str_Gender, String str_Address, String str_ResidencePS, String str_CrimeDate, String str_CrimeNo, String str_CriminalHistory, String str_PreventiveAction, String str_PreventiveActionDuration, String str_PreventiveActionStartDate, String str_PreventiveActionEndDate, String str_CrimeReason, String str_PrakaranPashDate, String str_WarrantJariDate, String str_CriminalCaseNo, String str_FIRNo, String str_FileNo, String str_LastWarrantActionInShort, String str_JamanatRashi, String str_CriminalHistoryAttachment) {
        String SOAP_ACTION = UrlUtil.SOAP_ACTION_ADD_CRIMINAL_WITH_ATTACHMENT;
        String METHOD_NAME = UrlUtil.METHOD_NAME_ADD_CRIMINAL_WITH_ATTACHMENT;
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, METHOD_NAME);
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.CriminalId);
        propertyInfo.setValue(str_CriminalId);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.CityId);
        propertyInfo.setValue(cityId);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.PoliceStationId);
        propertyInfo.setValue(policeStationId);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.LoginCourtId);
        propertyInfo.setValue(loginCourtId);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.CriminalName);
        propertyInfo.setValue(str_CriminalName);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.CriminalFatherName);
        propertyInfo.setValue(str_CriminalFatherName);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.AadharCardNo);
        propertyInfo.setValue(str_AadharCardNo);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.CriminalMobileNo);
        propertyInfo.setValue(str_CriminalMobileNo);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.CriminalImage);
        propertyInfo.setValue(str_CriminalImage);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.Age);
        propertyInfo.setValue(str_Age);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.Gender);
        propertyInfo.setValue(str_Gender);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.Address);
        propertyInfo.setValue(str_Address);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.ResidencePS);
        propertyInfo.setValue(str_ResidencePS);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.CrimeDate);
        propertyInfo.setValue(str_CrimeDate);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.CrimeNo);
        propertyInfo.setValue(str_CrimeNo);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.CriminalHistory);
        propertyInfo.setValue(str_CriminalHistory);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.PreventiveAction);
        propertyInfo.setValue(str_PreventiveAction);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.PreventiveActionDuration);
        propertyInfo.setValue(str_PreventiveActionDuration);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.PreventiveActionStartDate);
        propertyInfo.setValue(str_PreventiveActionStartDate);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.PreventiveActionEndDate);
        propertyInfo.setValue(str_PreventiveActionEndDate);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.CrimeReason);
        propertyInfo.setValue(str_CrimeReason);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.PrakaranPashDate);
        propertyInfo.setValue(str_PrakaranPashDate);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.WarrantJariDate);
        propertyInfo.setValue(str_WarrantJariDate);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.CriminalCaseNo);
        propertyInfo.setValue(str_CriminalCaseNo);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.FIRNo);
        propertyInfo.setValue(str_FIRNo);
        request.addProperty(propertyInfo);
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.FileNo);
        propertyInfo.setValue(str_FileNo);
        request.addProperty(propertyInfo);

        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.LastWarrantActionInShort);
        propertyInfo.setValue(str_LastWarrantActionInShort);
        request.addProperty(propertyInfo);

        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.JamanatRashi);
        propertyInfo.setValue(str_JamanatRashi);
        request.addProperty(propertyInfo);

        // The attachment names go last as the single comma-joined string built in onClick.
        propertyInfo = new PropertyInfo();
        propertyInfo.setName(ParameterUtils.CriminalHistoryAttachment);
        propertyInfo.setValue(str_CriminalHistoryAttachment);
        request.addProperty(propertyInfo);

        Log.e("request...", request + "");

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(UrlUtil.URL);
        try {
            androidHttpTransport.call(SOAP_ACTION, envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            Log.e("Response Add Record", response.toString() + "---");
            return response.toString();
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (XmlPullParserException e) {
            Log.e("Exception", e.toString());
        }
        return "{\"Result\":\"No Record Found\"[{\"Result\":\"No Record Found\"}]}";
    }

    /**
     * This sends the 29 fields from the form to the add-criminal-with-attachment SOAP method.
     */
    public class AddRecordAsynTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // Shows nothing, so no progress dialog covers the record request itself.
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The indexes 0 to 28 must follow the argument order of every execute call that starts
            // this task. Adding or moving a field means changing both callers and
            // CallApiForAddRecord together.
            String CriminalId = strings[0];
            String CityId = strings[1];
            String PoliceStationId = strings[2];
            String LoginCourtId = strings[3];
            String CriminalName = strings[4];
            String CriminalFatherName = strings[5];
            String AadharCardNo = strings[6];
            String CriminalMobileNo = strings[7];
            String CriminalImage = strings[8];
            String Age = strings[9];
            String Gender = strings[10];
            String Address = strings[11];
            String ResidencePS = strings[12];
            String CrimeDate = strings[13];
            String CrimeNo = strings[14];
            String CriminalHistory = strings[15];
            String PreventiveAction = strings[16];
            String PreventiveActionDuration = strings[17];
            String PreventiveActionStartDate = strings[18];
            String PreventiveActionEndDate = strings[19];
            String CrimeReason = strings[20];
            String PrakaranPashDate = strings[21];
            String WarrantJariDate = strings[22];
            String CriminalCaseNo = strings[23];
            String FIRNo = strings[24];
            String FileNo = strings[25];

            String LastWarrantActionInShort = strings[26];
            String JamanatRashi = strings[27];
            String CriminalHistoryAttachment = strings[28];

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


            // Forwards the values in the same order as CallApiForAddRecord's parameters, which is
            // also the order its properties are added.
            return CallApiForAddRecord(CriminalId, CityId, PoliceStationId, LoginCourtId, CriminalName, CriminalFatherName, AadharCardNo, CriminalMobileNo, CriminalImage, Age, Gender, Address, ResidencePS, CrimeDate, CrimeNo, CriminalHistory, PreventiveAction, PreventiveActionDuration, PreventiveActionStartDate, PreventiveActionEndDate, CrimeReason, PrakaranPashDate, WarrantJariDate, CriminalCaseNo, FIRNo, FileNo, LastWarrantActionInShort, JamanatRashi, CriminalHistoryAttachment);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.e("Add Record Response", s);
            // The reply is matched by substring: any text containing "True" shows the success
            // message through AlertBoxWithFinishActivity, and every other reply, the fallback
            // string included, shows the same retry alert.
            if (s.trim().contains("True")) {
                CommonFunction.AlertBoxWithFinishActivity("रिकॉर्ड सफलतापूर्वक अपडेट हो गया है ", JilabadarActivity.this);
            } else if (s.trim().contains("False")) {
                CommonFunction.AlertBox("Please Try Again! ", JilabadarActivity.this);
            } else {
                CommonFunction.AlertBox("Please Try Again! ", JilabadarActivity.this);
            }
        }
    }

    /**
     * Hides the keyboard first, then shows a snackbar on coordinatorLayout. setDuration(50000)
     * replaces LENGTH_LONG with 50000 ms, and the OK action with its empty listener lets the user
     * close it sooner, since a Snackbar closes when its action is tapped.
     */
    public void errorMessageSnackBar(String errMsg) {

        hideKeyboard(JilabadarActivity.this);
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, errMsg, Snackbar.LENGTH_LONG).setDuration(50000)
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        // Changing action button text color
        snackbar.setActionTextColor(Color.WHITE);

        // Changing message text color
        View sbView = snackbar.getView();
        // The message view is found by the Material id snackbar_text so its text can be made white
        // on the background colour set below.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        sbView.setBackgroundColor(Color.parseColor("#f47b20"));
        snackbar.show();
    }

    /**
     * Hides the soft keyboard for the view that has focus; with no focused view it does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    ArrayList<String> tempImagList = new ArrayList<>();

    /* Refresh Image*/
    private void RefreshImage() {
        // Rebuilds the thumbnail list from tempStoreImageName: for each name it records the local
        // path in tempPathImageName if absent, decodes a small bitmap, scales it to 100x100 and
        // adds it to listImg, then installs a new adapter. An exception outside the per-file
        // decode is logged and leaves the previous adapter in place.
        try {
            // Clearing first keeps listImg index-aligned with tempStoreImageName, which the
            // adapter's cancel button relies on when it removes by position.
            listImg.clear();
            Log.e("tempStoreImageName test....", "" + tempStoreImageName.size());

            for (int i = 0; i < tempStoreImageName.size(); i++) {

                Bitmap originalBitmap = null;
                ImgDto idDto = new ImgDto();
                try {
                    String s_imagepath = String.valueOf(CommonFunction.getFileLocation(JilabadarActivity.this, tempStoreImageName.get(i)));
                    Log.e("s_imagepath........>", s_imagepath + "");
                    if (!tempPathImageName.contains(s_imagepath)) {
                        tempPathImageName.add(s_imagepath);
                    }
                    Log.e("Image Name in refresh", tempStoreImageName.get(i));
                    // A missing or unreadable file throws FileNotFoundException here, caught
                    // below, leaving originalBitmap null.
                    originalBitmap = decodeSmallUri(Uri.fromFile(CommonFunction.getFileLocation(JilabadarActivity.this, tempStoreImageName.get(i))));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // scaleBitmap passes null through, so the adapter shows user_img for a name whose
                // file could not be opened.
                idDto.setImageBitMap(scaleBitmap(originalBitmap, 100, 100));
                tempImagList.contains(tempStoreImageName.get(i));
                tempImagList.add(tempStoreImageName.get(i));
                listImg.add(idDto);
            }

            // A new adapter is built each time over the same listImg instance.
            adapter = new MyListAdapter(getApplicationContext(), listImg);
            horizontal_listImg.setAdapter(adapter);
        } catch (Exception e) {
            Log.e("Exception in Refresh Image", "" + e);
        }
    }

    /**
     * Scales width and height independently, so aspect is not kept: a 400x300 bitmap with targets
     * 100 and 100 gets factors 0.25 and about 0.333 and comes out 100x100. A null bitmap, as from
     * a missing file, gives null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        if (bitmap == null) {
            return null;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(newWidth / w, newHeight / h);

        Bitmap scaledbitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return scaledbitmap;
    }

    /**
     * Same two-pass decode as decodeUri with a target of 100: a 400x300 picture halves once to
     * 200x150, stops because 150/2 is below 100, and decodes with inSampleSize 2.
     */
    private Bitmap decodeSmallUri(Uri selectedImage) throws FileNotFoundException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(getContentResolver().openInputStream(
                selectedImage), null, o);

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

        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        return BitmapFactory.decodeStream(getContentResolver()
                .openInputStream(selectedImage), null, o2);
    }

    /**
     * This uploads the profile image and the record attachments and, on an "OK" reply for the
     * profile image, goes on to save the record.
     */
    class FileUploadTask extends AsyncTask<String, Integer, String> {
        /**
         * This task's own dialog, separate from the activity's pd; each new task instance creates
         * it in onPreExecute.
         */
        ProgressDialog pd;
        /**
         * Byte length of the current multipart body, set before the POST so the progress callback
         * can turn bytes sent into a percentage.
         */
        long totalSize;

        @Override
        protected void onPreExecute() {
            if (pd == null) {
                pd = new ProgressDialog(JilabadarActivity.this);
                pd.setMessage("Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // The profile photo's reply becomes the result; "fail" is kept only when imagePATH is
            // null, and a thrown upload gives null.
            String res = "fail";
            if (imagePATH != null) {
                res = uploadImage(s_profileImagename);
            } else {
                Log.e("Image is blank", "...");
            }
            // The record attachments follow. Their replies are not checked, so only the profile
            // image's reply decides whether the record is sent.
            for (int i = 0; i < tempStoreImageName.size(); i++) {
                uploadImage(tempStoreImageName.get(i));
            }
            return res;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {

        }

        @Override
        protected void onPostExecute(String result) {
            try {
                pd.dismiss();
                Log.e("image resp ..", result);
                // Only a reply equal to "OK", ignoring case, starts the record request; a null,
                // "fail" or any other reply shows a retry toast and the record is not sent.
                if (result != null && result.equalsIgnoreCase("OK")) {
                    // This passes the same 29 values, in the same order, as the no-image branch in
                    // onClick. Their positions must match the indexes read in
                    // AddRecordAsynTask.doInBackground.
                    new AddRecordAsynTask().execute(str_CriminalId, str_CityId, str_PoliceStationId, str_LoginCourtId, str_CriminalName, str_CriminalFatherName,
                            str_AadharCardNo, str_CriminalMobileNo, str_CriminalImage, str_Age, str_Gender, str_Address, str_ResidencePS,
                            str_CrimeDate, str_CrimeNo, str_CriminalHistory, str_PreventiveAction, str_PreventiveActionDuration,
                            str_PreventiveActionStartDate, str_PreventiveActionEndDate, str_CrimeReason, str_PrakaranPashDate, str_WarrantJariDate,
                            str_CriminalCaseNo, str_FIRNo, str_FileNo, str_LastWarrantActionInShort, str_JamanatRashi, str_CriminalHistoryAttachment);
                } else {
                    Toast.makeText(JilabadarActivity.this, "Please try again...", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.e("exc..", e.toString());
            }
        }

        /**
         * Posts one file as the multipart part "uploaded_file" to UrlUtil.UPLOAD_CRIMINAL_IMAGE
         * and returns the reply body as text; any exception is logged and gives null. The loops
         * call it one file at a time on the task's background thread.
         */
        @SuppressWarnings("deprecation")
        public String uploadImage(String photoName) {
            String imgUrl = null;
            HttpClient httpclient = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httppost = new HttpPost(UrlUtil.UPLOAD_CRIMINAL_IMAGE);
            Log.e("image...", "upload image url.." + UrlUtil.UPLOAD_CRIMINAL_IMAGE);
            try {
                CustomMultiPartEntity multipartContent = new CustomMultiPartEntity(new CustomMultiPartEntity.ProgressListener() {

                    @Override
                    public void transferred(long num) {
                        // Turns bytes sent into a whole percent of totalSize; 50000 of 200000
                        // bytes publishes 25, which the empty onProgressUpdate ignores.
                        publishProgress((int) ((num / (float) totalSize) * 100));
                    }
                });
                // The file is found by name through CommonFunction.getFileLocation, the same
                // location the camera, gallery and crop steps write to.
                multipartContent.addPart("uploaded_file", new FileBody(CommonFunction.getFileLocation(getApplicationContext(), photoName)));
                totalSize = multipartContent.getContentLength();
                httppost.setEntity(multipartContent);
                HttpResponse httpresponse = httpclient.execute(httppost, localContext);
                imgUrl = EntityUtils.toString(httpresponse.getEntity());
                Log.e("image res from server", imgUrl);

            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }

            return imgUrl;
        }
    }

    /**
     * Uploads only the record attachments, with FileUploadTask's dialog and uploadImage, when no
     * profile image is sent. The record is sent by onClick, not from here.
     */
    class CriminalRecordUploadTask extends FileUploadTask {
        @Override
        protected String doInBackground(String... params) {
            // Returns "OK" whatever the individual uploads answer; their replies are not checked.
            for (int i = 0; i < tempStoreImageName.size(); i++) {
                uploadImage(tempStoreImageName.get(i));
            }
            return "OK";
        }

        @Override
        protected void onPostExecute(String result) {
            // Only closes the inherited dialog; FileUploadTask's reply check and record request do
            // not run here.
            pd.dismiss();
        }
    }

    /**
     * Thumbnails in the same order as tempStoreImageName; RefreshImage rebuilds it and
     * MyListAdapter shows it.
     */
    ArrayList<ImgDto> listImg = new ArrayList<>();

    /**
     * Local file names of the attachments, filled by setData and the 143 and 144 results, capped
     * at three by the img_record click, shrunk by the cancel button and joined with commas on
     * save. Both upload tasks upload each file by this name.
     */
    ArrayList<String> tempStoreImageName = new ArrayList<>();

    /**
     * Shows one cell per thumbnail in listImg, each with a cancel button that removes that
     * attachment.
     */
    public class MyListAdapter extends BaseAdapter {
        int which = 0;
        LayoutInflater inflater;
        Context context;
        ArrayList<ImgDto> list = new ArrayList<>();

        public MyListAdapter(Context context, ArrayList<ImgDto> list) {
            this.context = context;
            this.list = list;
        }


        @Override
        public int getCount() {

            // An empty list still reports one item, so one placeholder cell shows.
            if (list.size() > 0) {
                return list.size();
            } else {
                return 1;
            }
        }


        @Override
        public Object getItem(int position) {

            if (list.size() > 0) {
                return list.size();
            } else {
                return 1;
            }
        }


        @Override
        public long getItemId(int position) {

            return 0;
        }


        /**
         * Inflates a fresh cell on every call without reusing convertView. With items, a null
         * thumbnail shows user_img; with none, the single placeholder cell hides the cancel
         * button.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.list_image_item, null);

            ImageView imageView = (ImageView) convertView.findViewById(R.id.list_img);
            ImageView img_cancel = (ImageView) convertView.findViewById(R.id.img_cancel);

            if (list.size() > 0) {
                img_cancel.setVisibility(View.VISIBLE);
                if (list.get(position).getImageBitMap() == null) {
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.user_img));
                } else {
                    imageView.setImageBitmap(list.get(position).getImageBitMap());
                }
                img_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the same position from both name lists and rebuilds; position is
                        // the cell's index in listImg, which follows tempStoreImageName's order.
                        tempPathImageName.remove(position);
                        tempStoreImageName.remove(position);
                        RefreshImage();
                    }
                });
            } else {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.user_img));
                img_cancel.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

}
