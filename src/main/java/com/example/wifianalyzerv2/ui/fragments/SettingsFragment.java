/*
 * Builds the settings screen. The header gets its back button and title, then loadThemeSelection
 * and updateUnitSelection(true) copy the stored theme and speed unit into the radio groups and
 * labels. The expand, done, rate and privacy buttons each get a lambda whose index selects its
 * action. The done lambdas receive both the binding and this fragment. Back presses go through an
 * interstitial, and accessSuperOnBackPressed lets outside callback code reach BaseFragment's own
 * back step.
 */
package com.example.wifianalyzerv2.ui.fragments;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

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

import callbacks.ClickAction;

import databinding.InfoRowBinding;
import databinding.SettingsBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SettingsFragment extends BaseFragment {
    /**
     * Lazy, so every method here works on the same binding built by SettingsLambda variant 0.
     */
    public final Lazy binding = LazyKt.lazy(new SettingsLambda(this, 0));

    public SettingsFragment() {
        super();
    }

    // Lets callback classes run the inherited back handling
    public static final void accessSuperOnBackPressed(SettingsFragment fragment) {
        fragment.superOnBackPressed();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(
                inflater,
                "inflater"
        );
        ConstraintLayout root = ((SettingsBinding) binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SettingsBinding binding = (SettingsBinding) this.binding.getValue();
        InfoRowBinding header = binding.header;
        ImageView btnBack = (ImageView) header.firstView;
        Intrinsics.checkNotNullExpressionValue(btnBack, "btnBack");
        btnBack.setOnClickListener(new ClickAction(new SettingsLambda(this, 1)));
        TextView tvTitle = (TextView) header.thirdView;
        String titleText = getString(2131886331);
        tvTitle.setText(titleText);

        // Runs before the listeners are attached, so setting the radios here happens before any
        // done handler is in place.
        loadThemeSelection();
        updateUnitSelection(true);
        // SettingsExpandLambda gets only the binding: index 0 for the theme section and 1 for the
        // unit section.
        binding.btnExpandTheme.setOnClickListener(new ClickAction(new SettingsExpandLambda(binding, 0)));
        binding.btnExpandUnit.setOnClickListener(new ClickAction(new SettingsExpandLambda(binding, 1)));
        binding.btnDoneTheme.setOnClickListener(new ClickAction(new SettingsApplyLambda(binding, this, 0)));
        binding.btnDoneUnit.setOnClickListener(new ClickAction(new SettingsApplyLambda(binding, this, 1)));

        binding.btnRateUs.setOnClickListener(new ClickAction(new SettingsLambda(this, 2)));
        binding.btnPrivacyPolicy.setOnClickListener(new ClickAction(new SettingsLambda(this, 3)));
    }

    /**
     * When getHostActivity() returns null, there is no interstitial and no back step at all;
     * otherwise AdDismissCallback variant 3 is the ad listener.
     */
    @Override
    public final void onBackPressed() {
        AppCompatActivity activity = getHostActivity();
        if (activity != null) {
            String adUnitId = getString(2131886175);
            Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");
            AdHelper.showInterstitial(
                    activity,
                    adUnitId,
                    new AdDismissCallback(this, 3)
            );
        }
    }

    public final void loadThemeSelection() {
        SettingsBinding settingsBinding = (SettingsBinding) binding.getValue();
        // Uses the same key and codes that App.onCreate reads at start-up: 0 follows the system, 1
        // is light and 2 is dark; 0 is used when nothing is stored.
        int themeId = getSettings().sharedPrefs.getInt("app_theme", 0);
        final int theme;
        switch (themeId) {
            case 0:
                settingsBinding.themeSystemRadio.setChecked(true);
                theme = 2131886342;
                break;
            case 1:
                settingsBinding.themeLightRadio.setChecked(true);
                theme = 2131886178;
                break;
            case 2:
                settingsBinding.themeDarkRadio.setChecked(true);
                theme = 2131886157;
                break;
            // An unknown stored value returns before the label is set, leaving the radios and the
            // label as they were.
            default:
                return;
        }
        // The string resource is resolved only after the switch, so the label and the checked
        // radio come from the same case.
        settingsBinding.themeLabel.setText(getString(theme));
    }

    /**
     * The label always follows the stored unit; syncRadioButtons decides whether the radio buttons are also
     * synced.
     */
    public final void updateUnitSelection(boolean syncRadioButtons) {
        SettingsBinding settingsBinding = (SettingsBinding) binding.getValue();
        // getUnit() is read twice here; with syncRadioButtons false, only this label changes.
        settingsBinding.unitLabel.setText(getSettings().getUnit());

        if (syncRadioButtons) {
            String unitLabel = getSettings().getUnit();
            // The switch narrows by hash and each case confirms with equals, so only the exact
            // strings KB/s, MB/s and Mbps check a radio; any other unit leaves all three as they
            // were.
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
