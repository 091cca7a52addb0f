/*
 * Builds the complaints menu screen: it reads the signed-in user's first name, last name, court
 * name and role from shared preferences, shows the name and court in the header, and wires three
 * tiles to open the add, search and officer-wise complaint screens. The add tile is visible only
 * for the two admin roles; the other two tiles are always clickable. The toolbar's back icon hands
 * control to the normal back handling, which closes this screen.
 */
package com.info.preventiveindore.Complaints;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;

public class AddOrSearchComplaintActivity extends AppCompatActivity {
    LinearLayout ii_criminal_wise_complaint;
    LinearLayout ii_serch_data;
    LinearLayout ll_add_data;
    LinearLayout ll_main;
    TextView name;
    TextView txt_court_name;
    String fname = "";
    String lname = "";
    String CourtName = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before setToolbar and every findViewById below, since those look
        // up views inside it and would find none otherwise.
        setContentView(R.layout.activity_add_or_search_complain);
        setToolbar();
        this.fname = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.fname);
        this.lname = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.lname);
        this.CourtName = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.CourtName);
        this.ll_add_data = (LinearLayout) findViewById(R.id.ll_add_data);
        this.ii_serch_data = (LinearLayout) findViewById(R.id.ii_serch_data);
        this.ii_criminal_wise_complaint = (LinearLayout) findViewById(R.id.ii_criminal_wise_complaint);
        this.ll_main = (LinearLayout) findViewById(R.id.ll_main);
        // The role is read fresh here rather than stored in a field, because it is only needed
        // once to decide the add tile's visibility.
        String role = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.role);
        Log.e("role login ", role + "...");
        // Only admins may add complaints
        if (role.equalsIgnoreCase("cityadmin") || role.equalsIgnoreCase("admin")) {
            // role is compared ignoring case, so "Admin" or "CITYADMIN" also show the add option.
            this.ll_add_data.setVisibility(View.VISIBLE);
        } else {
            // The add option takes no space in the layout for any other role.
            this.ll_add_data.setVisibility(View.GONE);
        }
        // Nothing in this class makes ll_main visible again, so it stays hidden for the life of
        // this screen.
        this.ll_main.setVisibility(View.GONE);
        this.name = (TextView) findViewById(R.id.name);
        this.txt_court_name = (TextView) findViewById(R.id.txt_court_name);
        // First and last name are joined with one space, so "X" and "Y" show as "X Y"; if either
        // is empty the space still appears.
        this.name.setText(this.fname + " " + this.lname);
        this.txt_court_name.setText(this.CourtName);
        // Each tile starts its screen with no extras, leaving this activity on the back stack so
        // that pressing back returns here.
        this.ll_add_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddOrSearchComplaintActivity.this, AddComplaintActivity.class);
                AddOrSearchComplaintActivity.this.startActivity(intent);
            }
        });
        this.ii_serch_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddOrSearchComplaintActivity.this, SearchComplaintActivity.class);
                AddOrSearchComplaintActivity.this.startActivity(intent);
            }
        });
        this.ii_criminal_wise_complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddOrSearchComplaintActivity.this, OfficerWiseComplaintActivity.class);
                AddOrSearchComplaintActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Installs the toolbar as the action bar with a fixed title, white title text and a back icon.
     */
    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Complaints");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddOrSearchComplaintActivity.this.onBackPressed();
            }
        });
    }
}
