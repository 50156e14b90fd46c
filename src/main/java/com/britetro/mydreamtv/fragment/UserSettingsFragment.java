/*
 * Runs the user settings screen. Two checkboxes and an output-format spinner save to SettingsStore
 * as soon as they change, a form replaces the stored user_password, and a reset action is offered.
 * onCreateView binds the views and sets up the checkboxes and the spinner; the password and reset
 * handlers run only on clicks routed by the binding class. Reset is guarded by user_password: when
 * it is empty the confirmation opens directly, otherwise a prompt must match it first. Confirming
 * clears the login values and all database tables, then starts SplashScreen.
 */
package com.britetro.mydreamtv.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.britetro.mydreamtv.activities.SplashScreen;
import com.britetro.mydreamtv.database.AppDatabase;
import com.britetro.mydreamtv.revize.Ayar;
import com.britetro.mydreamtv.revize.Mesaj;
import com.britetro.mydreamtv.utils.SettingsStore;
import com.moonstar.player.vpn.R;

import java.util.ArrayList;
import java.util.List;

public class UserSettingsFragment extends Fragment {
    @BindView(R.id.old_password)
    EditText mOldPassword;

    @BindView(R.id.password)
    EditText mPassword;

    @BindView(R.id.confirm_password)
    EditText mConfirmPassword;

    @BindView(R.id.loading)
    ProgressBar mLoading;

    @BindView(R.id.runOnStart)
    CheckBox mRunOnStartCheckBox;

    @BindView(R.id.hideAdult)
    CheckBox mShowAdultCheckBox;

    @BindView(R.id.save_password)
    Button mSaveButton;

    @BindView(R.id.spinner_output)
    Spinner mOutputSpinner;


    /**
     * setupOutputSpinner replaces this with the list held in SettingsStore.outputFormats, and both
     * the adapter and the selection listener index into that list.
     */
    private List<String> outputFormats = new ArrayList<String>();

    private Handler handler = new Handler();

    /**
     * Opens a dialog asking for the reset password. The entered text must be non-empty and equal
     * to user_password to reach showResetConfirmation; otherwise a Wrong Password message is
     * shown. The dialog closes after either outcome, so each new try needs another press of the
     * reset button.
     */
    private void showPasswordPrompt() {
        AlertDialog.Builder b = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_enter_password, null);
        EditText password = v.findViewById(R.id.password);
        Button enterPassword = v.findViewById(R.id.enter_password);
        b.setView(v);
        AlertDialog dialog = b.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        enterPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String enteredPassword = password.getText().toString();
                String resetPassword = SettingsStore.getString("user_password");
                if (!enteredPassword.isEmpty() && enteredPassword.equals(resetPassword)) {
                    showResetConfirmation();
                } else {
                    showMessage("Wrong Password");
                }
                dialog.dismiss();
            }
        });
    }

    private void setupOutputSpinner() {

        // The field now refers to the same list object as SettingsStore.outputFormats, not a copy.
        outputFormats = SettingsStore.outputFormats;

        ArrayAdapter<String> outputFormatAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.spinner_item, outputFormats);

        mOutputSpinner.setAdapter(outputFormatAdapter);

        restoreOutputFormat();
    }

    private void setupCheckBoxes() {

        // Each stored flag defaults to false, so both boxes start unchecked when nothing has been
        // saved.
        if (SettingsStore.preferences.getBoolean("runOnStartUp", false)) {
            mRunOnStartCheckBox.setChecked(true);
        } else {
            mRunOnStartCheckBox.setChecked(false);
        }

        // A click listener is used, so the setChecked calls above don't write back; only the
        // user's taps store a new state.
        mRunOnStartCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsStore.putBoolean("runOnStartUp", mRunOnStartCheckBox.isChecked());
            }
        });

        if (SettingsStore.preferences.getBoolean("show_adults", false)) {
            mShowAdultCheckBox.setChecked(true);
        } else {
            mShowAdultCheckBox.setChecked(false);
        }

        mShowAdultCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsStore.putBoolean("show_adults", mShowAdultCheckBox.isChecked());
            }
        });

        // Request focus for the save button when checkboxes are set up
        mSaveButton.requestFocus();
    }

    private void restoreOutputFormat() {
        // The format is stored by name, not by index, with ts as the default, and indexOf turns
        // the name back into a position in outputFormats.
        String currentOutputFormat = SettingsStore.preferences.getString("outputFormat", "ts");
        int position = outputFormats.indexOf(currentOutputFormat);

        mOutputSpinner.setSelection(position);

        mOutputSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the name at the chosen position, so reordering outputFormats doesn't
                // change what a saved setting means.
                SettingsStore.putString("outputFormat", outputFormats.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick(R.id.old_password)
    public void onOldPasswordClicked(View v) {
        showKeyboard(v);
    }

    @OnClick(R.id.password)
    public void onNewPasswordClicked(View v) {
        showKeyboard(v);
    }

    @OnClick(R.id.confirm_password)
    public void onConfirmPasswordClicked(View v) {
        showKeyboard(v);
    }

    @OnClick(R.id.reset_btn)
    public void onResetAppClicked() {
        // An empty user_password means no reset password is set, so the confirmation opens without
        // a prompt.
        if (SettingsStore.getString("user_password").isEmpty()) {
            showResetConfirmation();
        } else {
            showPasswordPrompt();
        }
    }

    private void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) requireActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(v, 0);
        }
    }

    /**
     * Builds the reset confirmation from dialog_message, taking its title, text and confirm label
     * from string resources; Cancel only dismisses it.
     */
    public void showResetConfirmation() {
        AlertDialog.Builder b = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_message, null);
        Button yesButton = v.findViewById(R.id.yes_button);
        Button cancelButton = v.findViewById(R.id.cancel_button);
        TextView title = v.findViewById(R.id.dialog_title);
        TextView info = v.findViewById(R.id.dialog_text);

            yesButton.setText(getResources().getString(R.string.reset));
            info.setText(getResources().getString(R.string.reset_text));
            title.setText(getResources().getString(R.string.reset_app));
            b.setView(v);
        AlertDialog dialog = b.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the saved username, password, user_password and the value under Active
                // code by writing null to each key.
                SettingsStore.putString("username", null);
                SettingsStore.putString("password", null);
                SettingsStore.putString("user_password", null);
                SettingsStore.putString("Active code", null);

                // Empties every table of the app database, not only login data.
                AppDatabase.getInstance(requireContext()).clearAllTables();

                dialog.dismiss();

                // The app then starts over from SplashScreen, with the values above cleared.
                Intent i = new Intent(requireActivity(), SplashScreen.class);
                startActivity(i);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void showMessage(String txt) {
        Mesaj.goster(requireActivity(), txt, Toast.LENGTH_LONG).show();
    }

    /**
     * The checks run in order and stop at the first failure. The old password must satisfy
     * Ayar.sifreEslesir, both new fields must be non-empty, each must be at least 4 characters
     * long, and the two must match. Only then is user_password overwritten and the three fields
     * emptied. For example, with a correct old password, new 1234 and confirm 1235, the method
     * stops at the match check with pass_must_be_same.
     */
    @OnClick(R.id.save_password)
    public void savePassword() {
        String newPassword = mPassword.getText().toString();
        String confirmPassword = mConfirmPassword.getText().toString();
        if (!Ayar.sifreEslesir(mOldPassword.getText().toString())) {
            showMessage(getString(R.string.wrong_old_password));
            return;
        }
        // When either new field is empty, Ayar.kaldir decides the message: a non-null result is
        // shown instead of pass_not_empty. On this path the password is never saved.
        if (newPassword.isEmpty() || confirmPassword.isEmpty()) {
            String result = Ayar.kaldir(newPassword, confirmPassword);
            if (result != null) {
                showMessage(result);
            } else {
                showMessage(getString(R.string.pass_not_empty));
            }
            return;
        }
        // Length counts characters, so any 4-character text such as abcd passes this check.
        if (newPassword.length() < 4 || confirmPassword.length() < 4) {
            showMessage(getString(R.string.pass_only_4_digits));
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            showMessage(getString(R.string.pass_must_be_same));
            return;
        }
        showMessage(getString(R.string.password_saved));
        mOldPassword.setText("");
        mPassword.setText("");
        mConfirmPassword.setText("");
        SettingsStore.putString("user_password", newPassword);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_user_settings, container, false);

        // Binding must come first, because setupCheckBoxes and setupOutputSpinner both use bound
        // fields; setupCheckBoxes ends by giving focus to the save button.
        ButterKnife.bind(this, v);
        setupCheckBoxes();
        setupOutputSpinner();
        return v;
    }

}
