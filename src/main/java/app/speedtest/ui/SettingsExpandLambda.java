package app.speedtest.ui;

import net.cachapa.expandablelayout.ExpandableLayout;

import kotlin.Unit;
import databinding.SettingsBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 toggles the theme options and any other kind toggles the unit options, keeping the arrow
 * icon in step with the new state.
 */
public final class SettingsExpandLambda extends Lambda implements Function0 {
    public final int kind;
    public final SettingsBinding binding;

    public SettingsExpandLambda(SettingsBinding settingsBinding, int i) {
        super(0);
        this.kind = i;
        this.binding = settingsBinding;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SettingsBinding settingsBinding = this.binding;
                ExpandableLayout expandableLayout = settingsBinding.themeOptions;
                expandableLayout.setExpanded(!expandableLayout.isExpanded());
                // Reads the state back after toggling so the arrow shows what the layout reports
                // rather than the value requested.
                boolean expanded = settingsBinding.themeOptions.isExpanded();
                settingsBinding.themeArrow.setImageResource(expanded ? 2131230889 : 2131230888);
                return Unit.INSTANCE;
            default:
                SettingsBinding settingsBinding2 = this.binding;
                ExpandableLayout expandableLayout2 = settingsBinding2.unitOptions;
                expandableLayout2.setExpanded(!expandableLayout2.isExpanded());
                boolean expanded2 = settingsBinding2.unitOptions.isExpanded();
                settingsBinding2.unitArrow.setImageResource(expanded2 ? 2131230889 : 2131230888);
                return Unit.INSTANCE;
        }
    }
}
