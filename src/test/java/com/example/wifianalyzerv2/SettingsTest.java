/*
 * Checks the settings screen and the application's start-up theme handling against the
 * "wifiAnalyzerPref" preferences the app reads. Tests that need stored values write them before
 * the screen opens, and the screen's binding is taken from the fragment's lazy binding holder. The
 * cases cover the initial radio choices and labels, expanding and collapsing sections with their
 * arrows, and saving theme and speed unit on Done. They also cover the rate and privacy links, the
 * ways back home, and App.onCreate applying the stored theme.
 */
package com.example.wifianalyzerv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.example.wifianalyzerv2.ui.activities.App;
import com.example.wifianalyzerv2.ui.activities.MainActivity;
import com.example.wifianalyzerv2.ui.fragments.SettingsFragment;

import databinding.SettingsBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Uses the same file name and mode as the app, so values written here are the ones the screens
     * and App read.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("wifiAnalyzerPref", Context.MODE_PRIVATE);
    private MainActivity activity;
    private SettingsBinding b;

    @After
    public void resetNightMode() {
        // AppCompatDelegate's default night mode is static and outlives the activity, so without
        // this reset a theme chosen in one test would carry into the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private void openFromHome() {
        activity = AppDriver.startAtHome();
        activity.findViewById(R.id.btn_settings).performClick();
        AppDriver.idle();
        // The binding is held in a Kotlin Lazy; getValue returns the binding, creating it first if
        // needed.
        b = (SettingsBinding) ((SettingsFragment) AppDriver.screen(activity)).binding.getValue();
    }

    private static int arrow(ImageView view) {
        // Returns the resource id the drawable was loaded from, so arrows are compared by id
        // rather than by drawable instance.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensWithStoredThemeAndUnit() {
        // commit writes synchronously, so the stored theme 2 (Dark) and the unit label "KB/s" are
        // in place before the screen reads them.
        prefs.edit().putInt("app_theme", 2).putString("speed_unit", "KB/s").commit();
        openFromHome();
        assertEquals(R.id.settingsFragment, AppDriver.destination(activity));
        assertEquals("Settings", ((TextView) b.header.thirdView).getText().toString());
        assertTrue(b.themeDarkRadio.isChecked());
        assertEquals("Dark", b.themeLabel.getText().toString());
        assertTrue(b.unitKbRadio.isChecked());
        assertEquals("KB/s", b.unitLabel.getText().toString());
    }

    @Test
    public void expandButtonsToggleSectionsAndArrows() {
        openFromHome();
        // Nothing stored: the system theme and Mbps.
        assertTrue(b.themeSystemRadio.isChecked());
        assertEquals("System Default", b.themeLabel.getText().toString());
        assertTrue(b.unitMbpsRadio.isChecked());
        b.btnExpandTheme.performClick();
        assertTrue(b.themeOptions.isExpanded());
        assertEquals(R.drawable.ic_arrow_expanded, arrow(b.themeArrow));
        b.btnExpandTheme.performClick();
        assertFalse(b.themeOptions.isExpanded());
        assertEquals(R.drawable.ic_arrow_collapsed, arrow(b.themeArrow));
        b.btnExpandUnit.performClick();
        assertTrue(b.unitOptions.isExpanded());
        assertEquals(R.drawable.ic_arrow_expanded, arrow(b.unitArrow));
    }

    @Test
    public void doneSavesAndAppliesTheCheckedTheme() {
        openFromHome();
        // The arrays line up by index. Radio i stores stored[i] under "app_theme" and sets night
        // mode modes[i], where 1, 2 and -1 are AppCompatDelegate's MODE_NIGHT_NO, MODE_NIGHT_YES
        // and MODE_NIGHT_FOLLOW_SYSTEM.
        RadioButton[] radios = {b.themeLightRadio, b.themeDarkRadio, b.themeSystemRadio};
        int[] stored = {1, 2, 0};
        int[] modes = {1, 2, -1};
        String[] labels = {"Light", "Dark", "System Default"};
        for (int i = 0; i < radios.length; i++) {
            // Each round expands the section first, because Done collapses it.
            b.btnExpandTheme.performClick();
            radios[i].setChecked(true);
            // Done also posts the activity's recreation for the new mode; read before it runs.
            b.btnDoneTheme.performClick();
            // The default -9 matches no stored value, so a missing key fails the check.
            assertEquals(stored[i], prefs.getInt("app_theme", -9));
            assertEquals(modes[i], AppCompatDelegate.getDefaultNightMode());
            assertEquals(labels[i], b.themeLabel.getText().toString());
            assertFalse(b.themeOptions.isExpanded());
            assertEquals(R.drawable.ic_arrow_collapsed, arrow(b.themeArrow));
        }
    }

    @Test
    public void doneSavesTheCheckedUnitForTheSpeedTest() {
        openFromHome();
        // Each unit is stored as its own label text under "speed_unit", which the speed test
        // screen reads.
        RadioButton[] radios = {b.unitMbRadio, b.unitKbRadio, b.unitMbpsRadio};
        String[] units = {"MB/s", "KB/s", "Mbps"};
        for (int i = 0; i < radios.length; i++) {
            b.btnExpandUnit.performClick();
            radios[i].setChecked(true);
            b.btnDoneUnit.performClick();
            assertEquals(units[i], prefs.getString("speed_unit", null));
            assertEquals(units[i], b.unitLabel.getText().toString());
            assertFalse(b.unitOptions.isExpanded());
        }
    }

    @Test
    public void rateUsAndPrivacyPolicyOpenTheirPages() {
        openFromHome();
        b.btnRateUs.performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store's details page for this package id.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.wifianalyzerv2", rate.getDataString());
        b.btnPrivacyPolicy.performClick();
        assertEquals(activity.getString(R.string.privacy_policy_link),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backButtonAndSystemBackGoHome() {
        openFromHome();
        b.header.firstView.performClick();
        AppDriver.idle();
        assertEquals(R.id.menuFragment, AppDriver.destination(activity));
        activity.findViewById(R.id.btn_settings).performClick();
        AppDriver.idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle();
        assertEquals(R.id.menuFragment, AppDriver.destination(activity));
    }

    @Test
    public void appAppliesTheStoredThemeAtStart() {
        // Calling onCreate on the running App replays the start-up step once for each stored
        // value.
        App app = (App) RuntimeEnvironment.getApplication();
        // Another stored value leaves the mode as it was.
        int[] stored = {0, 1, 2, 7};
        // Index by index, 0 gives -1 and 1 and 2 give themselves. The unknown 7 comes right after
        // 2, so the mode still being 2 shows it was left unchanged.
        int[] modes = {-1, 1, 2, 2};
        for (int i = 0; i < stored.length; i++) {
            prefs.edit().putInt("app_theme", stored[i]).commit();
            app.onCreate();
            assertEquals(modes[i], AppCompatDelegate.getDefaultNightMode());
        }
    }
}
