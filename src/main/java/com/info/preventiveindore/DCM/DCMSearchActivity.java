/*
 * Hosts CrimeFragment and CriminalFragment as two swipeable tabs under a "DCM" toolbar, reusing
 * the complaint-results layout and its pager adapter. Both fragments are created in onCreate and
 * registered before setAdapter, so the adapter holds its full page list when the pager first reads
 * it.
 */
package com.info.preventiveindore.DCM;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.info.preventiveindore.R;
import com.info.preventiveindore.adapter.ComplaintPagerAdapter;

/**
 * DCM search: holds the crime search (CrimeFragment) and the criminal search (CriminalFragment) in two
 * tabs, the way ShowDataComplaintsActivity holds its two.
 */
public class DCMSearchActivity extends AppCompatActivity {

    private TabLayout show_comp_tab;
    private ViewPager show_comp_vp;
    ComplaintPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_displaying_complaint_result);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("DCM");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        show_comp_tab = (TabLayout) findViewById(R.id.show_comp_tab);
        show_comp_vp = (ViewPager) findViewById(R.id.show_comp_vp);
        pagerAdapter = new ComplaintPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new CrimeFragment(), "Crime");
        pagerAdapter.addFragment(new CriminalFragment(), "Criminal");
        show_comp_vp.setAdapter(pagerAdapter);
        // setupWithViewPager builds one tab per adapter page, so the tab order follows the
        // addFragment calls: Crime first, then Criminal.
        show_comp_tab.setupWithViewPager(show_comp_vp);
    }
}
