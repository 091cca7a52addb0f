package com.info.preventiveindore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.info.preventiveindore.R;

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
        for (int i = 0; i < ll_modules.getChildCount(); i++) {
            ll_modules.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent().setClassName(this, (String) v.getTag()));
    }
}
