package com.example.wifianalyzerv2.ui.fragments;

import D3.i;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.C_2;

import app.ui.Y_2;

import ads2.AdHelper;

import app.speedtest.adapters.KindLambda;
import app.speedtest.ui.SpeedTestCallback;
import app.speedtest.ui.SpeedTestResultCoroutine;
import app.speedtest.ui.SpeedTestViewBinder;
import app.speedtest.ui.SpeedStateObserver;
import app.speedtest.ui.PhaseLabelUpdater;
import app.speedtest.ui.PingTextUpdater;
import app.speedtest.ui.JitterTextUpdater;
import app.speedtest.ui.LossTextUpdater;
import app.speedtest.ui.VisibilityToggleCoroutine;
import app.speedtest.ui.StartTestAction;
import app.speedtest.ui.TestStoppedNotifier;
import app.speedtest.ui.DownloadSpeedUpdater;
import app.speedtest.ui.UploadSpeedUpdater;
import app.speedtest.ui.SampleWindowUpdater;
import app.speedtest.ui.ConnectionStateUpdater;
import app.speedtest.ui.ResultPlaceholderUpdater;
import app.speedtest.ui.ViewModelStoreLambda;

import app.toast.ToastHolder;

import app.wifi.service.BaseFragment;

import callbacks.ViewModelOwnerLambda;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;
import com.google.android.material.datepicker.m_2;

import databinding.InfoRowBinding;
import databinding.SpeedTestBinding;

import util.LazyValue;

import widgets.GaugeUpdateListener;
import widgets.SpeedGaugeView;

public final class SpeedTestFragment extends BaseFragment {
    public final LazyValue binding = new LazyValue(new SpeedTestViewBinder(this, 0));
    public final s1.o_2 viewModelLazy;
    public boolean isTestRunning;
    public float currentSpeed;
    public double downloadSpeed;
    public double peakSpeed;

    /**
     * The view model is created lazily and tied to this fragment's view model store.
     */
    public SpeedTestFragment() {
        super();
        ViewModelOwnerLambda pl = new ViewModelOwnerLambda(this, 4);
        t3.b_2 lazy = a_2.N(
                new ViewModelOwnerLambda(pl, 5)
        );
        this.viewModelLazy = new s1.o_2(D3.o_2.a(SpeedTestViewModel.class),
                new ViewModelStoreLambda(lazy, 0),
                new KindLambda(this, 2, lazy),
                new ViewModelStoreLambda(lazy, 1)
        );
    }

    // Lets callback classes run the inherited back handling
    public static final void accessSuperOnBackPressed(SpeedTestFragment fragment) {
        fragment.superOnBackPressed();
    }

    public final SpeedTestBinding getBinding() {
        return (SpeedTestBinding) this.binding.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        i.e("inflater", layoutInflater);
        ConstraintLayout root = getBinding().root;
        i.d("getRoot(...)", root);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        i.e("view", view);
        super.onViewCreated(view, savedInstanceState);
        SpeedTestBinding binding = getBinding();
        InfoRowBinding header = binding.header;
        TextView textView = (TextView) header.second;
        String string = getString(2131886336);
        textView.setText(string);

        ImageView imageView = (ImageView) header.first;
        i.d("btnBack", imageView);
        imageView.setOnClickListener(new m_2(new SpeedTestViewBinder(this, 1), 2));
        binding.btnTestAgain.setOnClickListener(new m_2(new KindLambda(binding, 1, this), 2));

        // A missing connectivity manager throws rather than continuing.
        ConnectivityManager connectivityManager = this.connectivityManager;
        if (connectivityManager == null) {
            i.h("mConnectivityManager");
            throw null;
        }
        // With no active network the user is told and sent back, but the observers below are still
        // registered.
        if (connectivityManager.getActiveNetworkInfo() == null) {
            Context context = getContext();
            String string2 = getString(2131886152);
            i.d(
                    "getString(...)",
                    string2
            );
            Toast current = ToastHolder.current;
            if (current != null) {
                current.cancel();
            }
            Toast makeText = Toast.makeText(context, string2, 0);
            ToastHolder.current = makeText;
            if (makeText != null) {
                makeText.show();
            }

            onBackPressed();
        }

        C_2 pingState = (C_2) getViewModel().pingLog.getValue();
        Y_2 lifecycleOwner = getViewLifecycleOwner();
        SpeedTestCallback speedTestCallback = new SpeedTestCallback(this, 1);
        pingState.e(
                lifecycleOwner,
                new SpeedStateObserver(speedTestCallback, 0)
        );

        SpeedGaugeView speedGaugeView = binding.gauge;
        speedGaugeView.setUnit(getSettings().getUnit());
        String unit = getSettings().getUnit();
        // The gauge ceiling depends on the unit. An unknown unit keeps whatever maximum the gauge
        // already had.
        switch (unit.hashCode()) {
            case 2299323:
                if (unit.equals("KB/s")) {
                    speedGaugeView.setMaxSpeed(20000.0f);
                }
                break;
            case 2358905:
                if (unit.equals("MB/s")) {
                    speedGaugeView.setMaxSpeed(240.0f);
                }
                break;
            case 2391672:
                if (unit.equals("Mbps")) {
                    speedGaugeView.setMaxSpeed(200.0f);
                }
                break;
        }

        // Each collector is bound to the view lifecycle, so it stops when the view is destroyed.
        collectFlow(
                getViewLifecycleOwner(),
                (O3.c_2) getViewModel().linkSpeed.getValue(),
                new StartTestAction(this, null)
        );
        collectFlow(
                getViewLifecycleOwner(),
                (O3.c_2) getViewModel().latencyCache.getValue(),
                new TestStoppedNotifier(this, null)
        );

        collectFlow(
                getViewLifecycleOwner(),
                (O3.c_2) getViewModel().retryCount.getValue(),
                new DownloadSpeedUpdater(this, binding, null)
        );

        collectFlow(
                getViewLifecycleOwner(),
                (O3.c_2) getViewModel().sampleWindow.getValue(),
                new SampleWindowUpdater(this, null)
        );
        collectFlow(
                getViewLifecycleOwner(),
                (O3.c_2) getViewModel().uploadSpeed.getValue(),
                new UploadSpeedUpdater(this, binding, null)
        );
        collectFlow(
                getViewLifecycleOwner(),
                (O3.c_2) getViewModel().signalLevel.getValue(),
                new ConnectionStateUpdater(this, null)
        );

        collectFlow(
                getViewLifecycleOwner(),
                getViewModel().getPingResult(),
                new SpeedTestResultCoroutine(this, binding, null)
        );
        collectFlow(
                getViewLifecycleOwner(),
                (O3.c_2) getViewModel().cancelSignal.getValue(),
                new ResultPlaceholderUpdater(this, null)
        );
        collectFlow(
                getViewLifecycleOwner(),
                (O3.c_2) getViewModel().jitterResult.getValue(),
                new PhaseLabelUpdater(this, null)
        );
        collectFlow(
                getViewLifecycleOwner(),
                (O3.c_2) getViewModel().packetLoss.getValue(),
                new PingTextUpdater(this, null)
        );
        collectFlow(
                getViewLifecycleOwner(),
                (O3.c_2) getViewModel().serverList.getValue(),
                new JitterTextUpdater(this, null)
        );
        collectFlow(
                getViewLifecycleOwner(),
                (O3.c_2) getViewModel().timeoutValue.getValue(),
                new LossTextUpdater(this, null)
        );

        collectFlow(getViewLifecycleOwner(),
                getViewModel().getUploadResult(),
                new VisibilityToggleCoroutine(this, null)
        );
    }

    @Override
    public final void onBackPressed() {
        h.g_2 activity = getActivity();
        if (activity != null) {
            String string = getString(2131886175);
            i.d("getString(...)", string);
            AdHelper.showInterstitial(
                    activity,
                    string,
                    new SpeedTestCallback(this, 0)
            );
        }
    }

    public final SpeedTestViewModel getViewModel() {
        return (SpeedTestViewModel) this.viewModelLazy.getValue();
    }

    /**
     * The target is clamped into the gauge range. With a maximum of 200, a newSpeed of 250
     * animates to 200.
     */
    public final void updateSpeed(float newSpeed, long duration) {
        SpeedGaugeView gauge = getBinding().gauge;
        float clampedSpeed = newSpeed > gauge.getMaxSpeed() ? gauge.getMaxSpeed() :
                (newSpeed < gauge.getMinSpeed() ? gauge.getMinSpeed() : newSpeed);

        // A repeated target starts no new animation.
        if (clampedSpeed != gauge.currentValue) {
            gauge.currentValue = clampedSpeed;
            // The direction is measured against the value currently on screen, not the previous
            // target.
            gauge.increasing = clampedSpeed > gauge.displayValue;
            gauge.redraw();
            ValueAnimator animator = ValueAnimator.ofFloat(gauge.displayValue, clampedSpeed);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(duration);
            animator.addUpdateListener(new GaugeUpdateListener(gauge, 1));
            animator.addListener(gauge.animationListener);
            // The gauge keeps a reference to the running animator.
            gauge.animator = animator;
            animator.start();
        }
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
