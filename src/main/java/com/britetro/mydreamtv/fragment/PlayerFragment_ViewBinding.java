/*
 * Connects a PlayerFragment to its inflated layout. The constructor looks up the four spinners by
 * id and stores them in the fragment's fields, and unbind clears those fields.
 * findRequiredViewAsType fails with the quoted field description when a view is missing or has
 * another type.
 */
package com.britetro.mydreamtv.fragment;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.moonstar.player.vpn.R;

public class PlayerFragment_ViewBinding implements Unbinder {
    private PlayerFragment target;

    public PlayerFragment_ViewBinding(PlayerFragment target, View source) {
        this.target = target;

        target.mLiveSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_live, "field 'mLiveSpinner'", Spinner.class);
        target.mMoviesSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_movies, "field 'mMoviesSpinner'", Spinner.class);
        target.mSeriesSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_series, "field 'mSeriesSpinner'", Spinner.class);
        target.mOnDemandSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_ondemand, "field 'mOnDemandSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        PlayerFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLiveSpinner = null;
        target.mMoviesSpinner = null;
        target.mSeriesSpinner = null;
        target.mOnDemandSpinner = null;
    }

}
