/*
 * Lets the user pick one of five fixed server slots and edit a domain, username and password for
 * each slot, all kept in SettingsStore. The chosen slot index is stored under activation_type_id
 * and cached in selectedServerIndex. Values for each slot use keys formed by appending the index,
 * such as domain2 for the third slot. Choosing a slot loads its saved values into the edit boxes,
 * and the save button writes the boxes back under the currently selected index.
 */
package com.britetro.mydreamtv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.britetro.mydreamtv.utils.SettingsStore;
import com.moonstar.player.vpn.R;

import java.util.Arrays;
import java.util.List;

public class ServerFragment extends Fragment {

    @BindView(R.id.spinner_live)
    Spinner mServerSpinner;

    @BindView(R.id.domain_editText)
    EditText domainEditBox;

    @BindView(R.id.username_editText)
    EditText usernameEditBox;

    @BindView(R.id.password_editText)
    EditText passwordEditBox;

    /**
     * Shared by the selection listener and onSaveButtonClicked, and it decides which slot's keys a
     * save writes to.
     */
    private int selectedServerIndex;

    private List<String> serverNames;

    /**
     * Arrays.asList gives a fixed-size list, so the five names can't be added to or removed later.
     */
    public ServerFragment() {
        // Initialize serverNames with static data
        serverNames = Arrays.asList("Server 1", "Server 2", "Server 3", "Server 4", "Server 5");
    }

    private void setupServerSpinner() {
        ArrayAdapter<String> serverAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.spinner_item, serverNames);
        mServerSpinner.setAdapter(serverAdapter);

        restoreServerSelection();
    }

    private void restoreServerSelection() {
        // Restore the last selected server index
        selectedServerIndex = SettingsStore.preferences.getInt("activation_type_id", 0);
        // The stored value is used directly as a list position; for example, 4 selects Server 5.
        mServerSpinner.setSelection(selectedServerIndex);

        mServerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Cached so that a later save targets this slot without reading the spinner again.
                selectedServerIndex = position;
                SettingsStore.putInt("activation_type_id", position);

                // Load stored data for the selected server
                domainEditBox.setText(SettingsStore.getString("domain" + position));
                // Keys are built by string concatenation; for example, position 0 reads username0
                // and password0.
                usernameEditBox.setText(SettingsStore.getString("username" + position));
                passwordEditBox.setText(SettingsStore.getString("password" + position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Request focus to the spinner after the selection is restored and listener is set
        mServerSpinner.requestFocus();
    }

    @OnClick(R.id.save_btn)
    public void onSaveButtonClicked(View v) {
        // Save the entered data with the current server index
        SettingsStore.putString("username" + selectedServerIndex, usernameEditBox.getText().toString().trim());
        // The text is trimmed before saving, so leading or trailing spaces typed in a field are
        // dropped.
        SettingsStore.putString("password" + selectedServerIndex, passwordEditBox.getText().toString().trim());
        SettingsStore.putString("domain" + selectedServerIndex, domainEditBox.getText().toString().trim());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_server, container, false);
        // Binding must come first, because setupServerSpinner uses mServerSpinner and, through its
        // listener, the three edit boxes.
        ButterKnife.bind(this, v);
        setupServerSpinner();
        return v;
    }
}
