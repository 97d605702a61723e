/*
 * Keeps the app's string settings in one private SharedPreferences file, opened by name on each
 * call, so any Context of the app reads and writes the same values.
 */
package com.tordarix.tense_hindi.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's string settings in its SharedPreferences.
 */
public class PreferenceConnector {

    private static final String PREF_NAME = "tense_hindi_preferences";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void writeString(Context context, String key, String value) {
        // apply writes to disk in the background, but a readString right after already sees the
        // new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String readString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }
}
