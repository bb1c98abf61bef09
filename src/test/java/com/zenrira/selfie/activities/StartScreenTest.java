/*
 * Robolectric tests of the start screen. Each test gets a resumed activity, clicks its buttons or
 * popup-menu items, and reads the intents it started one at a time from the shadow's queue. The
 * capture and gallery buttons are shown to pass through AdManager.showInterstitial by the static
 * show counter that call advances. The three menu items are checked through the chooser, store and
 * web intents they produce.
 */
package com.zenrira.selfie.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupMenu;

import com.zenrira.selfie.R;
import com.zenrira.selfie.ads.AdManager;
import com.zenrira.selfie.temp.CameraMainNCVScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * JUnit makes a new test object for every test method, so each test gets its own freshly
     * set-up activity.
     */
    private final StartNCVScreenActivity start = Robolectric.buildActivity(StartNCVScreenActivity.class).setup().get();

    @Test
    public void cameraAndGalleryButtonsOpenTheirScreensThroughShowInterstitial() {
        shadowOf(Looper.getMainLooper()).idle();
        // Starting at 1 keeps both clicks off the ad's turn: each call moves the counter on by
        // one, from 1 to 2 to 3, which the last assertion reads.
        AdManager.adMobInterstitialShowCounter = 1;
        start.findViewById(R.id.button_capture).performClick();
        assertEquals(CameraMainNCVScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
        start.findViewById(R.id.button_gallery).performClick();
        assertEquals(Gallery2Activity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(3, AdManager.adMobInterstitialShowCounter); // both went through showInterstitial
    }

    @Test
    public void menuItemsSendShareRateAndMoreAppsIntents() {
        start.findViewById(R.id.main_menu_btn).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(3, popup.getMenu().size());

        start.onMenuItemClick(popup.getMenu().findItem(R.id.privacy));
        // The privacy item sends a share intent wrapped in a chooser, so the share intent itself
        // is read back from the chooser's EXTRA_INTENT.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Selfie Camera", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Download Selfie Camera - https://play.google.com/store/apps/details?id=com.zenrira.selfie",
                share.getStringExtra(Intent.EXTRA_TEXT));

        start.onMenuItemClick(popup.getMenu().findItem(R.id.ratenow));
        assertEquals("market://details?id=com.zenrira.selfie", nextStarted().getDataString());

        start.onMenuItemClick(popup.getMenu().findItem(R.id.moreapp));
        assertEquals("https://play.google.com/store/apps/developer?id=Selfie Camera", nextStarted().getDataString());

        // no app store on the device: rating opens nothing and the screen stays
        shadowOf(start.getApplication()).checkActivities(true);
        start.onMenuItemClick(popup.getMenu().findItem(R.id.ratenow));
        assertNull(nextStarted());
    }

    /**
     * Pops the oldest started intent not yet read, or null when none is left, so successive calls
     * check each launch in the order it happened.
     */
    private Intent nextStarted() {
        return shadowOf(start).getNextStartedActivity();
    }
}
