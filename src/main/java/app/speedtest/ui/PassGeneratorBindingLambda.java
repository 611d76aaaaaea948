/*
 * Two zero-argument actions for the password generator screen, chosen by kind. Kind 0 inflates the
 * generator layout and assembles a PassGeneratorBinding by looking up each required child view in
 * turn, throwing if one is absent. Any other kind forwards to the fragment's onBackPressed. Kind 0
 * returns the binding while the other kinds return Unit, so callers cast the result according to
 * the kind they built.
 */
package app.speedtest.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.wifianalyzerv2.ui.fragments.PassGeneratorFragment;

import databinding.InfoRowBinding;
import kotlin.Unit;
import databinding.PassGeneratorBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

public final class PassGeneratorBindingLambda extends Lambda implements Function0 {
    public final int kind;
    public final PassGeneratorFragment fragment;

    public PassGeneratorBindingLambda(PassGeneratorFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A null parent with attachToRoot false returns the root unattached, and it
                // becomes the binding's root.
                View rootView = this.fragment.getLayoutInflater().inflate(2131558454, null, false);
                // missingId always holds the ID of the lookup in progress, so the throw below
                // names the first child that was not found. For example, if both buttons exist but
                // digitCheck does not, the message carries digitCheck's ID.
                int missingId = 2131361953;
                TextView btnMinus = (TextView) ViewBindings.findChildViewById(rootView, 2131361953);
                if (btnMinus != null) {
                    missingId = 2131361956;
                    TextView btnPlus = (TextView) ViewBindings.findChildViewById(rootView, 2131361956);
                    if (btnPlus != null) {
                        missingId = 2131361983;
                        CheckBox digitCheck = (CheckBox) ViewBindings.findChildViewById(rootView, 2131361983);
                        if (digitCheck != null) {
                            missingId = 2131361984;
                            CheckBox lowerCheck = (CheckBox) ViewBindings.findChildViewById(rootView, 2131361984);
                            if (lowerCheck != null) {
                                missingId = 2131361985;
                                CheckBox specialCheck = (CheckBox) ViewBindings.findChildViewById(rootView, 2131361985);
                                if (specialCheck != null) {
                                    missingId = 2131361986;
                                    CheckBox upperCheck = (CheckBox) ViewBindings.findChildViewById(rootView, 2131361986);
                                    if (upperCheck != null) {
                                        missingId = 2131362087;
                                        // btnGenerate is the only Button here; the minus and plus
                                        // controls are looked up as TextViews, and the casts must
                                        // match the widget types in the layout.
                                        Button btnGenerate = (Button) ViewBindings.findChildViewById(rootView, 2131362087);
                                        if (btnGenerate != null) {
                                            missingId = 2131362210;
                                            View includedView = ViewBindings.findChildViewById(rootView, 2131362210);
                                            if (includedView != null) {
                                                // The included row is wrapped with
                                                // InfoRowBinding.bind and the toolbar below with
                                                // bindToolbar. The binding keeps those wrappers, not
                                                // the raw views.
                                                InfoRowBinding includedBinding = InfoRowBinding.bind(includedView);
                                                missingId = 2131362285;
                                                TextView passwordText = (TextView) ViewBindings.findChildViewById(rootView, 2131362285);
                                                if (passwordText != null) {
                                                    missingId = 2131362403;
                                                    View toolbarView = ViewBindings.findChildViewById(rootView, 2131362403);
                                                    if (toolbarView != null) {
                                                        InfoRowBinding toolbarBinding = InfoRowBinding.bindToolbar(toolbarView);
                                                        missingId = 2131362429;
                                                        TextView lengthText = (TextView) ViewBindings.findChildViewById(rootView, 2131362429);
                                                        if (lengthText != null) {
                                                            // The root cast expects a ConstraintLayout, and the
                                                            // argument order must match PassGeneratorBinding's
                                                            // constructor. The four check boxes would compile in
                                                            // any order but would bind to the wrong fields.
                                                            return new PassGeneratorBinding((ConstraintLayout) rootView, btnMinus, btnPlus, digitCheck, lowerCheck, specialCheck, upperCheck, btnGenerate, includedBinding, passwordText, toolbarBinding, lengthText);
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
                // Reached only when a lookup returned null. getResourceName turns missingId into a
                // readable name for the message, and no partial binding is returned.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            // Every kind other than 0 delegates to onBackPressed on the fragment.
            default:
                this.fragment.onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
