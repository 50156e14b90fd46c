/*
 * Launcher activity that points SettingsStore at the app's private SharedPreferences, named after
 * the package, then shows the splash layout with the player, server, user-info and user-settings
 * fragments added to their four containers in one transaction.
 */
package com.britetro.mydreamtv.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.britetro.mydreamtv.fragment.PlayerFragment;
import com.britetro.mydreamtv.fragment.ServerFragment;
import com.britetro.mydreamtv.fragment.UserInfoFragment;
import com.britetro.mydreamtv.fragment.UserSettingsFragment;
import com.britetro.mydreamtv.utils.SettingsStore;
import com.moonstar.player.vpn.R;

/**
 * The launcher: sets up SettingsStore, then shows the four settings screens.
 */
public class SplashScreen extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SettingsStore's getters and setters read this static field, so it is set before the
        // layout and fragments are created.
        SettingsStore.preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        setContentView(R.layout.activity_splash);
        // On recreation the fragment manager restores the fragments itself, and adding them again
        // would stack duplicates.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.player_container, new PlayerFragment())
                    .add(R.id.server_container, new ServerFragment())
                    .add(R.id.user_info_container, new UserInfoFragment())
                    .add(R.id.user_settings_container, new UserSettingsFragment())
                    .commit();
        }
    }
}
