/*
 * Reads the complaint passed in the launching Intent, fills the detail layout with its fields and
 * photo, and sends each of the three buttons to another screen. onCreate must read the extras
 * before init and setToolbar run, because init reads criminalDetails for every field and the image
 * URL, and setToolbar reads toolbar_string for the title. The signed-in role, read from shared
 * preferences, decides whether Edit is forced visible or the status row is removed. Each button
 * passes its target only the fields that target needs, with the id and status turned into strings.
 */
package com.info.preventiveindore.Complaints;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;
import com.info.preventiveindore.commonFunction.UrlUtil;
import com.info.preventiveindore.dto.NewComplaintDto;
import com.squareup.picasso.Picasso;

/**
 * Shows one complaint of the search list (extra "BUNDLE" = NewComplaintDto, "toolbar_string" = the
 * complainant), with Edit (AddComplaintActivity in edit mode), Status and Comment.
 */
public class ShowDetailComplaintActivity extends AppCompatActivity implements View.OnClickListener {
    TextView txt_avedak_ka_nam, txt_jach_ki_avdhi, txt_police_station_id, txt_adhikari_ka_nam, txt_anavedak_ka_nam, txt_status, txt_shikayt_ka_vishay, txt_sikayt_ka_type, txt_shikayt_dinak;
    String toolbar_string = "";
    /**
     * Deserialized from the "BUNDLE" extra in onCreate; every display step and every button
     * handler reads it, so it must be present before init runs.
     */
    NewComplaintDto criminalDetails;
    Button edit_btn, status_btn, comment_btn;
    ImageView image_view;
    LinearLayout ll_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_criminal_complaint_detail);
        criminalDetails = (NewComplaintDto) getIntent().getSerializableExtra("BUNDLE");
        toolbar_string = getIntent().getStringExtra("toolbar_string");
        init();
        setToolbar();
    }

    private void init() {
        ll_status = (LinearLayout) findViewById(R.id.ll_status);
        edit_btn = (Button) findViewById(R.id.edit_btn);
        status_btn = (Button) findViewById(R.id.status_btn);
        comment_btn = (Button) findViewById(R.id.comment_btn);
        // As on AddOrSearchComplaintActivity, only the roles that add complaints may edit them.
        String role = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.role);
        // The role comparison ignores case. cityadmin and admin force Edit visible, courtadmin and
        // officeradmin instead lose the whole status row, and any other role keeps the visibility
        // the layout declares for both.
        if (role.equalsIgnoreCase("cityadmin") || role.equalsIgnoreCase("admin")) {
            edit_btn.setVisibility(View.VISIBLE);
        } else if (role.equalsIgnoreCase("courtadmin") || role.equalsIgnoreCase("officeradmin")) {
            ll_status.setVisibility(View.GONE);
        }
        edit_btn.setOnClickListener(this);
        status_btn.setOnClickListener(this);
        comment_btn.setOnClickListener(this);

        image_view = (ImageView) findViewById(R.id.image_view);
        // The image URL is IMAGE_URL with the complaint's image name appended; the noimage
        // drawable shows while loading and again if the load fails.
        Picasso.with(this).load(UrlUtil.IMAGE_URL + criminalDetails.getComplaintImages()).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(image_view);

        txt_avedak_ka_nam = (TextView) findViewById(R.id.txt_avedak_ka_nam);
        txt_jach_ki_avdhi = (TextView) findViewById(R.id.txt_jach_ki_avdhi);
        txt_police_station_id = (TextView) findViewById(R.id.txt_police_station_id);
        txt_adhikari_ka_nam = (TextView) findViewById(R.id.txt_adhikari_ka_nam);
        txt_anavedak_ka_nam = (TextView) findViewById(R.id.txt_anavedak_ka_nam);
        txt_status = (TextView) findViewById(R.id.txt_status);
        txt_shikayt_ka_vishay = (TextView) findViewById(R.id.txt_shikayt_ka_vishay);
        txt_sikayt_ka_type = (TextView) findViewById(R.id.txt_sikayt_ka_type);
        txt_shikayt_dinak = (TextView) findViewById(R.id.txt_shikayt_dinak);

        setText(txt_avedak_ka_nam, criminalDetails.getComplainant());
        setText(txt_jach_ki_avdhi, criminalDetails.getComplaintDurationDays());
        setText(txt_police_station_id, criminalDetails.getPoliceStation());
        setText(txt_adhikari_ka_nam, criminalDetails.getOfficerName());
        setText(txt_anavedak_ka_nam, criminalDetails.getCriminal());
        setText(txt_status, criminalDetails.getStatus());
        setText(txt_shikayt_ka_vishay, criminalDetails.getComplaintTitle());
        setText(txt_sikayt_ka_type, criminalDetails.getComplaintType());
        setText(txt_shikayt_dinak, criminalDetails.getComplaintDate1());
    }

    // "-" stands for a missing value, as on ShowStatusComplaintDetailActivity
    private void setText(TextView textView, String value) {
        // When checkStringValidity returns true the dash is shown; otherwise the value is shown
        // exactly as given, untrimmed.
        textView.setText(CommonFunction.checkStringValidity(value) ? "-" : value);
    }

    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Falls back to "Complaint" when checkStringValidity flags the toolbar_string extra, for
        // instance when the extra is absent.
        toolbar.setTitle(CommonFunction.checkStringValidity(toolbar_string) ? "Complaint" : toolbar_string);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow behaves like the system Back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The three button ids are compared in turn; a click from any other view does nothing.
        if (v.getId() == R.id.edit_btn) {
            Intent intent = new Intent(this, AddComplaintActivity.class);
            // AddComplaintActivity receives the whole complaint object under the key "complaint".
            intent.putExtra("complaint", criminalDetails);
            startActivity(intent);
            // the list behind reloads (isEdit), so this copy would be stale
            finish();
        } else if (v.getId() == R.id.status_btn) {
            Intent intent = new Intent(this, UpdateComplaintAdminActivity.class);
            intent.putExtra("name", criminalDetails.getComplainant());
            intent.putExtra("desc", criminalDetails.getComplaintTitle());
            // The id and status are concatenated with "" so they travel as String extras whatever
            // their getter types are; a null status arrives as the text "null".
            intent.putExtra("id", "" + criminalDetails.getComplaintId());
            intent.putExtra("status_intent", "" + criminalDetails.getStatus());
            // Unlike Edit, the status and comment screens open on top of this one, which stays in
            // the back stack.
            startActivity(intent);
        } else if (v.getId() == R.id.comment_btn) {
            Intent intent = new Intent(this, CommentComplaintActivity.class);
            // The same string conversion is applied to the id, which is sent under the key
            // "ComplaintId".
            intent.putExtra("ComplaintId", "" + criminalDetails.getComplaintId());
            startActivity(intent);
        }
    }
}
