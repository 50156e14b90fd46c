/*
 * Robolectric tests of the four screens, each opening a fresh activity through Screen. They check
 * the spinners, fields and checkboxes on start, that user picks reach the shared preferences, and
 * that a second open restores them.
 */
package com.britetro.mydreamtv;

import static com.britetro.mydreamtv.Screen.click;
import static com.britetro.mydreamtv.Screen.open;
import static com.britetro.mydreamtv.Screen.pick;
import static com.britetro.mydreamtv.Screen.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.britetro.mydreamtv.activities.SplashScreen;
import com.moonstar.player.vpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The player, server, account and settings screens, each job tried from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Scoped to server_container because the player container holds a view with the same
     * spinner_live id.
     */
    private static Spinner serverSpinner(SplashScreen activity) {
        return activity.findViewById(R.id.server_container).findViewById(R.id.spinner_live);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheFourScreensFilled() {
        SplashScreen activity = open();

        // One fragment per container, as SplashScreen adds them.
        assertEquals(4, activity.getSupportFragmentManager().getFragments().size());
        Spinner live = activity.findViewById(R.id.player_container).findViewById(R.id.spinner_live);
        assertEquals(1, live.getCount());
        assertEquals(2, ((Spinner) activity.findViewById(R.id.spinner_ondemand)).getCount());
        // Position 4 is the fifth slot, labelled "Server 5".
        assertEquals("Server 5", serverSpinner(activity).getItemAtPosition(4));
        // The version text equals Marka.SURUM.
        assertEquals("1.0", text(activity.findViewById(R.id.user_info_container), R.id.tv_version));
        // On a first start the output spinner shows the first entry of
        // SettingsStore.outputFormats.
        assertEquals("ts", ((Spinner) activity.findViewById(R.id.spinner_output)).getSelectedItem());
    }

    @Test
    public void playerPicksAreSavedAndRestored() {
        SplashScreen activity = open();
        // Each pick is stored as its position. Only the movies and series keys are read back here;
        // ondemand is checked after reopening.
        pick(activity.findViewById(R.id.spinner_movies), 1);
        pick(activity.findViewById(R.id.spinner_series), 1);
        pick(activity.findViewById(R.id.spinner_ondemand), 1);
        assertEquals(1, prefs().getInt("movies_player", 0));
        assertEquals(1, prefs().getInt("series_player", 0));

        // A new activity reads the saved positions. Position 1 is "MX Player", and live, never
        // picked, stays at 0.
        activity = open();
        assertEquals("MX Player", ((Spinner) activity.findViewById(R.id.spinner_movies)).getSelectedItem());
        assertEquals("MX Player", ((Spinner) activity.findViewById(R.id.spinner_series)).getSelectedItem());
        assertEquals("MX Player", ((Spinner) activity.findViewById(R.id.spinner_ondemand)).getSelectedItem());
        assertEquals(0, ((Spinner) activity.findViewById(R.id.spinner_live)).getSelectedItemPosition());
    }

    @Test
    public void serverSlotsKeepTheirOwnTrimmedFields() {
        SplashScreen activity = open();
        EditText domain = activity.findViewById(R.id.domain_editText);
        EditText username = activity.findViewById(R.id.username_editText);
        EditText password = activity.findViewById(R.id.password_editText);
        View save = activity.findViewById(R.id.save_btn);

        // The padded input checks that save trims each field before storing it.
        domain.setText("  tv.one.test ");
        username.setText(" anna ");
        password.setText(" pw1 ");
        click(save);
        // Keys carry the slot index, so slot 0 saves under domain0, username0 and password0.
        assertEquals("tv.one.test", prefs().getString("domain0", null));
        assertEquals("anna", prefs().getString("username0", null));
        assertEquals("pw1", prefs().getString("password0", null));

        // Picking slot 2, which has nothing stored yet, empties the fields.
        pick(serverSpinner(activity), 2);
        assertEquals("", domain.getText().toString());
        domain.setText("tv.three.test");
        username.setText("ben");
        password.setText("pw3");
        click(save);
        assertEquals("tv.three.test", prefs().getString("domain2", null));

        // Switching back reloads slot 0's saved values into the fields.
        pick(serverSpinner(activity), 0);
        assertEquals("tv.one.test", domain.getText().toString());
        assertEquals("anna", username.getText().toString());
        pick(serverSpinner(activity), 2);
        // Selecting a slot also stores its index under activation_type_id.
        assertEquals(2, prefs().getInt("activation_type_id", 0));

        // Reopening restores the last selected slot and its fields.
        activity = open();
        assertEquals(2, serverSpinner(activity).getSelectedItemPosition());
        // The decor view lookup returns the first view with this id.
        assertEquals("ben", text(activity.getWindow().getDecorView(), R.id.username_editText));
        assertEquals("pw3", text(activity.getWindow().getDecorView(), R.id.password_editText));
    }

    @Test
    public void accountInfoShowsStoredValues() {
        // Stored values that the info screen reads when it opens.
        prefs().edit()
                .putString("username", "U-4411")
                .putString("exp_date", "1798804800")
                .putString("created_at", "1767268800")
                .putString("is_trial", "1")
                .putString("mac_address", "00:1A:79:12:34:56")
                .commit();

        View info = open().findViewById(R.id.user_info_container);

        assertEquals("U-4411", text(info, R.id.tv_userCode));
        // Timestamps are shown as yyyy-MM-dd through Ayar.tr.
        assertEquals("2027-01-01", text(info, R.id.tv_expireDate));
        assertEquals("2026-01-01", text(info, R.id.tv_createDate));
        // The trial flag "1" shows as Yes.
        assertEquals("Yes", text(info, R.id.tv_isTrial));
        assertEquals("1.0", text(info, R.id.tv_version));
        assertEquals("00:1A:79:12:34:56", text(info, R.id.tv_macAddress));
    }

    @Test
    public void checkBoxTapsAreSavedAndRestored() {
        SplashScreen activity = open();
        // Each tap toggles a box from unchecked. runOnStart saves under runOnStartUp, and
        // hideAdult saves under show_adults.
        click(activity.findViewById(R.id.runOnStart));
        click(activity.findViewById(R.id.hideAdult));
        assertTrue(prefs().getBoolean("runOnStartUp", false));
        assertTrue(prefs().getBoolean("show_adults", false));

        activity = open();
        assertTrue(((CheckBox) activity.findViewById(R.id.runOnStart)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.hideAdult)).isChecked());
    }

    @Test
    public void outputFormatPickIsSavedAndRestored() {
        // Position 1 is "m3u8" in SettingsStore.outputFormats, and the pick is saved as that text.
        pick(open().findViewById(R.id.spinner_output), 1);
        assertEquals("m3u8", prefs().getString("outputFormat", null));

        assertEquals("m3u8", ((Spinner) open().findViewById(R.id.spinner_output)).getSelectedItem());
    }
}
