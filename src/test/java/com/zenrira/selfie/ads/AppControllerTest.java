/*
 * Robolectric tests of the AppController application class, taken from the runtime environment
 * with its onCreate already run. They check three effects of onCreate: the application is exposed
 * through getContext, a NetworkChangeReceiver is registered for connectivity broadcasts, and
 * AdPreferences is ready for use. They also check that a broadcast reporting a connected network
 * leads to one interstitial load, while a disconnected one leads to none.
 */
package com.zenrira.selfie.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;


import com.zenrira.selfie.receiver.NetworkChangeReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    /**
     * Robolectric creates the manifest's application class before each test, so this cast yields
     * the instance whose onCreate has already run.
     */
    private final AppController app = (AppController) RuntimeEnvironment.getApplication();

    @Test
    public void onCreateRunsThroughAndRegistersTheNetworkReceiver() {
        assertEquals(app, AppController.getContext());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(wrapper ->
                wrapper.broadcastReceiver instanceof NetworkChangeReceiver
                        && wrapper.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)));
        // the ad-id preferences are open for the splash
        AdPreferences.editor("TodayDate", "x");
        assertEquals("x", AdPreferences.getTodayDate());
    }

    @Test
    public void connectedBroadcastStartsTheAdSdkAndDisconnectedDoesNot() {
        shadowOf(Looper.getMainLooper()).idle();
        AdManager.isInterAdsLoading = false; // a load left pending by an earlier test's looper
        assertEquals(0, receive(NetworkInfo.State.DISCONNECTED));
        assertEquals(1, receive(NetworkInfo.State.CONNECTED));
    }

    /** Sends one connectivity broadcast; counts the interstitial loads that the SDK's initialisation led to. */
    private int receive(NetworkInfo.State state) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow's active network is what the receiver sees when the broadcast arrives.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null,
                ConnectivityManager.TYPE_WIFI, 0, true, state));
        // Clearing the log first makes the count cover only this broadcast's effects.
        ShadowLog.clear();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idles so that anything the broadcast posted has run before the log is counted.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("INIT InterstitialAd").size();
    }
}
