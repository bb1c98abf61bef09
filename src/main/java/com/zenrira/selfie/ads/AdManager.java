/*
 * Drives AdMob ads through static methods and static state shared across the app: one cached
 * interstitial in mInterstitialAd, a loading flag, a call counter and one progress dialog.
 * loadAdMobInterstitialAds fills the cache, and showInterstitial shows the cached ad on a counted
 * schedule. Its full-screen callbacks clear the cache, start a reload and hand control back
 * through AdsCallback.goAhead. The banner and native helpers each build their own request and
 * place the loaded ad into the given container or template. setUpProgressDialog and
 * dismissProgressDialog work as a pair around the shared dialog field.
 */
package com.zenrira.selfie.ads;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.nativead.NativeAd;
import com.zenrira.selfie.R;
import com.zenrira.selfie.utils.AppUtils;
import com.zenrira.selfie.utils.PrefsHelper;

import java.util.HashMap;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdManager {

    private final int interstitialShowCount = 6;
    private final int rewardedInterstitialShowCount = 6;
    private final int galleryIconInterstitialShowCount = 1;

    public final static String serverID = "YOUR_SERVER_ID";
    public static final String adID = "YOUR_UNITY_GAME_ID";
    public static final String bannerPlacementId = "Banner_Android";
    public static final String interstitialPlacementId = "Interstitial_Android";
    public static final String rewardedPlacementId = "Rewarded_Android";
    public static final String admobBannerId = "ca-app-pub-3940256099942544/6300978111";
    public final static String admobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public final static String admobRewardedInterstitialId = "ca-app-pub-3940256099942544/5224354917";
    public final static String admobOpenAdId = "ca-app-pub-3940256099942544/3419835294";
    public static final int TYPE_ADS = 801;
    public static final int TYPE_CONTAINER = 802;

    /**
     * The one cached interstitial. Null means none has loaded yet, the last load failed, or the ad
     * has already appeared. loadAdMobInterstitialAds only requests a new ad while this is null, so
     * at most one is held at a time.
     */
    private static InterstitialAd mInterstitialAd;

    public static int openAdShowCount = 3;
    public static final String LOGTAG = "Unity Ads";
    public static boolean isAllAdsEnable = true;

    public static HashMap<String, Object> allAdsClickCountHashMap = new HashMap<>();

    /**
     * Counts showInterstitial calls. An ad is tried when this counter is a multiple of
     * adMobInterstitialShowCount, and the counter then resets to 1.
     */
    public static int adMobInterstitialShowCounter = 1;
    public static int bkgColorFreePositionsCount = 2;
    public static int thermalColorFreePositionsCount = 1;
    public static int drawingEffectsFreePositionsCount = 1;
    public static int adMobInterstitialShowCount = 3;
    public static int ordinal = 1;
    public AdsCallback adsCall;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * True while a load request is in flight, so repeated calls don't start a second load. Both
     * load callbacks clear it, whether the load succeeds or fails.
     */
    static boolean isInterAdsLoading = false;

    public boolean isInitializeComplete = false;

    public static ProgressDialog progressDialog;

    /**
     * Each setUpProgressDialog call overwrites this field, so dismissProgressDialog only reaches
     * the most recently created dialog.
     */
    public static Dialog dialog;

    static void setInterstitialAd(InterstitialAd interstitialAd) {
        mInterstitialAd = interstitialAd;
    }

    /**
     * Works out the width in dp for an anchored adaptive banner. It takes the container's width in
     * pixels, falls back to the window width while the container is not laid out yet (width 0),
     * and divides by the screen density. For example, a 1080 px window at density 2.75 gives 392
     * dp after the int cast truncates 392.7.
     */
    private static AdSize getAdSize(Activity activity, RelativeLayout adContainer) {
        float widthPixels;
        float density;

        // API 30 and above reads the window bounds from WindowMetrics, while older versions read
        // the Display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            widthPixels = adContainer.getWidth();
            if (widthPixels == 0) {
                widthPixels = bounds.width();
            }
            density = activity.getResources().getDisplayMetrics().density;
        }else {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            widthPixels = adContainer.getWidth();
            if (widthPixels == 0) {
                widthPixels = outMetrics.widthPixels;
            }
            density = outMetrics.density;
        }
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(activity, adWidth);
    }

    /**
     * Does nothing if no dialog has been set up yet.
     */
    public static void dismissProgressDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Returns at once while a load is already running. Otherwise it requests a new interstitial
     * only when the cache is empty, so calling it with an ad already cached just writes a log
     * entry.
     */
    public static void loadAdMobInterstitialAds(final Context context) {
        if (isInterAdsLoading) {
            return;
        }
        if (mInterstitialAd == null) {
            isInterAdsLoading = true;
            InterstitialAd.load(context, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    isInterAdsLoading = false;

                    setInterstitialAd(interstitialAd);

                    Log.d("INIT InterstitialAd", "onAdLoaded: INITIALIZE mInterstitialAd" + context.getClass().getName());

                    // Counts successful loads in preferences under sLOAD_LIMIT, stored as a
                    // string. With nothing stored yet, the default "0" makes the first load store
                    // "1".
                    int sLOADLIMIT = Integer.parseInt(PrefsHelper.getString(context, "sLOAD_LIMIT", "0")) + 1;

                    PrefsHelper.setString(context, "sLOAD_LIMIT", String.valueOf(sLOADLIMIT));

                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.i("INIT InterstitialAd", loadAdError.getMessage());
                    isInterAdsLoading = false;
                    // Clearing the cache on failure lets the next call try the load again.
                    setInterstitialAd(null);
                }
            });
        } else {
            Log.d("mInterstitialAd IsNull", "loadAdMobInterstitialAds : ELSE " + context.getClass().getName());
        }
    }


    /**
     * Requests one native ad. When it loads, the template is made visible, styled with a
     * ColorDrawable created without a color, and bound to the ad. A failed load only writes a log
     * entry, so the template's visibility stays as it was.
     */
    public static void loadAdmobNativeAds(Context context, TemplateView template) {
        ColorDrawable background = new ColorDrawable();
        new AdLoader.Builder(context, "YOUR_ADMOB_NATIVE_AD_UNIT_ID")
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();

                        template.setVisibility(View.VISIBLE);
                        template.setStyles(styles);
                        template.setNativeAd(nativeAd);

                        Log.d("TAG", "onNativeAdLoaded: ");
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        Log.d("TAG", "onAdFailedToLoad: "+adError.getMessage());
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
    }


    /**
     * Builds the dialog from dialog_progress, shows it and stores it in dialog. Back presses and
     * outside touches cannot close it, so something must call dismissProgressDialog later.
     */
    public static void setUpProgressDialog(Context activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(R.layout.dialog_progress);
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * The banner is sized either adaptively to the container or as the fixed standard banner. The
     * view is added to the container only once the ad loads, so a failed load leaves the container
     * untouched.
     */
    public static void showAdmobBannerAds(Activity activity, RelativeLayout adContainer, boolean isAdaptable) {
        final AdView adView = new AdView(activity);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdSize(isAdaptable ? getAdSize(activity, adContainer) : AdSize.BANNER);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("banner admob", "onAdLoaded: ");
                adContainer.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("banner admob", "onAdFailedToLoad: " + loadAdError.getMessage());
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdImpression() {
            }
        });
    }

    /**
     * Calls goAhead right away when the device is offline, when the counter isn't due, or when no
     * ad is cached. Otherwise goAhead is held back until the ad is dismissed or fails to show, so
     * the caller's next step waits for the ad.
     */
    public static void showInterstitial(Activity activity,  AdsCallback adsCallBack) {

        if (!AppUtils.isNetworkConnected(activity)) {
            adsCallBack.goAhead();
            Toast.makeText(activity, R.string.no_internet_connection_available, Toast.LENGTH_SHORT).show();
            return;
        }

        Log.d("TAG", "showInterstitial: " + adMobInterstitialShowCounter);

        // Only every adMobInterstitialShowCount-th call tries to show an interstitial
        if ((adMobInterstitialShowCounter % adMobInterstitialShowCount) == 0) {
            // The counter is reset before the ad is shown, so with a count of 3 it runs 1, 2, 3
            // over successive calls and every third call tries an ad. A missing ad still uses up
            // that turn.
            adMobInterstitialShowCounter = 1;
            if (mInterstitialAd != null) {

                // The dialog covers the gap until the ad appears, and each of the three callbacks
                // below dismisses it.
                setUpProgressDialog(activity);
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // The ad that failed is dropped first, so the reload on the next line
                        // passes the null check in loadAdMobInterstitialAds.
                        mInterstitialAd = null;
                        loadAdMobInterstitialAds(activity.getApplicationContext());
                        adsCallBack.goAhead();
                        AdManager.dismissProgressDialog();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // onAdShowedFullScreenContent has already cleared the cache at this point,
                        // so this reload actually requests a new ad.
                        loadAdMobInterstitialAds(activity.getApplicationContext());
                        adMobInterstitialShowCounter = 1;
                        adsCallBack.goAhead();
                        AdManager.dismissProgressDialog();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // Clears the cache as soon as the ad appears, so a later showInterstitial
                        // call cannot reuse it and the reload after dismissal goes ahead.
                        mInterstitialAd = null;
                        AdManager.dismissProgressDialog();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }
                });
                mInterstitialAd.show(activity);

            } else {
                // No ad is ready, so a load starts for a later turn and the caller continues
                // without waiting.
                loadAdMobInterstitialAds(activity.getApplicationContext());
                adsCallBack.goAhead();
            }
        }else {
            adMobInterstitialShowCounter =  adMobInterstitialShowCounter + 1;
            adsCallBack.goAhead();
        }
    }

    /**
     * Shows no ad and calls goAhead immediately.
     */
    public void showAdRewarded(Activity activity,  final AdsCallback adsCallBack) {
        boolean isOn = AdManager.isAllAdsEnable;
        adsCallBack.goAhead();
    }

    public enum AdClickTrigger {
        overall_inter_click, overall_rewarded_inter_click, gallery_icon_inter_click, start_inter_click, my_creation_start_inter_click, camera_inter_click, color_rewarded_click, thermal_color_rewarded_click, drawing_rewarded_click, my_creation_rewarded_click, photo_view_swipe_rewarded_click,
    }

}
