/*
 * Defines the single callback that ad code calls when the app may continue.
 */
package com.zenrira.selfie.ads;

public interface AdsCallback {

    void goAhead();
}
