/*
 * Groups the settings screen's zero-argument actions into one Function0 class selected by kind.
 * Kind 0 inflates the settings layout and builds its SettingsBinding, looking up every required
 * child in a fixed order and throwing with the missing view's resource name if any is absent. Kind
 * 1 forwards to the fragment's back handling, kind 2 opens the app's store listing, and any other
 * kind opens a link taken from a string resource. Kind 0 returns the binding and the rest return
 * Unit, so callers cast by the kind they built.
 */
package app.speedtest.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.wifianalyzerv2.ui.fragments.SettingsFragment;

import net.cachapa.expandablelayout.ExpandableLayout;

import databinding.InfoRowBinding;
import kotlin.Unit;
import databinding.SettingsBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

public final class SettingsLambda extends Lambda implements Function0 {
    /**
     * Selects the action. 0, 1 and 2 have their own cases, and every other value, negatives
     * included, opens the string-resource link.
     */
    public final int kind;
    /**
     * Supplies the inflater, activity, resources and back handling for every kind.
     */
    public final SettingsFragment fragment;

    public SettingsLambda(SettingsFragment fragment, int kind) {
        // Arity 0 because invoke takes no argument.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Inflating without a parent and with attachToRoot false yields an unattached
                // root, which the binding wraps as its root.
                View rootView = this.fragment.getLayoutInflater().inflate(2131558457, null, false);
                // missingId is reassigned just before each view is searched, so when a lookup
                // returns null and control drops out of the nested ifs, it still holds the failing
                // ID. For example, if both arrows are found but themeDarkRadio is not, the
                // exception names themeDarkRadio's ID.
                int missingId = 2131361913;
                ImageView themeArrow = (ImageView) ViewBindings.findChildViewById(rootView, 2131361913);
                if (themeArrow != null) {
                    missingId = 2131361914;
                    ImageView unitArrow = (ImageView) ViewBindings.findChildViewById(rootView, 2131361914);
                    if (unitArrow != null) {
                        missingId = 2131361944;
                        RadioButton themeDarkRadio = (RadioButton) ViewBindings.findChildViewById(rootView, 2131361944);
                        if (themeDarkRadio != null) {
                            missingId = 2131361939;
                            Button btnDoneTheme = (Button) ViewBindings.findChildViewById(rootView, 2131361939);
                            if (btnDoneTheme != null) {
                                missingId = 2131361940;
                                Button btnDoneUnit = (Button) ViewBindings.findChildViewById(rootView, 2131361940);
                                if (btnDoneUnit != null) {
                                    missingId = 2131361947;
                                    // The two expand buttons are kept as plain Views with no cast,
                                    // so any view type satisfies the lookup as long as the ID
                                    // exists.
                                    View btnExpandTheme = ViewBindings.findChildViewById(rootView, 2131361947);
                                    if (btnExpandTheme != null) {
                                        missingId = 2131361948;
                                        View btnExpandUnit = ViewBindings.findChildViewById(rootView, 2131361948);
                                        if (btnExpandUnit != null) {
                                            missingId = 2131361949;
                                            RadioButton unitKbRadio = (RadioButton) ViewBindings.findChildViewById(rootView, 2131361949);
                                            if (unitKbRadio != null) {
                                                missingId = 2131361950;
                                                RadioButton themeLightRadio = (RadioButton) ViewBindings.findChildViewById(rootView, 2131361950);
                                                if (themeLightRadio != null) {
                                                    missingId = 2131361951;
                                                    RadioButton unitMbRadio = (RadioButton) ViewBindings.findChildViewById(rootView, 2131361951);
                                                    if (unitMbRadio != null) {
                                                        missingId = 2131361952;
                                                        RadioButton unitMbpsRadio = (RadioButton) ViewBindings.findChildViewById(rootView, 2131361952);
                                                        if (unitMbpsRadio != null) {
                                                            missingId = 2131361957;
                                                            TextView btnPrivacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, 2131361957);
                                                            if (btnPrivacyPolicy != null) {
                                                                missingId = 2131361959;
                                                                TextView btnRateUs = (TextView) ViewBindings.findChildViewById(rootView, 2131361959);
                                                                if (btnRateUs != null) {
                                                                    missingId = 2131361963;
                                                                    RadioButton themeSystemRadio = (RadioButton) ViewBindings.findChildViewById(rootView, 2131361963);
                                                                    if (themeSystemRadio != null) {
                                                                        missingId = 2131361965;
                                                                        // clTheme, clUnit, tvAppVersion and tvVersionLabel
                                                                        // must exist for the build to succeed, but none is
                                                                        // among the SettingsBinding constructor arguments.
                                                                        // Removing them from the layout would still raise
                                                                        // the exception.
                                                                        ConstraintLayout clTheme = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361965);
                                                                        if (clTheme != null) {
                                                                            missingId = 2131361966;
                                                                            ConstraintLayout clUnit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361966);
                                                                            if (clUnit != null) {
                                                                                missingId = 2131362065;
                                                                                // These ExpandableLayouts are the panels that
                                                                                // SettingsExpandLambda toggles and
                                                                                // SettingsApplyLambda collapses through the binding
                                                                                // built here.
                                                                                ExpandableLayout themeOptions = (ExpandableLayout) ViewBindings.findChildViewById(rootView, 2131362065);
                                                                                if (themeOptions != null) {
                                                                                    missingId = 2131362066;
                                                                                    ExpandableLayout unitOptions = (ExpandableLayout) ViewBindings.findChildViewById(rootView, 2131362066);
                                                                                    if (unitOptions != null) {
                                                                                        missingId = 2131362397;
                                                                                        TextView tvAppVersion = (TextView) ViewBindings.findChildViewById(rootView, 2131362397);
                                                                                        if (tvAppVersion != null) {
                                                                                            missingId = 2131362403;
                                                                                            View toolbarView = ViewBindings.findChildViewById(rootView, 2131362403);
                                                                                            if (toolbarView != null) {
                                                                                                // The toolbar include is wrapped with
                                                                                                // InfoRowBinding.bindToolbar, and the binding keeps
                                                                                                // that wrapper instead of the raw view.
                                                                                                InfoRowBinding toolbarBinding = InfoRowBinding.bindToolbar(toolbarView);
                                                                                                missingId = 2131362435;
                                                                                                TextView themeLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131362435);
                                                                                                if (themeLabel != null) {
                                                                                                    missingId = 2131362436;
                                                                                                    TextView unitLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131362436);
                                                                                                    if (unitLabel != null) {
                                                                                                        missingId = 2131362441;
                                                                                                        TextView tvVersionLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131362441);
                                                                                                        if (tvVersionLabel != null) {
                                                                                                            // The root must be a ConstraintLayout, or this cast
                                                                                                            // throws ClassCastException.
                                                                                                            ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                                            // Argument order has to match the SettingsBinding
                                                                                                            // constructor exactly. Five arguments are
                                                                                                            // RadioButtons, so a swap would compile and then
                                                                                                            // wire the wrong widget, for example making
                                                                                                            // themeLightRadio answer for themeDarkRadio in
                                                                                                            // SettingsApplyLambda.
                                                                                                            return new SettingsBinding(root, themeArrow, unitArrow, themeDarkRadio, btnDoneTheme, btnDoneUnit, btnExpandTheme, btnExpandUnit, unitKbRadio, themeLightRadio, unitMbRadio, unitMbpsRadio, btnPrivacyPolicy, btnRateUs, themeSystemRadio, themeOptions, unitOptions, toolbarBinding, themeLabel, unitLabel);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after a failed lookup. The NullPointerException keeps a half-built
                // binding from being returned, and getResourceName turns missingId into a readable
                // name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            // Kind 1 hands back navigation to the fragment's own onBackPressed.
            case 1:
                this.fragment.onBackPressed();
                return Unit.INSTANCE;
            case 2:
                // getActivity is called twice, once for the launch and once for the package name.
                // When both return null, StringBuilder.append of a null String adds the text null,
                // and the launch below is then skipped.
                Activity activity = this.fragment.getActivity();
                // The address is this base followed by the package name, so the listing opened
                // always matches the running app's package.
                StringBuilder sb = new StringBuilder("https://play.google.com/store/apps/details?id=");
                Context context = this.fragment.getActivity();
                sb.append(context != null ? context.getPackageName() : null);
                String url = sb.toString();
                // The check passes for every value built above, since StringBuilder.toString does
                // not return null.
                Intrinsics.checkNotNullParameter(url, "url");
                if (activity != null) {
                    // An ACTION_VIEW intent with the parsed URI lets the system pick whichever
                    // installed app handles it.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            // Every other kind opens the link held in a string resource, in the same way as kind
            // 2.
            default:
                Activity hostActivity = this.fragment.getActivity();
                // getString is called before the activity check, so this branch needs the fragment
                // attached even when no launch follows.
                String linkUrl = this.fragment.getString(2131886315);
                Intrinsics.checkNotNullExpressionValue(linkUrl, "getString(...)");
                if (hostActivity != null) {
                    Intent linkIntent = new Intent("android.intent.action.VIEW");
                    linkIntent.setData(Uri.parse(linkUrl));
                    hostActivity.startActivity(linkIntent);
                }
                return Unit.INSTANCE;
        }
    }
}
