package com.britetro.mydreamtv.utils;

import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

/**
 * The app's settings. SplashScreen sets preferences before any screen opens.
 */
public class SettingsStore {

    public static SharedPreferences preferences;

    /**
     * The stream formats the output spinner offers.
     */
    public static List<String> outputFormats = Arrays.asList("ts", "m3u8");

    /**
     * Gives "" when nothing is stored under the key.
     */
    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * A null value removes the key, as SharedPreferences does.
     */
    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
