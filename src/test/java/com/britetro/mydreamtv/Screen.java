package com.britetro.mydreamtv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.britetro.mydreamtv.activities.SplashScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the app as a user would and acts on it, letting the main looper run after each step.
 */
final class Screen {

    static SplashScreen open() {
        SplashScreen activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle();
        return activity;
    }

    /** Runs what the step posted; ButterKnife takes the next click only after this. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void pick(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle();
    }

    /** The preferences that SplashScreen hands to SettingsStore. */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.moonstar.player.vpn", Context.MODE_PRIVATE);
    }
}
