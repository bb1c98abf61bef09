/*
 * Wraps one private SharedPreferences file named "SharedPref" behind static methods. init creates
 * the preferences object and a single editor that every write, remove and clear then reuses,
 * applying each change without blocking. Reads go straight to the preferences with fixed defaults,
 * and a few getters read fixed keys named for ad ids and a stored day string. init must run before
 * any other method, because both static fields stay null until it does.
 */
package com.zenrira.selfie.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPreferences {
    private static Context mContext;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;

    /**
     * The preferences come from AppController.getContext(), not from the passed context, which is
     * only stored; calling init again replaces both fields.
     */
    public static void init(Context context) {

        mContext = context;
        /**To Save Data Locally*/
        sharedPreferences = AppController.getContext().getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }

    /**
     * Each overload writes through the shared editor and calls apply, so the value is readable at
     * once from memory while the disk write is queued.
     */
    public static void editor(String key, String value) {
        AdPreferences.editor.putString(key, value).apply();
    }

    public static void editor(String key, long value) {
        AdPreferences.editor.putLong(key, value).apply();
    }

    public static void editor(String key, int value) {
        AdPreferences.editor.putInt(key, value).apply();
    }

    public static void editor(String key, boolean value) {
        AdPreferences.editor.putBoolean(key, value).apply();
    }

    public static String getPrefString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public static String getPrefString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    /**
     * A missing key yields 1, not 0.
     */
    public static Integer getPrefInteger(String key) {
        return sharedPreferences.getInt(key, 1);
    }

    public static boolean getPrefBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public static Float getPrefFloat(String key) {
        return sharedPreferences.getFloat(key, 0);
    }
    /**
     * Both remove and clear go through the shared editor and apply straight away.
     */
    public static void remove(String key) {
        editor.remove(key);
        editor.apply();
    }

    public static void clear() {
        editor.clear();
        editor.apply();
    }

    /**
     * Each getter returns an empty string when its key was never written.
     */
    public static String getInterstitialAdId() {
        return sharedPreferences.getString("InterstitialAdId", "");
    }
    public static String getBannerAdId() {
        return sharedPreferences.getString("BannerAdId", "");
    }
    public static String getOpenAdId() {
        return sharedPreferences.getString("OpenAdId", "");
    }
    public static String getRewardedInterstitialAdId() {
        return sharedPreferences.getString("RewardedInterstitialAdId", "");
    }
    public static String getTodayDate() {
        return sharedPreferences.getString("TodayDate", "");
    }
}
