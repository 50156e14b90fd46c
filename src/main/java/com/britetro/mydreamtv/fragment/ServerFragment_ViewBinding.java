/*
 * Connects a ServerFragment to its inflated layout. The constructor assigns the spinner and the
 * three edit boxes by id and routes clicks on the save button to onSaveButtonClicked, and unbind
 * undoes both. The spinner is found under the spinner_live id, the same id PlayerFragment uses,
 * which resolves separately because each fragment inflates its own layout.
 */
package com.britetro.mydreamtv.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.moonstar.player.vpn.R;

public class ServerFragment_ViewBinding implements Unbinder {
    private ServerFragment target;

    /**
     * Kept only so that unbind can remove the click listener from the button.
     */
    private View saveButtonView;

    public ServerFragment_ViewBinding(final ServerFragment target, View source) {
        this.target = target;

        target.mServerSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_live, "field 'mServerSpinner'", Spinner.class);
        target.domainEditBox = Utils.findRequiredViewAsType(source, R.id.domain_editText, "field 'domainEditBox'", EditText.class);
        target.usernameEditBox = Utils.findRequiredViewAsType(source, R.id.username_editText, "field 'usernameEditBox'", EditText.class);
        target.passwordEditBox = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'passwordEditBox'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.save_btn, "method 'onSaveButtonClicked'");
        saveButtonView = view;
        // DebouncingOnClickListener ignores further clicks until a runnable it posts to the view
        // has run, so a rapid double press calls the save handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveButtonClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ServerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mServerSpinner = null;
        target.domainEditBox = null;
        target.usernameEditBox = null;
        target.passwordEditBox = null;

        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}
