/*
 * Shows three introduction slides in a ViewPager2, with a page indicator and, when a network is
 * available, a banner ad. The Next button and swipes both move currentPage: the button advances
 * one page, and the page callback writes back the page the user lands on. Pressing Next on the
 * last slide sets the isIntroductionVisible preference to false, starts StartNCVScreenActivity and
 * finishes this screen.
 */
package com.zenrira.selfie.activities;

import selfie.gallery.ThumbnailAdapter;

import selfie.model.SlideItem;
import slidesbinding.SlidesBinding;
import indicator.IndicatorConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrira.selfie.R;
import com.zenrira.selfie.ads.AdManager;
import com.zenrira.selfie.utils.AppUtils;

import java.util.ArrayList;

public class IntroScreenActivity extends AppCompatActivity {

    SlidesBinding binding;
    /**
     * Filled in loadSlides; its size bounds the Next button and sets the indicator's page count,
     * so loadSlides must run before both.
     */
    ArrayList<SlideItem> slides = new ArrayList<>();
    /**
     * Index of the shown slide, kept in step with swipes by onPageSelected so Next continues from
     * the page the user swiped to.
     */
    int currentPage=0;
    void loadSlides() {
        slides.add(new SlideItem(getResources().getString(R.string.frames), getResources().getString(R.string.transparent_frames), ContextCompat.getDrawable(this, R.drawable.transparent_frames)));
        slides.add(new SlideItem(getResources().getString(R.string.carousel_title), getResources().getString(R.string.funny_stickers), ContextCompat.getDrawable(this, R.drawable.funny_stickers)));
        slides.add(new SlideItem(getResources().getString(R.string.easy_to_use), getResources().getString(R.string.kaleidoscope), ContextCompat.getDrawable(this, R.drawable.kaleidoscope)));

    }

    void setupNextButton() {
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With three slides, pages 0 and 1 advance; on page 2 the introduction is marked
                // as seen.
                if(currentPage < slides.size()-1) {
                    currentPage++;
                    binding.viewPager.setCurrentItem(currentPage);
                }
                else {
                    // Stored in the pref_file preferences with apply, which updates the value
                    // without waiting for the disk write.
                    getApplicationContext().getSharedPreferences(getResources().getString(R.string.pref_file), Context.MODE_PRIVATE).edit().putBoolean("isIntroductionVisible", false).apply();
                    startActivity(new Intent(IntroScreenActivity.this, StartNCVScreenActivity.class));
                    IntroScreenActivity.this.finish();

                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SlidesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The banner is requested only when AppUtils reports a network.
        if(AppUtils.hasAnyNetwork(this)) {
            AdManager.showAdmobBannerAds(this, binding.adContainer, true);
        }
        loadSlides();
        setupNextButton();
        // The slides are handed to the pager adapter through setItems before it is attached to the
        // pager.
        ThumbnailAdapter adapter = new ThumbnailAdapter(this);
        adapter.setItems(slides);
        binding.viewPager.setAdapter(adapter);

        // Indicator colours, radius and spacing come from resources; its count matches the slides
        // and it starts on page 0.
        IndicatorConfig config = new IndicatorConfig();
        config.setColors(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.colorPrimary2));
        config.setRadius(getResources().getDimension(R.dimen.indicator_radius));
        config.setSpacing(getResources().getDimension(R.dimen.margin_sides_16));

        config.setMode(2);
        config.setCurrentPosition(0);
        config.setCount(slides.size());
        binding.indicator.setConfig(config);
        binding.indicator.attachTo(binding.viewPager);

        Handler handler = new Handler();
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {

                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPage = position;
                // The title follows the page: pages 0 and 1 show the funny_stickers text, and any
                // later page shows the kaleidoscope text.
                if (position == 0 || position == 1) {
                    binding.titleText.setText(R.string.funny_stickers);
                } else {
                    binding.titleText.setText(R.string.kaleidoscope);
                }
            }
        });

    }


}
