/*
 * Mutable static settings; adThreshold is the last position without an ad badge.
 */
package com.zenrira.selfie.utils;

public abstract class AppConstants {

    public static int adThreshold = 300;
    public static int adInterval = 2;
}
