/*
 * Chooses between two actions for the speed test fragment using variant. The binding path looks up
 * each required child in a fixed order, one inside the next. It builds a SpeedTestBinding only
 * when every lookup succeeds. The first absent view stops the chain and raises an exception that
 * names it. The other path returns Unit, so the same invoke yields either a binding or Unit.
 */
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
     * Fixed at construction; 0 selects the binding path and every other value selects the
     * back-press path.
     */
    public final int variant;
    /**
     * Supplies the layout inflater for the binding path and receives onBackPressed on the other
     * path.
     */
    public final SpeedTestFragment fragment;

    /**
     * super(0) declares a lambda that takes no arguments, matching Function0.
     */
    public SpeedTestViewBinder(SpeedTestFragment speedTestFragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = speedTestFragment;
    }

    /**
     * Variant 0 returns a SpeedTestBinding and any other variant returns Unit, so each caller must
     * cast the result to the type its variant yields.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Inflated with a null parent and attachToRoot false, so the returned root is not
                // attached to any parent.
                View root = this.fragment.getLayoutInflater().inflate(2131558458, null, false);
                // Each lookup first stores its id in missingId, so if the lookup returns null, missingId names
                // exactly the view that was missing.
                int missingId = R.id.btn_to_share;
                // Each lookup goes through ViewBindings.findChildViewById on this root, so every
                // id must belong to a view inside the inflated layout.
                Button btnTestAgain = (Button) ViewBindings.findChildViewById(root, R.id.btn_to_share);
                if (btnTestAgain != null) {
                    missingId = R.id.constraintLayout;
                    // This view and the two LinearLayouts below are only checked for presence. A
                    // null from any of them still ends the chain.
                    if (((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraintLayout)) != null) {
                        missingId = R.id.consts_main;
                        ConstraintLayout constsMain = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.consts_main);
                        if (constsMain != null) {
                            missingId = R.id.grp_start_test;
                            Group testGroup = (Group) ViewBindings.findChildViewById(root, R.id.grp_start_test);
                            if (testGroup != null) {
                                missingId = R.id.import_speedometer;
                                if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.import_speedometer)) != null) {
                                    missingId = R.id.lst_cl_speedometer_view;
                                    if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.lst_cl_speedometer_view)) != null) {
                                        missingId = R.id.mySpeedometer;
                                        SpeedGaugeView gauge = (SpeedGaugeView) ViewBindings.findChildViewById(root, R.id.mySpeedometer);
                                        if (gauge != null) {
                                            missingId = R.id.processBar;
                                            Group groupResult = (Group) ViewBindings.findChildViewById(root, R.id.processBar);
                                            if (groupResult != null) {
                                                missingId = R.id.spn_test_network_selector;
                                                View selectorView = ViewBindings.findChildViewById(root, R.id.spn_test_network_selector);
                                                if (selectorView != null) {
                                                    // The selector view is wrapped by
                                                    // InfoRowBinding.bindToolbar and passed to
                                                    // SpeedTestBinding as its header argument.
                                                    InfoRowBinding header = InfoRowBinding.bindToolbar(selectorView);
                                                    // From here the ids are numeric literals instead of
                                                    // R.id fields, but missingId tracks them in the same
                                                    // way.
                                                    missingId = 2131362423;
                                                    TextView downloadText = (TextView) ViewBindings.findChildViewById(root, 2131362423);
                                                    if (downloadText != null) {
                                                        missingId = 2131362425;
                                                        TextView jitterText = (TextView) ViewBindings.findChildViewById(root, 2131362425);
                                                        if (jitterText != null) {
                                                            missingId = 2131362426;
                                                            TextView lossText = (TextView) ViewBindings.findChildViewById(root, 2131362426);
                                                            if (lossText != null) {
                                                                missingId = 2131362430;
                                                                TextView phaseText = (TextView) ViewBindings.findChildViewById(root, 2131362430);
                                                                if (phaseText != null) {
                                                                    missingId = 2131362434;
                                                                    TextView pingText = (TextView) ViewBindings.findChildViewById(root, 2131362434);
                                                                    if (pingText != null) {
                                                                        missingId = 2131362437;
                                                                        TextView uploadText = (TextView) ViewBindings.findChildViewById(root, 2131362437);
                                                                        if (uploadText != null) {
                                                                            missingId = R.id.vw_spn_test_network_selector;
                                                                            View toggleView = ViewBindings.findChildViewById(root, R.id.vw_spn_test_network_selector);
                                                                            if (toggleView != null) {
                                                                                // Arguments follow the constructor's parameter
                                                                                // order. The root cast requires the inflated
                                                                                // layout's top view to be a ConstraintLayout, or
                                                                                // this throws ClassCastException.
                                                                                return new SpeedTestBinding((ConstraintLayout) root, btnTestAgain, constsMain, testGroup, gauge, groupResult, header, downloadText, jitterText, lossText, phaseText, pingText, uploadText, toggleView);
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
                // Reached only when some lookup returned null; missingId still holds the id of that first
                // missing view.
                String resourceName = root.getResources().getResourceName(missingId);
                // The message carries the full package:type/entry resource name of that view.
                // getResourceName itself throws Resources.NotFoundException if the id is not a
                // known resource.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                // The back-press path, which does not inflate the layout or touch any binding.
                this.fragment.onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
