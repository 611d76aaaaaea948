package app.speedtest.ui;

import android.content.SharedPreferences;

import com.example.wifianalyzerv2.ui.fragments.SettingsFragment;

import appcompat.AppCompatDelegate;
import core.EmptyResult;
import databinding.SettingsBinding;
import functions.Callback;
import lang.FunctionBase;

/**
 * Kind 0 applies the chosen theme and any other kind applies the chosen unit, then collapses that
 * section.
 */
public final class SettingsApplyLambda extends FunctionBase implements Callback {
    public final int kind;
    public final SettingsBinding binding;
    public final SettingsFragment fragment;

    public SettingsApplyLambda(SettingsBinding settingsBinding, SettingsFragment settingsFragment, int i) {
        super(0);
        this.kind = i;
        this.binding = settingsBinding;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SettingsBinding settingsBinding = this.binding;
                boolean isChecked = settingsBinding.themeSystem.isChecked();
                SettingsFragment settingsFragment = this.fragment;
                // Stored values 0, 1 and 2 map to night modes -1 (follow system), 1 (never) and 2
                // (always); if no option is checked nothing is saved.
                if (isChecked) {
                    ((SharedPreferences) settingsFragment.getSettingsStore().i_2).edit().putInt("app_theme", 0).apply();
                    AppCompatDelegate.setDefaultNightMode(-1);
                } else if (settingsBinding.themeLight.isChecked()) {
                    ((SharedPreferences) settingsFragment.getSettingsStore().i_2).edit().putInt("app_theme", 1).apply();
                    AppCompatDelegate.setDefaultNightMode(1);
                } else if (settingsBinding.themeDark.isChecked()) {
                    ((SharedPreferences) settingsFragment.getSettingsStore().i_2).edit().putInt("app_theme", 2).apply();
                    AppCompatDelegate.setDefaultNightMode(2);
                }
                // Reloads the selection from storage so the radio buttons show what was actually
                // saved.
                settingsFragment.loadThemeSelection();
                settingsBinding.themeOptions.setExpanded(false);
                settingsBinding.themeArrow.setImageResource(2131230888);
                return EmptyResult.INSTANCE;
            default:
                SettingsBinding settingsBinding2 = this.binding;
                boolean isChecked2 = settingsBinding2.unitMegabits.isChecked();
                SettingsFragment settingsFragment2 = this.fragment;
                if (isChecked2) {
                    // The unit is stored as its display string, so code reading it must compare
                    // against these exact texts.
                    settingsFragment2.getSettingsStore().v("Mbps");
                } else if (settingsBinding2.unitMegabytes.isChecked()) {
                    settingsFragment2.getSettingsStore().v("MB/s");
                } else if (settingsBinding2.unitKilobytes.isChecked()) {
                    settingsFragment2.getSettingsStore().v("KB/s");
                }
                settingsFragment2.updateUnitSelection(false);
                settingsBinding2.unitOptions.setExpanded(false);
                settingsBinding2.unitArrow.setImageResource(2131230888);
                return EmptyResult.INSTANCE;
        }
    }
}
