/*
 * Home screen shown after login. onCreate gives every child of the module container the same click
 * listener. The listener starts the activity whose class name is stored as that child's tag, so
 * adding a module only needs a new child with a tag in the layout. The options menu's item1 logs
 * out by resetting the stored login flags and going back to the login screen.
 */
package com.info.preventiveindore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;

/**
 * The home screen after login: one entry per module; each entry's tag names the module's first screen.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        LinearLayout ll_modules = (LinearLayout) findViewById(R.id.ll_modules);
        // Each direct child is one module entry; nested views are not wired.
        for (int i = 0; i < ll_modules.getChildCount(); i++) {
            ll_modules.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item1) {
            // LoginActivity skips to home only when LoginValue is "1", so setting "0" makes the
            // next start show the login form.
            SharedPreferencesUtility.setSharedPreference(this, SharedPreferencesUtility.LoginValue, "0");
            SharedPreferencesUtility.setSharedPreference(this, SharedPreferencesUtility.role, "0");
            startActivity(new Intent(this, LoginActivity.class));
            // Closed so that Back from the login screen does not return here.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The tag must hold a full class name as a String for setClassName to resolve the
        // activity.
        startActivity(new Intent().setClassName(this, (String) v.getTag()));
    }
}
