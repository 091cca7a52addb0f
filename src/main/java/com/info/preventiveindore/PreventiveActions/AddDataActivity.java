/*
 * Offers five tiles, and each one opens a different preventive-action entry screen. Each time this
 * screen is created, it stores "0" as the criminal ID before any of those screens can be opened
 * from it.
 */
package com.info.preventiveindore.PreventiveActions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.info.preventiveindore.R;
import com.info.preventiveindore.commonFunction.SharedPreferencesUtility;

public class AddDataActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The five tappable tiles; each is mapped to one target activity in onClick.
     */
    LinearLayout ll_dhara_110, ll_dhara_122, ll_nsa, ll_jilabather, ll_dhara_107_116;

    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_indore_criminal);

        activity = this;

        // Any criminal ID saved earlier in shared preferences is replaced by "0" whenever this
        // screen is created.
        SharedPreferencesUtility.setSharedPreference(this, SharedPreferencesUtility.CriminalID, "0");

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        initViews();
        setToolbar();

    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Preventive Actions");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_icon);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
    }

    private void initViews() {


        ll_dhara_110 = findViewById(R.id.ll_dhara_110);
        ll_dhara_122 = findViewById(R.id.ll_dhara_122);
        ll_nsa = findViewById(R.id.ll_nsa);
        ll_jilabather = findViewById(R.id.ll_jilabather);
        ll_dhara_107_116 = findViewById(R.id.ll_dhara_107_116);


        ll_dhara_110.setOnClickListener(this);
        ll_dhara_122.setOnClickListener(this);
        ll_nsa.setOnClickListener(this);
        ll_jilabather.setOnClickListener(this);
        ll_dhara_107_116.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // Dispatches on the tapped view's id. Each tile starts its own activity and leaves this
        // screen on the back stack, and ids not listed here do nothing.
        switch (view.getId()) {

            case R.id.ll_dhara_110:
                Intent intent = new Intent(this, Dhara110Activity.class);
                startActivity(intent);

                break;
            case R.id.ll_dhara_122:
                Intent intent1 = new Intent(this, Dhara122Activity.class);
                startActivity(intent1);
                break;

            case R.id.ll_nsa:
                Intent intent2 = new Intent(this, NSAActivity.class);
                startActivity(intent2);
                break;

            case R.id.ll_jilabather:
                Intent intent3 = new Intent(this, JilabadarActivity.class);
                startActivity(intent3);
                break;

            case R.id.ll_dhara_107_116:
                Intent intent4 = new Intent(this, Dhara107116Activity.class);
                startActivity(intent4);
                break;


        }

    }
}
