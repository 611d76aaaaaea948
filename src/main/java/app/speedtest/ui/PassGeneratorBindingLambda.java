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

/**
 * Kind 0 inflates and binds the password generator layout; any other kind handles the back action.
 */
public final class PassGeneratorBindingLambda extends Lambda implements Function0 {
    public final int kind;
    public final PassGeneratorFragment fragment;

    public PassGeneratorBindingLambda(PassGeneratorFragment passGeneratorFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = passGeneratorFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                View inflate = this.fragment.getLayoutInflater().inflate(2131558454, null, false);
                // Set before each lookup so the exception names the first absent view.
                int missingId = 2131361953;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131361953);
                if (textView != null) {
                    missingId = 2131361956;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131361956);
                    if (textView2 != null) {
                        missingId = 2131361983;
                        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, 2131361983);
                        if (checkBox != null) {
                            missingId = 2131361984;
                            CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(inflate, 2131361984);
                            if (checkBox2 != null) {
                                missingId = 2131361985;
                                CheckBox checkBox3 = (CheckBox) ViewBindings.findChildViewById(inflate, 2131361985);
                                if (checkBox3 != null) {
                                    missingId = 2131361986;
                                    CheckBox checkBox4 = (CheckBox) ViewBindings.findChildViewById(inflate, 2131361986);
                                    if (checkBox4 != null) {
                                        missingId = 2131362087;
                                        Button button = (Button) ViewBindings.findChildViewById(inflate, 2131362087);
                                        if (button != null) {
                                            missingId = 2131362210;
                                            View includedView = ViewBindings.findChildViewById(inflate, 2131362210);
                                            if (includedView != null) {
                                                // The included view gets its own binding; bind can
                                                // fail on its own if that layout's children are
                                                // missing.
                                                InfoRowBinding includedBinding = InfoRowBinding.bind(includedView);
                                                missingId = 2131362285;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362285);
                                                if (textView3 != null) {
                                                    missingId = 2131362403;
                                                    View toolbarView = ViewBindings.findChildViewById(inflate, 2131362403);
                                                    if (toolbarView != null) {
                                                        // The toolbar child is bound with bindToolbar, not
                                                        // bind.
                                                        InfoRowBinding toolbarBinding = InfoRowBinding.bindToolbar(toolbarView);
                                                        missingId = 2131362429;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131362429);
                                                        if (textView4 != null) {
                                                            // The root must be a ConstraintLayout or this cast
                                                            // throws.
                                                            PassGeneratorBinding passGeneratorBinding = new PassGeneratorBinding((ConstraintLayout) inflate, textView, textView2, checkBox, checkBox2, checkBox3, checkBox4, button, includedBinding, textView3, toolbarBinding, textView4);
                                                            return passGeneratorBinding;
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
                // Reached only if some required view was not found.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            default:
                this.fragment.onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
