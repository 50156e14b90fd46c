package com.britetro.mydreamtv.revize;

import com.britetro.mydreamtv.utils.SettingsStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The local password and the display of stored account values.
 */
public class Ayar {

    /**
     * Tells whether the entry equals the stored local password, "" when none is set.
     */
    public static boolean sifreEslesir(String entered) {
        return entered.equals(SettingsStore.getString("user_password"));
    }

    /**
     * When both new fields are empty, removes the local password and says so. Otherwise gives null.
     */
    public static String kaldir(String newPassword, String confirmPassword) {
        if (!newPassword.isEmpty() || !confirmPassword.isEmpty()) {
            return null;
        }
        SettingsStore.putString("user_password", null);
        return "Password removed";
    }

    /**
     * A Unix time in seconds becomes a yyyy-MM-dd date and the trial flag "1"/"0" becomes Yes/No.
     * An empty value stays empty; anything else is shown unchanged.
     */
    public static String tr(String value) {
        if (value.equals("1")) {
            return "Yes";
        }
        if (value.equals("0")) {
            return "No";
        }
        if (value.matches("\\d+")) {
            Date date = new Date(Long.parseLong(value) * 1000L);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        }
        return value;
    }
}
