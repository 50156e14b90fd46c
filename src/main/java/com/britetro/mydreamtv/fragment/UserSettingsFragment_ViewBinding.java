/*
 * Connects a UserSettingsFragment to its inflated layout. The constructor assigns eight view
 * fields by id and attaches click listeners that forward to the fragment. The three password
 * fields go to their keyboard handlers, the save button to savePassword and the reset button to
 * onResetAppClicked. Each clicked view is kept in its own field so that unbind can detach the
 * listeners after nulling the fragment's fields.
 */
package com.britetro.mydreamtv.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.moonstar.player.vpn.R;

public class UserSettingsFragment_ViewBinding implements Unbinder {
    private UserSettingsFragment target;

    /**
     * Each of these five fields holds a view that received a click listener, and unbind
     * dereferences all five.
     */
    private View oldPasswordView;

    private View passwordView;

    private View confirmPasswordView;

    private View savePasswordView;

    private View resetButtonView;

    public UserSettingsFragment_ViewBinding(final UserSettingsFragment target, View source) {
        this.target = target;

        View view;
        // For a view that is both bound and clicked, findRequiredView finds it once and castView
        // then checks its type, so the field and the listener share one lookup. A wrong type fails
        // with the field's description.
        view = Utils.findRequiredView(source, R.id.old_password, "field 'mOldPassword' and method 'onOldPasswordClicked'");
        target.mOldPassword = Utils.castView(view, R.id.old_password, "field 'mOldPassword'", EditText.class);
        oldPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOldPasswordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.password, "field 'mPassword' and method 'onNewPasswordClicked'");
        target.mPassword = Utils.castView(view, R.id.password, "field 'mPassword'", EditText.class);
        passwordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNewPasswordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_password, "field 'mConfirmPassword' and method 'onConfirmPasswordClicked'");
        target.mConfirmPassword = Utils.castView(view, R.id.confirm_password, "field 'mConfirmPassword'", EditText.class);
        confirmPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmPasswordClicked(p0);
            }
        });
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
        target.mRunOnStartCheckBox = Utils.findRequiredViewAsType(source, R.id.runOnStart, "field 'mRunOnStartCheckBox'", CheckBox.class);
        target.mShowAdultCheckBox = Utils.findRequiredViewAsType(source, R.id.hideAdult, "field 'mShowAdultCheckBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.save_password, "field 'mSaveButton' and method 'savePassword'");
        target.mSaveButton = Utils.castView(view, R.id.save_password, "field 'mSaveButton'", Button.class);
        savePasswordView = view;
        // DebouncingOnClickListener ignores further clicks until a runnable it posts to the view
        // has run, so a quick double press on save runs savePassword once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.savePassword();
            }
        });
        target.mOutputSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_output, "field 'mOutputSpinner'", Spinner.class);
        // The reset button has no fragment field; it is found only to attach the listener, and its
        // handler takes no view argument.
        view = Utils.findRequiredView(source, R.id.reset_btn, "method 'onResetAppClicked'");
        resetButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResetAppClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UserSettingsFragment target = this.target;
        // Calling unbind twice throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOldPassword = null;
        target.mPassword = null;
        target.mConfirmPassword = null;
        target.mLoading = null;
        target.mRunOnStartCheckBox = null;
        target.mShowAdultCheckBox = null;
        target.mSaveButton = null;
        target.mOutputSpinner = null;

        // Removing the listeners means the views no longer hold the fragment through the anonymous
        // handlers, which capture the final target.
        oldPasswordView.setOnClickListener(null);
        oldPasswordView = null;
        passwordView.setOnClickListener(null);
        passwordView = null;
        confirmPasswordView.setOnClickListener(null);
        confirmPasswordView = null;
        savePasswordView.setOnClickListener(null);
        savePasswordView = null;
        resetButtonView.setOnClickListener(null);
        resetButtonView = null;
    }
}
