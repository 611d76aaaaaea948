/*
 * Drives the splash screen. onViewCreated preloads an interstitial, clears the static SplashState
 * flags, shows the progress bar, hides the start button and launches SplashWarmupCoroutine in the
 * fragment's lifecycle scope. onResume moves on only when SplashState.ready is true and shown is
 * still false. It then either shows the interstitial or, when navigationPending is set, goes
 * straight to the menu.
 */
package com.example.wifianalyzerv2.ui.fragments;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads2.AdHelper;

import app.speedtest.ui.BooleanNoOpLambda;
import app.speedtest.ui.SplashLambda;
import app.speedtest.ui.SplashNavigateLambda;
import app.speedtest.ui.SplashWarmupCoroutine;

import app.state.SplashState;

import navigation.NavigationExtensions;

import app.wifi.service.BaseFragment;

import com.example.wifianalyzerv2.R;
import callbacks.ClickAction;


import databinding.SplashBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SplashFragment extends BaseFragment {
    public final Lazy binding = LazyKt.lazy(new SplashLambda(this, 0));
    /**
     * Chooses in onResume between showing the interstitial first (false) and navigating directly
     * (true).
     */
    public boolean navigationPending;

    public SplashFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = ((SplashBinding) this.binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Right after onViewCreated both flags are false, so the first resume of a new view does
        // nothing; the check passes only once ready has been set while shown is still false.
        if (SplashState.ready && !SplashState.shown) {
            if (!this.navigationPending) {
                AppCompatActivity activity = getHostActivity();
                if (activity != null) {
                    String adUnitId = getString(2131886175);
                    Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");
                    AdHelper.showInterstitial(
                            activity,
                            adUnitId,
                            new SplashNavigateLambda(this)
                    );
                }
            } else {
                // Navigates to the menu without another ad when a navigation is already pending.
                NavigationExtensions.navigateTo(this, R.id.menuFragment, true);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        AppCompatActivity activity = this.getHostActivity();
        if (activity != null) {
            // Preloaded here so it can be shown later in onResume, which uses the same string
            // resource.
            AdHelper.loadInterstitial(
                    BooleanNoOpLambda.VARIANT_2,
                    activity,
                    activity.getString(2131886175)
            );
        }

        // Reset for each new view because SplashState is static and keeps its values from earlier
        // visits in the same process.
        SplashState.ready = false;
        SplashState.shown = false;

        SplashBinding binding = (SplashBinding) this.binding.getValue();

        View progressBar = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        progressBar.setVisibility(View.VISIBLE);

        View btnStart = binding.btnStart;
        Intrinsics.checkNotNullExpressionValue(btnStart, "btnStart");
        btnStart.setVisibility(View.GONE);

        // Runs in the fragment's lifecycle scope, which is cancelled when the fragment is
        // destroyed; the coroutine receives only the binding.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new SplashWarmupCoroutine(binding)
        );
        // The listener is attached even though the button is hidden at this point.
        btnStart.setOnClickListener(new ClickAction(new SplashLambda(this, 1)));
    }
}
