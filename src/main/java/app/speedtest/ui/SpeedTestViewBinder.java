package app.speedtest.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import databinding.InfoRowBinding;
import com.example.wifianalyzerv2.R;
import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import widgets.SpeedGaugeView;
import kotlin.Unit;
import databinding.SpeedTestBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

// Variant 0 inflates and binds the speed test layout; any other variant calls onBackPressed.
public final class SpeedTestViewBinder extends Lambda implements Function0 {
    /**
     * Selects the behaviour of call(): 0 builds the layout binding, any other value goes back.
     */
    public final int variant;
    public final SpeedTestFragment fragment;

    /**
     * The fragment is held for the life of this action; super(0) marks it as taking no arguments.
     */
    public SpeedTestViewBinder(SpeedTestFragment speedTestFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = speedTestFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The view is inflated without a parent and without attaching, so the caller
                // decides where the returned root goes.
                View root = this.fragment.getLayoutInflater().inflate(2131558458, null, false);
                // Each lookup first stores its id in i, so if the lookup returns null, i names
                // exactly the view that was missing.
                int i = R.id.btn_to_share;
                Button button = (Button) ViewBindings.findChildViewById(root, R.id.btn_to_share);
                if (button != null) {
                    i = R.id.constraintLayout;
                    // This view is required but not kept; it is checked only so that a layout
                    // without it fails here.
                    if (((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraintLayout)) != null) {
                        i = R.id.consts_main;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.consts_main);
                        if (constraintLayout != null) {
                            i = R.id.grp_start_test;
                            Group group = (Group) ViewBindings.findChildViewById(root, R.id.grp_start_test);
                            if (group != null) {
                                i = R.id.import_speedometer;
                                if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.import_speedometer)) != null) {
                                    i = R.id.lst_cl_speedometer_view;
                                    if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.lst_cl_speedometer_view)) != null) {
                                        i = R.id.mySpeedometer;
                                        SpeedGaugeView pointerSpeedometer = (SpeedGaugeView) ViewBindings.findChildViewById(root, R.id.mySpeedometer);
                                        if (pointerSpeedometer != null) {
                                            i = R.id.processBar;
                                            Group group2 = (Group) ViewBindings.findChildViewById(root, R.id.processBar);
                                            if (group2 != null) {
                                                i = R.id.spn_test_network_selector;
                                                View selectorView = ViewBindings.findChildViewById(root, R.id.spn_test_network_selector);
                                                if (selectorView != null) {
                                                    // The selector row is a nested layout and is bound
                                                    // to its own binding before the remaining lookups
                                                    // continue.
                                                    InfoRowBinding selectorBinding = InfoRowBinding.bindToolbar(selectorView);
                                                    i = 2131362423;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131362423);
                                                    if (textView != null) {
                                                        i = 2131362425;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(root, 2131362425);
                                                        if (textView2 != null) {
                                                            i = 2131362426;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(root, 2131362426);
                                                            if (textView3 != null) {
                                                                i = 2131362430;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(root, 2131362430);
                                                                if (textView4 != null) {
                                                                    i = 2131362434;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(root, 2131362434);
                                                                    if (textView5 != null) {
                                                                        i = 2131362437;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(root, 2131362437);
                                                                        if (textView6 != null) {
                                                                            i = R.id.vw_spn_test_network_selector;
                                                                            View selectorBackground = ViewBindings.findChildViewById(root, R.id.vw_spn_test_network_selector);
                                                                            if (selectorBackground != null) {
                                                                                // The root is cast to ConstraintLayout, so the
                                                                                // layout's top element must be one; argument order
                                                                                // must match the binding constructor.
                                                                                return new SpeedTestBinding((ConstraintLayout) root, button, constraintLayout, group, pointerSpeedometer, group2, selectorBinding, textView, textView2, textView3, textView4, textView5, textView6, selectorBackground);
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
                // Reached only when some lookup returned null; i still holds the id of that first
                // missing view.
                String resourceName = root.getResources().getResourceName(i);
                // Failing here turns a layout and binding mismatch into an error that names the
                // view, instead of a later null dereference.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                // Any variant other than 0 takes this branch, including negative values.
                this.fragment.onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
