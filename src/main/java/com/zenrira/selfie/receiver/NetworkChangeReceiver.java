/*
 * Starts ad setup when a connectivity-change broadcast reports a connection. NetworkStatusHelper
 * maps the connection to a code: 0 means none, and 1 or 2 mean connected. When connected and the
 * AdManager's isInitializeComplete flag is false, it initializes MobileAds; once that completes,
 * it loads interstitial ads and sets the flag. Every broadcast is logged, and any other action or
 * status code does nothing more.
 */
package com.zenrira.selfie.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.zenrira.selfie.ads.AdManager;
import com.zenrira.selfie.ads.NetworkStatusHelper;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private AdManager adManager;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        adManager = new AdManager();
        // The status is fetched before the action is checked, so it is queried for every broadcast
        // this receiver gets.
        int status = NetworkStatusHelper.getConnectivityStatusString(context);

        Log.e("network receiver", "onReceive network receiver ");
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

            // 0: not connected, 1 and 2: connected
            if (status == 0) {
                Log.e("network receiver", "onReceive NETWORK_STATUS_NOT_CONNECTED: " + adManager.isInitializeComplete);
            }
            else if (status == 1 || status == 2){
                Log.e("network receiver", "onReceive network connected: " + adManager.isInitializeComplete);
                if (!adManager.isInitializeComplete) {
                    Log.e("network receiver", "adManager is not initialize");
                    // Initialization is asynchronous: the callback runs later and captures context
                    // and adManager, so the flag is set only after the interstitial load has been
                    // started.
                    MobileAds.initialize(context, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                            AdManager.loadAdMobInterstitialAds(context);

                            adManager.isInitializeComplete = true;
                        }
                    });
                } else {
                    Log.e("network receiver", "adManager is already initialize");
                }
            }
        }
    }
}
