package com.example.wifianalyzerv2.ui.fragments;

import D3.i;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.W_2;

import ads2.AdHelper;

import app.speedtest.ui.BooleanNoOpLambda;
import app.speedtest.ui.SplashLambda;
import app.speedtest.ui.SplashNavigateLambda;
import app.speedtest.ui.SplashWarmupCoroutine;

import app.state.SplashState;

import app.wifi.service.BaseFragment;

import com.example.wifianalyzerv2.R;
import com.google.android.material.datepicker.m_2;

import coroutines.Coroutines;

import databinding.SplashBinding;

import util.LazyValue;

public final class SplashFragment extends BaseFragment {
    public final LazyValue binding$delegate = new LazyValue(new SplashLambda(this, 0));
    public boolean navigationPending;

    public SplashFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        i.e("inflater", inflater);
        ConstraintLayout root = ((SplashBinding) this.binding$delegate.getValue()).root;
        i.d("getRoot(...)", root);
        return root;
    }


    @Override
    public final void onResume() {
        // The flag is set directly in place of calling super.onResume().
        mCalled = true;
        // Nothing happens until the warm-up marks the state ready, and only if the ad has not
        // already been shown.
        if (SplashState.ready && !SplashState.shown) {
            // If navigation is already pending, the screen skips the ad and goes straight to the
            // menu.
            if (!this.navigationPending) {
                h.g_2 activity = getActivity();
                if (activity != null) {
                    String string = getString(2131886175);
                    i.d("getString(...)", string);
                    AdHelper.showInterstitial(
                            activity,
                            string,
                            new SplashNavigateLambda(this, 0)
                    );
                }
            } else {
                BaseFragment.navigate$default(this, R.id.menuFragment, true, 4);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        i.e("view", view);
        super.onViewCreated(view, savedInstanceState);

        h.g_2 activity = this.getActivity();
        if (activity != null) {
            // The interstitial is loaded here so it has time to be ready by the time onResume may
            // show it.
            AdHelper.loadInterstitial(
                    BooleanNoOpLambda.VARIANT_2,
                    activity,
                    activity.getString(2131886175)
            );
        }

        // The flags are reset on each view creation, so a recreated splash waits for a fresh
        // warm-up.
        SplashState.ready = false;
        SplashState.shown = false;

        SplashBinding binding = (SplashBinding) this.binding$delegate.getValue();

        View progressBar = binding.progressBar;
        i.d("progressBar", progressBar);
        progressBar.setVisibility(View.VISIBLE);

        View btnStart = binding.btnStart;
        i.d("btnStart", btnStart);
        btnStart.setVisibility(View.GONE);

        Coroutines.launch(
                W_2.g(this),
                null,
                new SplashWarmupCoroutine(binding, null),
                3
        );
        btnStart.setOnClickListener(new m_2(new SplashLambda(this, 1), 2));
    }
}
