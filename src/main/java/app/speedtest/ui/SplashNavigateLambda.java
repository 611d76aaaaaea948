package app.speedtest.ui;

import app.state.SplashState;

import com.example.wifianalyzerv2.R;
import com.example.wifianalyzerv2.ui.fragments.SplashFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import navigation.NavigationExtensions;

/**
 * Interstitial callback of the splash: on 1 it moves to home, or marks the move as pending while
 * the screen is not resumed.
 */
public final class SplashNavigateLambda extends Lambda implements Function1 {
    public final SplashFragment fragment;

    public SplashNavigateLambda(SplashFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        // Any other result leaves the splash in place.
        if (((Number) value).intValue() == 1) {
            // Navigation runs only while the fragment is resumed. Otherwise the move is only
            // recorded as pending.
            if (fragment.isResumed()) {
                // Set before navigating, so the flag is already true when the home screen starts.
                SplashState.shown = true;
                NavigationExtensions.navigateTo(fragment, R.id.menuFragment, true);
            } else {
                fragment.navigationPending = true;
            }
        }
        return Unit.INSTANCE;
    }
}
