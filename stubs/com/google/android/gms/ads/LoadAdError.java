// Stand-in for the Google Mobile Ads SDK, which no registry serves: no ad ever loads.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** Code 3 is the SDK's "no fill": this stand-in never has an ad to give. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No ad: the Mobile Ads SDK is a stand-in here and loads no ads");
    }

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
