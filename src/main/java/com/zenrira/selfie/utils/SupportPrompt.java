/*
 * Records, once only, when the support prompt was first scheduled.
 */
package com.zenrira.selfie.utils;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SupportPrompt {
    public static void scheduleSupportPrompt(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SupportUs", Context.MODE_PRIVATE);
        boolean dontShowAgain = preferences.getBoolean("dontshowagain", false);

        long lastShowDate = preferences.getLong("lastShowDate", 0);
        // True once a date is stored or dontshowagain is set; then nothing is written, so later
        // calls keep the first time and the two-day delay.
        boolean showPopup = (dontShowAgain) || (lastShowDate != 0);

        if (!showPopup) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("lastShowDate", System.currentTimeMillis());
            int daysDeferred = 2;
            editor.putInt("showAfterDays", daysDeferred);
            editor.apply();
        }
    }
}
