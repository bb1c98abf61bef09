/*
 * Shows a splash screen with a five-second progress bar while ad unit ids are loaded. The ids come
 * from today's cached values in AdPreferences, or else from Firebase Remote Config, which stores
 * them back into AdPreferences. When the timer finishes, the activity opens the next screen if the
 * camera, audio and storage or media permissions are granted; otherwise it asks for them through
 * PermissionManager, whose callback either navigates or shows a settings dialog. onStop clears
 * isActive, and onResume then checks the permissions again, so a user returning from settings
 * still moves on. Config loading and the timer run independently, and onConfigLoaded is empty, so
 * navigation depends on the timer, the permission result and onResume.
 */
package com.zenrira.selfie.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zenrira.selfie.R;
import com.zenrira.selfie.ads.AdPreferences;
import com.zenrira.selfie.utils.PermissionManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class SplashNCVScreenActivity extends Activity {
    /**
     * Starts true so the first onResume after onCreate does nothing; only onStop sets it false,
     * arming a single permission re-check on the next onResume.
     */
    public boolean isActive = true;
    /**
     * Counts onTick calls and is turned into a percentage for the progress bar.
     */
    private int progressTicks = 0;
    /**
     * Held so onDestroy can cancel it; otherwise onFinish could still navigate or request
     * permissions after the activity is gone.
     */
    private CountDownTimer progressTimer;
    private LinearProgressIndicator progressIndicator;
    private FirebaseRemoteConfig remoteConfig;

    /**
     * On API 33 and above it checks READ_MEDIA_IMAGES, CAMERA and RECORD_AUDIO; below that it
     * checks the write and read external storage permissions plus camera and audio, and every one
     * must be granted for true.
     */
    private boolean hasAllPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int read = ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES);
            int camera = ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.CAMERA);
            int audio = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);

            return read == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED && audio == PackageManager.PERMISSION_GRANTED;
        } else {
            int write = ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int read = ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int camera = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
            int audio = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);

            return write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED && audio == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Today's date is formatted as yyyy-MM-dd and compared with the stored TodayDate; a match
     * reuses the stored ids, anything else, including a first run, fetches from Remote Config, and
     * both paths end in onConfigLoaded.
     */
    private void initRemoteConfig() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calobj = Calendar.getInstance();
        dateFormat.format(calobj.getTime());
        Log.d("firebase","dateFormat: " + dateFormat.format(calobj.getTime()));
        Log.d("firebase","getPrefString: " + AdPreferences.getTodayDate());

        // The ad ids were already fetched today, reuse the stored ones
        if (AdPreferences.getTodayDate().equals(dateFormat.format(calobj.getTime()))) {
            Log.d("firebase","getPrefString equals: " );


            // A non-empty stored app id is written into the application's meta-data bundle under
            // the ads application id key; the NullPointerException catch covers a null metaData
            // bundle, which the package manager returns when no meta-data is declared.
            String admobAppId = AdPreferences.getPrefString("AdmobAppId");
            if (!admobAppId.isEmpty()) {
                try {
                    ApplicationInfo applicationInfo = getPackageManager().
                            getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    Bundle bundle = applicationInfo.metaData;
                    bundle.putString("com.google.android.gms.ads.APPLICATION_ID", admobAppId);

                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("TAG", "Failed to load meta-data, NameNotFound: " + e.getMessage());
                } catch (NullPointerException e) {
                    Log.e("TAG", "Failed to load meta-data, NullPointer: " + e.getMessage());
                }
            }
            onConfigLoaded();
        }
        else {
            // A different day or no stored date: fetch remote values.
            remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            // An empty builder applies the library's default fetch settings.
            remoteConfig.setConfigSettingsAsync(builder.build());
            // The XML defaults are what getString returns for keys the fetch did not supply.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            // Binding the listener to this activity makes it activity-scoped, so it is removed
            // when the activity stops and may then never fire.
            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(this, new OnCompleteListener() {
                        @Override
                        public void onComplete(Task task) {
                            if (task.isSuccessful()) {
                                // The result only says whether new values were activated; it is
                                // logged and not used for control.
                                boolean updated = (Boolean) task.getResult();
                                Log.d("firebase", "Config params updated: " + updated);
                                // The ids and today's date are stored only on success, so after a
                                // failed fetch TodayDate keeps its old value and the next launch
                                // fetches again.
                                AdPreferences.editor("AdmobAppId",remoteConfig.getString("AdmobAppId"));
                                AdPreferences.editor("BannerAdId",remoteConfig.getString("BannerAdId"));
                                AdPreferences.editor("InterstitialAdId",remoteConfig.getString("InterstitialAdId"));
                                AdPreferences.editor("RewardedInterstitialAdId",remoteConfig.getString("RewardedInterstitialAdId"));
                                AdPreferences.editor("OpenAdId",remoteConfig.getString("OpenAdId"));
                                AdPreferences.editor("TodayDate",dateFormat.format(calobj.getTime()));

                                String admobAppId = AdPreferences.getPrefString("AdmobAppId");
                                if (!admobAppId.isEmpty()) {
                                    try {
                                        ApplicationInfo applicationInfo = getPackageManager().
                                                getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                                        Bundle bundle = applicationInfo.metaData;
                                        bundle.putString("com.google.android.gms.ads.APPLICATION_ID", admobAppId);

                                    } catch (PackageManager.NameNotFoundException e) {
                                        Log.e("TAG", "Failed to load meta-data, NameNotFound: " + e.getMessage());
                                    } catch (NullPointerException e) {
                                        Log.e("TAG", "Failed to load meta-data, NullPointer: " + e.getMessage());
                                    }
                                }
                                Log.d("firebase", "Config AdmobAppId: "  + AdPreferences.getPrefString("AdmobAppId"));
                                Log.d("firebase", "Config getOpenAdId: "  + AdPreferences.getOpenAdId());
                                Log.d("firebase", "Config getInterstitialAdId: "  + AdPreferences.getInterstitialAdId());
                                Log.d("firebase", "Config getRewardedInterstitialAdId: "  + AdPreferences.getRewardedInterstitialAdId());
                                Log.d("firebase", "Config getBannerAdId: "  + AdPreferences.getBannerAdId());

                            }
                            // Runs after success and failure alike.
                            onConfigLoaded();
                        }
                    });
        }
    }

    /**
     * The timer runs 5000 ms with 1000 ms ticks; each tick adds 100 / 5 = 20 percent, so after
     * three ticks the bar shows 60, and onFinish sets 100 however many ticks actually fired.
     */
    private void startProgressTimer() {
        progressTimer = new CountDownTimer(5000 /*ms*/, 1000 /*ms as interval*/) {
            @Override
            public void onFinish() {
                progressIndicator.setProgress(100);
                if (hasAllPermissions()) {
                    openNextScreen();
                }
                else {
                    requestPermissions();
                }
            }

            @Override
            public void onTick(long ms_left) {
                progressTicks++;
                // The animated setProgress overload needs API 24; below that the bar stays still
                // until onFinish sets it to 100.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progressIndicator.setProgress(progressTicks * 100 / (5000 / 1000), true);
                }
            }
        }.start();
    }

    /**
     * Empty callback reached from both config paths; it triggers no navigation.
     */
    private void onConfigLoaded() {
    }

    private void showRationale(PermissionManager.RationaleListener.RationaleResponse response) {
        PermissionManager.showRationaleDialog(this, response);
    }

    /**
     * Granted opens the next screen; denied shows the settings dialog, and onResume re-checks once
     * the user comes back.
     */
    private void onPermissionResult(boolean result) {
        if (result) {
            openNextScreen();
        }
        else {
            PermissionManager.showSettingsDialog(this);
        }
    }

    /**
     * Reads isIntroductionVisible from the preferences file named by R.string.preference_key,
     * defaulting to true so the intro is shown when the flag was never written; finish removes the
     * splash from the back stack.
     */
    private void openNextScreen() {
        Context context = this.getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences(context.getResources().getString(R.string.preference_key), MODE_PRIVATE);

        boolean isIntroductionVisible = prefs.getBoolean("isIntroductionVisible", true);
        Intent intent = null;
        if (isIntroductionVisible) {
            intent = new Intent(this, IntroScreenActivity.class);
        }
        else {
            intent = new Intent(this, StartNCVScreenActivity.class);
        }
        startActivity(intent);

        finish();
    }

    /**
     * The outcome returns through onRequestPermissionsResult, which hands it to PermissionManager
     * with request code 2100.
     */
    private void requestPermissions() {
        PermissionManager.getInstance()
                .setRequestCode(2100)
                .setRequestedPermissions((new PermissionManager()).getDefaultPermissions())
                .setRationaleRequired(true)
                .setRationaleListener(response -> showRationale(response))
                .setResultCallback(result -> onPermissionResult(result))
                .request(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullscreen);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorBackground));

        // Must be assigned before startProgressTimer, because the timer callbacks write to this
        // view.
        progressIndicator = findViewById(R.id.progress_indicator);

        startProgressTimer();
        initRemoteConfig();
    }

    @Override
    public void onBackPressed() {
        // finish alone would leave the process running; System.exit(0) ends it.
        finish();
        System.exit(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // progressTimer is assigned in onCreate, so it is set by the time onDestroy runs.
        progressTimer.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Coming back (e.g. from the settings screen): continue once the permissions are granted
        if (!isActive) {
            if (hasAllPermissions()) {
                openNextScreen();
            }

            // Reset so that each stop triggers at most one re-check.
            isActive = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        isActive = false;
    }
}
