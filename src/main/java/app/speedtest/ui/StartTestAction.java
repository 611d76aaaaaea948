/*
 * Coroutine lambda that starts a new test run when it receives true and the view model's download
 * result flag is also true. It clears that flag, sets isTestRunning to false and blanks the
 * download and upload text. It then launches a reset coroutine and a download-test coroutine in
 * the view model's scope. A false value, or a false download result, does nothing.
 */
package app.speedtest.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;


import app.speedtest.ResetTestStateCoroutine;
import app.speedtest.StartDownloadTestCoroutine;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartTestAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create sets it from the received Boolean; a non-Boolean value throws ClassCastException.
     */
    public boolean enabled;
    public final SpeedTestFragment fragment;

    public StartTestAction(SpeedTestFragment speedTestFragment, Continuation completion) {
        super(2, completion);
        this.fragment = speedTestFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StartTestAction startTestAction = new StartTestAction(this.fragment, completion);
        boolean enabled = ((Boolean) value).booleanValue();
        startTestAction.enabled = enabled;
        return startTestAction;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        boolean enabled = ((Boolean) value).booleanValue();
        StartTestAction startTestAction = (StartTestAction) create(Boolean.valueOf(enabled), (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        startTestAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.enabled) {
            SpeedTestFragment speedTestFragment = this.fragment;
            // The flow is cast to MutableStateFlow both for this read and for the write below, so
            // it must be mutable at runtime.
            StateFlow downloadResult = speedTestFragment.getViewModel().getDownloadResult();
            // Both conditions must hold. The flag is set to false before either launch, so another
            // true that arrives now is ignored until the result becomes true again.
            if (((Boolean) ((MutableStateFlow) downloadResult).getValue()).booleanValue()) {
                ((MutableStateFlow) this.fragment.getViewModel().getDownloadResult()).setValue(Boolean.FALSE);
                // Lowered before the new run starts, which lets the ping, jitter, loss and
                // download updaters write again, since they only do so while it is false.
                this.fragment.isTestRunning = false;
                // Both fields return to the __ placeholder until new readings arrive.
                this.fragment.getBinding().downloadText.setText("__");
                this.fragment.getBinding().uploadText.setText("__");
                // resets the test state, then runs the next test on the IO dispatcher
                SpeedTestViewModel viewModel = this.fragment.getViewModel();
                // Reset runs in the view model's scope at once, so it is done before the download
                // starts (a dispatched reset could detach the new download's listener).
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ResetTestStateCoroutine(viewModel, null));
                // Fetched again so the download launch uses the view model's own scope and
                // exceptionHandler.
                SpeedTestViewModel downloadViewModel = this.fragment.getViewModel();
                CoroutineScope scope = ViewModelKt.getViewModelScope(downloadViewModel);
                // Adds the IO dispatcher and the view model's exceptionHandler to the context, and
                // uses the default start, so the download is dispatched rather than run inline
                // like the reset.
                BuildersKt.launch(scope, Dispatchers.getIO().plus(downloadViewModel.exceptionHandler), CoroutineStart.DEFAULT, new StartDownloadTestCoroutine(downloadViewModel, null));
            }
        }
        return Unit.INSTANCE;
    }
}
