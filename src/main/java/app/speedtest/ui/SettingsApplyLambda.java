package app.speedtest.ui;

import android.content.SharedPreferences;

import com.example.wifianalyzerv2.ui.fragments.SettingsFragment;

import androidx.appcompat.app.AppCompatDelegate;
import kotlin.Unit;
import databinding.SettingsBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 applies the chosen theme and any other kind applies the chosen unit, then collapses that
 * section.
 */
public final class SettingsApplyLambda extends Lambda implements Function0 {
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
                boolean isChecked = settingsBinding.themeSystemRadio.isChecked();
                SettingsFragment settingsFragment = this.fragment;
                // Stored values 0, 1 and 2 map to night modes -1 (follow system), 1 (never) and 2
                // (always); if no option is checked nothing is saved.
                if (isChecked) {
                    ((SharedPreferences) settingsFragment.getSettings().sharedPrefs).edit().putInt("app_theme", 0).apply();
                    AppCompatDelegate.setDefaultNightMode(-1);
                } else if (settingsBinding.themeLightRadio.isChecked()) {
                    ((SharedPreferences) settingsFragment.getSettings().sharedPrefs).edit().putInt("app_theme", 1).apply();
                    AppCompatDelegate.setDefaultNightMode(1);
                } else if (settingsBinding.themeDarkRadio.isChecked()) {
                    ((SharedPreferences) settingsFragment.getSettings().sharedPrefs).edit().putInt("app_theme", 2).apply();
                    AppCompatDelegate.setDefaultNightMode(2);
                }
                // Reloads the selection from storage so the radio buttons show what was actually
                // saved.
                settingsFragment.loadThemeSelection();
                settingsBinding.themeOptions.setExpanded(false);
                settingsBinding.themeArrow.setImageResource(2131230888);
                return Unit.INSTANCE;
            default:
                SettingsBinding settingsBinding2 = this.binding;
                boolean isChecked2 = settingsBinding2.unitMbpsRadio.isChecked();
                SettingsFragment settingsFragment2 = this.fragment;
                if (isChecked2) {
                    // The unit is stored as its display string, so code reading it must compare
                    // against these exact texts.
                    settingsFragment2.getSettings().setUnit("Mbps");
                } else if (settingsBinding2.unitMbRadio.isChecked()) {
                    settingsFragment2.getSettings().setUnit("MB/s");
                } else if (settingsBinding2.unitKbRadio.isChecked()) {
                    settingsFragment2.getSettings().setUnit("KB/s");
                }
                settingsFragment2.updateUnitSelection(false);
                settingsBinding2.unitOptions.setExpanded(false);
                settingsBinding2.unitArrow.setImageResource(2131230888);
                return Unit.INSTANCE;
        }
    }
}
