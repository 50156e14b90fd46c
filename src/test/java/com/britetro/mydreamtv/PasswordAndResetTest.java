/*
 * Robolectric tests of the local password and the app reset, driven through Screen helpers. The
 * @Before seeds account preferences and a one-row channels table in the shared AppDatabase. Each
 * test then fills fields or taps reset and checks the latest toast, stored preferences, the row
 * count and any started activity.
 */
package com.britetro.mydreamtv;

import static com.britetro.mydreamtv.Screen.click;
import static com.britetro.mydreamtv.Screen.open;
import static com.britetro.mydreamtv.Screen.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.britetro.mydreamtv.activities.SplashScreen;
import com.britetro.mydreamtv.database.AppDatabase;
import com.moonstar.player.vpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The local password and the app reset on the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordAndResetTest {

    private SQLiteDatabase db;

    @Before
    public void storeAccountAndRows() {
        prefs().edit()
                .putString("username", "U-4411")
                .putString("password", "secret")
                .putString("Active code", "A-77")
                .commit();
        // IF NOT EXISTS plus DELETE make the setup repeatable whether or not the table already
        // exists. The single row lets a reset show as a count going from 1 to 0.
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS channels (name TEXT)");
        db.execSQL("DELETE FROM channels");
        db.execSQL("INSERT INTO channels VALUES ('one')");
    }

    /**
     * Fills old, new and confirm fields, then clicks save; click also idles the looper so the
     * handler has run before the caller checks toasts.
     */
    private static void savePassword(SplashScreen activity, String old, String next, String confirm) {
        ((EditText) activity.findViewById(R.id.old_password)).setText(old);
        ((EditText) activity.findViewById(R.id.password)).setText(next);
        ((EditText) activity.findViewById(R.id.confirm_password)).setText(confirm);
        click(activity.findViewById(R.id.save_password));
    }

    /**
     * After a click this is the dialog just opened, so each step re-reads it.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A reset would remove these keys and the row and start SplashScreen, so all four checks
     * together show that no reset ran.
     */
    private void assertNothingCleared(SplashScreen activity) {
        assertEquals("U-4411", prefs().getString("username", null));
        assertEquals("A-77", prefs().getString("Active code", null));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "channels"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void passwordThatPassesTheChecksIsSaved() {
        SplashScreen activity = open();
        // Tapping the new-password field must raise the soft keyboard.
        click(activity.findViewById(R.id.password));
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        // With no password stored, an empty old field passes the old-password check.
        savePassword(activity, "", "2468", "2468");

        assertEquals("Password saved", ShadowToast.getTextOfLatestToast());
        assertEquals("2468", prefs().getString("user_password", null));
        assertEquals("", ((EditText) activity.findViewById(R.id.old_password)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.password)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.confirm_password)).getText().toString());
    }

    /**
     * The steps are chained, so each depends on the stored password the step before left.
     */
    @Test
    public void passwordChecksRunInOrder() {
        prefs().edit().putString("user_password", "1357").commit();
        SplashScreen activity = open();

        // The old-password check comes first; with empty new fields this entry would otherwise
        // remove the password.
        savePassword(activity, "9999", "", "");
        assertEquals("Wrong old password", ShadowToast.getTextOfLatestToast());
        // A filled new field with an empty confirm is rejected, and the stored 1357 stays.
        savePassword(activity, "1357", "2468", "");
        assertEquals("Password cannot be empty", ShadowToast.getTextOfLatestToast());
        assertEquals("1357", prefs().getString("user_password", null));

        // Correct old password with both new fields empty removes the key, since putString with
        // null removes it.
        savePassword(activity, "1357", "", "");
        assertEquals("Password removed", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("user_password"));

        // Length is checked before equality: "123" has three digits, so the mismatch is not
        // reported.
        savePassword(activity, "", "123", "1234");
        assertEquals("Password must be at least 4 digits", ShadowToast.getTextOfLatestToast());
        // Same length and digits in a different order, so only the equality check fails.
        savePassword(activity, "", "1234", "1243");
        assertEquals("Passwords must be the same", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("user_password"));
    }

    @Test
    public void resetWithoutPasswordClearsAccountAndTables() {
        SplashScreen activity = open();
        // With no password stored, reset goes straight to the confirm dialog.
        click(activity.findViewById(R.id.reset_btn));
        assertEquals("Reset App", ((TextView) dialog().findViewById(R.id.dialog_title)).getText().toString());

        // Yes clears the account keys and the channels rows, then starts SplashScreen again.
        dialog().findViewById(R.id.yes_button).performClick();

        assertFalse(prefs().contains("username"));
        assertFalse(prefs().contains("password"));
        assertFalse(prefs().contains("Active code"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "channels"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void resetWithPasswordAsksForItFirst() {
        prefs().edit().putString("user_password", "1357").commit();
        SplashScreen activity = open();

        // Both an empty and a wrong entry are refused, and the same prompt stays as the latest
        // dialog.
        for (String entry : new String[]{"", "0000"}) {
            click(activity.findViewById(R.id.reset_btn));
            Dialog prompt = dialog();
            ((EditText) prompt.findViewById(R.id.password)).setText(entry);
            prompt.findViewById(R.id.enter_password).performClick();
            assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
            assertEquals(prompt, dialog());
        }

        // The right password swaps the prompt for the confirm dialog.
        click(activity.findViewById(R.id.reset_btn));
        ((EditText) dialog().findViewById(R.id.password)).setText("1357");
        dialog().findViewById(R.id.enter_password).performClick();
        assertEquals("Reset App", ((TextView) dialog().findViewById(R.id.dialog_title)).getText().toString());

        // Cancel closes the dialog and leaves the password, preferences and row as they were.
        dialog().findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog().isShowing());
        assertEquals("1357", prefs().getString("user_password", null));
        assertNothingCleared(activity);
    }
}
