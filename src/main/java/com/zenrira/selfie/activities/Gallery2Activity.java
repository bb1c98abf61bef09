/*
 * Shows a two-page ViewPager from TabsPagerAdapter under a banner ad, with two custom tab buttons
 * and a back button. onCreate binds the views and their listeners in initViews, then creates the
 * adapter and links it to the TabLayout. A "TabValue" extra equal to "VIDEO" opens page 1, and any
 * other value opens page 0. Tapping a tab button switches the page, and the page listener restyles
 * both buttons, so the highlight follows swipes as well as taps.
 */
package com.zenrira.selfie.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenrira.selfie.R;
import com.zenrira.selfie.ads.AdManager;

import selfie.gallery.TabsPagerAdapter;

public class Gallery2Activity extends AppCompatActivity  {

    // Declare Variable
    final Activity hostActivity = this;
    // Declare ViewPager
    private ViewPager viewPager;
    // Declare TabsPagerAdapter
    private TabsPagerAdapter pagerAdapter;

    private TabLayout tabLayout;
    private ImageView backButton;

    private LinearLayout firstTab;
    private LinearLayout secondTab;

    private TextView firstTabLabel;
    private TextView secondTabLabel;

    private RelativeLayout adContainer;
    private AdManager adManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Get the view from pager layout
        setContentView(R.layout.activity_gallery2);
        initViews();
        adManager = new AdManager();
        // The ad container field is assigned inline as the banner's parent.
        AdManager.showAdmobBannerAds(Gallery2Activity.this, adContainer = findViewById(R.id.ad_container),true);
        // Fragment Manager for the view pager
        pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager(),Gallery2Activity.this);
        viewPager.setAdapter(pagerAdapter);

        // Link the tabs in the view to the view pager
        tabLayout.setupWithViewPager(viewPager);

        // With no extras at all, the pager stays on its initial page.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if(extras.getString("TabValue", "").equals("VIDEO")){
                viewPager.setCurrentItem(1,true);
            }else{
                viewPager.setCurrentItem(0,true);
            }
        }

    }
    final private int requestCode = 111;
    private int currentPage = 0;


    @Override
    public void onBackPressed(){
        // Finishes directly instead of using the default back handling.
        finish();
    }

    /**
     * initialize View pager views
     */
    private void initViews() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.pager);

        backButton = (ImageView)findViewById(R.id.backButton);


        firstTab = (LinearLayout)findViewById(R.id.firstTab);
        secondTab = (LinearLayout)findViewById(R.id.secondTab);


        firstTabLabel = (TextView)findViewById(R.id.imageLabel);
        secondTabLabel = (TextView)findViewById(R.id.videoLabel);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        firstTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0,true);
            }
        });


        secondTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1,true);

            }
        });

        // Only page selection matters; restyling here keeps the custom tabs in step whether the
        // page changed by swipe, tab tap or setCurrentItem.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles(position);
            }
        });
    }

    /**
     * Swaps the enabled background and white label to the tab of the given page and greys the
     * other; page numbers other than 0 and 1 leave the styles unchanged.
     */
    private void updateTabStyles(int pageNum){
        if(pageNum==0){
            firstTab.setBackground(ContextCompat.getDrawable(this,R.drawable.background_tab_left_enabled));
            secondTab.setBackground(ContextCompat.getDrawable(this,R.drawable.background_tab_right_disabled));

            firstTabLabel.setTextColor(ContextCompat.getColor(this, R.color.text_white));
            secondTabLabel.setTextColor(ContextCompat.getColor(this, R.color.disabled_color));
        }
        if(pageNum==1){
            firstTab.setBackground(ContextCompat.getDrawable(this,R.drawable.background_tab_right_disabled));
            secondTab.setBackground(ContextCompat.getDrawable(this,R.drawable.background_tab_left_enabled));

            firstTabLabel.setTextColor(ContextCompat.getColor(this, R.color.disabled_color));
            secondTabLabel.setTextColor(ContextCompat.getColor(this, R.color.text_white));
        }
    }
}
