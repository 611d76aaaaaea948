/*
 * Toggles one of the settings screen's two option panels open or closed, theme for kind 0 and unit
 * otherwise, and swaps its arrow image to match.
 */
package app.speedtest.ui;

import net.cachapa.expandablelayout.ExpandableLayout;

import kotlin.Unit;
import databinding.SettingsBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsExpandLambda extends Lambda implements Function0 {
    public final int kind;
    public final SettingsBinding binding;

    public SettingsExpandLambda(SettingsBinding binding, int kind) {
        super(0);
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ExpandableLayout themeOptions = this.binding.themeOptions;
                themeOptions.setExpanded(!themeOptions.isExpanded());
                // The state is read back after the toggle. The arrow shows the expanded image
                // exactly when the layout reports itself expanded, and otherwise the collapsed
                // image that SettingsApplyLambda also sets.
                boolean expanded = this.binding.themeOptions.isExpanded();
                this.binding.themeArrow.setImageResource(expanded ? 2131230889 : 2131230888);
                return Unit.INSTANCE;
            default:
                ExpandableLayout unitOptions = this.binding.unitOptions;
                unitOptions.setExpanded(!unitOptions.isExpanded());
                boolean unitExpanded = this.binding.unitOptions.isExpanded();
                this.binding.unitArrow.setImageResource(unitExpanded ? 2131230889 : 2131230888);
                return Unit.INSTANCE;
        }
    }
}
