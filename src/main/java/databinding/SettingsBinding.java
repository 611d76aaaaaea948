/*
 * Holds the settings screen's views: a theme section and a unit section, plus privacy policy and
 * rate-us entries and a header row. Each section has an expand control, an arrow icon, a label,
 * radio buttons and a Done button. The constructor stores every reference as passed, with no
 * lookup or null check.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class SettingsBinding {
    public final ConstraintLayout root;
    public final ImageView themeArrow;
    public final ImageView unitArrow;
    public final RadioButton themeDarkRadio;
    public final Button btnDoneTheme;
    public final Button btnDoneUnit;
    public final View btnExpandTheme;
    public final View btnExpandUnit;
    public final RadioButton unitKbRadio;
    public final RadioButton themeLightRadio;
    public final RadioButton unitMbRadio;
    public final RadioButton unitMbpsRadio;
    public final TextView btnPrivacyPolicy;
    public final TextView btnRateUs;
    public final RadioButton themeSystemRadio;
    /**
     * themeOptions and unitOptions are ExpandableLayout sections from the expandablelayout
     * library, which collapse and expand to hide or show their content.
     */
    public final ExpandableLayout themeOptions;
    public final ExpandableLayout unitOptions;
    public final InfoRowBinding header;
    public final TextView themeLabel;
    public final TextView unitLabel;

    /**
     * The parameters are not grouped by section, so theme and unit views are interleaved. Many
     * neighbours share a type, for example unitKbRadio, themeLightRadio and unitMbRadio, so
     * passing two of them in swapped order still compiles and silently wires the wrong view.
     */
    public SettingsBinding(ConstraintLayout root, ImageView themeArrow, ImageView unitArrow, RadioButton themeDarkRadio,
                           Button btnDoneTheme, Button btnDoneUnit, View btnExpandTheme, View btnExpandUnit,
                           RadioButton unitKbRadio, RadioButton themeLightRadio, RadioButton unitMbRadio,
                           RadioButton unitMbpsRadio, TextView btnPrivacyPolicy, TextView btnRateUs,
                           RadioButton themeSystemRadio, ExpandableLayout themeOptions, ExpandableLayout unitOptions,
                           InfoRowBinding header, TextView themeLabel, TextView unitLabel) {
        this.root = root;
        this.themeArrow = themeArrow;
        this.unitArrow = unitArrow;
        this.themeDarkRadio = themeDarkRadio;
        this.btnDoneTheme = btnDoneTheme;
        this.btnDoneUnit = btnDoneUnit;
        this.btnExpandTheme = btnExpandTheme;
        this.btnExpandUnit = btnExpandUnit;
        this.unitKbRadio = unitKbRadio;
        this.themeLightRadio = themeLightRadio;
        this.unitMbRadio = unitMbRadio;
        this.unitMbpsRadio = unitMbpsRadio;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnRateUs = btnRateUs;
        this.themeSystemRadio = themeSystemRadio;
        this.themeOptions = themeOptions;
        this.unitOptions = unitOptions;
        this.header = header;
        this.themeLabel = themeLabel;
        this.unitLabel = unitLabel;
    }
}
