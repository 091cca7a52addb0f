/*
 * Confirms a completed attendance scan and flips the stored attendance state for the next one. It
 * reads the status saved in shared preferences and normalizes it to "enter" or "leave". It then
 * shows the user's name, the current date and time, and punch-in or punch-out wording with a green
 * or grey icon. It saves today's date and writes back the opposite status, which
 * TrafficDutyChartActivity reads on its next scan. Both the toolbar arrow and the system back
 * button start PunchInPunchOutActivity and close this screen.
 */
package com.info.preventiveindore.attandanceMark;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ThankYouActivity extends AppCompatActivity {
    Button btn_next;
    ImageView img_circle_green,img_circle_grey;
    TextView txt_name,txt_designation,txttime,txtdate,txt_date,punch_in_label_date,punch_in_label_time,thanku_msg;
    String AttendanceStatus = "";
    String str_current_date="";

    String msg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        AttendanceStatus = SharedPreferencesUtility.getSharedPreference(ThankYouActivity.this, SharedPreferencesUtility.AttendanceStatus);

        // "0", an empty string and "enter" (in any case) all count as a punch-in, and "leave" in
        // any case becomes lowercase "leave". Any other stored value is left as it is, so neither
        // block below matches: the labels keep their layout text, no date is saved and the status
        // is not flipped.
        if((AttendanceStatus.equalsIgnoreCase("0"))||(AttendanceStatus.equalsIgnoreCase("")||(AttendanceStatus.equalsIgnoreCase("enter")))){
            AttendanceStatus = "enter";
        }else if(AttendanceStatus.equalsIgnoreCase("leave")){
            AttendanceStatus = "leave";
        }
        Log.e("AttendanceStatus ThankYouActivity", AttendanceStatus+"..");

        // Month-first format, used only for the value saved under date_sharedpref. The date on
        // screen uses the day-first format further down, so day 5 of month 3 is saved as "03/05/…"
        // but shown as "05/03/…".
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        Date date = new Date();
        str_current_date= sdf.format(date);

        setToolbar();

        thanku_msg=findViewById(R.id.thanku_msg);
        txt_name=findViewById(R.id.txt_name);
        txt_date=findViewById(R.id.txt_date);
        punch_in_label_time=findViewById(R.id.punch_in_label_time);
        txttime=findViewById(R.id.txttime);
        punch_in_label_date=findViewById(R.id.punch_in_label_date);
        img_circle_grey=findViewById(R.id.img_circle_grey);
        img_circle_green=findViewById(R.id.img_circle_green);

        String fname=SharedPreferencesUtility.getSharedPreference(ThankYouActivity.this, SharedPreferencesUtility.fname);
        String lname=SharedPreferencesUtility.getSharedPreference(ThankYouActivity.this, SharedPreferencesUtility.lname);

        // When CommonFunction.checkStringValidity returns true for a part, that part becomes an
        // empty string. The label then shows only the other part next to the separating space.
        if(CommonFunction.checkStringValidity(fname)){
            fname="";
        }
        if(CommonFunction.checkStringValidity(lname)){
            lname="";
        }
        txt_name.setText(fname+" "+lname);
        Log.e("txt_name THSNKU SCREEN", txt_name.getText().toString()+"..");


        SimpleDateFormat sdf_1 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Date date_1 = new Date();
        String str_current_date_1= sdf_1.format(date_1);

        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        Date date1 = new Date();
        String str_current_time= sdf1.format(date1);

        txt_date.setText(str_current_date_1);
        txttime.setText(str_current_time);

        Log.e("AttendanceStatus THSNKU SCREEN", AttendanceStatus+"..");

        if(AttendanceStatus.equalsIgnoreCase("enter")){
            thanku_msg.setText("Your attendance has been marked successfully.");
            punch_in_label_date.setText("Punch In Date");
            punch_in_label_time.setText("Punch In Time");
            // Both branches save the same month-first date; they differ only in wording and in
            // which icon is visible.
            SharedPreferencesUtility.setSharedPreference(ThankYouActivity.this, SharedPreferencesUtility.date_sharedpref, str_current_date);
            img_circle_green.setVisibility(View.VISIBLE);
            img_circle_grey.setVisibility(View.GONE);
        }else if(AttendanceStatus.equalsIgnoreCase("leave")){
            thanku_msg.setText("Your attendance has been unmarked successfully.");
            punch_in_label_date.setText("Punch Out Date");
            punch_in_label_time.setText("Punch Out Time");
            SharedPreferencesUtility.setSharedPreference(ThankYouActivity.this, SharedPreferencesUtility.date_sharedpref, str_current_date);
            img_circle_green.setVisibility(View.GONE);
            img_circle_grey.setVisibility(View.VISIBLE);
        }

        // Writing the opposite value makes the next scan in TrafficDutyChartActivity send "leave"
        // after an "enter", and "enter" after a "leave". An unrecognised status is not changed.
        if(AttendanceStatus.equalsIgnoreCase("enter")){
            SharedPreferencesUtility.setSharedPreference(ThankYouActivity.this, SharedPreferencesUtility.AttendanceStatus, "leave");
        }else if(AttendanceStatus.equalsIgnoreCase("leave")){
            SharedPreferencesUtility.setSharedPreference(ThankYouActivity.this, SharedPreferencesUtility.AttendanceStatus, "enter");;
        }

    }

    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Thank You");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        // The arrow does not return to the previous screen. It opens a new PunchInPunchOutActivity
        // and finishes this one.
        toolbar.setNavigationIcon(R.drawable.back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(ThankYouActivity.this, PunchInPunchOutActivity.class);
                startActivity(i);
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
         // super.onBackPressed() already finishes this activity by default. The explicit start
         // still puts PunchInPunchOutActivity on top, matching the toolbar arrow.
         startActivity(new Intent(ThankYouActivity.this, PunchInPunchOutActivity.class));
        finish();
    }
}
