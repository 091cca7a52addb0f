/*
 * Serves as the landing screen for preventive actions, with one tile for adding data and one for
 * searching it. On creation it starts an update check and reads the stored first name, last name,
 * court name and role from shared preferences. The role decides whether the add tile is shown and
 * whether the options menu has items. The header shows the court name when it passes the validity
 * check, otherwise the user's full name. Logout overwrites the stored login flag and role and
 * restarts at the login screen.
 */
package com.info.preventiveindore.PreventiveActions;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.github.javiersantos.appupdater.AppUpdater;
import com.info.preventiveindore.R;
import com.info.preventiveindore.activity.LoginActivity;
import com.info.preventiveindore.commonFunction.CommonFunction;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;

public class AddOrSearchPreventiveActionsActivity extends AppCompatActivity {

    LinearLayout ll_add_data, ii_serch_data;
    TextView name, txt_court_name;
    /**
     * Filled from shared preferences in onCreate and used only to build the header text.
     */
    String fname = "", lname = "", CourtName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_search_data);
        setToolbar();

        // Starts the AppUpdater library's update check, bound to this activity.
        AppUpdater appUpdater = new AppUpdater(AddOrSearchPreventiveActionsActivity.this);
        appUpdater.start();


        fname = SharedPreferencesUtility.getSharedPreference(AddOrSearchPreventiveActionsActivity.this, SharedPreferencesUtility.fname);
        lname = SharedPreferencesUtility.getSharedPreference(AddOrSearchPreventiveActionsActivity.this, SharedPreferencesUtility.lname);
        CourtName = SharedPreferencesUtility.getSharedPreference(AddOrSearchPreventiveActionsActivity.this, SharedPreferencesUtility.CourtName);

        ll_add_data = findViewById(R.id.ll_add_data);
        ii_serch_data = findViewById(R.id.ii_serch_data);
        name = findViewById(R.id.name);
        txt_court_name = findViewById(R.id.txt_court_name);

        String role = SharedPreferencesUtility.getSharedPreference(AddOrSearchPreventiveActionsActivity.this, SharedPreferencesUtility.role);
        Log.e("role value", role + "...");

        // The comparison ignores case, so a stored "GuestAdmin" also hides the add tile; every
        // other role sees it.
        if (role.equalsIgnoreCase("guestadmin")) {
            ll_add_data.setVisibility(View.GONE);
        } else {
            ll_add_data.setVisibility(View.VISIBLE);
        }

        // The court name is shown when CommonFunction.checkStringValidity returns false for it;
        // otherwise the header falls back to "first last".
        if (!CommonFunction.checkStringValidity(CourtName)) {
            txt_court_name.setText(CourtName);
        } else {
            txt_court_name.setText(fname + " " + lname);

        }

        ll_add_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddOrSearchPreventiveActionsActivity.this, AddDataActivity.class);
                startActivity(intent);

            }
        });

        // Search is available to every role, unlike the add tile above.
        ii_serch_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AddOrSearchPreventiveActionsActivity.this, SearchPreventiveActionsActivity.class);
                startActivity(intent);
            }
        });
    }
    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Preventive Actions");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setOverflowIcon(ContextCompat.getDrawable(AddOrSearchPreventiveActionsActivity.this, R.drawable.ic_more_vert_black_24dp));
        toolbar.setNavigationIcon(R.drawable.tootbar_back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });
    }

    /**
     * Only a courtadmin role inflates the menu, which includes the logout item; other roles get an
     * empty menu, so they cannot reach logout from here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        String role = SharedPreferencesUtility.getSharedPreference(this, SharedPreferencesUtility.role);
        if (role.equalsIgnoreCase("courtadmin")) {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        } else if (role.equalsIgnoreCase("cityadmin")) {

        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        /////// Logout////////
        switch (item.getItemId()) {
            // The home button closes this screen outright instead of going through onBackPressed.
            case android.R.id.home:
                this.finish();
                break;

            // Logout writes "0" to the login flag and the role, then opens login in a cleared task,
            // so back returns neither here nor to the home screen.
            case R.id.item1:
                SharedPreferencesUtility.setSharedPreference(this, SharedPreferencesUtility.LoginValue, "0");
                SharedPreferencesUtility.setSharedPreference(this, SharedPreferencesUtility.role, "0");

                Intent i = new Intent(AddOrSearchPreventiveActionsActivity.this, LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
                break;
        }
        // Handled items still fall through to the superclass, whose return value is passed back.
        return super.onOptionsItemSelected(item);
    }

}
