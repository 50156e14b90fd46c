/*
 * Shows read-only account details when the view is created, taking the texts from SettingsStore
 * and the version from the constant Marka.SURUM. The expiry, creation and trial values pass
 * through Ayar.tr before display, and the others are shown as stored. Nothing in this fragment
 * writes settings.
 */
package com.britetro.mydreamtv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetro.mydreamtv.revize.Ayar;
import com.britetro.mydreamtv.revize.Marka;
import com.britetro.mydreamtv.utils.SettingsStore;
import com.moonstar.player.vpn.R;

public class UserInfoFragment extends Fragment {

    @BindView(R.id.tv_userCode)
    TextView mUserCode;

    @BindView(R.id.tv_expireDate)
    TextView mExpireDate;

    @BindView(R.id.tv_createDate)
    TextView mCreateDate;

    @BindView(R.id.tv_isTrial)
    TextView mIsTrial;

    @BindView(R.id.tv_version)
    TextView mVersion;

    @BindView(R.id.tv_macAddress)
    TextView mMacAddress;

    /**
     * Public and repeatable: calling it again after binding refreshes every text view from the
     * current settings. Calling it before binding fails on the null fields.
     */
    public void populateInfo() {

        mUserCode.setText(SettingsStore.getString("username"));
        mExpireDate.setText(Ayar.tr(SettingsStore.getString("exp_date")));
        mCreateDate.setText(Ayar.tr(SettingsStore.getString("created_at")));
        mIsTrial.setText(Ayar.tr(SettingsStore.getString("is_trial")));
        mVersion.setText(Marka.SURUM);
        mMacAddress.setText(SettingsStore.getString("mac_address"));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_user_info, container, false);

        ButterKnife.bind(this, v);

        populateInfo();
        return v;
    }

}
