/*
 * Runs the speed-test screen. The layout binding and a SpeedTestViewModel obtained through
 * ViewModelLazy are both created lazily. onViewCreated wires the header and the test-again button,
 * leaves with a message when there is no active network, and observes one LiveData. It also starts
 * a collector for each view-model flow: start, stop, download and upload rates and completion,
 * ping, jitter, packet loss, phase text, cancel and final results. The gauge takes its unit and
 * scale from the stored unit setting, and updateSpeed animates it toward a clamped value.
 */
package com.example.wifianalyzerv2.ui.fragments;

import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import ads2.AdHelper;

import app.wifilist.WifiActionLambda;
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

import util.ToastHolder;

import app.wifi.service.BaseFragment;

import callbacks.ViewModelOwnerLambda;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;
import callbacks.ClickAction;

import databinding.InfoRowBinding;
import databinding.SpeedTestBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import widgets.GaugeUpdateListener;
import widgets.SpeedGaugeView;

public final class SpeedTestFragment extends BaseFragment {
    public final Lazy binding = LazyKt.lazy(new SpeedTestViewBinder(this, 0));
    /**
     * Resolved on the first getViewModel() call; the store, factory and extras producers all read
     * the same lazily found owner.
     */
    public final ViewModelLazy viewModelLazy;
    public boolean isTestRunning;
    public float currentSpeed;
    public double downloadSpeed;
    public double peakSpeed;

    public SpeedTestFragment() {
        super();
        // Variant 4 supplies the owner source, and wrapping it in a second lazy (variant 5) means
        // the owner is found once and shared by the three producers below.
        ViewModelOwnerLambda ownerProducer = new ViewModelOwnerLambda(this, 4);
        Lazy owner = LazyKt.lazy(
                new ViewModelOwnerLambda(ownerProducer, 5)
        );
        // ViewModelLazy takes the class, then the store, factory and extras producers in that
        // order; the factory producer also gets this fragment.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SpeedTestViewModel.class),
                new ViewModelStoreLambda(owner, 0),
                new WifiActionLambda(this, 2, owner),
                new ViewModelStoreLambda(owner, 1)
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
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SpeedTestBinding binding = getBinding();
        InfoRowBinding header = binding.header;
        TextView titleView = (TextView) header.thirdView;
        String title = getString(2131886336);
        titleView.setText(title);

        ImageView btnBack = (ImageView) header.firstView;
        Intrinsics.checkNotNullExpressionValue(btnBack, "btnBack");
        btnBack.setOnClickListener(new ClickAction(new SpeedTestViewBinder(this, 1)));
        // WifiActionLambda receives the binding, index 1 and this fragment.
        binding.btnTestAgain.setOnClickListener(new ClickAction(new WifiActionLambda(binding, 1, this)));

        // connectivityManager comes from BaseFragment and must be set before the view is created;
        // otherwise this throws UninitializedPropertyAccessException.
        ConnectivityManager connectivityManager = this.connectivityManager;
        if (connectivityManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConnectivityManager");
            throw null;
        }
        // A null active network means no connection: the message replaces any current shared toast
        // and onBackPressed runs, but the rest of this method still wires its observers.
        if (connectivityManager.getActiveNetworkInfo() == null) {
            Context context = getContext();
            String connectionErrorMessage = getString(2131886152);
            Intrinsics.checkNotNullExpressionValue(
                    connectionErrorMessage,
                    "getString(...)"
            );
            Toast current = ToastHolder.currentToast;
            if (current != null) {
                current.cancel();
            }
            Toast toast = Toast.makeText(context, connectionErrorMessage, Toast.LENGTH_SHORT);
            ToastHolder.currentToast = toast;
            if (toast != null) {
                toast.show();
            }

            onBackPressed();
        }

        // wifiInfo is a lazy holding a MutableLiveData; SpeedTestCallback variant 1 is wrapped in
        // SpeedStateObserver and observed with the view's lifecycle owner.
        MutableLiveData pingState = (MutableLiveData) getViewModel().wifiInfo.getValue();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        SpeedTestCallback speedTestCallback = new SpeedTestCallback(this, 1);
        pingState.observe(
                lifecycleOwner,
                new SpeedStateObserver(speedTestCallback)
        );

        SpeedGaugeView speedGaugeView = binding.gauge;
        // The gauge range follows the unit: KB/s tops out at 20000, MB/s at 240 and Mbps at 200.
        // An unrecognised unit keeps the gauge's own maximum, and each equals check confirms the
        // hash match.
        speedGaugeView.setUnit(getSettings().getUnit());
        String unit = getSettings().getUnit();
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

        // Each collector receives the view lifecycle owner rather than the fragment, matching the
        // view it writes to.
        collectFlow(
                getViewLifecycleOwner(),
                (StateFlow) getViewModel().startTest.getValue(),
                new StartTestAction(this, null)
        );
        collectFlow(
                getViewLifecycleOwner(),
                (StateFlow) getViewModel().testStopped.getValue(),
                new TestStoppedNotifier(this, null)
        );

        // The download and upload updaters also receive the binding, unlike most other collectors
        // here.
        collectFlow(
                getViewLifecycleOwner(),
                (StateFlow) getViewModel().downloadRate.getValue(),
                new DownloadSpeedUpdater(this, binding, null)
        );

        collectFlow(
                getViewLifecycleOwner(),
                (StateFlow) getViewModel().downloadFinished.getValue(),
                new SampleWindowUpdater(this, null)
        );
        collectFlow(
                getViewLifecycleOwner(),
                (StateFlow) getViewModel().uploadSpeed.getValue(),
                new UploadSpeedUpdater(this, binding, null)
        );
        collectFlow(
                getViewLifecycleOwner(),
                (StateFlow) getViewModel().uploadFinished.getValue(),
                new ConnectionStateUpdater(this, null)
        );

        // getTestCompleted() and getUploadResult() are passed as they are; the other flows are
        // read out of lazies and cast to StateFlow.
        collectFlow(
                getViewLifecycleOwner(),
                getViewModel().getTestCompleted(),
                new SpeedTestResultCoroutine(this, binding)
        );
        collectFlow(
                getViewLifecycleOwner(),
                (StateFlow) getViewModel().cancelSignal.getValue(),
                new ResultPlaceholderUpdater(this, null)
        );
        collectFlow(
                getViewLifecycleOwner(),
                (StateFlow) getViewModel().phaseLabel.getValue(),
                new PhaseLabelUpdater(this, null)
        );
        collectFlow(
                getViewLifecycleOwner(),
                (StateFlow) getViewModel().pingMs.getValue(),
                new PingTextUpdater(this, null)
        );
        collectFlow(
                getViewLifecycleOwner(),
                (StateFlow) getViewModel().jitterMs.getValue(),
                new JitterTextUpdater(this, null)
        );
        collectFlow(
                getViewLifecycleOwner(),
                (StateFlow) getViewModel().packetLossText.getValue(),
                new LossTextUpdater(this, null)
        );

        collectFlow(getViewLifecycleOwner(),
                getViewModel().getUploadResult(),
                new VisibilityToggleCoroutine(this)
        );
    }

    /**
     * Same interstitial-first back step as the other screens, with SpeedTestCallback variant 0 as
     * the listener; it is skipped when no host activity is available.
     */
    @Override
    public final void onBackPressed() {
        AppCompatActivity activity = getHostActivity();
        if (activity != null) {
            String adUnitId = getString(2131886175);
            Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");
            AdHelper.showInterstitial(
                    activity,
                    adUnitId,
                    new SpeedTestCallback(this, 0)
            );
        }
    }

    public final SpeedTestViewModel getViewModel() {
        return (SpeedTestViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Clamps newSpeed into the range from getMinSpeed() to getMaxSpeed(): with a maximum of 200, a
     * reading of 250 becomes 200, and a reading below the minimum becomes the minimum.
     */
    public final void updateSpeed(float newSpeed, long duration) {
        SpeedGaugeView gauge = getBinding().gauge;
        float clampedSpeed = newSpeed > gauge.getMaxSpeed() ? gauge.getMaxSpeed() :
                (newSpeed < gauge.getMinSpeed() ? gauge.getMinSpeed() : newSpeed);

        // An unchanged target starts no new animation. Otherwise increasing is set by comparing
        // with the displayed value, so going from 50 shown to 80 marks it true.
        if (clampedSpeed != gauge.currentValue) {
            gauge.currentValue = clampedSpeed;
            gauge.increasing = clampedSpeed > gauge.displayValue;
            gauge.redraw();
            // Starts from displayValue rather than the previous target; the duration is in
            // milliseconds, as ValueAnimator expects.
            ValueAnimator animator = ValueAnimator.ofFloat(gauge.displayValue, clampedSpeed);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(duration);
            // GaugeUpdateListener variant 1 gets each frame and the gauge's animationListener gets
            // start and end events; the animator is then stored on the gauge.
            animator.addUpdateListener(new GaugeUpdateListener(gauge, 1));
            animator.addListener(gauge.animationListener);
            gauge.animator = animator;
            animator.start();
        }
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
