package com.example.wifianalyzerv2.ui.fragments;

import D3.i;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads2.AdHelper;

import app.speedtest.ui.SettingsApplyLambda;
import app.speedtest.ui.SettingsExpandLambda;
import app.speedtest.ui.SettingsLambda;

import app.wifi.service.BaseFragment;

import callbacks.AdDismissCallback;

import com.google.android.material.datepicker.m_2;

import databinding.InfoRowBinding;
import databinding.SettingsBinding;

import util.LazyValue;

public final class SettingsFragment extends BaseFragment {
    public final LazyValue binding = new LazyValue(new SettingsLambda(this, 0));

    public SettingsFragment() {
        super();
    }

    // Lets callback classes run the inherited back handling
    public static final void accessSuperOnBackPressed(SettingsFragment fragment) {
        fragment.superOnBackPressed();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        i.e(
                "inflater",
                layoutInflater
        );
        ConstraintLayout root = ((SettingsBinding) binding.getValue()).root;
        i.d("getRoot(...)", root);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        i.e("view", view);
        super.onViewCreated(view, savedInstanceState);
        SettingsBinding binding = (SettingsBinding) this.binding.getValue();
        InfoRowBinding header = binding.header;
        ImageView imageView = (ImageView) header.first;
        i.d("btnBack", imageView);
        imageView.setOnClickListener(new m_2(new SettingsLambda(this, 1), 2));
        TextView textView = (TextView) header.second;
        String string = getString(2131886331);
        textView.setText(string);

        loadThemeSelection();
        updateUnitSelection(true);
        binding.btnExpandTheme.setOnClickListener(new m_2(new SettingsExpandLambda(binding, 0), 2));
        binding.btnExpandUnit.setOnClickListener(new m_2(new SettingsExpandLambda(binding, 1), 2));
        binding.btnDoneTheme.setOnClickListener(new m_2(new SettingsApplyLambda(binding, this, 0), 2));
        binding.btnDoneUnit.setOnClickListener(new m_2(new SettingsApplyLambda(binding, this, 1), 2));

        binding.btnRateUs.setOnClickListener(new m_2(new SettingsLambda(this, 2), 2));
        binding.btnPrivacyPolicy.setOnClickListener(new m_2(new SettingsLambda(this, 3), 2));
    }

    @Override
    public final void onBackPressed() {
        h.g_2 activity = getActivity();
        if (activity != null) {
            String string = getString(2131886175);
            i.d("getString(...)", string);
            AdHelper.showInterstitial(
                    activity,
                    string,
                    new AdDismissCallback(this, 3)
            );
        }
    }

    public final void loadThemeSelection() {
        SettingsBinding binding2 = (SettingsBinding) binding.getValue();
        // A missing preference reads as 0, which selects the system option, the same default App
        // uses.
        int themeId = ((SharedPreferences) getSettings().sharedPrefs).getInt("app_theme", 0);
        final int theme;
        switch (themeId) {
            case 0:
                binding2.themeSystemRadio.setChecked(true);
                theme = 2131886342;
                break;
            case 1:
                binding2.themeLightRadio.setChecked(true);
                theme = 2131886178;
                break;
            case 2:
                binding2.themeDarkRadio.setChecked(true);
                theme = 2131886157;
                break;
            // An unknown stored id returns early, leaving every radio button unchecked and the
            // label unchanged.
            default:
                return;
        }
        binding2.themeLabel.setText(getString(theme));
    }

    /**
     * The label always follows the stored unit; z decides whether the radio buttons are also
     * synced.
     */
    public final void updateUnitSelection(boolean z) {
        SettingsBinding settingsBinding = (SettingsBinding) binding.getValue();
        settingsBinding.unitLabel.setText(getSettings().getUnit());

        if (z) {
            String unitLabel = getSettings().getUnit();
            // The hash picks a case and equals confirms it. A unit other than the three listed
            // checks no radio button.
            switch (unitLabel.hashCode()) {
                case 2299323:
                    if (unitLabel.equals("KB/s")) {
                        settingsBinding.unitKbRadio.setChecked(true);
                    }
                    break;
                case 2358905:
                    if (unitLabel.equals("MB/s")) {
                        settingsBinding.unitMbRadio.setChecked(true);
                    }
                    break;
                case 2391672:
                    if (unitLabel.equals("Mbps")) {
                        settingsBinding.unitMbpsRadio.setChecked(true);
                    }
                    break;
            }
        }
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
