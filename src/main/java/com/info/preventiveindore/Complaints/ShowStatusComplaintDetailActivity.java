/*
 * Shows the details of one complaint handed over by the caller, with buttons to change its status
 * or comment on it. onCreate takes the complaint from the "BUNDLE" serializable extra. init then
 * fills each text view, writing "-" wherever CommonFunction.checkStringValidity returns true for
 * the field, and loads the complaint image with Picasso. Tapping the image opens a full-screen
 * dialog showing the same image, and the two buttons start UpdateComplaintAdminActivity or
 * CommentComplaintActivity with the complaint's id. The role stored in shared preferences decides
 * whether the status section is shown.
 */
package com.info.preventiveindore.Complaints;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.dto.ComplaintRecordDto;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ShowStatusComplaintDetailActivity extends AppCompatActivity implements View.OnClickListener {
    TextView txt_avedak_ka_nam, txt_jach_ki_avdhi, txt_police_station_id, txt_adhikari_ka_nam, txt_anavedak_ka_nam, txt_status, txt_shikayt_ka_vishay, txt_sikayt_ka_type, txt_shikayt_dinak;
    /**
     * criminal_image is set once in init and reused by showDialog, so the dialog loads the same
     * file as the screen.
     */
    String toolbar_string = "", PoliceStationId = "", criminal_image = "";
    /**
     * Filled from the intent in onCreate, and every field shown below reads from it.
     */
    ComplaintRecordDto.ComplaintDetail criminalDetails;
    Context context;
    Activity activity;
    Button status_btn, comment_btn;
    ImageView image_view;
    LinearLayout ll_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_criminal_complaint_detail);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        activity = ShowStatusComplaintDetailActivity.this;
        // The caller must supply a ComplaintDetail under "BUNDLE". Without one, the log line below
        // throws on the null object, and any other serializable type makes this cast fail.
        criminalDetails = (ComplaintRecordDto.ComplaintDetail) getIntent().getSerializableExtra("BUNDLE");
        toolbar_string = getIntent().getStringExtra("toolbar_string");
        PoliceStationId = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.PoliceStationIdLOGIN);
        Log.e("criminalDetails name", "" + criminalDetails.getComplainant());
        // toolbar_string is null when the complaint has no complainant name.
        Log.e("toolbar_string name", "" + toolbar_string);
        // Must be set before init, because Picasso.with(context) in init uses it.
        context = this;
        init();
        setToolbar();


    }

    // init components
    private void init() {
        ll_status = (LinearLayout) findViewById(R.id.ll_status);

        // Three roles are handled: courtadmin and officeradmin hide the status section, and
        // cityadmin shows it. Any other role keeps the visibility set in the layout.
        String role = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.role);
        if (role.equalsIgnoreCase("courtadmin")) {
            ll_status.setVisibility(View.GONE);
        } else if (role.equalsIgnoreCase("cityadmin")) {
            ll_status.setVisibility(View.VISIBLE);
        } else if (role.equalsIgnoreCase("officeradmin")) {
            ll_status.setVisibility(View.GONE);
        }

        status_btn = (Button) findViewById(R.id.status_btn);
        comment_btn = (Button) findViewById(R.id.comment_btn);

        comment_btn.setOnClickListener(this);
        status_btn.setOnClickListener(this);

        image_view = (ImageView) findViewById(R.id.image_view);
        image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(activity);
            }
        });

        txt_avedak_ka_nam = (TextView) findViewById(R.id.txt_avedak_ka_nam);
        txt_jach_ki_avdhi = (TextView) findViewById(R.id.txt_jach_ki_avdhi);
        txt_police_station_id = (TextView) findViewById(R.id.txt_police_station_id);
        txt_adhikari_ka_nam = (TextView) findViewById(R.id.txt_adhikari_ka_nam);
        txt_anavedak_ka_nam = (TextView) findViewById(R.id.txt_anavedak_ka_nam);

        txt_status = (TextView) findViewById(R.id.txt_status);
        txt_shikayt_ka_vishay = (TextView) findViewById(R.id.txt_shikayt_ka_vishay);
        txt_sikayt_ka_type = (TextView) findViewById(R.id.txt_sikayt_ka_type);
        txt_shikayt_dinak = (TextView) findViewById(R.id.txt_shikayt_dinak);

        criminal_image = criminalDetails.getComplaintImages();
        // The stored image name is appended to UrlUtil.IMAGE_URL. The noimage drawable shows while
        // loading and when loading fails, and both callbacks do nothing.
        Picasso.with(context).load(UrlUtil.IMAGE_URL + criminal_image).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(image_view, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });

        // When checkStringValidity returns true for a value, the view shows "-" instead. Each
        // block below follows the same pattern for one field.
        if (!CommonFunction.checkStringValidity(criminalDetails.getStatus()))
            txt_status.setText(criminalDetails.getStatus());
        else txt_status.setText("-");

        if (!CommonFunction.checkStringValidity(criminalDetails.getComplainant()))
            txt_avedak_ka_nam.setText(criminalDetails.getComplainant());
        else txt_avedak_ka_nam.setText("-");


        if (!CommonFunction.checkStringValidity(criminalDetails.getComplainant()))
            txt_avedak_ka_nam.setText(criminalDetails.getComplainant());
        else txt_avedak_ka_nam.setText("-");

        if (!CommonFunction.checkStringValidity(criminalDetails.getComplaintDurationDays()))
            txt_jach_ki_avdhi.setText(criminalDetails.getComplaintDurationDays());
        else txt_jach_ki_avdhi.setText("-");

        if (!CommonFunction.checkStringValidity(criminalDetails.getPoliceStation()))
            txt_police_station_id.setText(criminalDetails.getPoliceStation());
        else txt_police_station_id.setText("-");

        if (!CommonFunction.checkStringValidity(criminalDetails.getOfficerName()))
            txt_adhikari_ka_nam.setText(criminalDetails.getOfficerName());
        else txt_adhikari_ka_nam.setText("-");


        if (!CommonFunction.checkStringValidity(criminalDetails.getCriminal()))
            txt_anavedak_ka_nam.setText(criminalDetails.getCriminal());
        else txt_anavedak_ka_nam.setText("-");

        if (!CommonFunction.checkStringValidity(criminalDetails.getComplaintTitle()))
            txt_shikayt_ka_vishay.setText(criminalDetails.getComplaintTitle());
        else txt_shikayt_ka_vishay.setText("-");

        if (!CommonFunction.checkStringValidity(criminalDetails.getComplaintType()))
            txt_sikayt_ka_type.setText(criminalDetails.getComplaintType());
        else txt_sikayt_ka_type.setText("-");

        if (!CommonFunction.checkStringValidity(criminalDetails.getComplaintDate1()))
            txt_shikayt_dinak.setText(criminalDetails.getComplaintDate1());
        else txt_shikayt_dinak.setText("-");

    }

    //set tollbar detail
    private void setToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Both branches set the same title, so toolbar_string does not change what is shown.
        if (!CommonFunction.checkStringValidity(toolbar_string)) {
            toolbar.setTitle("Indore - Criminal's");
        } else {
            Log.e("toolbar else", "yesss");
            toolbar.setTitle("Indore - Criminal's");
        }
        setSupportActionBar(toolbar); // Setting toolbar as the ActionBar with setSupportActionBar() call
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    //show popup on clicking image
    public void showDialog(Activity activity) {

        // The translucent full-screen theme, together with the MATCH_PARENT layout set below,
        // makes the image cover the whole screen.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key and touches outside do not close it; only the cancel
        // image button dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.imagezoomdialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        int flagBlurBehind = WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.gravity = Gravity.CENTER;
        // Clears only the blur-behind bit from the window flags and keeps the rest.
        wlp.flags &= ~flagBlurBehind;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        ImageView v = (ImageView) dialog.findViewById(R.id.userImage);

        Picasso.with(context).load(UrlUtil.IMAGE_URL + criminal_image).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(v, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });

        final ImageButton btncount = (ImageButton) dialog.findViewById(R.id.imagebtncancel);
        btncount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // handle clicks on the status and comment buttons
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.status_btn:
                // Opens the status update screen with the displayed texts plus the complaint's id
                // and status.
                Intent intent = new Intent(ShowStatusComplaintDetailActivity.this, UpdateComplaintAdminActivity.class);
                // Passes the name as currently displayed, which may be "-", rather than the raw
                // field. The status screen shows "desc" as the complaint title.
                intent.putExtra("name", txt_avedak_ka_nam.getText().toString());
                intent.putExtra("desc", txt_shikayt_ka_vishay.getText().toString());
                // Prefixing "" turns each value into a string, so a null status arrives as the
                // text "null".
                intent.putExtra("id", "" + criminalDetails.getComplaintId());
                intent.putExtra("status_intent", "" + criminalDetails.getStatus());
                startActivity(intent);
                break;
            case R.id.comment_btn:
                Intent intent1 = new Intent(ShowStatusComplaintDetailActivity.this, CommentComplaintActivity.class);
                Log.e("ComplaintId", criminalDetails.getComplaintId() + "");
                // The id is sent as a string, so 42 arrives as "42" under the "ComplaintId" key.
                intent1.putExtra("ComplaintId", criminalDetails.getComplaintId() + "");
                startActivity(intent1);
                break;
        }
    }
}
