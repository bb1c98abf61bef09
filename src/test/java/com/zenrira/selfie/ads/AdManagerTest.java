/*
 * Robolectric test of AdManager.showInterstitial, the gate that ad-guarded actions pass through.
 * It walks every branch in one sequence because the branches share static state: the show counter,
 * the loading flag, the dialog and the loaded ad. Connectivity is switched through the
 * ConnectivityManager shadow, and an ad is installed with setInterstitialAd. A count of go-ahead
 * callbacks proves the caller proceeds in each branch, and ad requests show up under the "INIT
 * InterstitialAd" log tag.
 */
package com.zenrira.selfie.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Raised by each go-ahead callback, so its expected value after every step is the running
     * total across all branches so far.
     */
    private int goAheads;

    @Test
    public void showInterstitialGoesAheadInEveryBranch() {
        shadowOf(Looper.getMainLooper()).idle();
        AdManager.isInterAdsLoading = false; // a load left pending by an earlier test's looper

        // offline: at once, with the toast, and the counter stays
        setConnected(false);
        AdManager.adMobInterstitialShowCounter = 1;
        AdManager.showInterstitial(activity, () -> goAheads++);
        assertEquals(1, goAheads);
        assertEquals("No internet connection available", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AdManager.adMobInterstitialShowCounter);

        // online, not its turn: the counter moves on
        setConnected(true);
        // Two calls take the counter from 1 to 3 without showing anything; at 3 the next call is
        // the ad's turn, as the following step shows.
        AdManager.showInterstitial(activity, () -> goAheads++);
        AdManager.showInterstitial(activity, () -> goAheads++);
        assertEquals(3, goAheads);
        assertEquals(3, AdManager.adMobInterstitialShowCounter);

        // its turn with no ad loaded: the counter resets, an ad is requested and the caller goes on
        ShadowLog.clear();
        AdManager.showInterstitial(activity, () -> goAheads++);
        assertEquals(4, goAheads);
        assertEquals(1, AdManager.adMobInterstitialShowCounter);
        // The ad request only logs once posted work runs, so the looper is idled before the log
        // lines are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("INIT InterstitialAd").size());
        // With no ad to show, no loading dialog is left in the static dialog field.
        assertNull(AdManager.dialog);

        // its turn with an ad that fails to show: the caller goes on and a fresh ad is requested
        AdManager.adMobInterstitialShowCounter = 3;
        // This ad keeps the callback that AdManager installs and reports a show failure through
        // it, so the failure path runs inside showInterstitial itself.
        AdManager.setInterstitialAd(new InterstitialAd() {
            private FullScreenContentCallback callback;
            @Override public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
            @Override public void show(Activity a) { callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown")); }
        });
        AdManager.showInterstitial(activity, () -> goAheads++);
        assertEquals(5, goAheads);
        // The loading flag being set again shows that a new request began after the failed show.
        assertTrue(AdManager.isInterAdsLoading);
    }

    /**
     * Null network info means offline; a connected mobile NetworkInfo means online.
     */
    private void setConnected(boolean connected) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(null,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
