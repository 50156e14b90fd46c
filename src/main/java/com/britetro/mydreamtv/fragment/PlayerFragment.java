/*
 * Shows four spinners for live, movies, series and on-demand content, and keeps the chosen player
 * for each as an int index in SettingsStore. onCreateView inflates the layout and binds the
 * spinners through ButterKnife. setupSpinners then fills the adapters and calls
 * restoreSavedSelections. That method reads the stored indices, selects them, and only then
 * attaches listeners that write each new position back under the same key. The live spinner has
 * its own one-item list, while the other three share one two-item list, so a stored value is a
 * position in those lists, not a player name.
 */
package com.britetro.mydreamtv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetro.mydreamtv.utils.SettingsStore;
import com.moonstar.player.vpn.R;

import java.util.ArrayList;
import java.util.List;

public class PlayerFragment extends Fragment {

    @BindView(R.id.spinner_live)
    Spinner mLiveSpinner;

    @BindView(R.id.spinner_movies)
    Spinner mMoviesSpinner;

    @BindView(R.id.spinner_series)
    Spinner mSeriesSpinner;

    @BindView(R.id.spinner_ondemand)
    Spinner mOnDemandSpinner;

    /**
     * Backs only the live spinner and holds a single entry, so 0 is the only position it can
     * offer.
     */
    private List<String> livePlayers = new ArrayList<>();

    /**
     * The movies, series and on-demand adapters all read this same list object, so changing its
     * contents affects all three spinners.
     */
    private List<String> playerOptions = new ArrayList<>();

    /**
     * Must run after ButterKnife.bind. It empties both lists before filling them, so a view that
     * is created again on the same instance gets single entries.
     */
    private void setupSpinners() {

        playerOptions.clear();
        livePlayers.clear();
        // Order matters because the stored index for movies, series and on-demand points into this
        // list: 0 is EXOPlayer and 1 is MX Player, and reordering changes what every saved value
        // means.
        playerOptions.add("EXOPlayer");
        playerOptions.add("MX Player");

        livePlayers.add("EXOPlayer");

        // requireActivity throws if the fragment is not attached; that holds here because the
        // method runs from onCreateView.
        ArrayAdapter<String> livePlayerAdapter = new ArrayAdapter<>(requireActivity(), R.layout.spinner_item, livePlayers);
        mLiveSpinner.setAdapter(livePlayerAdapter);

        ArrayAdapter<String> moviesPlayerAdapter = new ArrayAdapter<>(requireActivity(), R.layout.spinner_item, playerOptions);
        mMoviesSpinner.setAdapter(moviesPlayerAdapter);

        ArrayAdapter<String> seriesPlayerAdapter = new ArrayAdapter<>(requireActivity(), R.layout.spinner_item, playerOptions);
        mSeriesSpinner.setAdapter(seriesPlayerAdapter);

        ArrayAdapter<String> onDemandPlayerAdapter = new ArrayAdapter<>(requireActivity(), R.layout.spinner_item, playerOptions);
        mOnDemandSpinner.setAdapter(onDemandPlayerAdapter);

        restoreSavedSelections();
    }

    private void restoreSavedSelections() {
        // Each key defaults to 0, the first entry, when nothing has been saved yet.
        int liveIndex = SettingsStore.preferences.getInt("live_player", 0);
        int movieIndex = SettingsStore.preferences.getInt("movies_player", 0);
        int seriesIndex = SettingsStore.preferences.getInt("series_player", 0);
        int onDemandIndex = SettingsStore.preferences.getInt("ondemand_player", 0);

        // Selections are applied before any listener exists, and a stored index is passed to
        // setSelection as read, without being checked against the list size.
        mLiveSpinner.setSelection(liveIndex);
        mMoviesSpinner.setSelection(movieIndex);
        mSeriesSpinner.setSelection(seriesIndex);
        mOnDemandSpinner.setSelection(onDemandIndex);

        mLiveSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the position, not the player name, so the value's meaning depends on the
                // list order set in setupSpinners.
                SettingsStore.putInt("live_player", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        mMoviesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SettingsStore.putInt("movies_player", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        mSeriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SettingsStore.putInt("series_player", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        mOnDemandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SettingsStore.putInt("ondemand_player", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Request focus to the first spinner after selections are restored
        mLiveSpinner.requestFocus();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_player, container, false);
        // Binding must come first, because setupSpinners dereferences the spinner fields that this
        // call assigns.
        ButterKnife.bind(this, v);
        setupSpinners();
        return v;
    }
}
