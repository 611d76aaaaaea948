/*
 * Receives the integer result of an ad step and navigates the home fragment on to one of two
 * destinations chosen by kind, but only when that result equals 1.
 */
package app.speedtest.ui;

import com.example.wifianalyzerv2.ui.fragments.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import navigation.NavigationExtensions;

public final class HomeFragmentToggleLambda extends Lambda implements Function1 {
    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentToggleLambda(HomeFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Number; null or any other type throws before kind is checked. Any
        // result other than 1 leaves the screen where it is.
        int result = ((Number) value).intValue();
        switch (this.kind) {
            case 0:
                if (result == 1) {
                    NavigationExtensions.navigateTo(this.fragment, 2131362457, false);
                }
                return Unit.INSTANCE;
            default:
                if (result == 1) {
                    NavigationExtensions.navigateTo(this.fragment, 2131362261, false);
                }
                return Unit.INSTANCE;
        }
    }
}
