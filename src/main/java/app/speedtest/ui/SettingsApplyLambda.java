/*
 * Applies the choice made in one of the settings screen's two expandable option panels, then
 * collapses that panel. Kind 0 saves and applies the theme, and any other kind saves the speed
 * unit. It reads radio buttons from the shared SettingsBinding, writes through the fragment's
 * settings object, then asks the fragment to refresh its displayed selection.
 */
package app.speedtest.ui;

import com.example.wifianalyzerv2.ui.fragments.SettingsFragment;

import androidx.appcompat.app.AppCompatDelegate;
import kotlin.Unit;
import databinding.SettingsBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsApplyLambda extends Lambda implements Function0 {
    public final int kind;
    public final SettingsBinding binding;
    public final SettingsFragment fragment;

    public SettingsApplyLambda(SettingsBinding binding, SettingsFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Radio buttons are tested in system, light, dark order, and only the first
                // checked one is saved. If none is checked nothing is stored, yet the fragment
                // still refreshes and the panel still collapses.
                boolean isChecked = this.binding.themeSystemRadio.isChecked();
                if (isChecked) {
                    // The stored code 0, 1 or 2 pairs with the night mode set on the next line.
                    // apply writes the preference asynchronously.
                    this.fragment.getSettings().sharedPrefs.edit().putInt("app_theme", 0).apply();
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                } else if (this.binding.themeLightRadio.isChecked()) {
                    this.fragment.getSettings().sharedPrefs.edit().putInt("app_theme", 1).apply();
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                } else if (this.binding.themeDarkRadio.isChecked()) {
                    this.fragment.getSettings().sharedPrefs.edit().putInt("app_theme", 2).apply();
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                }
                this.fragment.loadThemeSelection();
                this.binding.themeOptions.setExpanded(false);
                // Sets the same arrow image SettingsExpandLambda shows for a collapsed panel,
                // matching the collapse just above.
                this.binding.themeArrow.setImageResource(2131230888);
                return Unit.INSTANCE;
            default:
                // Same pattern for the unit: Mbps, then MB/s, then KB/s, with nothing saved if
                // none is checked.
                boolean mbpsChecked = this.binding.unitMbpsRadio.isChecked();
                if (mbpsChecked) {
                    this.fragment.getSettings().setUnit("Mbps");
                } else if (this.binding.unitMbRadio.isChecked()) {
                    this.fragment.getSettings().setUnit("MB/s");
                } else if (this.binding.unitKbRadio.isChecked()) {
                    this.fragment.getSettings().setUnit("KB/s");
                }
                this.fragment.updateUnitSelection(false);
                this.binding.unitOptions.setExpanded(false);
                this.binding.unitArrow.setImageResource(2131230888);
                return Unit.INSTANCE;
        }
    }
}
