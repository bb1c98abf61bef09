package com.zenrira.selfie.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String values in the app's default preferences.
 */
public abstract class PrefsHelper {

    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
