package app.speedtest.ui;

import androidx.lifecycle.W_2;

import app.speedtest.ResetTestStateCoroutine;
import app.speedtest.StartDownloadTestCoroutine;
import coroutine.ClosableScope;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;
import concurrency.CoroutineBuilders;
import concurrency.DispatcherHolder;
import contexts.ContextOps;
import continuation.ContinuationHandle;
import core.UnitValue;
import flows.MutableValueFlow;
import flows.ValueFlow;
import functions.BinaryFunction;
import results.ResultChecks;
import suspending.SuspendBlock;

public final class StartTestAction extends SuspendBlock implements BinaryFunction {
    /**
     * When false, the emission is ignored and no test is started.
     */
    public boolean enabled;
    public final SpeedTestFragment fragment;

    public StartTestAction(SpeedTestFragment speedTestFragment, ContinuationHandle continuation) {
        super(continuation);
        this.fragment = speedTestFragment;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        StartTestAction startTestAction = new StartTestAction(this.fragment, continuation);
        boolean bool = ((Boolean) value).booleanValue();
        startTestAction.enabled = bool;
        return startTestAction;
    }

    @Override
    public final Object apply(Object value, Object continuation) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        StartTestAction startTestAction = (StartTestAction) create(Boolean.valueOf(booleanValue), (ContinuationHandle) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        startTestAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        if (this.enabled) {
            SpeedTestFragment speedTestFragment = this.fragment;
            ValueFlow downloadResult = speedTestFragment.getViewModel().getDownloadResult();
            // Acts only when the download result flag is true; the flag must hold a Boolean or
            // this cast fails.
            if (((Boolean) ((MutableValueFlow) downloadResult).getValue()).booleanValue()) {
                ValueFlow downloadResult2 = this.fragment.getViewModel().getDownloadResult();
                ((MutableValueFlow) downloadResult2).setValue(Boolean.FALSE);
                // Cleared so the per-value updaters may write to the labels again.
                this.fragment.isTestRunning = false;
                this.fragment.getBinding().downloadText.setText("__");
                this.fragment.getBinding().uploadText.setText("__");
                // resets the test state, then runs the next test on the IO dispatcher
                SpeedTestViewModel viewModel = this.fragment.getViewModel();
                // Reset runs in the view model's scope on its default dispatcher.
                CoroutineBuilders.launch(W_2.i(viewModel), null, new ResetTestStateCoroutine(viewModel, null), 3);
                SpeedTestViewModel downloadViewModel = this.fragment.getViewModel();
                ClosableScope scope = W_2.i(downloadViewModel);
                // The download test is started right away, on the IO dispatcher and with the view
                // model's exception handler, so a failure goes there.
                CoroutineBuilders.launch(scope, ContextOps.combine(DispatcherHolder.io, downloadViewModel.exceptionHandler), new StartDownloadTestCoroutine(downloadViewModel, null), 2);
            }
        }
        return UnitValue.INSTANCE;
    }
}
