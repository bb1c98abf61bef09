/*
 * Tests the splash screen's start-up work: the once-a-day fetch of ad ids into preferences, the
 * five-second delay before it moves on, and the permission flow with its rationale and settings
 * dialogs. launch builds the activity and advances the main looper five seconds so the timed work
 * runs. Permission answers go through AppStartTest.answerPermissionDialog, which returns the
 * permissions that were asked.
 */
package com.zenrira.selfie.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenrira.selfie.ads.AdPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private static ActivityController<SplashNCVScreenActivity> launch() {
        ActivityController<SplashNCVScreenActivity> splash = Robolectric.buildActivity(SplashNCVScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return splash;
    }

    @Test
    public void adIdsAreFetchedIntoPreferencesOncePerDay() {
        // The day key is formatted as yyyy-MM-dd in the default time zone; getTodayDate is
        // compared against it.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        launch();
        assertEquals(today, AdPreferences.getTodayDate());
        // Each fetched id is stored under its own key and read back through its getter.
        assertEquals("ca-app-pub-3940256099942544~3347511713", AdPreferences.getPrefString("AdmobAppId"));
        assertEquals("ca-app-pub-3940256099942544/6300978111", AdPreferences.getBannerAdId());
        assertEquals("ca-app-pub-3940256099942544/1033173712", AdPreferences.getInterstitialAdId());
        assertEquals("ca-app-pub-3940256099942544/5354046379", AdPreferences.getRewardedInterstitialAdId());
        assertEquals("ca-app-pub-3940256099942544/9257395921", AdPreferences.getOpenAdId());

        // fetched today already: the stored ids stay
        AdPreferences.editor("BannerAdId", "stored");
        launch();
        assertEquals("stored", AdPreferences.getBannerAdId());

        // a new day: fetched again
        AdPreferences.editor("TodayDate", "2000-01-01");
        launch();
        assertEquals("ca-app-pub-3940256099942544/6300978111", AdPreferences.getBannerAdId());
        assertEquals(today, AdPreferences.getTodayDate());
    }

    @Test
    public void aSplashClosedWithinItsFiveSecondsOpensNothing() {
        // Only create runs. Destroying before the five seconds pass must cancel the pending move,
        // so advancing the looper starts nothing.
        ActivityController<SplashNCVScreenActivity> splash = Robolectric.buildActivity(SplashNCVScreenActivity.class).create();
        splash.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void twoGrantedAndTwoDeclinedPermissionsDoNotCountAsAllowed() {
        int sdk = Build.VERSION.SDK_INT;
        // The level is forced only while launching, when the permission request is made, and is
        // restored right after.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32); // asks for four
        SplashNCVScreenActivity splash;
        try {
            splash = launch().get();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Only RECORD_AUDIO, the third permission asked, gets a rationale, and it is among the
        // denied ones.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        // Results match the asked permissions in order: the first two are granted and the last two
        // denied.
        String[] asked = AppStartTest.answerPermissionDialog(splash, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        assertEquals(4, asked.length);
        assertEquals(Manifest.permission.RECORD_AUDIO, asked[2]);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // NOT NOW
        shadowOf(Looper.getMainLooper()).idle();

        // Declining the rationale leads to the settings dialog, while the splash stays open.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .endsWith("Allow Permission Manually in Settings."));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void deniedPermissionsShowTheRationaleThenTheSettingsDialog() {
        ActivityController<SplashNCVScreenActivity> controller = launch();
        SplashNCVScreenActivity splash = controller.get();
        assertEquals(2100, shadowOf(splash).getLastRequestedPermission().requestCode);
        // Every asked permission is set to want a rationale, so the first denial shows the
        // rationale dialog.
        for (String permission : shadowOf(splash).getLastRequestedPermission().requestedPermissions) {
            shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }

        AppStartTest.answerPermissionDialog(splash, PackageManager.PERMISSION_DENIED);
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This app really need to use this permission, you want to authorize it?",
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // OK: asked again
        shadowOf(Looper.getMainLooper()).idle();

        // A second denial after the rationale shows the settings dialog. asked keeps the list so
        // those permissions can be granted later.
        String[] asked = AppStartTest.answerPermissionDialog(splash, PackageManager.PERMISSION_DENIED);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) settings.findViewById(android.R.id.message)).getText().toString()
                .endsWith("Allow Permission Manually in Settings."));
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // The positive button opens the app's details screen in system settings, using a package:
        // URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.zenrira.selfie", intent.getDataString());

        // allowed in the settings screen: back on the splash it moves on (first run: the intro)
        controller.pause().stop();
        // The permissions are granted while the activity is stopped, so the check on restart and
        // resume finds them all allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        controller.restart().start().resume();
        assertEquals(IntroScreenActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
