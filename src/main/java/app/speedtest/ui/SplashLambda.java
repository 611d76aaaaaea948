/*
 * Holds one of two splash actions, chosen by kind. Kind 0 inflates the layout and binds its
 * progress bar and start button. Any other kind asks AdHelper to show an interstitial and hands it
 * a callback that moves on to the home screen.
 */
package app.speedtest.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads2.AdHelper;

import com.example.wifianalyzerv2.R;
import com.example.wifianalyzerv2.ui.fragments.SplashFragment;

import databinding.SplashBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 inflates the splash layout; kind 1 is the start button: the interstitial, then home.
 */
public final class SplashLambda extends Lambda implements Function0 {
    public final SplashFragment fragment;
    public final int kind;

    public SplashLambda(SplashFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            View root = fragment.getLayoutInflater().inflate(R.layout.fragment_splash, null, false);
            return new SplashBinding((ConstraintLayout) root, root.findViewById(R.id.progress_bar), root.findViewById(R.id.btn_start));
        }
        AppCompatActivity activity = fragment.getHostActivity();
        // With no host activity, as when the fragment is not attached, nothing is shown and the
        // callback never runs, so the screen stays where it is.
        if (activity != null) {
            AdHelper.showInterstitial(activity, fragment.getString(2131886175), new SplashNavigateLambda(fragment));
        }
        return Unit.INSTANCE;
    }
}
