package callbacks;

import com.example.wifianalyzerv2.ui.fragments.ChannelsFragment;
import com.example.wifianalyzerv2.ui.fragments.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Interstitial callback of a screen's back press: on 1 the screen goes back. Kind 2 serves the
 * channels screen and kind 3 the settings screen.
 */
public final class AdDismissCallback extends Lambda implements Function1 {
    public final Object fragment;
    public final int kind;

    public AdDismissCallback(Object fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Any other result leaves the screen where it is.
        if (((Number) value).intValue() == 1) {
            // Every kind other than 2 is treated as the settings screen, so the cast throws for
            // any other fragment.
            if (kind == 2) {
                ChannelsFragment.accessSuperOnBackPressed((ChannelsFragment) fragment);
            } else {
                SettingsFragment.accessSuperOnBackPressed((SettingsFragment) fragment);
            }
        }
        return Unit.INSTANCE;
    }
}
