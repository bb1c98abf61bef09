/*
 * Sets up app-wide services once per process. It keeps itself in a static field for global access,
 * then initializes ad preferences and the Mobile Ads SDK, configures the image loader, reloads the
 * photo and video lists, schedules a support prompt, starts Firebase and registers a connectivity
 * receiver. It also registers itself for per-activity callbacks and for process lifecycle events.
 * Most of those handlers are empty or pass straight to the defaults, and the only work is a log
 * and network check when an activity is created. The first interstitial load starts from the
 * Mobile Ads initialization callback, and only after that is this class's AdManager instance
 * marked initialized.
 */
package com.zenrira.selfie.ads;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zenrira.selfie.R;
import com.zenrira.selfie.receiver.NetworkChangeReceiver;
import com.zenrira.selfie.utils.AppUtils;
import com.zenrira.selfie.utils.MediaFileStore;
import com.zenrira.selfie.utils.SupportPrompt;

import java.util.Arrays;
import java.util.List;

public class AppController extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private SharedPreferences sharedPreferences;
    /**
     * Set at the start of onCreate, so getContext returns null if called before onCreate runs.
     */
    public static AppController context;
    private Activity currentActivity;
    private AdManager adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;


        AdPreferences.init(this);

        // Replaces the VM policy with one that enables no checks.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        registerActivityLifecycleCallbacks(this);

        adManager = new AdManager();



        // Initialization finishes asynchronously. The callback starts the first interstitial load
        // and then sets isInitializeComplete, which belongs only to the AdManager instance created
        // here.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Load ads after MobileAds initialization
                Log.w("msg", "AppController MobileAds onInitializationComplete: ");
                AdManager.loadAdMobInterstitialAds(AppController.this);
                adManager.isInitializeComplete = true;

            }
        });

        // Ad requests from the listed devices are treated as test requests.
        List testDeviceIds = Arrays.asList("79FADD26580698421B01E2292279A130", "05E5A34F2BEC7A9724CCEEAA0026F7D4");
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(configuration);



        // Adds process-wide lifecycle events on top of the per-activity callbacks registered
        // above.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Caches images in memory and on disk, with the disk cache capped at 52428800 bytes (50
        // MB). The same placeholder image is shown while loading, for empty URIs and when a load
        // fails.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions((new DisplayImageOptions.Builder())
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .showImageOnLoading(R.drawable.img_thumb_1x1)
                        .showImageForEmptyUri(R.drawable.img_thumb_1x1)
                        .showImageOnFail(R.drawable.img_thumb_1x1)
                        .build())
                .diskCacheSize(52428800)
                .build());

        MediaFileStore.getInstance().reloadPhotos();
        MediaFileStore.getInstance().reloadVideos();

        SupportPrompt.scheduleSupportPrompt(this);

        FirebaseApp.initializeApp(this);

        // Register BroadcastReceiver
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, filter);

        Log.w("msg", "AppController onCreate: ");
            }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    public void showAdIfAvailable(final Activity activity, final AdShowListener listener) {

    }

    public interface AdShowListener {
    }

    public static AppController getContext() {
        return context;
    }




    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Log.w("msg", "AppController onActivityCreated: ");
        System.out.println("AAA..." + activity.getLocalClassName());

        // Runs a network check each time any activity is created.
        AppUtils.hasAnyNetwork(this);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
