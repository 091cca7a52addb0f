/*
 * Shows one criminal record that arrives in the launching Intent as a serialized
 * CmininalDSRShowDto under the key "dto". onCreate reads that extra and the optional title extra,
 * then calls setToolbar() to build the action bar and init() to fill the TextViews, in that order.
 * Each field is shown as it is when CommonFunction.checkStringValidity returns false for it, and
 * as "-NA-" otherwise. A shown mobile number can be tapped to open the phone dialer with the
 * number already filled in.
 */
package com.info.preventiveindore.DCM;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.dto.CmininalDSRShowDto;

public class CriminalDSRDetailActivity extends AppCompatActivity {

    /**
     * Each view is looked up and filled once in init(); nothing in this class updates them after
     * that.
     */
    private TextView txt_name ,txt_age,txt_mobile,txt_criminal_id ,txt_address,txt_area ,txt_jail_in ,txt_jail_out ,txt_working_style ,txt_crime_no,txt_father_name  ;
    /**
     * Set only from the "dto" extra in onCreate; init() reads it for every field, so it has to be
     * non-null before init() runs.
     */
    private CmininalDSRShowDto dsrShowDto;
    String toolbar_string;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_criminal_dsrdetail);
        Intent intent=getIntent();

        if (intent != null) {
            dsrShowDto = (CmininalDSRShowDto) intent.getSerializableExtra("dto");
            // Optional title text; setToolbar() falls back to the default title when this extra
            // is absent.
            toolbar_string=getIntent().getStringExtra("toolbar_string");
        }
        // Both calls depend on the extras read just above, so they have to stay after that block.
        setToolbar();
        init();


    }
    private void setToolbar(){
        Toolbar toolbar =  findViewById(R.id.toolbar);
        // The check is negated, as it is for every field in init(): the passed title is used only
        // when checkStringValidity returns false, and the fixed "DCM Criminal" title is used
        // otherwise.
        if(!CommonFunction.checkStringValidity(toolbar_string)){
            toolbar.setTitle(toolbar_string);
        }
        else
        {
            Log.e("toolbar else", "yesss");
            toolbar.setTitle("DCM Criminal");
        }
        // Makes this toolbar the activity's action bar; the text colour, icon and listener are
        // then applied to that same toolbar.
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon does the same thing as the system Back button.
                onBackPressed();
            }
        });
    }
    /**
     * Uses one pattern for each field: find the view, test the getter's value with
     * checkStringValidity, and set either the value or "-NA-".
     */
    private void init(){
        txt_name = (TextView) findViewById(R.id.txt_name);
        if(!CommonFunction.checkStringValidity( dsrShowDto.getDSRCriminalName())) {
            txt_name.setText(dsrShowDto.getDSRCriminalName());
        }
        else
        {
            txt_name.setText("-NA-");
        }
       txt_father_name=(TextView)findViewById(R.id.txt_father_name);
        if(!CommonFunction.checkStringValidity(dsrShowDto.getDSRCriminalFatherName())){
            txt_father_name.setText(dsrShowDto.getDSRCriminalFatherName());
        }
        else
        {
            txt_father_name.setText("-NA-");
        }

        txt_age = (TextView)findViewById(R.id.txt_age);
        if(!CommonFunction.checkStringValidity(dsrShowDto.getAge())){
            txt_age.setText(dsrShowDto.getAge());
        }
        else
        {
            txt_age.setText("-NA-");
        }

        txt_criminal_id= (TextView)findViewById(R.id.txt_criminal_id);
        // The id is turned into text with String.valueOf so that it can go through the same string
        // check as the other fields, and it is concatenated with "" for the same reason when it is
        // set.
        if(!CommonFunction.checkStringValidity(String.valueOf(dsrShowDto.getDSRCriminalId()))) {
            txt_criminal_id.setText(""+dsrShowDto.getDSRCriminalId());
        }
        else
        {
            txt_criminal_id.setText("-NA-");
        }

        txt_address= (TextView)findViewById(R.id.txt_address);
        if(!CommonFunction.checkStringValidity( dsrShowDto.getDSRCriminalAddress())) {
            txt_address.setText(dsrShowDto.getDSRCriminalAddress());
        }
        else
        {
            txt_address.setText("-NA-");
        }
        txt_mobile=(TextView)findViewById(R.id.txt_mobile);
        // The click listener is attached only in this branch, so a "-NA-" placeholder never starts
        // the dialer.
        if(!CommonFunction.checkStringValidity(dsrShowDto.getDSRCriminalMob())) {
            txt_mobile.setText(dsrShowDto.getDSRCriminalMob());
            txt_mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call, so this needs no call permission.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The number is read again from the DTO when the view is clicked, not when it
                    // is bound.
                    intent.setData(Uri.parse("tel:" + dsrShowDto.getDSRCriminalMob()));
                    startActivity(intent);
                }
            });

        }
        else
        {
            txt_mobile.setText("-NA-");
        }
        txt_area= (TextView)findViewById(R.id.txt_area);
        if(!CommonFunction.checkStringValidity(dsrShowDto.getAreaOfCrime()))
        {
            txt_area.setText(dsrShowDto.getAreaOfCrime());
        }
        txt_jail_in= (TextView)findViewById(R.id.txt_jail_in);
        if(!CommonFunction.checkStringValidity(dsrShowDto.getJailinDate()))
        {
            txt_jail_in.setText(dsrShowDto.getJailinDate());
        }
        else
        {
            txt_jail_in.setText("-NA-");
        }

        txt_jail_out= (TextView)findViewById(R.id.txt_jail_out);
        if(!CommonFunction.checkStringValidity(dsrShowDto.getJailoutDate()))
        {
            txt_jail_out.setText(dsrShowDto.getJailoutDate());
        }
        else
        {
            txt_jail_out.setText("-NA-");
        }
        txt_working_style=(TextView)findViewById(R.id.txt_working_style);
        if(!CommonFunction.checkStringValidity(dsrShowDto.getWorkingStyle()))
        {
            txt_working_style.setText(dsrShowDto.getWorkingStyle());
        }
        else
        {txt_working_style.setText("-NA-");
        }
        txt_crime_no=(TextView)findViewById(R.id.txt_crime_no);
        if(!CommonFunction.checkStringValidity(dsrShowDto.getDSRCrimeNo()))
        {
            txt_crime_no.setText(dsrShowDto.getDSRCrimeNo());
        }
        else
        {
            txt_crime_no.setText("-NA-");
        }

    }

}
