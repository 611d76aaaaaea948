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

/**
 * Kind 0 builds the settings binding, 1 handles back, 2 opens the store page, and any higher kind
 * opens a link string resource.
 */
public final class SettingsLambda extends Lambda implements Function0 {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsLambda(SettingsFragment settingsFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                View inflate = this.fragment.getLayoutInflater().inflate(2131558457, null, false);
                // Set before each lookup so the failure message names the first view not found.
                int missingId = 2131361913;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131361913);
                if (imageView != null) {
                    missingId = 2131361914;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131361914);
                    if (imageView2 != null) {
                        missingId = 2131361944;
                        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, 2131361944);
                        if (radioButton != null) {
                            missingId = 2131361939;
                            Button button = (Button) ViewBindings.findChildViewById(inflate, 2131361939);
                            if (button != null) {
                                missingId = 2131361940;
                                Button button2 = (Button) ViewBindings.findChildViewById(inflate, 2131361940);
                                if (button2 != null) {
                                    missingId = 2131361947;
                                    View separator = ViewBindings.findChildViewById(inflate, 2131361947);
                                    if (separator != null) {
                                        missingId = 2131361948;
                                        View separator2 = ViewBindings.findChildViewById(inflate, 2131361948);
                                        if (separator2 != null) {
                                            missingId = 2131361949;
                                            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, 2131361949);
                                            if (radioButton2 != null) {
                                                missingId = 2131361950;
                                                RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(inflate, 2131361950);
                                                if (radioButton3 != null) {
                                                    missingId = 2131361951;
                                                    RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(inflate, 2131361951);
                                                    if (radioButton4 != null) {
                                                        missingId = 2131361952;
                                                        RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(inflate, 2131361952);
                                                        if (radioButton5 != null) {
                                                            missingId = 2131361957;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131361957);
                                                            if (textView != null) {
                                                                missingId = 2131361959;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131361959);
                                                                if (textView2 != null) {
                                                                    missingId = 2131361963;
                                                                    RadioButton radioButton6 = (RadioButton) ViewBindings.findChildViewById(inflate, 2131361963);
                                                                    if (radioButton6 != null) {
                                                                        missingId = 2131361965;
                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131361965);
                                                                        if (constraintLayout != null) {
                                                                            missingId = 2131361966;
                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131361966);
                                                                            if (constraintLayout2 != null) {
                                                                                missingId = 2131362065;
                                                                                ExpandableLayout expandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(inflate, 2131362065);
                                                                                if (expandableLayout != null) {
                                                                                    missingId = 2131362066;
                                                                                    ExpandableLayout expandableLayout2 = (ExpandableLayout) ViewBindings.findChildViewById(inflate, 2131362066);
                                                                                    if (expandableLayout2 != null) {
                                                                                        missingId = 2131362397;
                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362397);
                                                                                        if (textView3 != null) {
                                                                                            missingId = 2131362403;
                                                                                            // The toolbar is bound through bindToolbar; its own
                                                                                            // children may fail separately.
                                                                                            View toolbarView = ViewBindings.findChildViewById(inflate, 2131362403);
                                                                                            if (toolbarView != null) {
                                                                                                InfoRowBinding toolbarBinding = InfoRowBinding.bindToolbar(toolbarView);
                                                                                                missingId = 2131362435;
                                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131362435);
                                                                                                if (textView4 != null) {
                                                                                                    missingId = 2131362436;
                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131362436);
                                                                                                    if (textView5 != null) {
                                                                                                        missingId = 2131362441;
                                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131362441);
                                                                                                        if (textView6 != null) {
                                                                                                            // The root must be a ConstraintLayout or this cast
                                                                                                            // throws.
                                                                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate;
                                                                                                            // The two inner layouts and the last text view are
                                                                                                            // required by the lookups above but not kept in the
                                                                                                            // binding.
                                                                                                            SettingsBinding settingsBinding = new SettingsBinding(constraintLayout3, imageView, imageView2, radioButton, button, button2, separator, separator2, radioButton2, radioButton3, radioButton4, radioButton5, textView, textView2, radioButton6, expandableLayout, expandableLayout2, toolbarBinding, textView4, textView5);
                                                                                                            return settingsBinding;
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
                // Reached only when one of the lookups returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 1:
                this.fragment.onBackPressed();
                return Unit.INSTANCE;
            case 2:
                SettingsFragment settingsFragment = this.fragment;
                Activity activity = settingsFragment.getActivity();
                StringBuilder sb = new StringBuilder("https://play.google.com/store/apps/details?id=");
                // With no activity the package part appends as "null", but then nothing is
                // launched because activity is null too.
                Context context = settingsFragment.getActivity();
                sb.append(context != null ? context.getPackageName() : null);
                String sb2 = sb.toString();
                Intrinsics.checkNotNullParameter(sb2, "url");
                // With no host activity the URL is built but no intent starts; startActivity
                // throws if no app can handle the URL.
                if (activity != null) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(sb2));
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            default:
                SettingsFragment settingsFragment2 = this.fragment;
                Activity activity2 = settingsFragment2.getActivity();
                // The target URL comes from a string resource and is not checked before parsing.
                String string = settingsFragment2.getString(2131886315);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                if (activity2 != null) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse(string));
                    activity2.startActivity(intent2);
                }
                return Unit.INSTANCE;
        }
    }
}
